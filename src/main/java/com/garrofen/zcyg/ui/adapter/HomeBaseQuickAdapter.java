/*
 * Renders home-page recommendation sections. Each section has a title, a banner image one third of
 * the screen width in height, and a non-scrolling grid of goods built from the section's goods
 * list. Banner clicks go through the base adapter's child-click mechanism. Grid item clicks go to
 * GoodsItemListener. Collect clicks from the nested RecommendGoodsListAdapter go to
 * OnGoodsCollectListener together with that nested adapter. A listener that has not been set means
 * the click is ignored.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.customview.NoScrollGridView;
import com.garrofen.zcyg.ui.bean.GoodsInfoBean;
import com.garrofen.zcyg.ui.bean.HomeRecommendGoodsBean;
import com.garrofen.zcyg.ui.glideutils.CustomAppGlideModule;
import com.garrofen.zcyg.utils.ScreenUtils;

import java.util.List;

public class HomeBaseQuickAdapter extends BaseQuickAdapter<HomeRecommendGoodsBean, BaseViewHolder> {

    /**
     * Set only by the two-argument constructor; convert uses it for the screen width and for the
     * nested grid adapter.
     */
    private Context context;
    private OnGoodsCollectListener onCollectListener;
    public HomeBaseQuickAdapter(Context context,@LayoutRes int layoutResId) {
        this(layoutResId);
        this.context = context;
    }

    public HomeBaseQuickAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeRecommendGoodsBean item) {
        helper.setText(R.id.tv_title_item_recyclerview_homrecommend,item.getTitle());
        ImageView ivAdvert = helper.getView(R.id.iv_advert_item_recyclerview_homrecommend);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivAdvert.getLayoutParams();
        // Only the height is set: on a 1080-pixel screen the banner is 360 pixels tall, and its
        // width stays as the layout defines it.
        params.height = ScreenUtils.getScreenWidth(context) / 3;
        ivAdvert.setLayoutParams(params);

        CustomAppGlideModule.glideLoader(mContext,
                item.getAd_image_url(),ivAdvert, R.mipmap.ic_place, R.mipmap.ic_place);
        //添加点击
        helper.addOnClickListener(R.id.iv_advert_item_recyclerview_homrecommend);

        NoScrollGridView gridView = helper.getView(R.id.gridView_item_recyclerview_homrecommend);
        final RecommendGoodsListAdapter recommendGoodsListAdapter = new RecommendGoodsListAdapter(
                context,R.layout.item_recycleview_recommendgoods);
        gridView.setAdapter(recommendGoodsListAdapter);
        List<GoodsInfoBean> goodsInfoList = item.getGoodsInfoBeanList();
        // A null or empty goods list leaves the section's grid with an empty adapter.
        if(goodsInfoList != null && goodsInfoList.size() > 0){
            recommendGoodsListAdapter.addAll(goodsInfoList);
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int childposition, long l) {
                // The grid position indexes the section's own list, which matches the adapter's
                // order because that whole list was added unchanged. The final item captures this
                // section's bean at bind time.
                GoodsInfoBean bean = item.getGoodsInfoBeanList().get(childposition);
                if(goodsItemListener != null){
                    goodsItemListener.setOnChildItemClick(view,bean);
                }
            }
        });
        // The nested adapter is handed on with the position and bean, so the receiver gets the
        // exact grid that holds the collected item.
        recommendGoodsListAdapter.setCollectListener(new RecommendGoodsListAdapter.OnCollectListener() {
            @Override
            public void setOnCollectClick(int goodsPosition, GoodsInfoBean itemBean) {
                if(onCollectListener != null){
                    onCollectListener.setOnGoodsCollectClick(recommendGoodsListAdapter,goodsPosition,itemBean);
                }
            }
        });

    }

    /**
     * Optional receiver for taps on goods inside any section's grid; it is checked for null on
     * each click.
     */
    private GoodsItemListener goodsItemListener;

    public void setGoodsItemListener(GoodsItemListener goodsItemListener) {
        this.goodsItemListener = goodsItemListener;
    }

    public void setOnGoodsCollectListener(OnGoodsCollectListener onCollectListener) {
        this.onCollectListener = onCollectListener;
    }

    public interface GoodsItemListener{
        void setOnChildItemClick(View view, GoodsInfoBean itemBean);
    }

    public interface OnGoodsCollectListener{
        void setOnGoodsCollectClick(RecommendGoodsListAdapter recommendGoodsListAdapter,
                                    int goodsPosition, GoodsInfoBean itemBean);
    }
}
