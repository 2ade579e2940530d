/*
 * Shows the attribute groups on the goods-detail screen. Each row has a group name and a nested
 * list of values laid out by FlowLayoutManager. Each row gets its own GoodsAttrsDetailsAdapter.
 * After the first layout pass, the nested list's height is set to the height the flow layout
 * actually used. Tapping a value marks it selected in that row's nested adapter. It then reports
 * the outer row position and the chosen GoodsAttrsBean to the OnAttrItemListener, if one has been
 * set.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.garrofen.commonadapter.BaseAdapterHelper;
import com.garrofen.commonadapter.CommonRecyclerAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.customview.FlowLayoutManager;
import com.garrofen.zcyg.ui.bean.GoodsAttrsBean;
import com.garrofen.zcyg.ui.bean.GoodsAttrsListBean;
import com.garrofen.zcyg.utils.LogUtils;

import java.util.List;

/**
 * 商品详情界面的商品属性
 */

public class GoodsAttrAdapter extends CommonRecyclerAdapter<GoodsAttrsListBean> {
    private Context mContext;
    /**
     * The listener is read at click time, so it can be set before or after the list is bound.
     */
    private OnAttrItemListener attrItemListener;

    public GoodsAttrAdapter(@NonNull Context context, int layoutResId) {
        super(context, layoutResId);
        this.mContext = context;
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, final GoodsAttrsListBean item, final int position) {
        helper.setText(R.id.tv_name_item_recyclerview_goodsattrs, item.getName());

        //流式布局
        final RecyclerView recyclerView = helper.getView(R.id.recyclerView_item_recyclerview_goodsattrs);
        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // The nested list is made screen-wide so the flow layout wraps values against the full
        // display width.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        final FlowLayoutManager layoutManager = new FlowLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        // A fresh adapter starts with the first value selected, so rebinding a row drops the
        // user's earlier choice.
        final GoodsAttrsDetailsAdapter adapter = new GoodsAttrsDetailsAdapter(mContext, R.layout.item_recyclerview_goodsattrs_details);
        recyclerView.setAdapter(adapter);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself, so the height is fixed once per bind and
                        // setLayoutParams does not trigger it again.
                        recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        LogUtils.e("flowLayoutManager.getTotalHeight():" + layoutManager.getTotalHeight());
                        // For example, a total height of 120px with 8px top and bottom padding
                        // gives 136px.
                        lp.height = layoutManager.getTotalHeight() + recyclerView.getPaddingBottom() + recyclerView.getPaddingTop();
                        recyclerView.setLayoutParams(lp);
                    }
                });
        List<GoodsAttrsBean> list = item.getList();
        // A null or empty value list leaves the nested list empty instead of failing.
        if (list != null && list.size() > 0) {
            adapter.addAll(list);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int childposition) {
                // Selection is updated first so the tapped value is highlighted before the outer
                // listener runs.
                adapter.setCurrPosition(childposition);
                GoodsAttrsBean bean = adapter.getItem(childposition);
                if (attrItemListener != null) {
                    // position is the outer group row, captured when the row was bound.
                    // childposition is not passed on, only the bean.
                    attrItemListener.setOnAttrItemClick(view, position, bean);
                }
            }
        });

    }

    public void setAttrItemListener(OnAttrItemListener attrItemListener) {
        this.attrItemListener = attrItemListener;
    }

    public interface OnAttrItemListener {
        void setOnAttrItemClick(View view, int position, GoodsAttrsBean attrsBean);
    }

}
