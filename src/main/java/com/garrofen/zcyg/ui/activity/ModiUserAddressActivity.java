/*
 * Edits one saved delivery address passed in the intent. It fills the form from the UserAddress
 * extra and resolves the province, city and district ids to names from the list returned by
 * ProvinceJsonUtils. The user can then save, delete or mark the address as default through
 * AddressRequest. The provice, city and area ints hold the region used for saving; they start from
 * the address and are replaced when a ChoiceProvinceEvent arrives. Saving builds one fixed-width
 * string from padded fields and sends it with code C007, while delete and set-default send only
 * the padded address id.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.eventbus.ChoiceProvinceEvent;
import com.garrofen.zcyg.request.AddressRequest;
import com.garrofen.zcyg.ui.bean.CityBean;
import com.garrofen.zcyg.ui.bean.ProvinceBean;
import com.garrofen.zcyg.ui.bean.TownBean;
import com.garrofen.zcyg.ui.bean.UserAddress;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.LogUtils;
import com.garrofen.zcyg.utils.ProvinceJsonUtils;
import com.garrofen.zcyg.utils.StringUtils;
import com.garrofen.zcyg.utils.SubStringUtils;
import com.garrofen.zcyg.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModiUserAddressActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_save_modactivity)
    TextView tv_save;
    /**
     * Initial form values copied from the UserAddress extra; saving does not read them again but
     * takes the current text of the edit fields.
     */
    private String str_user_address_name;
    private String str_user_address_phone;
    private String str_user_address;
    @BindView(R.id.edit_username_modactivity)
    EditText edit_username;
    @BindView(R.id.edit_user_phone_modactivity)
    EditText edit_phone;
    @BindView(R.id.edit_user_address_modactivity)
    TextView tv_user_address;
    @BindView(R.id.edit_address_modactivity)
    EditText edit_address;
    @BindView(R.id.ll_add_address_mod)
    LinearLayout ll_address;
    @BindView(R.id.tv_default_address_modactivity)
    CheckBox cb_default;
    @BindView(R.id.tv_delete_address)
    TextView tv_delete_address;
    @BindView(R.id.iv_back_item_title)
    ImageView ivBack;
    @BindView(R.id.tv_title_item_title)
    TextView tvTitle;
    private AddressRequest addressBiz;
    /**
     * The address id converted by autoGenericCode to inputAddressId_len_C008. It is reused as the
     * last field of the C007 save record and as the payload of the C006 delete and C008 default
     * requests.
     */
    private String inputAddressId;
    private String is_default_address;
    /**
     * Region ids sent on save, kept as ints and converted to their field lengths in modifyAddress.
     */
    private int provice;
    private int city;
    private int area;

    /**
     * String forms of the address's region ids after SubStringUtils.splitNumber; they are used
     * only for the name lookup in getProviceInfo and are never updated by a new choice.
     */
    private String str_aID;
    private String str_cID;
    private String str_pID;

    /**
     * Converted region ids, rebuilt from the ints on every save.
     */
    private String inputProvinceId;
    private String inputCityId;
    private String inputDistrictId;
    /**
     * Session token read once here and passed with every request.
     */
    private String token;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mod_user;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

        // Registered at creation so getProvinceInfo can receive a ChoiceProvinceEvent for the
        // whole life of this screen, including while another activity is in front.
        EventBus.getDefault().register(this);
        tvTitle.setText(getString(R.string.user_address));
        addressBiz = new AddressRequest();

        // The extra is required: its address id must parse as an int, and consignee, mobile and
        // address are read with length() below.
        UserAddress userAddress = (UserAddress) getIntent().getSerializableExtra(Constants.USER_ADDRESS);
        int addressid = Integer.parseInt(userAddress.getAddress_id());
        inputAddressId = StringUtils.autoGenericCode(addressid, ConfigureUtils.inputAddressId_len_C008);
        token = MainApplication.getInstance().getToken();
        LogUtils.d(TAG, "inputAddressId: " + inputAddressId);
        is_default_address = userAddress.getIs_default();
        // Only the exact string "1" counts as default; any other value leaves the box unchecked.
        if (is_default_address.equals("1")) {
            cb_default.setChecked(true);
        } else {
            cb_default.setChecked(false);
        }
        str_user_address_name = userAddress.getConsignee();
        str_user_address_phone = userAddress.getMobile();
        str_user_address = userAddress.getAddress();
        str_pID = SubStringUtils.splitNumber(userAddress.getProvinceId());
        str_cID = SubStringUtils.splitNumber(userAddress.getCityId());
        str_aID = SubStringUtils.splitNumber(userAddress.getDistrictId());

        // If any of the three ids comes out empty, all three ints fall back to the fixed ids 2, 52
        // and 500, so a save still sends a full region; the name lookup below still uses the
        // original strings.
        if (TextUtils.isEmpty(str_pID) || TextUtils.isEmpty(str_cID) || TextUtils.isEmpty(str_aID)) {
            provice = 2;
            city = 52;
            area = 500;
        } else {
            provice = Integer.parseInt(str_pID);
            city = Integer.parseInt(str_cID);
            area = Integer.parseInt(str_aID);

        }

        edit_username.setText(str_user_address_name);
        // Places the cursor at the end of each prefilled field.
        edit_username.setSelection(str_user_address_name.length());
        edit_phone.setText(str_user_address_phone);
        edit_phone.setSelection(str_user_address_phone.length());
        edit_address.setText("" + str_user_address);
        edit_address.setSelection(str_user_address.length());
        getProviceInfo(str_pID, str_cID, str_aID);
    }

    /**
     * Walks the provinces, then the matching province's cities, then the matching city's towns,
     * comparing region_id strings for equality. Matched names are joined with no separator.
     * Example: province found but city not found gives the province name alone; nothing found
     * gives an empty label.
     */
    private void getProviceInfo(String province_id, String city_id, String district_id) {
        String province_name = "";
        String city_name = "";
        String district_name = "";
        List<ProvinceBean> province_list = ProvinceJsonUtils.getProvinceJson(mContext);
        // 只查找第一个匹配的省、市、区，任一级未找到即停止
        outter:
        for (ProvinceBean provinceBean : province_list) {
            String id = provinceBean.getRegion_id();
            if (province_id.equals(id)) {
                province_name = provinceBean.getRegion_name();
                List<CityBean> city_list = provinceBean.getCity();
                for (CityBean cityBean : city_list) {
                    String cityId = cityBean.getRegion_id();
                    if (city_id.equals(cityId)) {
                        city_name = cityBean.getRegion_name();
                        List<TownBean> town_list = cityBean.getTown();
                        for (TownBean townBean : town_list) {
                            String area_id = townBean.getRegion_id();
                            if (district_id.equals(area_id)) {
                                district_name = townBean.getRegion_name();
                                break outter;
                            }
                        }
                        // Reached when the city matched but no town did, so the label has only the
                        // province and city names.
                        break outter;
                    }
                }
                // The first matching province ends the search even when none of its cities
                // matched.
                break outter;
            }
        }
        LogUtils.e("province_list.size =" + province_list.size());
        LogUtils.e("province_id =" + province_id);
        LogUtils.e("city_id =" + city_id);
        LogUtils.e("district_id =" + district_id);

        LogUtils.e("province_name =" + province_name);
        LogUtils.e("city_name =" + city_name);
        LogUtils.e("district_name =" + district_name);
        String address_info = province_name + city_name + district_name;
        tv_user_address.setText(address_info);
    }

    @OnClick({R.id.iv_back, R.id.tv_save_modactivity, R.id.ll_add_address_mod, R.id.tv_default_address_modactivity
            , R.id.tv_delete_address, R.id.iv_back_item_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_item_title:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save_modactivity:
                modifyAddress();
                break;
            case R.id.ll_add_address_mod:
                // No result is requested here; the region ints change only when getProvinceInfo
                // receives a ChoiceProvinceEvent.
                openActivity(ProviceListActivity.class);
                break;
            // The checkbox has already toggled by the time this click arrives.
            case R.id.tv_default_address_modactivity:
                setDefaultAddress();
                break;
            case R.id.tv_delete_address:
                // finish() runs right after the request is sent, without waiting for its callback.
                deleteAddress();
                finish();
                break;
        }
    }

    /**
     * Sends a set-default request for this address, whatever the checkbox now shows. A failure
     * toggles the box back.
     */
    private void setDefaultAddress() {
        // The padded address id is the whole payload, sent with code C008.
        String param = BaseParam.baseParam(this, Constants.INPUTCODE_C008, token, inputAddressId);
        addressBiz.settingDefaultAddress(false, "", this, param, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                ToastUtil.showShort(ModiUserAddressActivity.this, "设置默认地址成功");
            }

            @Override
            public void onFailed(String errorNo, String strMsg) {
                // The tap toggled the box; the server kept the old state.
                cb_default.toggle();
                ToastUtil.showShort(ModiUserAddressActivity.this, strMsg);
            }

            @Override
            public void onError() {
                // An error gets the same rollback of the checkbox as onFailed.
                cb_default.toggle();
                ToastUtil.showShort(ModiUserAddressActivity.this, "设置默认地址失败");
            }
        });
    }

    private void modifyAddress() {
        String inputConsignee = edit_username.getText().toString().trim();
        String inputAddress = edit_address.getText().toString().trim();
        String inputMobilePhone = edit_phone.getText().toString().trim();
        // The limits compare byte counts, not characters, so a name with multi-byte characters
        // reaches the limit sooner. Passing this check guarantees that the padding widths computed
        // below are zero or positive.
        if (inputConsignee.getBytes().length > ConfigureUtils.inputConsignee_len_C007
                || inputAddress.getBytes().length > ConfigureUtils.inputAddress_len_C007) {
            showToast("收货人姓名或详细地址太长了");
            return;
        }

        // Padding is counted in bytes but added as single-byte spaces, so the field ends at
        // exactly the configured byte length. Example: a 6-byte name with a length of 20 gets 14
        // spaces; a name of exactly the length gets none.
        int space_inputConsignee_Len = ConfigureUtils.inputConsignee_len_C007 - inputConsignee.getBytes().length;
        // A zero width would build "%1$-0s", which Formatter rejects, so a field of exact length
        // gets an empty string instead of a format call.
        String space_inputConsignee = space_inputConsignee_Len > 0 ? String.format("%1$-" + space_inputConsignee_Len + "s", "") : "";
        inputConsignee = inputConsignee + space_inputConsignee;
        inputProvinceId = StringUtils.autoGenericCode(provice, ConfigureUtils.inputProvinceId_len_C007);
        inputCityId = StringUtils.autoGenericCode(city, ConfigureUtils.inputCityId_len_C007);
        inputDistrictId = StringUtils.autoGenericCode(area, ConfigureUtils.inputDistrictId_len_C007);
        // Same byte-based padding as the consignee.
        int space_inputAddress_Len = ConfigureUtils.inputAddress_len_C007 - inputAddress.getBytes().length;
        String space_inputAddress = space_inputAddress_Len > 0 ? String.format("%1$-" + space_inputAddress_Len + "s", "") : "";
        inputAddress = inputAddress + space_inputAddress;
        // The phone is formatted with a configured pattern rather than padded by byte count, so
        // its width depends on that pattern.
        inputMobilePhone = String.format(ConfigureUtils.inputMobilePhone_len_format_C007, inputMobilePhone);
        // The field order defines the record layout: consignee, province, city, district, address,
        // mobile and then address id; the total byte length is logged below.
        String params = inputConsignee + inputProvinceId + inputCityId + inputDistrictId + inputAddress
                + inputMobilePhone + inputAddressId;

        LogUtils.d("inputConsignee =" + inputConsignee);
        LogUtils.d("inputProvinceId =" + inputProvinceId);
        LogUtils.d("inputCityId =" + inputCityId);
        LogUtils.d("inputDistrictId =" + inputDistrictId);
        LogUtils.d("inputAddress =" + inputAddress);
        LogUtils.d("inputMobilePhone =" + inputMobilePhone);
        LogUtils.d("inputAddressId =" + inputAddressId);

        LogUtils.e("params.getBytes().length =" + params.getBytes().length);
        modAddress(params);
    }

    private void deleteAddress() {
        String param = BaseParam.baseParam(this, Constants.INPUTCODE_C006, token, inputAddressId);
        // The toasts in these callbacks use mContext because the activity is already finishing
        // when the reply arrives.
        addressBiz.deleteUserAddress(false, "", mContext, param, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String userAddress) {
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailed(String errorNo, String strMsg) {
                Toast.makeText(mContext, strMsg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError() {
                Toast.makeText(mContext, "删除失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void modAddress(String params) {
        // BaseParam wraps the joined record together with the C007 code and the token.
        String param = BaseParam.baseParam(this, Constants.INPUTCODE_C007, token, params);

        addressBiz.modAddress(false, "", this, param, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                showToast("修改成功");
                // Only a successful save closes the screen; on failure the form stays open for
                // another try.
                finish();
            }

            @Override
            public void onFailed(String errorNo, String strMsg) {
                showToast(strMsg);
            }

            @Override
            public void onError() {
                showToast("修改失败");
            }
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getProvinceInfo(ChoiceProvinceEvent event) {
        String province_name = event.getProvince_name();
        String province_id = event.getProvince_id();
        String city_name = event.getCity_name();
        String city_id = event.getCity_id();
        String area_id = event.getArea_id();
        String area_name = event.getArea_name();
        LogUtils.e("province_name =" + province_name);
        LogUtils.e("province_id =" + province_id);
        LogUtils.e("city_name =" + city_name);
        LogUtils.e("city_id =" + city_id);
        LogUtils.e("area_name =" + area_name);
        LogUtils.e("areaId =" + area_id);
        // Replaces the ints that modifyAddress will send; parseInt throws if an event carries an
        // id that is not a number.
        provice = Integer.parseInt(province_id);
        city = Integer.parseInt(city_id);
        area = Integer.parseInt(area_id);
        String proviceinfo = province_name + city_name + area_name;
        // Builds the label the same way as getProviceInfo, with the names joined and no separator.
        tv_user_address.setText(proviceinfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
