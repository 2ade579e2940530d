/*
 * Binds a list of user addresses into rows through BaseQuickAdapter. convert shows a checked or
 * unchecked default image, the consignee and the phone, then builds the address line by looking up
 * province, city and district names in the region tree passed to the constructor. Clicks on the
 * delete, edit and default controls are registered as child clicks, so the host handles them
 * through the base adapter's child click listener. The listener setters and setCurrentPosition
 * only store their argument in a field.
 */
package com.garrofen.zcyg.ui.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.bean.CityBean;
import com.garrofen.zcyg.ui.bean.ProvinceBean;
import com.garrofen.zcyg.ui.bean.TownBean;
import com.garrofen.zcyg.ui.bean.UserAddress;

import java.util.List;

public class UserAddressAdapter extends BaseQuickAdapter<UserAddress, BaseViewHolder> {
    private OnDefaultAddressListener onDefaultAddressListener;
    private OnEditListener onEditListener;
    private OnDeleteListener onDeleteListener;
    private List<ProvinceBean> province_list;
    /**
     * Starts at -1 until setCurrentPosition stores a row index.
     */
    private int currPosition = -1;

    public UserAddressAdapter(@LayoutRes int layoutResId, List<ProvinceBean> province_list) {
        super(layoutResId);
        this.province_list = province_list;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAddress item) {
        helper.getLayoutPosition();
        String is_default = item.getIs_default();
        // Only the string "1" counts as the default address; any other value, null included, shows
        // the unchecked image.
        if ("1".equals(is_default)) {
            helper.setImageResource(R.id.iv_default_address, R.mipmap.cb_select);
        } else {
            helper.setImageResource(R.id.iv_default_address, R.mipmap.cb_default);
        }
        helper.setText(R.id.tv_user_name, item.getConsignee());
        helper.setText(R.id.tv_user_phone, item.getMobile());
        String province_id = item.getProvinceId();
        String city_id = item.getCityId();
        String district_id = item.getDistrictId();
        // The names start empty, so an id with no match adds nothing to the line. For example, if
        // the province matches but the city id does not, the line is the province name followed
        // directly by the street address.
        String province_name = "";
        String city_name = "";
        String district_name = "";
        // resolve province, city and district names from their region ids
        for (ProvinceBean provinceBean : province_list) {
            // The ids from the item must be non-null, since equals is called on them. The first
            // region with a matching id wins, and the breaks stop each level's search there, so
            // duplicate ids further down are never reached.
            if (province_id.equals(provinceBean.getRegion_id())) {
                province_name = provinceBean.getRegion_name();
                List<CityBean> city_list = provinceBean.getCity();
                for (CityBean cityBean : city_list) {
                    if (city_id.equals(cityBean.getRegion_id())) {
                        city_name = cityBean.getRegion_name();
                        List<TownBean> town_list = cityBean.getTown();
                        for (TownBean townBean : town_list) {
                            if (district_id.equals(townBean.getRegion_id())) {
                                district_name = townBean.getRegion_name();
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
        // The three names are joined with no separator, and the street address is appended the
        // same way.
        String address_info = province_name + city_name + district_name;
        helper.setText(R.id.tv_address, address_info + item.getAddress());
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.iv_default_address);
    }


    public void setDefaultAddressListener(OnDefaultAddressListener onDefaultAddressListener) {
        this.onDefaultAddressListener = onDefaultAddressListener;
    }

    public void setEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public void setDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public void setCurrentPosition(int currentPosition){
        this.currPosition = currentPosition;
    }

   public interface OnDeleteListener {
        void setOnDeleteClick(int position,UserAddress userAddress);
    }

   public interface OnEditListener {
        void setOnEditClick(int position,UserAddress userAddress);
    }

   public interface OnDefaultAddressListener {
        void setOnDefaultAddressClick(int position,UserAddress userAddress);
    }
}
