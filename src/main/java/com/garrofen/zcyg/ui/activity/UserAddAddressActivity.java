/*
 * Collects a consignee name, mobile number, detailed address and a province/city/district choice,
 * checks them, and sends them as one add-address request. Tapping the address row opens
 * ProviceListActivity, and the region choice comes back as a ChoiceProvinceEvent on the EventBus.
 * getProvinceInfo stores that choice in provice, city, area and proviceinfo. saveAddress reads
 * these fields along with the three text boxes, so a save only goes through after an event has
 * arrived. The EventBus registration made in afterOnCreate is undone in onDestroy, and the screen
 * closes after a successful request.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.eventbus.ChoiceProvinceEvent;
import com.garrofen.zcyg.request.AddressRequest;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.LogUtils;
import com.garrofen.zcyg.utils.StringUtils;
import com.garrofen.zcyg.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 添加用户地址
 */

public class UserAddAddressActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.ll_add_address)
    LinearLayout ll_address;

    @BindView(R.id.edit_username)
    EditText edit_username;

    @BindView(R.id.edit_user_phone)
    EditText edit_phone;

    @BindView(R.id.tv_provice_activity_addadress)
    TextView tvProvice;

    @BindView(R.id.edit_address)
    EditText edit_address;

    /**
     * Stays null until getProvinceInfo runs, and saveAddress treats an empty value as no region
     * chosen.
     */
    private String  proviceinfo;
    /**
     * Numeric ids parsed from the last ChoiceProvinceEvent. They default to 0 and are only sent
     * once proviceinfo is set.
     */
    private int provice,city,area;

    private AddressRequest addressBiz = new AddressRequest();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addadress;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

        // Registering lets getProvinceInfo receive ChoiceProvinceEvent posts while this screen is
        // alive. It must be matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);

    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.ll_add_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                UserAddAddressActivity.this.finish();
                break;
            case R.id.ll_add_address:
                openActivity(ProviceListActivity.class);
                break;
            case R.id.tv_save:
                saveAddress();
                break;
        }
    }

    /**
     * 添加地址
     */
    private void saveAddress() {

        String user_name = edit_username.getText().toString().trim();
        String phone = edit_phone.getText().toString().trim();
        String address = edit_address.getText().toString().trim();

        // Checks run in this order and stop at the first failure, which shows a single toast.
        // Lengths are measured in bytes against the ConfigureUtils limits, not in characters.
        if (TextUtils.isEmpty(user_name)) {
            ToastUtil.showShort(mContext, "请输入收货人");
        } else if (user_name.getBytes().length > ConfigureUtils.inputConsignee_len_C004) {
            ToastUtil.showShort(mContext, "收货人姓名太长了");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(mContext, "请输入联系电话");
        } else if (!StringUtils.isMobile(phone)) {
            ToastUtil.showShort(mContext, "请输入正确的电话格式");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtil.showShort(mContext, "请输入正确详细地址");
        } else if (address.getBytes().length > ConfigureUtils.inputAddress_len_C004) {
            ToastUtil.showShort(mContext, "详细地址太长了");
        } else if (TextUtils.isEmpty(proviceinfo)) {
            ToastUtil.showShort(mContext, "请选择地址");
        }else{

            // getBytes() counts bytes in the default charset, so each Chinese character counts as
            // several bytes. Example: if the field length were 20, a 2-character Chinese name of 6
            // bytes gets 14 spaces, and a name of exactly 20 bytes gets none.
            int space_inputConsignee_Len = ConfigureUtils.inputConsignee_len_C004 - user_name.getBytes().length;
            // Formatting an empty string left-justified to width n yields n spaces. The > 0 guard
            // is needed because a width of 0 would not form a valid format, and the length check
            // above keeps the difference from going negative.
            String space_inputConsignee = space_inputConsignee_Len > 0 ? String.format("%1$-" + space_inputConsignee_Len + "s", "") : "";

            int space_inputAddress_Len = ConfigureUtils.inputAddress_len_C004 - address.getBytes().length;
            // The address is padded the same way up to inputAddress_len_C004 bytes. For example, a
            // 30-byte address against a limit of 100 gets 70 spaces.
            String space_inputAddress = space_inputAddress_Len > 0 ? String.format("%1$-" + space_inputAddress_Len + "s", "") : "";

            String inputConsignee  = user_name +space_inputConsignee ;
            // Each region id is turned into a string by StringUtils.autoGenericCode, using the
            // configured length for that field.
            String inputProvinceId = StringUtils.autoGenericCode(provice, ConfigureUtils.inputProvinceId_len_C004);
            String inputCityId     = StringUtils.autoGenericCode(city, ConfigureUtils.inputCityId_len_C004);
            String inputDistrictId = StringUtils.autoGenericCode(area, ConfigureUtils.inputDistrictId_len_C004);
            String inputAddress    = address +space_inputAddress ;
            // The phone goes through the format pattern held in ConfigureUtils rather than through
            // space padding.
            String inputMobilePhone = String.format(ConfigureUtils.inputMobilePhone_len_format_C004,phone);
            String token = MainApplication.getInstance().getToken();

            // The pieces are joined with no separator, in the order consignee, province, city,
            // district, address, phone. That order and the padding above decide where each field
            // sits in the body sent with request code INPUTCODE_C004.
            String data = BaseParam.baseParam(UserAddAddressActivity.this, Constants.INPUTCODE_C004,
                    token,  inputConsignee + inputProvinceId + inputCityId + inputDistrictId +
                                inputAddress + inputMobilePhone);

            addressBiz.addAddress(false, "", UserAddAddressActivity.this, data, new CallBack<String>() {
               @Override
               public void onStart() {

               }

               @Override
               public void onSuccess(String msg) {
                   ToastUtil.showShort(mContext, "添加成功");
                   // Closing only on success keeps the entered data on screen when the request
                   // does not succeed. When this screen was opened from UserAddessListActivity,
                   // that list reloads in its onResume.
                   finish();
               }

               @Override
               public void onFailed(String errorcode, String errmsg) {

               }

               @Override
               public void onError() {

               }
           });
        }

    }

    /**
     * 获取省市区
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getProvinceInfo(ChoiceProvinceEvent event)
    {
         // Delivered on the main thread (ThreadMode.MAIN), so the TextView can be updated directly
         // at the end.
         String province_name = event.getProvince_name();
         String province_id  = event.getProvince_id();

         String city_name = event.getCity_name();
         String city_id = event.getCity_id();

         String area_id  = event.getArea_id();
         String area_name = event.getArea_name();

        LogUtils.e("province_name =" + province_name);
        LogUtils.e("province_id =" + province_id);

        LogUtils.e("city_name =" + city_name);
        LogUtils.e("city_id =" + city_id);

        LogUtils.e("area_name =" + area_name);
        LogUtils.e("areaId =" + area_id);

        // Integer.parseInt throws NumberFormatException if an id is not a plain decimal string.
        // The ints are kept for saveAddress to encode.
        provice = Integer.parseInt(province_id);
        city    = Integer.parseInt(city_id);
        area    = Integer.parseInt(area_id);

        // The names are joined with no separator for display, and a non-empty result is what
        // allows saving.
        proviceinfo = province_name + city_name+area_name;
        tvProvice.setText(proviceinfo);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with afterOnCreate, so the bus keeps no reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }


}
