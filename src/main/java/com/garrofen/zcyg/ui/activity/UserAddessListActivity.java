/*
 * Lists the signed-in user's addresses in a RecyclerView and lets the user add, edit, delete, set
 * a default, or pick one. onResume fetches the list with request code INPUTCODE_C005 and replaces
 * the adapter's rows, so returning from the add or edit screen shows fresh data. Row buttons
 * delete an address after a confirmation dialog (code C006), open ModiUserAddressActivity with the
 * row's UserAddress, or set the default (code C008). Setting the default updates the rows'
 * is_default flags locally without reloading. When the screen is started with the extra from set
 * to setaddress, tapping a row posts that address on the EventBus and closes. afterOnCreate must
 * build the adapter before the fetch in onResume can run.
 */
package com.garrofen.zcyg.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.eventbus.GetUserAddressEvent;
import com.garrofen.zcyg.request.AddressRequest;
import com.garrofen.zcyg.ui.adapter.UserAddressAdapter;
import com.garrofen.zcyg.ui.bean.ProvinceBean;
import com.garrofen.zcyg.ui.bean.UserAddress;
import com.garrofen.zcyg.ui.bean.UserListAddress;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.LogUtils;
import com.garrofen.zcyg.utils.ProvinceJsonUtils;
import com.garrofen.zcyg.utils.StringUtils;
import com.garrofen.zcyg.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserAddessListActivity extends BaseActivity {
    @BindView(R.id.iv_back_item_title) ImageView ivBack;
    @BindView(R.id.tv_title_item_title) TextView tvTitle;
    @BindView(R.id.tv_add_address) TextView tv_add_address;
    @BindView(R.id.recyclerView_activity_address_list) RecyclerView recyclerView;

    private Context mContext;
    private AddressRequest addressBiz;
    private UserAddressAdapter mUserAddressAdapter;
    /**
     * Read once in afterOnCreate and reused by the list and default-address requests, while
     * delAddress reads the token again.
     */
    private String token;
    /**
     * Intent extra. Only the value setaddress makes a row tap return the address.
     */
    private String from;
    /**
     * Empty-state view, attached to the adapter only when a fetch or a delete leaves no rows.
     */
    private View notDataView;
    private List<ProvinceBean> province_list ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        this.mContext = this;
        this.token = MainApplication.getInstance().getToken();
        from = getIntent().getStringExtra("from");

        // Province data loaded through ProvinceJsonUtils and handed to UserAddressAdapter together
        // with the row layout.
        province_list = ProvinceJsonUtils.getProvinceJson(mContext);

        tvTitle.setText(getString(R.string.user_address));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        addressBiz = new AddressRequest();
        mUserAddressAdapter = new UserAddressAdapter(R.layout.item_address,province_list);
        recyclerView.setAdapter(mUserAddressAdapter);

        // Inflated against the RecyclerView's parent to get layout params, but not attached
        // (false). The adapter shows it later through setEmptyView.
        notDataView = getLayoutInflater().inflate(
                R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);
        //添加条目点击事件
        mUserAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserAddress mUserAddress = mUserAddressAdapter.getItem(position);
                // Without the setaddress extra the tap does nothing. With it, the chosen address
                // is posted as a GetUserAddressEvent before finishing, so a subscriber receives it
                // as this screen closes.
                if ("setaddress".equals(from)) {
                    EventBus.getDefault().post(new GetUserAddressEvent(mUserAddress));
                    UserAddessListActivity.this.finish();
                }
            }
        });
        //添加条目子控件点击事件
        mUserAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final UserAddress itemBean = mUserAddressAdapter.getItem(position);
                switch (view.getId())
                {
                    case R.id.tv_delete:
                        //删除地址
                        String userAddressId = itemBean.getAddress_id();
                        // Deletion waits for the confirmation dialog. The row position is passed
                        // along so the row can be removed locally on success.
                        showMaterialDialog(userAddressId,position);
                        break;
                    case R.id.tv_edit:
                        //编辑地址
                        Intent mIntent = new Intent(mContext, ModiUserAddressActivity.class);
                        Bundle bundle = new Bundle();
                        // The row's UserAddress goes to the edit screen as a Serializable extra.
                        // Changes show up through the onResume reload, not through this adapter.
                        bundle.putSerializable(Constants.USER_ADDRESS,itemBean);
                        mIntent.putExtras(bundle);
                        startActivity(mIntent);
                        break;
                    case R.id.iv_default_address:
                        //默认地址
                        setDefaultAddress(itemBean);
                        break;
                }
            }
        });
    }

    /**
     *   设置默认地址
     */
    private void setDefaultAddress(final UserAddress itemBean) {
        String address_id = itemBean.getAddress_id();
        // The id string must be a decimal integer. Otherwise Integer.parseInt throws
        // NumberFormatException before any request is sent.
        int addressid = Integer.parseInt(address_id);
        String inputAddressId  = StringUtils.autoGenericCode(addressid, ConfigureUtils.inputAddressId_len_C008);
        String data = BaseParam.baseParam(mContext, Constants.INPUTCODE_C008,token,inputAddressId);
        addressBiz.settingDefaultAddress(false, "", mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String msg) {
                ToastUtil.showShort(UserAddessListActivity.this, "设置默认地址成功");

                       // Only the first row flagged 1 is cleared, and then the tapped row is set,
                       // so at most one default remains. Example: flags 1,0,0 and a tap on the
                       // third row give 0,0,1. Tapping the row that is already the default clears
                       // it in the loop and then sets it back to 1.
                       for (UserAddress bean:mUserAddressAdapter.getData())
                       {
                           if ("1".equals(bean.getIs_default())){
                               bean.setIs_default("0");
                               break;
                           }
                       }
                         itemBean.setIs_default("1");
                        // notifyDataSetChanged redraws every row, since two rows may have changed.
                        mUserAddressAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailed(String errorcode, String errmsg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 删除地址
     */
    private void delAddress(String userAddressId, final int position) {

        // Left-justified to a minimum width of 10 with trailing spaces, so id 42 becomes 42
        // followed by eight spaces. An id longer than 10 characters is kept whole, not cut.
        String inputAddressId  = String.format("%1$-10s",userAddressId) ;
        String data = BaseParam.baseParam(mContext, Constants.INPUTCODE_C006,
                                                    MainApplication.getInstance().getToken(),
                                                    inputAddressId);
        addressBiz.deleteUserAddress(false, "", mContext, data, new CallBack<String>() {
             @Override
             public void onStart() {

             }

             @Override
             public void onSuccess(String userAddress) {
                 Toast.makeText(mContext,"删除成功",Toast.LENGTH_LONG).show();
                 // Removes the row by the position captured when the delete button was tapped,
                 // updating the list without a new fetch.
                 mUserAddressAdapter.remove(position);
                 // Once the last row is gone, the empty view is set so the screen is not left
                 // blank.
                 if(mUserAddressAdapter.getData().size() == 0)
                 {
                     mUserAddressAdapter.setEmptyView(notDataView);
                 }

             }

             @Override
             public void onFailed(String errorcode, String errmsg) {

             }

             @Override
             public void onError() {

             }
         });

    }

    /**
     * 对话框
     */
    private void showMaterialDialog( final String userAddressId , final int position ) {

        // setCancelable(false) means back presses and outside taps do not close the dialog. Only
        // the positive button calls delAddress.
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("确认要删除该地址吗？")
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.create().dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.create().dismiss();
                        delAddress(userAddressId, position);
                    }
                }).show();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Skips the fetch when the adapter has not been set up. Otherwise every return to this
        // screen reloads the list.
        if(null != mUserAddressAdapter)
          updateAddressList();
    }

    private void updateAddressList()
    {

        // The body string is empty, so only the request code and stored token go into
        // BaseParam.baseParam.
        String data = BaseParam.baseParam(this, Constants.INPUTCODE_C005, this.token, "");
        addressBiz.getUserAddress(false, "", this, data, new CallBack<UserListAddress>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(UserListAddress userListAddress) {

                LogUtils.d("" + userListAddress.toString());
                List<UserAddress> list = userListAddress.getAddress_list();
                // A non-empty result replaces all rows. An empty result clears them and shows
                // notDataView.
                if (list.size() > 0) {
                    mUserAddressAdapter.replaceData(userListAddress.getAddress_list());
                } else {
                    mUserAddressAdapter.replaceData(list);
                    mUserAddressAdapter.setEmptyView(notDataView);
                }
            }

            @Override
            public void onFailed(String errorcode, String errmsg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    @OnClick({R.id.tv_add_address, R.id.iv_back_item_title})
    public  void  onClick(View view){
        switch (view.getId())
        {
            case R.id.tv_add_address:
                // Opens the add screen, and a saved address appears when onResume reloads the list
                // on return.
                openActivity(UserAddAddressActivity.class);
                break;
            case R.id.iv_back_item_title:
                finish();
                break;

        }
    }
}
