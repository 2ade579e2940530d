/*
 * Shows a list of payment modes in a full-width dialog and reports the user's pick. Tapping a row
 * stores that mode's id, name and code in fields and highlights the row. Tapping the pay button
 * then hands the stored id and code to the registered listener, or shows a toast asking the user
 * to choose a payment method if no row was picked. onCreate must build the views before the data
 * is added, because the adapter is created in initView.
 */
package com.garrofen.zcyg.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.adapter.PaymentMethodAdapter;
import com.garrofen.zcyg.ui.bean.PayMode;
import com.garrofen.zcyg.utils.ToastUtil;

import java.util.List;

public class PayDialog extends Dialog {

    /**
     * Held as an Activity rather than a plain Context because setViewLocation needs its window
     * manager to read the screen size.
     */
    private Activity mContext;
    private TextView tvToPay;
    private RecyclerView recyclerView;
    /**
     * Set by a row tap. While it is null or empty nothing has been chosen, and the pay button only
     * shows the toast.
     */
    private String payId;
    private String payName;
    private String paycode;
    private List<PayMode> payModes;

    private OnChoicePayMethodListener choicePayMethodListener;

    private boolean buyNumIsVisibility =true;
    private PaymentMethodAdapter mAdapter;

    public PayDialog(Activity context, List<PayMode> payModes) {
        super(context, R.style.GoodsAttrsDialog);
        this.mContext=context;
        this.payModes=payModes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        initView();
        // Runs after initView, which creates mAdapter; with the two calls swapped this would hit a
        // null adapter.
        showdata();
        setViewLocation();

    }

    private void showdata() {
        mAdapter.addData(payModes);

    }

    private void initView() {
        tvToPay=findViewById(R.id.tv_go_pay_dialog_pay);
        tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(payId)){
                    ToastUtil.showShort(mContext,"请选择支付方式");
                    return;
                }
                if (choicePayMethodListener!=null){
                    choicePayMethodListener.setOnChoicePayMethodClick(payId,paycode);
                }
            }
        });

        recyclerView=findViewById(R.id.recyclerView_dialog_pay);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new PaymentMethodAdapter(R.layout.item_recyclerview_paymentmethod,mContext);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayMode payMode = mAdapter.getItem(position);
                // The adapter keeps the selected position, and the full refresh redraws every row
                // so the old highlight clears.
                mAdapter.setCurrentPosition(position);
                mAdapter.notifyDataSetChanged();
                payId = payMode.getId();
                payName = payMode.getName();
                paycode = payMode.getPay_code();
            }
        });


    }

    public interface OnChoicePayMethodListener{
        void setOnChoicePayMethodClick(String payId, String paycode);
    }

    public void setOnChoicePayMethodListener(OnChoicePayMethodListener choicePayMethodListener){
        this.choicePayMethodListener = choicePayMethodListener;
    }

    private void setViewLocation() {
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;

        Window window = this.getWindow();                       //得到对话框
        WindowManager.LayoutParams lp = window.getAttributes(); //获取对话框当前的参数值

        lp.x = 0;
        // The vertical offset is the display height in pixels, for example 1920 on a 1080 by 1920
        // screen. Width fills the screen and height follows the content.
        lp.y = height; //设置y坐标

        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //对话框宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //对话框高度

        window.setWindowAnimations(R.style.dialog_animation); // 添加动画

        // lp is the window's own attributes object, so the edits above already sit on the window;
        // this call passes them to the window manager when the dialog's view is attached.
        this.onWindowAttributesChanged(lp);
    }


    /**
     * 购买数量一列是否显示
     * @param isVisibility
     */
    public void setBuyNumVisibility(boolean isVisibility){
        this.buyNumIsVisibility = isVisibility;
    }
}
