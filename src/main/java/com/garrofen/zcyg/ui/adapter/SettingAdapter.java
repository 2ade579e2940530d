/*
 * Builds the settings list with two row layouts: the sign-out row gets its own layout and every
 * other type the shared text layout. onUpdate fills the text layout by type: an avatar row shows a
 * circular image and the arrow, title and username rows show a content text, and the username row
 * hides its arrow. Because rows are recycled, each of those types sets the visibility of the
 * avatar and content views on every bind.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.garrofen.commonadapter.BaseAdapterHelper;
import com.garrofen.commonadapter.CommonRecyclerAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.bean.SettingBean;
import com.garrofen.zcyg.ui.glideutils.CustomAppGlideModule;

public class SettingAdapter extends CommonRecyclerAdapter<SettingBean> {

    private Context mContext;


    public SettingAdapter(@NonNull Context context, int layoutResId) {
        super(context, layoutResId);
        this.mContext = context;
    }

    /**
     * Called per item to pick the layout; TYPE_SIGINOUT returns the sign-out layout and any other
     * type, including unknown ones, the text layout.
     */
    @Override
    public int getLayoutResId(SettingBean item, int position) {  //根据type 来加载不同的布局  加载item的view

        int layoutResId;
        if (item.getType() == SettingBean.TYPE_SIGINOUT) {
            layoutResId = R.layout.item_recycleview_setting_signout;
        } else {
            layoutResId = R.layout.item_recycleview_setting_text;
        }
        return layoutResId;
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, SettingBean item, int position) {

        int type = item.getType();
        if (type == SettingBean.TYPE_SIGINOUT) {
            helper.setText(R.id.tv_signout_item_recycleview_setting_signout, item.getTitle());
        } else if (type == SettingBean.TYPE_AVATER) {
            helper.setText(R.id.tv_title_item_recycleview_setting_text, item.getTitle());
            helper.setVisible(R.id.iv_avater_item_recycleview_setting_text, View.VISIBLE);//显示头像
            helper.setVisible(R.id.tv_content_item_recycleview_setting_text, View.GONE);
            helper.setVisible(R.id.iv_into_item_recycleview_setting_text, View.VISIBLE);

            ImageView imageView = helper.getView(R.id.iv_avater_item_recycleview_setting_text);
            // Loads the avatar URL with the CIRCLE option, passing ic_place for both image
            // arguments.
            CustomAppGlideModule.glideLoader(mContext, item.getAvaterUrl(), imageView, R.mipmap.ic_place, R.mipmap.ic_place, CustomAppGlideModule.CIRCLE);
        } else if (type == SettingBean.TYPE_TITLE || type == SettingBean.TYPE_USERNAME) {
            helper.setText(R.id.tv_title_item_recycleview_setting_text, item.getTitle());
            helper.setText(R.id.tv_content_item_recycleview_setting_text, item.getContent());
            helper.setVisible(R.id.tv_content_item_recycleview_setting_text, View.VISIBLE);
            helper.setVisible(R.id.iv_avater_item_recycleview_setting_text, View.GONE);

            if (type == SettingBean.TYPE_USERNAME) {   //没有进入箭头
                // INVISIBLE rather than GONE keeps the arrow's space in the layout.
                helper.setVisible(R.id.iv_into_item_recycleview_setting_text, View.INVISIBLE);
            } else {
                helper.setVisible(R.id.iv_into_item_recycleview_setting_text, View.VISIBLE);
            }
        }

    }
}
