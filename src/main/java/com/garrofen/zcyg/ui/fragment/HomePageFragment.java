/*
 * Builds the home screen: a RecyclerView of recommended goods whose header holds a banner
 * carousel, a paged category grid with dot indicators, a four-image grid and a single ad image.
 * initView creates the list, its adapter listeners and the header widgets. onActivityCreated then
 * picks a token, shows a blocking loading dialog and sends five separate requests, and each
 * callback fills its own widget. Every ad-like tap goes through adClick, which turns a type/value
 * pair into a detail screen, a goods list, a web page or an EventBus message. The fragment
 * registers on EventBus in initView, unregisters in onDestroy, and reloads the goods list on login
 * or logout events that ask for a refresh.
 */
package com.garrofen.zcyg.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrofen.bannerlibrary.BGABanner;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseFragment;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.customview.NoScrollGridView;
import com.garrofen.zcyg.eventbus.EventMessage;
import com.garrofen.zcyg.eventbus.LoginSuccessEvent;
import com.garrofen.zcyg.eventbus.LogoutSuccessEvent;
import com.garrofen.zcyg.request.HomePageRequest;
import com.garrofen.zcyg.ui.activity.GoodsDetailsActivity;
import com.garrofen.zcyg.ui.activity.GoodsListActivity;
import com.garrofen.zcyg.ui.activity.MainActivity;
import com.garrofen.zcyg.ui.activity.SearchActivity;
import com.garrofen.zcyg.ui.activity.WebViewActivity;
import com.garrofen.zcyg.ui.adapter.GridViewAdapter;
import com.garrofen.zcyg.ui.adapter.HomeBaseQuickAdapter;
import com.garrofen.zcyg.ui.adapter.HomeFourImageAdapter;
import com.garrofen.zcyg.ui.adapter.RecommendGoodsListAdapter;
import com.garrofen.zcyg.ui.adapter.ViewPagerAdapter;
import com.garrofen.zcyg.ui.bean.GoodsInfoBean;
import com.garrofen.zcyg.ui.bean.HomeBannerBean;
import com.garrofen.zcyg.ui.bean.HomePageClassifyBean;
import com.garrofen.zcyg.ui.bean.HomeRecommendGoodsBean;
import com.garrofen.zcyg.ui.dialog.LoadingDialog;
import com.garrofen.zcyg.ui.glideutils.CustomAppGlideModule;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.LogUtils;
import com.garrofen.zcyg.utils.ScreenUtils;
import com.garrofen.zcyg.utils.UserLocalData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class HomePageFragment extends BaseFragment {

    @BindView(R.id.recyclerView_fragment_homepage)
    RecyclerView recyclerView;
    /**
     * Holds one dot view per category page; setOvalLayout clears and rebuilds it each time the
     * pages are rebuilt.
     */
    private LinearLayout mLlDot;
    /**
     * Number of category pages, the ceiling of item count over pageSize; set in
     * initclassifyViewPage and read by setOvalLayout.
     */
    private int pageCount;
    /**
     * Items per category page, used both to build each page's adapter and to map a tapped grid
     * position back to its index in the full list.
     */
    private int pageSize = 8;
    /**
     * Index of the category page now shown, updated in onPageSelected; it turns a page-local tap
     * into a list index and marks which dot to clear on the next page change.
     */
    private int curIndex = 0;
    private ViewPager mViewPager;
    private LayoutInflater inflater;
    /**
     * One GridView per category page, handed to ViewPagerAdapter.
     */
    private List<View> mPagerList;
    private int page = 1;
    /**
     * Token sent with every request; an empty token is replaced by the formatted empty-token
     * string so requests still carry the field.
     */
    private String token = "";
    private HomeBaseQuickAdapter homeBaseQuickAdapter;
    private LoadingDialog dialog;
    private Context mContext;
    private HomeFourImageAdapter homeFourImageAdapter;
    private BGABanner banner;
    private NoScrollGridView gridView;
    private ImageView ivAdver;
    /**
     * Screen width in pixels, read once in initView and used to size the banner and the single ad
     * image.
     */
    private int screenWidth;

    /**
     * Target of the single ad image, stored by getOneImageData; both stay null until that request
     * succeeds, and the click handler ignores taps until both are non-empty.
     */
    private String ivAdver_ad_type, ivAdver_ad_type_value;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void initView(View mRootView) {
        // The order matters: mContext, screenWidth and inflater must be set before getHeaderView
        // uses them, and initAdapter must run before addHeaderView because it creates
        // homeBaseQuickAdapter.
        mContext = getActivity();
        // Needed for the login and logout subscribers below; balanced by unregister in onDestroy.
        EventBus.getDefault().register(this);
        screenWidth = ScreenUtils.getScreenWidth(mContext);
        inflater = LayoutInflater.from(mContext);
        //1.---recyclerView准备
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        initAdapter();
        View headerView = getHeaderView();
        homeBaseQuickAdapter.addHeaderView(headerView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after initView, so banner, ivAdver, mViewPager and the adapters already exist when
        // the request callbacks touch them.
        token = MainApplication.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            token = String.format(ConfigureUtils.inputToken_format, "");
        }
        //加载对话框
        dialog = new LoadingDialog(mContext);
        dialog.setMsg("加载中...");
        dialog.setNotCancel();
        dialog.show();
        //2.---网络请求---
        getBannerData();
        getHome8ClassifyData();
        getFourImageData();
        getHomePageGoodsData();
        getOneImageData();
    }

    //    ---单张图片广告--- ad_display 为 "1" 时显示
    private void getOneImageData() {
        String inputData = "";
        String data = BaseParam.baseParam(getActivity(), Constants.INPUTCODE_A008, token, inputData);
        HomePageRequest.getOneImageData(false, "", getActivity(), data, new CallBack<HomeBannerBean>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(HomeBannerBean homeBannerBean) {

                LogUtils.e(homeBannerBean.toString());
                String isDisplay = homeBannerBean.getAd_display();
                String imgUrl = homeBannerBean.getAd_image_url();

                // The type and value are stored before the visibility check, so a later tap uses
                // the newest target even when the image is hidden.
                ivAdver_ad_type = homeBannerBean.getAd_type();
                ivAdver_ad_type_value = homeBannerBean.getAd_type_value();

                // Any value other than "1", null included, hides the image; calling equals on the
                // literal keeps a null value from throwing.
                if ("1".equals(isDisplay)) {
                    ivAdver.setVisibility(View.VISIBLE);
                    CustomAppGlideModule.glideLoader(mContext, imgUrl, ivAdver, R.mipmap.ic_place, R.mipmap.ic_place);
                } else {
                    ivAdver.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String code, String msg) {

            }

            @Override
            public void onError() {

            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the token from UserLocalData on every resume, so later requests (collect, goods
        // reload) follow the current login state; onActivityCreated reads it from MainApplication
        // instead.
        token = UserLocalData.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            token = String.format(ConfigureUtils.inputToken_format, "");
        }
    }

    @OnClick({R.id.ll_search_item_fragment_homepage_search})
    public void onClicked(View v) {
        // ButterKnife binds this handler to the search bar only, which opens SearchActivity.
        switch (v.getId()) {
            //搜索条
            case R.id.ll_search_item_fragment_homepage_search:
                openActivity(SearchActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Creates the goods list adapter and attaches three listeners: goods item tap, advert image
     * tap and collect toggle.
     */
    private void initAdapter() {

        homeBaseQuickAdapter = new HomeBaseQuickAdapter(getActivity(), R.layout.item_recyclerview_homrecommend);
        recyclerView.setAdapter(homeBaseQuickAdapter);

        //---商品条目点击---
        homeBaseQuickAdapter.setGoodsItemListener(new HomeBaseQuickAdapter.GoodsItemListener() {
            @Override
            public void setOnChildItemClick(View v, GoodsInfoBean itemBean) {
                //子条目点击---与GoodsDetailsActivity建立联系，传值
                String id = itemBean.getId();
                // The goods id travels to GoodsDetailsActivity under Constants.GOODS_ID, the same
                // key adClick uses for goods ads.
                Map<String, String> map = new HashMap<>();
                map.put(Constants.GOODS_ID, id);
                openAnotherActivity(GoodsDetailsActivity.class, map);
            }
        });

        //--广告点击---
        homeBaseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter's data comes from replaceData in
                // getHomePageGoodsData, which supplies HomeRecommendGoodsBean items.
                HomeRecommendGoodsBean bean = (HomeRecommendGoodsBean) adapter.getItem(position);
                String ad_type = bean.getAd_type();//广告类型
                String type_value = bean.getAd_type_value();//广告内容

                // Only the advert image inside an item opens its ad; taps on other child views are
                // ignored.
                switch (view.getId()) {
                    case R.id.iv_advert_item_recyclerview_homrecommend:
                        //广告点击---
                        adClick(ad_type, type_value);
                        break;
                    default:
                        break;
                }
            }
        });
        //----商品收藏----
        homeBaseQuickAdapter.setOnGoodsCollectListener(new HomeBaseQuickAdapter.OnGoodsCollectListener() {
            @Override
            public void setOnGoodsCollectClick(RecommendGoodsListAdapter recommendGoodsListAdapter, int goodsPosition, final GoodsInfoBean itemBean) {
                // Toggles the goods item's collected state on the server, wrapping the goods id
                // with inputcatID_format for request C009.
                String goods_id = itemBean.getId();//商品id
                String inputGoodsId = String.format(ConfigureUtils.inputcatID_format, goods_id);
                String data = BaseParam.baseParam(getActivity(), Constants.INPUTCODE_C009, token, inputGoodsId);
                HomePageRequest.goodsCollect(false, "", mContext, data, new CallBack<String>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String s) {
                        // A reply of "1" means the item is now collected; any other reply is
                        // treated as uncollected. The bean is changed in place, then
                        // notifyDataSetChanged redraws the whole list so the nested goods list
                        // shows the new state.
                        if ("1".equals(s)) {
                            itemBean.setMysc("1");
                            Toast.makeText(mContext, "宝贝收藏成功啦", Toast.LENGTH_SHORT).show();
                        } else {
                            itemBean.setMysc("0");
                            Toast.makeText(mContext, "取消宝贝收藏成功", Toast.LENGTH_SHORT).show();
                        }
                        //数据刷新
                        homeBaseQuickAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String code, String msg) {

                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        });
    }

    private void getHomePageGoodsData() {

        // Sends request A014 with empty input; it runs at startup and again after login or logout
        // events with the refresh flag.
        String data = BaseParam.baseParam(mContext, Constants.INPUTCODE_A014, token, "");
        HomePageRequest.getHomePageGoodsData(false, "", mContext, data, new CallBack<List<HomeRecommendGoodsBean>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<HomeRecommendGoodsBean> list) {
                //数据替换
                if (!list.isEmpty() && list.size() > 0) {
                    homeBaseQuickAdapter.replaceData(list);
                }

                // All three outcomes enable load-more and dismiss the dialog, so the startup
                // dialog closes whether or not the request succeeds; on event reloads the dialog
                // is already dismissed.
                homeBaseQuickAdapter.setEnableLoadMore(true);
                dialog.dismiss();
            }

            @Override
            public void onFailed(String code, String msg) {

                homeBaseQuickAdapter.setEnableLoadMore(true);
                dialog.dismiss();
            }

            @Override
            public void onError() {
                homeBaseQuickAdapter.setEnableLoadMore(true);
                dialog.dismiss();
            }
        });
    }


    /**
     * 初始化分类的viewPage
     */

    private void initclassifyViewPage(final List<HomePageClassifyBean> classifyBeanList) {

        // An empty list changes nothing and leaves any earlier pages in place.
        if (!classifyBeanList.isEmpty() && classifyBeanList.size() > 0) {

            LogUtils.e("classifyBeanList" + classifyBeanList.size());
            //页数
            pageCount = (int) Math.ceil((classifyBeanList.size() * 1.0 / pageSize));
            LogUtils.e("pageCount =" + pageCount);
            mPagerList = new ArrayList<>();
            for (int i = 0; i < pageCount; i++) {
                //每一个gridView 的布局,8 个---------------------------
                GridView gridView = (GridView) inflater.inflate(R.layout.item_fragment_homepage_gridview, null);
                gridView.setFocusable(false);
                // Each page's adapter gets the whole list plus its page index and page size,
                // rather than a sublist.
                gridView.setAdapter(new GridViewAdapter(mContext, classifyBeanList, i, pageSize));
                mPagerList.add(gridView);
                //点击事件
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Maps the tap to the full list using the visible page; for example,
                        // position 2 on the second page (curIndex 1) gives 2 + 1 * 8 = 10.
                        int pos = position + curIndex * pageSize;

                        String type = classifyBeanList.get(pos).getType();
                        String type_value = classifyBeanList.get(pos).getType_value();
                        adClick(type, type_value);
                    }
                });
            }
            // A new adapter replaces all pages, and setOvalLayout then rebuilds the dots to match
            // the new pageCount.
            mViewPager.setAdapter(new ViewPagerAdapter(mPagerList));
            setOvalLayout();

        }
    }

    //-----headview 布局和广告轮播---
    private View getHeaderView() {
        // The RecyclerView's parent supplies layout params for inflation, and attachToRoot is
        // false because the adapter adds the header itself.
        View view = inflater.inflate(R.layout.item_fragment_homepager_head, (ViewGroup) recyclerView.getParent(), false);
        banner = view.findViewById(R.id.banner_item_homepager_head);
        //动态为banner设置高度
        LinearLayout.LayoutParams params_banner = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // The banner is half the screen width tall, for example 540 px on a 1080 px screen.
        params_banner.height = screenWidth / 2;
        banner.setLayoutParams(params_banner);

        ivAdver = view.findViewById(R.id.iv_adver_item_homepager_head);
        //动态为广告图设置高度
        LinearLayout.LayoutParams params_iv = (LinearLayout.LayoutParams) ivAdver.getLayoutParams();
        // Multiplying before dividing keeps precision: 1080 * 2 / 9 = 240, whereas 2 / 9 in
        // integer math would be 0.
        params_iv.height = (screenWidth * 2 / 9);
        ivAdver.setLayoutParams(params_iv);
        mViewPager = view.findViewById(R.id.viewpager_item_homepager_head);
        mLlDot = view.findViewById(R.id.ll_dot_item_homepager_head);
        gridView = view.findViewById(R.id.gridView_item_homepager_head);
        // The four-image adapter starts empty and is filled by getFourImageData.
        homeFourImageAdapter = new HomeFourImageAdapter(mContext, R.layout.item_fragment_homepage_fourimg_item);
        gridView.setAdapter(homeFourImageAdapter);
        //四宫图点击---
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped index reads the adapter's data directly, so the target is whatever
                // replaceAll last supplied.
                String type = homeFourImageAdapter.getData().get(i).getAd_type();
                String type_value = homeFourImageAdapter.getData().get(i).getAd_type_value();

                adClick(type, type_value);
            }
        });

        //-----轮播图加载---
        banner.setAdapter(new BGABanner.Adapter<ImageView, HomeBannerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, HomeBannerBean model, int position) {
                CustomAppGlideModule.glideLoader(getActivity(), model.getAd_image_url(), itemView, R.mipmap.ic_place, R.mipmap.ic_place);
            }
        });
        //---轮播图-广告类型点击---
        banner.setDelegate(new BGABanner.Delegate<ImageView, HomeBannerBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeBannerBean model, int position) {
                String ad_type = model.getAd_type();
                String type_value = model.getAd_type_value();

                adClick(ad_type, type_value);
            }
        });

        ivAdver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target comes from the fields set by getOneImageData, so taps before that
                // request succeeds do nothing.
                if (!TextUtils.isEmpty(ivAdver_ad_type) && !TextUtils.isEmpty(ivAdver_ad_type_value)) {
                    adClick(ivAdver_ad_type, ivAdver_ad_type_value);
                }
            }
        });

        return view;
    }

    /**
     * 动态设置小圆点
     */
    private void setOvalLayout() {
        //避免重复加载小黑点-------
        if (mLlDot.getChildCount() != 0) {
            // Clearing the old dots stops repeated loads from stacking extra dots after the
            // existing ones.
            mLlDot.removeAllViews();
        }

        for (int i = 0; i < pageCount; i++) {
            mLlDot.addView(inflater.inflate(R.layout.item_fragment_homepage_category_dot, null));
        }
        LogUtils.e("pageCount ->" + mLlDot.getChildCount());
        //默认第一页
        mLlDot.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.mipmap.ic_home_category_selected);
        // 设置一个监听器，当ViewPager中的页面改变时调用
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pos) {

                // 切换完成后，把当前的页面设置为选中
                mLlDot.getChildAt(curIndex).findViewById(R.id.v_dot).setBackgroundResource(R.mipmap.ic_home_category_normal);
                mLlDot.getChildAt(pos).findViewById(R.id.v_dot).setBackgroundResource(R.mipmap.ic_home_category_selected);
                curIndex = pos;
            }
        });
    }

    /**
     * 四宫图网络数据请求
     */
    public void getFourImageData() {

        String inputData = "";
        String data = BaseParam.baseParam(mContext, Constants.INPUTCODE_A013, token, inputData);
        HomePageRequest.getFourImageData(false, "", mContext, data, new CallBack<List<HomeBannerBean>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<HomeBannerBean> list) {
                if (list != null && list.size() > 0) {
                    homeFourImageAdapter.replaceAll(list);

                }
            }

            @Override
            public void onFailed(String code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 8个精选广告网络请求
     */
    public void getHome8ClassifyData() {
        // Sends request A003 and passes the result straight to initclassifyViewPage, which ignores
        // an empty list.
        String data = BaseParam.baseParam(getActivity(), Constants.INPUTCODE_A003, token, "");
        HomePageRequest.getHome8ClassifyData(false, "", getActivity(), data, new CallBack<List<HomePageClassifyBean>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<HomePageClassifyBean> list) {
                if (list != null && list.size() != 0) {

                }
                initclassifyViewPage(list);
            }

            @Override
            public void onFailed(String code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * banner网络请求
     */
    public void getBannerData() {
        // Sends request A004 with empty input and hands the returned list to the banner with null
        // as the second argument.
        String inputData = "";
        String data = BaseParam.baseParam(getActivity(), Constants.INPUTCODE_A004, token, inputData);
        HomePageRequest.getHomePageBannerData(false, "", getActivity(), data, new CallBack<List<HomeBannerBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<HomeBannerBean> homeBannerBeen) {
                LogUtils.e(homeBannerBeen.toString());
                if (homeBannerBeen != null && homeBannerBeen.size() != 0) {

                }
                banner.setData(homeBannerBeen, null);
            }

            @Override
            public void onFailed(String code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 广告点击---
     */
    public void adClick(String ad_type, String type_value) {
        // Dispatches an ad by type: goods ads open GoodsDetailsActivity with GOODS_ID, category
        // ads open GoodsListActivity with CAT_ID, web ads open WebViewActivity with the URL, and
        // controller ads post an EventMessage. An unmatched type or controller value does nothing.
        LogUtils.d(TAG, "adClick: " + ad_type + ">>" + type_value);
        Map<String, String> map = new HashMap<>();
        if (Constants.AD_TYPE_GOODS.equals(ad_type)) {
            map.put(Constants.GOODS_ID, type_value);
            openAnotherActivity(GoodsDetailsActivity.class, map);

        } else if (Constants.AD_TYPE_CATEGORY.equals(ad_type)) {
            map.put(Constants.CAT_ID, type_value);
            openAnotherActivity(GoodsListActivity.class, map);
        } else if (Constants.AD_TYPE_WEB.equals(ad_type)) {
            // The web case passes the URL in a Bundle through openActivity, not in the string map
            // used by the other screens.
            Bundle bundle = new Bundle();
            bundle.putString(Constants.HOME_AD_TYPE_WEB_URL, type_value);
            openActivity(WebViewActivity.class, bundle);

        } else if (Constants.AD_TYPE_CONTROLLER.equals(ad_type)) {
            if (type_value.equals(Constants.CONTROLLER_CART)) {
                //购物车---
                LogUtils.d(TAG, "adClick: beg");
                // Posts an EventMessage carrying MainActivity.CART_ITEM; the user-center branch
                // does the same with MainActivity.USER_ITEM.
                EventBus.getDefault().post(new EventMessage(MainActivity.CART_ITEM));
            } else if (type_value.equals(Constants.CONTROLLER_USER)) {
                //用户中心---
                EventBus.getDefault().post(new EventMessage(MainActivity.USER_ITEM));
            }
        }
    }

    //--EventBus接受登录成功的通知---
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        // Runs on the main thread because it ends up touching the adapter and dialog; the list
        // reloads only when the event's refresh flag is set.
        boolean isRefresh = event.isRefresh();
        if (isRefresh) {
            getHomePageGoodsData();
        }
    }

    //--EventBus接受退出成功的通知---
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutSuccessEvent event) {
        // Mirrors the login handler: a logout with the refresh flag reloads the goods list with
        // whatever token is current.
        boolean isRefresh = event.isRefresh();
        if (isRefresh) {
            getHomePageGoodsData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
