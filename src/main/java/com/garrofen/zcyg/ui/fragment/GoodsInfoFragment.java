/*
 * Shows one product on a detail page hosted by GoodsDetailsActivity: a picture banner, price,
 * title, the default attribute choice, comments and a child web fragment for details further down.
 * After the views are bound, onActivityCreated fixes the token and sends five requests, each keyed
 * by goods_id; their callbacks fill the views and the shared fields goodsInfoBean, currAttrs and
 * goods_attr_ids. Taps on the selection row, add-to-cart and buy-now all open one reused
 * GoodsAttrsDialog. goodsattrdialog_tag records which button opened it, and the submit callback
 * uses that tag to add to the cart or go to order submission.
 */
package com.garrofen.zcyg.ui.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrofen.bannerlibrary.BGABanner;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.base.BaseFragment;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.customview.SlideDetailsLayout;
import com.garrofen.zcyg.request.GoodsDetailsRequest;
import com.garrofen.zcyg.request.HomePageRequest;
import com.garrofen.zcyg.ui.activity.GoodsDetailsActivity;
import com.garrofen.zcyg.ui.activity.SubmitOrdeActivity;
import com.garrofen.zcyg.ui.adapter.GoodsCommentAdapter;
import com.garrofen.zcyg.ui.bean.GoodsAttrsBean;
import com.garrofen.zcyg.ui.bean.GoodsAttrsListBean;
import com.garrofen.zcyg.ui.bean.GoodsCommentBean;
import com.garrofen.zcyg.ui.bean.GoodsCommentListBean;
import com.garrofen.zcyg.ui.bean.GoodsInfoBean;
import com.garrofen.zcyg.ui.bean.GoodsProductsBean;
import com.garrofen.zcyg.ui.bean.HomeBannerBean;
import com.garrofen.zcyg.ui.dialog.GoodsAttrsDialog;
import com.garrofen.zcyg.ui.glideutils.CustomAppGlideModule;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.LogUtils;
import com.garrofen.zcyg.utils.StringUtils;
import com.garrofen.zcyg.utils.ToastUtil;
import com.garrofen.zcyg.utils.UserLocalData;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfoFragment extends BaseFragment implements SlideDetailsLayout.OnSlideDetailsListener {
    @BindView(R.id.banner_fragment_goods_info)
    BGABanner banner;
    @BindView(R.id.tv_goods_title_fragment_goods_info)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_new_price_fragment_goods_info)
    TextView tvNewPrice;
    @BindView(R.id.tv_old_price_fragment_goods_info)
    TextView tvOldPrice;
    @BindView(R.id.ll_current_goods_fragment_goods_info)
    LinearLayout llCurrentGoods;
    @BindView(R.id.recyclerView_item_goods_info_comment)
    RecyclerView recyclerViewComment;
    @BindView(R.id.tv_current_goods_fragment_goods_info)
    TextView tvCurrentGoods;
    @BindView(R.id.tv_comment_count_item_goods_info_comment)
    TextView tvCommentCount;
    @BindView(R.id.tv_favorable_rate_item_goods_info_comment)
    TextView tvFavorableRate;
    @BindView(R.id.tv_empty_comment_item_goods_info_comment)
    TextView tvNoComment;
    @BindView(R.id.iv_more_comment_item_goods_info_comment)
    ImageView ivMoreComment;
    @BindView(R.id.sv_switch_fragment_goods_info)
    SlideDetailsLayout svSwitch;
    @BindView(R.id.ll_pull_up_fragment_goods_info)
    LinearLayout llPullUp;
    @BindView(R.id.fab_up_slide_fragment_goods_info)
    FloatingActionButton fabUpSlide;
    @BindView(R.id.iv_collect_fragment_goods_info)
    ImageView ivCollect;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.ll_comment_item_goods_info_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_customer_item_goodsdetail_addshopcart)
    TextView tvCustomer;
    @BindView(R.id.tv_add_car_item_goodsdetail_addshopcart)
    TextView tvAddCar;
    @BindView(R.id.tv_buy_imm_item_goodsdetail_addshopcart)
    TextView tvBuyImm;
    @BindView(R.id.sv_goods_info_fragment_goods_info)
    NestedScrollView svGoodsInfo;

    /**
     * Set from getActivity() in initView and used as the context for every request, toast and
     * image load afterwards.
     */
    private Context mContext;
    /**
     * Stays null until the goods info request succeeds; showGoodsAttrsDialog refuses to open while
     * it is null.
     */
    private GoodsInfoBean goodsInfoBean;
    public GoodsInfoWebFragment goodsInfoWebFragment;
    /**
     * Filled by casting the host context, so this fragment can only be attached to a
     * GoodsDetailsActivity; any other host throws ClassCastException.
     */
    public GoodsDetailsActivity activity;
    private GoodsAttrsDialog goodsAttrsDialog;

    private String token, isCollection, goods_id;
    /**
     * goods_attr_ids holds comma-separated attribute ids, starting empty; currAttrs is the
     * matching display text; buyNum is the last quantity submitted from the dialog.
     */
    private String goods_attr_ids = "", currAttrs, buyNum, goods_total_num = "";
    /**
     * The three action tags are 1, 2 and 3 so onClick can store one in goodsattrdialog_tag; its
     * start value 0 matches none of them, so a submit with no action stored does nothing beyond
     * updating the selection text. inputPage is the comment page number sent to the server.
     */
    private int addcart_tag = 1, buyimm_tag = 2, currselect_tag = 3, goodsattrdialog_tag = 0, inputPage = 1;

    private FragmentManager fragmentManager;
    private GoodsCommentAdapter goodsCommentAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before initView, so the activity fields read in onStatucChanged and onClick are
        // available once views exist.
        activity = (GoodsDetailsActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_info;
    }

    @Override
    protected void initView(View mRootView) {
        mContext = getActivity();
        // goods_id must be read before setDetailData on the next line, because that method copies
        // it into the web fragment's arguments. getArguments() must not be null here.
        goods_id = getArguments().getString(Constants.GOODS_ID, "");
        setDetailData();
        // Strikes through the market price so it reads as the old price next to the current one.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The back-to-top button starts hidden and is shown only while the details panel is open;
        // see onStatucChanged.
        fabUpSlide.hide();
        svSwitch.setOnSlideDetailsListener(this);

        recyclerViewComment.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the comment list scrolls as part of the outer scroll view
        // instead of on its own.
        recyclerViewComment.setNestedScrollingEnabled(false);

        goodsCommentAdapter = new GoodsCommentAdapter(mContext, R.layout.item_recyclerview_goodscomments);
        recyclerViewComment.setAdapter(goodsCommentAdapter);

        banner.setAdapter(new BGABanner.Adapter<ImageView, HomeBannerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, HomeBannerBean bean, int position) {
                // Each banner item loads its model's image URL, using the same placeholder image
                // while loading and on error.
                CustomAppGlideModule.glideLoader(mContext, bean.getAd_image_url(), itemView, R.mipmap.ic_place, R.mipmap.ic_place);
            }
        });
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                // The banner's click position indexes list_banner. That works because
                // getBannerData adds URLs in the same order as the models it gives the banner.
                previewImages(list_banner, position);
            }
        });
    }

    /**
     * Image URLs in banner order, filled by getBannerData and passed to the full-screen preview.
     */
    private ArrayList<String> list_banner = new ArrayList<>();

    /**
     * Opens a read-only gallery starting at the tapped picture. With checkable(false), images
     * cannot be selected, and the result callback does nothing.
     */
    private void previewImages(ArrayList<String> imageList, int position) {
        LogUtils.e("list_banner =" + list_banner.toString());
        Album.gallery(this)
                .requestCode(2)
                .checkedList(imageList)
                .currentPosition(position)
                .navigationAlpha(80)
                .checkable(false)
                .widget(
                        Widget.newDarkBuilder(mContext)
                                .title("预览")
                                .build()
                )
                .onResult(new Action<ArrayList<String>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<String> result) {
                    }
                })
                .start();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The token has to be set before the requests below, since each one builds its parameters
        // with it.
        token = UserLocalData.getToken(mContext);
        // With no stored token, an empty value is formatted into the token template so each
        // request still carries a token segment.
        if (TextUtils.isEmpty(token))
            token = String.format(ConfigureUtils.inputToken_format, "");

        // Each request gets its own callback and updates different views or fields, so the order
        // of these calls does not tie their results to each other.
        getBannerData();
        getGoodsInfoData();
        getGoodsAttrData();
        getGoodsProductsData();
        getGoodsCommentsData();
    }

    /**
     * 查询商品评论信息
     */
    private void getGoodsCommentsData() {
        // The request body is the goods-id segment followed by the page segment; inputPage is 1
        // and is not changed in this file.
        String inputData = String.format(ConfigureUtils.inputGoodsId_format, goods_id);/*goodsId*/
        String inputgoodsPage = String.format(ConfigureUtils.inputgoodsPage_format, inputPage);
        String data = BaseParam.baseParam(mContext, Constants.INPUTCODE_A019, token, inputData + inputgoodsPage);
        GoodsDetailsRequest.getGoodsCommentsData(false, "", mContext, data, new CallBack<GoodsCommentListBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(GoodsCommentListBean bean) {
                LogUtils.e("" + bean.toString());
                // The total count and the favorable rate are put into string resources before they
                // are shown.
                String num = getString(R.string.comment_count, bean.getTotal_number());/*总次数*/
                String favorable_rate_num = getString(R.string.favorable_rate_num, bean.getFavorable_rate());/*好评率*/
                tvCommentCount.setText(num);
                tvFavorableRate.setText(favorable_rate_num);
                List<GoodsCommentBean> list = bean.getList();
                // A null or empty list shows the empty-comment label. Otherwise the label is
                // hidden and the comments are appended to the adapter.
                if (list == null || list.isEmpty()) {
                    tvNoComment.setVisibility(View.VISIBLE);
                } else {
                    tvNoComment.setVisibility(View.GONE);
                    goodsCommentAdapter.addData(list);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 添加购物车
     */
    private void addShopCart(String specids, String num) {
        String inputData = String.format(ConfigureUtils.inputGoodsId_format, goods_id);/*goodsId*/
        String inputSpecIds = String.format(ConfigureUtils.inputSpecIds_format, specids);
        String inputGoodsNumber = String.format(ConfigureUtils.inputGoodsNumber_format, num);
        // The body joins goods id, spec ids and quantity in that order under request code C001.
        // The returned cart id is only logged.
        String data = BaseParam.baseParam(mContext, Constants.INPUTCODE_C001, token, inputData + inputSpecIds + inputGoodsNumber);
        GoodsDetailsRequest.addShopCart(false, "", mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String cart_id) {
                ToastUtil.showShort(mContext, "添加成功 ");
                LogUtils.e("addShopCart", "cart_id =" + cart_id);
            }

            @Override
            public void onFailed(String code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 查询商品库存
     */
    private void getGoodsProductsData() {
        String inputData = String.format(ConfigureUtils.inputGoodsId_format, goods_id);/*goodsId*/
        String data = BaseParam.baseParam(mContext, Constants.INPUTCODE_A021, token, inputData);
        GoodsDetailsRequest.getGoodsProductsData(false, "", mContext, data, new CallBack<List<GoodsProductsBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<GoodsProductsBean> list) {
                // Only the first product entry is read; its product_number is kept in
                // goods_total_num, which stays empty if the list is null or empty.
                if (list != null && list.size() > 0) {
                    goods_total_num = list.get(0).getProduct_number();
                    LogUtils.e("getGoodsAttrData GoodsProductsBean=" + list.toString());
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
     * 查询商品属性信息
     */
    private void getGoodsAttrData() {
        String inputData = String.format(ConfigureUtils.inputGoodsId_format, goods_id);/*goodsId*/
        String data = BaseParam.baseParam(mContext, Constants.INPUTCODE_A020, token, inputData);
        GoodsDetailsRequest.getGoodsAttrData(false, "", mContext, data, new CallBack<List<GoodsAttrsListBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<GoodsAttrsListBean> list) {
                // The first option of each attribute group becomes the default choice. For
                // example, groups Color [Red id 5, Blue] and Size [M id 9] give currAttrs "RedM"
                // and goods_attr_ids "5,9". Groups whose option list is null or empty are skipped.
                if (list != null && list.size() > 0) {
                    llCurrentGoods.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder();
                    StringBuilder sb_ids = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        List<GoodsAttrsBean> goodsAttrs = list.get(i).getList();
                        if (goodsAttrs != null && goodsAttrs.size() > 0) {
                            sb.append(list.get(i).getList().get(0).getName());
                            // The comma goes after every id except the last group's, so the ids
                            // come out as a comma-separated list.
                            if (i == list.size() - 1)
                                sb_ids.append(list.get(i).getList().get(0).getId());
                            else
                                sb_ids.append(list.get(i).getList().get(0).getId()).append(",");
                        }
                    }
                    currAttrs = sb.toString();
                    goods_attr_ids = sb_ids.toString();
                    tvCurrentGoods.setText(currAttrs);
                    LogUtils.e("currAttrs=" + currAttrs);
                    LogUtils.e("goods_attr_ids=" + goods_attr_ids);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // Error code 4001 hides the current-selection row without a toast; any other
                // failure shows the server message.
                if (Constants.ERRORCODE_4001.equals(code)) {
                    llCurrentGoods.setVisibility(View.GONE);
                } else
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 查询商品信息
     */
    private void getGoodsInfoData() {
        String inputData = String.format(ConfigureUtils.inputGoodsId_format, goods_id);/*goodsId*/
        String data = BaseParam.baseParam(mContext, Constants.INPUTCODE_A018, token, inputData);
        GoodsDetailsRequest.getGoodsInfoData(false, "", mContext, data, new CallBack<GoodsInfoBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(GoodsInfoBean bean) {
                String price = "";
                if (bean != null) {
                    // Saved for showGoodsAttrsDialog, which passes it to the attribute dialog.
                    goodsInfoBean = bean;
                    String open_haimi = bean.getOpen_haimi();
                    // When open_haimi is "1", the price is the rmb string resource, then
                    // haimi_price, "+", haimi_num and the 海米 unit. For example, haimi_price "9.90"
                    // and haimi_num "100" give the rmb resource followed by "9.90+100海米". Any
                    // other value shows shop_price as it is.
                    if ("1".equals(open_haimi)) {// 是否显示海米:0-->否；1-->是
                        price = mContext.getResources().getString(R.string.rmb) + bean.getHaimi_price() + "+" + bean.getHaimi_num() + "海米";
                    } else {
                        price = bean.getShop_price();
                    }
                    tvNewPrice.setText(price);
                    tvOldPrice.setText("¥" + bean.getMarket_price());
                    tvGoodsTitle.setText(bean.getName());
                    // A mysc value of "1" shows the checked collect icon; any other value shows
                    // the normal icon.
                    isCollection = bean.getMysc();/*0-->未被收藏，1-->已被收藏*/
                    if ("1".equals(isCollection)) ivCollect.setImageResource(R.mipmap.ic_collection_check);
                    else ivCollect.setImageResource(R.mipmap.ic_collection_normal);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * 获取商品首页轮播
     */
    private void getBannerData() {
        String inputData = String.format(ConfigureUtils.inputGoodsId_format, goods_id);/*goodsId*/
        String data = BaseParam.baseParam(mContext, Constants.INPUTCODE_A017, token, inputData);
        GoodsDetailsRequest.getGoodsBannerData(false, "", mContext, data, new CallBack<List<HomeBannerBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<HomeBannerBean> list) {
                // URLs are appended to list_banner in the same order as list, so list_banner
                // positions match the banner positions used on click.
                for (HomeBannerBean bean : list) {
                    list_banner.add(bean.getAd_image_url());
                }
                banner.setData(list, null);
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
     * Called by SlideDetailsLayout when the details panel opens or closes. OPEN shows the
     * back-to-top button, blocks paging in the activity's view pager and shows the title in place
     * of the tabs. Every other status reverses all three.
     */
    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        if (status == SlideDetailsLayout.Status.OPEN) {
            fabUpSlide.show();
            activity.vpContent.setNoScroll(true);
            activity.tvTitle.setVisibility(View.VISIBLE);
            activity.pstsTabs.setVisibility(View.GONE);
        } else {
            fabUpSlide.hide();
            activity.vpContent.setNoScroll(false);
            activity.tvTitle.setVisibility(View.GONE);
            activity.pstsTabs.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.fab_up_slide_fragment_goods_info, R.id.ll_current_goods_fragment_goods_info
            , R.id.ll_pull_up_fragment_goods_info, R.id.iv_collect_fragment_goods_info,
            R.id.tv_add_car_item_goodsdetail_addshopcart, R.id.tv_buy_imm_item_goodsdetail_addshopcart,
            R.id.iv_more_comment_item_goods_info_comment, R.id.tv_customer_item_goodsdetail_addshopcart})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_up_slide_fragment_goods_info:
                // The goods info scroll view goes back to the top first, so the page is at its
                // start when the details panel closes.
                svGoodsInfo.scrollTo(0, 0);
                svSwitch.smoothClose(true);
                break;
            case R.id.ll_current_goods_fragment_goods_info:
                // Each dialog case stores its tag before showing the dialog, because the submit
                // listener reads goodsattrdialog_tag only when the user submits. The customer view
                // is bound to this handler but has no case, so tapping it does nothing.
                goodsattrdialog_tag = currselect_tag;
                showGoodsAttrsDialog();
                break;
            case R.id.ll_pull_up_fragment_goods_info:
                svSwitch.smoothOpen(true);
                break;
            case R.id.iv_collect_fragment_goods_info:
                collect();
                break;
            case R.id.tv_add_car_item_goodsdetail_addshopcart:
                goodsattrdialog_tag = addcart_tag;
                showGoodsAttrsDialog();
                break;
            case R.id.tv_buy_imm_item_goodsdetail_addshopcart:
                goodsattrdialog_tag = buyimm_tag;
                showGoodsAttrsDialog();
                break;
            case R.id.iv_more_comment_item_goods_info_comment:
                activity.openCommentFragment();
                break;
        }
    }

    /**
     * 收藏
     */
    private void collect() {
        // This request uses the C009 goods-id template, not the one used by the detail requests.
        String inputGoodsId = String.format(ConfigureUtils.inputGoodsId_format_C009, goods_id);
        String data = BaseParam.baseParam(getActivity(), Constants.INPUTCODE_C009, token, inputGoodsId);
        HomePageRequest.goodsCollect(false, "", mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                // The server returns "1" when the goods are now collected; any other value is
                // treated as uncollected, so each tap toggles the icon.
                if ("1".equals(s)) {
                    Toast.makeText(mContext, "宝贝收藏成功啦", Toast.LENGTH_SHORT).show();
                    ivCollect.setImageResource(R.mipmap.ic_collection_check);
                } else {
                    ivCollect.setImageResource(R.mipmap.ic_collection_normal);
                    Toast.makeText(mContext, "取消宝贝收藏成功", Toast.LENGTH_SHORT).show();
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
     * Needs a non-empty goods_id and a loaded goodsInfoBean; otherwise it shows a retry toast. The
     * dialog is built on first use with the bean present then, and reused afterwards. Its submit
     * listener is replaced on every call.
     */
    private void showGoodsAttrsDialog() {
        if (!TextUtils.isEmpty(goods_id) && goodsInfoBean != null) {
            goodsInfoBean.setId(goods_id);
            if (goodsAttrsDialog == null)
                goodsAttrsDialog = new GoodsAttrsDialog(getActivity(), goodsInfoBean, GoodsAttrsDialog.comefrom_goodsinfofragment);
            goodsAttrsDialog.setBuyNumVisibility(true);
            goodsAttrsDialog.setOnSubmitListener(new GoodsAttrsDialog.OnSubmitListener() {
                @Override
                public void setOnSubmitClick(String ids, String attrNames, String buynum) {
                    // The dialog returns ids separated by "|"; they are turned into commas to
                    // match the format getGoodsAttrData produces, so "5|9" becomes "5,9".
                    goods_attr_ids = ids.replaceAll("\\|", ",");
                    currAttrs = attrNames;
                    buyNum = buynum;
                    tvCurrentGoods.setText(currAttrs);
                    if (goodsattrdialog_tag == buyimm_tag) {
                        // Buy-now passes the id, spec ids and quantity to SubmitOrdeActivity in
                        // the C011 formats. goods_id and buynum must be numeric strings, or
                        // Integer.parseInt throws NumberFormatException.
                        String inputgoodsid = StringUtils.autoGenericCode(Integer.parseInt(goods_id), ConfigureUtils.inputGoodsId_len_C011);
                        String inputSpecIds = String.format(ConfigureUtils.inputSpecIds_format_C011, goods_attr_ids);
                        String inputGoodsNumber = StringUtils.autoGenericCode(Integer.parseInt(buyNum), ConfigureUtils.inputGoodsNumber_len_C011);
                        Bundle b = new Bundle();
                        b.putString(Constants.BUY_IMM_FORM, Constants.GOODSINFO_BUY);
                        b.putString(Constants.inputGoodsId, inputgoodsid);
                        b.putString(Constants.inputSpecIds, inputSpecIds);
                        b.putString(Constants.inputGoodsNumber, inputGoodsNumber);
                        openActivity(SubmitOrdeActivity.class, b);
                    } else if (goodsattrdialog_tag == addcart_tag) {
                        addShopCart(goods_attr_ids, buyNum);
                    }

                    // The dialog is dismissed after every submit, whichever action ran.
                    if (goodsAttrsDialog != null && goodsAttrsDialog.isShowing())
                        goodsAttrsDialog.dismiss();
                }
            });
            goodsAttrsDialog.show();
        } else {
            ToastUtil.showShort(mContext, "请重试");
        }
    }

    /**
     * Puts a new GoodsInfoWebFragment, carrying goods_id, into fl_content with the child fragment
     * manager. It relies on goods_id having been set first.
     */
    public void setDetailData() {
        goodsInfoWebFragment = new GoodsInfoWebFragment();
        Bundle b = new Bundle();
        b.putString(Constants.GOODS_ID, goods_id);
        goodsInfoWebFragment.setArguments(b);
        fragmentManager = getChildFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.fl_content, goodsInfoWebFragment).commit();
    }

    @Override
    public void onDestroy() {
        // A dialog still showing is dismissed before the fragment goes away, so its window does
        // not outlive the fragment. The reference is cleared so that a later showGoodsAttrsDialog
        // call builds a new dialog.
        if (goodsAttrsDialog != null && goodsAttrsDialog.isShowing()) {
            goodsAttrsDialog.dismiss();
        }
        goodsAttrsDialog = null;
        super.onDestroy();
    }
}
