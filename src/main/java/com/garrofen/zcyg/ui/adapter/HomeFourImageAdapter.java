/*
 * Shows home-page banner images in a grid, setting each image's height to a quarter of the screen
 * width and loading the banner's ad image URL into it.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrofen.commonadapter.BaseAdapterHelper;
import com.garrofen.commonadapter.CommonAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.bean.HomeBannerBean;
import com.garrofen.zcyg.ui.glideutils.CustomAppGlideModule;
import com.garrofen.zcyg.utils.ScreenUtils;

public class HomeFourImageAdapter extends CommonAdapter<HomeBannerBean>
{
  private Context context;
  public HomeFourImageAdapter(@NonNull Context context, int layoutId)
  {
    super(context, layoutId);
    this.context = context;
  }

  @Override public void onUpdate(BaseAdapterHelper helper, HomeBannerBean item, int position)
  {
    ImageView iv = helper.getView(R.id.iv_item_homepage_fourimg_item);
    // Requires a LinearLayout parent. Only the height changes, for example 270 pixels on a
    // 1080-pixel screen, and the width is left to the layout.
    LinearLayout.LayoutParams params_rv = (LinearLayout.LayoutParams) iv.getLayoutParams();
    params_rv.height = ScreenUtils.getScreenWidth(context) / 4;
    iv.setLayoutParams(params_rv);

    CustomAppGlideModule.glideLoader(context,item.getAd_image_url(),iv);
  }
}
