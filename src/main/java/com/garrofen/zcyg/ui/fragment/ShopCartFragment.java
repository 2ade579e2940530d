/*
 * Shows the cart for the stored token as a paged RecyclerView list. The user can tick items, edit
 * an item's attributes and quantity, delete items, and pass the ticked cart ids on to
 * SubmitOrdeActivity. getData fetches pages through ShoppingCartRequest, and page together with
 * totalPage drives the adapter's load-more state. select_list holds the ticked items next to the
 * adapter's data, and ticking or editing recomputes the bottom-bar price through
 * calculateTotalPrice. Showing the fragment again, or a refreshing login event, reloads from page
 * 1, clears the selection and price, and unticks select-all.
 */
package com.garrofen.zcyg.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseFragment;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.eventbus.LoginSuccessEvent;
import com.garrofen.zcyg.request.ShoppingCartRequest;
import com.garrofen.zcyg.ui.activity.GoodsDetailsActivity;
import com.garrofen.zcyg.ui.activity.SubmitOrdeActivity;
import com.garrofen.zcyg.ui.adapter.ShopCartAdapter;
import com.garrofen.zcyg.ui.bean.GoodsInfoBean;
import com.garrofen.zcyg.ui.bean.ShoppingCartList;
import com.garrofen.zcyg.ui.dialog.ConfirmDialog;
import com.garrofen.zcyg.ui.dialog.GoodsAttrsDialog;
import com.garrofen.zcyg.ui.dialog.LoadingDialog;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.LogUtils;
import com.garrofen.zcyg.utils.StringUtils;
import com.garrofen.zcyg.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCartFragment extends BaseFragment {

    @BindView(R.id.sw_recyclerView_fragment_shoppingcart)
    RecyclerView swipeRecyclerView;
    @BindView(R.id.iv_back_item_title)
    ImageView ivBack;
    @BindView(R.id.tv_title_item_title)
    TextView tvTitle;
    @BindView(R.id.tv_price_shoppingcart_fragment)
    TextView tv_price;
    @BindView(R.id.tv_goto_balance_shoppingcartfragment)
    TextView tv_goto_balance;
    @BindView(R.id.cb_select_all_shoppingcart_fragment)
    CheckBox cb_selelct_all;
    @BindView(R.id.ll_shopping_cart_bottom)
    LinearLayout ll_shopping_cart;
    /**
     * Page count from the last successful list response; load-more stops once page reaches it.
     */
    private int totalPage;
    /**
     * 1-based page of the latest list request. It is incremented before a load-more fetch and
     * stepped back, never below 1, when that fetch fails.
     */
    private int page = 1;


    private ShopCartAdapter shopCartAdapter;
    private ShoppingCartRequest shoppingCartRequest;
    private String token;
    private Context mContext;
    private LoadingDialog dialog;
    private ConfirmDialog confirmDialog;
    private GoodsAttrsDialog goodsAttrsDialog;
    private ConfirmDialog hintDialog;

    /**
     * Ticked items, kept apart from the adapter's data but holding the same bean objects taken
     * from the adapter. Entries are removed by cart_id, and its size gates checkout.
     */
    private ArrayList<GoodsInfoBean> select_list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shoppingcart;
    }

    @Override
    protected void initView(View mRootView) {
        mContext = getActivity();
        // Registered here and unregistered in onDestroy, so the fragment receives
        // LoginSuccessEvent for its whole view lifetime.
        EventBus.getDefault().register(this);
        token = MainApplication.getInstance().getToken();
        shoppingCartRequest = new ShoppingCartRequest();

        tvTitle.setText("购物车");
        ivBack.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        swipeRecyclerView.setLayoutManager(layoutManager);
        shopCartAdapter = new ShopCartAdapter(mContext, R.layout.item_recyclerview_shoppingcart);
        swipeRecyclerView.setAdapter(shopCartAdapter);

        getListener();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before the first getData because that call's result callbacks dismiss it; it is
        // made non-cancelable, so it stays up until the first response, failure or error.
        dialog = new LoadingDialog(mContext);
        dialog.setMsg("加载中...");
        dialog.setNotCancel();
        dialog.show();
        getData();
    }

    private void getListener() {
        shopCartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press leaves currentPosition set to something other than -1. The next tap
                // only clears that state and redraws, instead of opening the detail page.
                int currPosition = shopCartAdapter.getCurrentPosition();
                if (currPosition != -1) {
                    shopCartAdapter.setCurrentPosition(-1);
                    shopCartAdapter.notifyDataSetChanged();
                    return;
                }

                // Otherwise the detail page is opened with the item's goods id, not its cart id.
                GoodsInfoBean bean = (GoodsInfoBean) adapter.getItem(position);
                String goods_id = bean.getId();
                Bundle bundle = new Bundle();
                bundle.putString(Constants.GOODS_ID, goods_id);
                openActivity(GoodsDetailsActivity.class, bundle);
            }
        });

        shopCartAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e("长按");
                // Marks the pressed row as current and redraws; returning true consumes the long
                // press.
                shopCartAdapter.setCurrentPosition(position);
                shopCartAdapter.notifyDataSetChanged();
                return true;
            }
        });

        shopCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final GoodsInfoBean bean = (GoodsInfoBean) adapter.getItem(position);
                boolean isCheck = bean.isCheck();
                switch (view.getId()) {
                    case R.id.check_item_recyclerview_shoppingcart:
                        // Toggle: unticking removes every select_list entry with this cart_id,
                        // while ticking appends the bean. The total is then rebuilt from
                        // select_list.
                        if (isCheck) {
                            bean.setCheck(false);
                            delSelectData(bean.getCart_id());
                        } else {
                            bean.setCheck(true);
                            select_list.add(bean);
                        }
                        adapter.notifyDataSetChanged();
                        calculateTotalPrice();
                        break;
                    case R.id.tv_size_item_recyclerview_shoppingcart:
                        showDialog(bean);
                        break;
                    case R.id.tv_delete_item_recyclerview_shoppingcart:
                        showConfirmDialog(position);
                        break;
                    default:
                        break;
                }
            }
        });

        // Fires on every change of the box, including the setChecked(false) calls in the refresh
        // paths when the box was ticked, which then untick all loaded rows through
        // selecetAll(false).
        cb_selelct_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                selecetAll(b);
            }
        });

        // At or past the last page the adapter is told no more data exists. Otherwise page is
        // advanced before getData so the next page is requested; passing the RecyclerView lets the
        // adapter trigger this at the list's end.
        shopCartAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtils.e("page" + page);
                LogUtils.e("totalPage" + totalPage);
                if (page >= totalPage) {
                    shopCartAdapter.loadMoreEnd();
                } else {
                    page++;
                    getData();
                }
            }
        },swipeRecyclerView);
    }


    /**
     * Removes every selected entry whose cart_id equals the given one, using the iterator so the
     * list can shrink during the loop. An id not present leaves the list unchanged.
     */
    private void delSelectData(String cart_id) {
        Iterator<GoodsInfoBean> iterator = select_list.iterator();
        while (iterator.hasNext()) {
            GoodsInfoBean goodsInfoBean = iterator.next();
            if (goodsInfoBean.getCart_id().equals(cart_id)) {
                iterator.remove();
            }
        }
    }

    /**
     * Rebuilds the total from scratch over select_list. Each unit price is haimi_price when
     * open_haimi is "1" and shop_price otherwise, multiplied by goods_number. Example: 12.5 × 2
     * and 3.1 × 1 give 25.0 + 3.1 = 28.1, shown as "¥28.1"; an empty selection shows "¥0.0". A
     * price or count that doesn't parse throws NumberFormatException.
     */
    private void calculateTotalPrice() {
        double total_goods_price = 0;
        for (int i = 0; i < select_list.size(); i++) {
            String open_haimi = select_list.get(i).getOpen_haimi();
            double price;
            if ("1".equals(open_haimi)) {
                price = Double.parseDouble(select_list.get(i).getHaimi_price());
            } else {
                price = Double.parseDouble(select_list.get(i).getShop_price());
            }
            //获取购买数量
            int goodNum = Integer.parseInt(select_list.get(i).getGoods_number());
            //单个商品总价 = 商品价钱 * 购买数量
            double goodsPrice = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(goodNum)).doubleValue();
            // BigDecimal does each product and sum, but each result is turned back into a double
            // before the next step.
            total_goods_price = BigDecimal.valueOf(total_goods_price).add(BigDecimal.valueOf(goodsPrice)).doubleValue();
        }
        String goods_price = "\u00a5" + total_goods_price;
        tv_price.setText(goods_price);
    }

    private void showConfirmDialog(final int position) {
        // The cart id is read now, while position still refers to this row. Confirm passes both
        // the id and the position to delteShopCart, and cancel only closes the dialog.
        GoodsInfoBean shoppingCartBeanDelete = shopCartAdapter.getItem(position);
        final String inputCartId = shoppingCartBeanDelete.getCart_id();
        // A new dialog is made for each call; the field keeps the latest one so onDestroy can
        // dismiss it.
        confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.show();
        confirmDialog.setMessage(getString(R.string.sure_delete_this_item));
        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void setOnConfirmClick() {
                delteShopCart(inputCartId, position);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setOnCancleListener(new ConfirmDialog.OnCancleListener() {
            @Override
            public void setOnCancleClick() {
                confirmDialog.dismiss();
            }
        });
    }


    private void showDialog(final GoodsInfoBean bean) {
        // On submit, the chosen attribute ids, names and count go to editShoppingCart, which
        // closes this dialog only after the server accepts the change.
        goodsAttrsDialog = new GoodsAttrsDialog(getActivity(), bean, GoodsAttrsDialog.comefrom_shoppingcartfragment);
        goodsAttrsDialog.setOnSubmitListener(new GoodsAttrsDialog.OnSubmitListener() {
            @Override
            public void setOnSubmitClick(String ids, String attr_names, String num) {
                editShoppingCart(ids, num, attr_names, bean);
            }
        });
        goodsAttrsDialog.show();
    }

    /**
     * Bound to both the checkout label and the select-all box, but only checkout is handled here;
     * select-all works through its checked-change listener. Checkout needs 1 to 20 ticked items:
     * none shows a toast and more than 20 shows the hint dialog.
     */
    @OnClick({R.id.tv_goto_balance_shoppingcartfragment,R.id.cb_select_all_shoppingcart_fragment})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goto_balance_shoppingcartfragment:
                if (select_list.size() == 0) {
                    Toast.makeText(getActivity(), "还没选任何产品", Toast.LENGTH_LONG).show();
                } else if (select_list.size() > 20) {
                    showhintDialogDialog();
                } else {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < select_list.size(); i++) {
                        list.add(select_list.get(i).getCart_id());
                    }
                    Bundle b = new Bundle();
                    b.putStringArrayList(Constants.CARTID_LIST, list);
                    // The cart ids are sent in selection order, and the second extra tells the
                    // order screen that the purchase comes from the cart.
                    b.putString(Constants.BUY_IMM_FORM, Constants.SHOPPINGCART_BUY);
                    openActivity(SubmitOrdeActivity.class, b);
                }
                break;
        }
    }

    private void delteShopCart(final String cartId, final int position) {
        // The cart id must parse as an int, or this throws before any request is sent. It is
        // formatted to the C003 width and wrapped with the token into the request body.
        String inputCartId = StringUtils.autoGenericCode(Integer.parseInt(cartId), ConfigureUtils.inputCartId_len_C003);
        String data = BaseParam.baseParam(getActivity(), Constants.INPUTCODE_C003, token, inputCartId);

        shoppingCartRequest.deleteShoppingCart(false, "", getActivity(), data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                // The selection and total are updated first, then the row at the captured position
                // is removed. When the last row goes, the list and bottom bar are hidden.
                delSelectData(cartId);
                calculateTotalPrice();
                shopCartAdapter.setCurrentPosition(-1);
                shopCartAdapter.notifyDataSetChanged();
                shopCartAdapter.remove(position);
                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_LONG).show();
                if (shopCartAdapter.getData().size() == 0) {
                    swipeRecyclerView.setVisibility(View.GONE);
                    ll_shopping_cart.setVisibility(View.GONE);
                }
            }

            // A failure or error leaves the list, selection and dialog state as they were.
            @Override
            public void onFailed(String code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * One path serves the first load, refreshes and load-more, distinguished by page: page 1
     * replaces the rows and later pages append them. Each outcome closes the loading dialog and
     * sets the adapter's load-more state.
     */
    private void getData() {
        LogUtils.e("page =" + page);
        String inputPage = StringUtils.autoGenericCode(page, ConfigureUtils.inputPage_len_C002);
        String data = BaseParam.baseParam(getActivity(), Constants.INPUTCODE_C002, token, inputPage);
        ShoppingCartRequest.getShoppingCartList(false,"",getActivity(), data, new CallBack<ShoppingCartList>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ShoppingCartList shoppingCartList) {
                // Refreshed on each response, so later load-more checks use the server's latest
                // count.
                totalPage = shoppingCartList.getTotal_page();
                LogUtils.e("totalPage =" + totalPage);
                List<GoodsInfoBean> list = shoppingCartList.getCart_list();
                LogUtils.e("list =" + (list == null ? 0 : list.size()));
                if (list != null && list.size() > 0) {
                    if (page == 1) {
                        shopCartAdapter.replaceData(list);
                    } else {
                        shopCartAdapter.addData(list);
                    }
                    swipeRecyclerView.setVisibility(View.VISIBLE);
                    ll_shopping_cart.setVisibility(View.VISIBLE);
                    LogUtils.e(list.toString());


                    // While select-all is ticked, newly loaded rows join the selection:
                    // selecetAll(true) ticks every loaded bean, refills select_list from the
                    // adapter and recomputes the total.
                    if (cb_selelct_all.isChecked()) {
                        select_list.clear();
                        select_list.addAll(shopCartAdapter.getData());
                        selecetAll(true);
                        calculateTotalPrice();
                    }

                } else if (page == 1) {
                    // An empty or null first page hides both the list and the bottom bar.
                    swipeRecyclerView.setVisibility(View.GONE);
                    ll_shopping_cart.setVisibility(View.GONE);
                }

                // Example: with totalPage 3, page 3 ends load-more and page 2 leaves it open. A
                // response reporting 0 pages also ends it.
                if (page >= totalPage) {
                    shopCartAdapter.loadMoreEnd();
                } else {
                    shopCartAdapter.loadMoreComplete();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailed(String code, String msg) {
                // Undoes the page++ from load-more so a retry asks for the same page; Math.max
                // keeps page at 1 when the first page fails.
                page = Math.max(1, page - 1);
                shopCartAdapter.loadMoreFail();
                dialog.dismiss();
            }

            @Override
            public void onError() {
                page = Math.max(1, page - 1);
                shopCartAdapter.loadMoreFail();
                dialog.dismiss();
            }
        });
    }

    private void editShoppingCart(final String attrsId, final String buyNum, final String attr_names, final GoodsInfoBean shoppingCartBean) {
        final String cartId = shoppingCartBean.getCart_id();
        final String goodsId = shoppingCartBean.getId();

        LogUtils.e(TAG, "onModCountClick: " + goodsId);
        LogUtils.e(TAG, "onModCountClick: " + cartId);

        // The C010 body is the concatenation of the cart id, goods id, spec ids and quantity in
        // that order. Cart id, goods id and buyNum must each parse as an int.
        String inputCartId = StringUtils.autoGenericCode(Integer.parseInt(cartId), ConfigureUtils.inputCartId_len_C010);
        String inputGoodsId = StringUtils.autoGenericCode(Integer.parseInt(goodsId), ConfigureUtils.inputGoodsId_len_C010);

        // Separators change from '|' to ',' before the ids go into the spec-ids format, e.g.
        // "12|34" becomes "12,34"; the bean itself keeps the original '|' form.
        String attrs_id = attrsId.replace("|", ",");
        String inputSpecIds = String.format(ConfigureUtils.inputSpecIds_format_C010, attrs_id);
        String inputGoodsNumber = StringUtils.autoGenericCode(Integer.parseInt(buyNum), ConfigureUtils.inputGoodsNumber_len_C010);
        String inputData = "" + inputCartId + inputGoodsId + inputSpecIds + inputGoodsNumber;

        String data = BaseParam.baseParam(getActivity(), Constants.INPUTCODE_C010, token, inputData);
        shoppingCartRequest.editShoppingCart(false, "", mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                // The bean is updated in place only after the server accepts. The total is
                // recomputed only when the item is ticked, since only ticked items count toward
                // it.
                shoppingCartBean.setGoods_number(buyNum);
                shoppingCartBean.setAttr_text(attr_names);
                shoppingCartBean.setGoods_attr_id(attrsId);
                shopCartAdapter.notifyDataSetChanged();
                if (shoppingCartBean.isCheck()) {
                    // Updates every selected entry with this cart_id.
                    for (GoodsInfoBean bean : select_list) {
                        if (bean.getCart_id().equals(shoppingCartBean.getCart_id())) {
                            bean.setGoods_number(buyNum);
                            bean.setAttr_text(attr_names);
                            bean.setGoods_attr_id(attrsId);
                        }
                    }
                    calculateTotalPrice();
                }
                ToastUtil.showShort(mContext, "修改成功");
                goodsAttrsDialog.dismiss();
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
     * Clears the selection first. True then ticks every loaded bean and copies them all into
     * select_list; false unticks them and shows ¥0.00. With no loaded rows, only the clear happens
     * and the price label keeps its old text.
     */
    private void selecetAll(boolean isSelect) {
        List<GoodsInfoBean> list = shopCartAdapter.getData();
        if (select_list != null && select_list.size() > 0) {
            select_list.clear();

        }
        if (isSelect) {
            if (list != null && list.size() > 0) {
                for (GoodsInfoBean bean : list) {
                    bean.setCheck(true);
                }
                shopCartAdapter.notifyDataSetChanged();
                select_list.addAll(list);
                calculateTotalPrice();
            }

        } else {
            if (list != null && list.size() > 0) {
                for (GoodsInfoBean bean : list) {
                    bean.setCheck(false);
                }
                shopCartAdapter.notifyDataSetChanged();
                tv_price.setText("\u00a50.00");
            }
        }
    }

    private void showhintDialogDialog() {
        // Shown when checkout has more than 20 items; both buttons only close it.
        hintDialog = new ConfirmDialog(mContext);
        hintDialog.show();
        hintDialog.setMessage(getString(R.string.most_Twenty));
        hintDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void setOnConfirmClick() {
                hintDialog.dismiss();
            }
        });
        hintDialog.setOnCancleListener(new ConfirmDialog.OnCancleListener() {
            @Override
            public void setOnCancleClick() {
                hintDialog.dismiss();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("onHiddenChanged");
        // Each time the fragment becomes visible again, the cart reloads from page 1 while the
        // selection, price label and select-all box are reset. getData runs asynchronously, so the
        // reset happens before its response arrives.
        if (!hidden && getUserVisibleHint()) {
            page = 1;
            getData();
            if (select_list != null && select_list.size() > 0) {
                select_list.clear();
            }

            tv_price.setText("\u00a50.00");
            cb_selelct_all.setChecked(false);
        }
    }

    /**
     * Delivered on the main thread so the view updates are allowed. It reloads only when the event
     * asks for a refresh, and load-more is re-enabled before the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        LogUtils.e("LoginSuccessEvent");
        boolean isRefresh = event.isRefresh();
        if (isRefresh) {
            shopCartAdapter.setEnableLoadMore(true);
            page = 1;
            getData();
            if (select_list != null && select_list.size() > 0) {
                select_list.clear();
            }

            tv_price.setText("\u00a50.00");
            cb_selelct_all.setChecked(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters, then dismisses whichever dialogs were created and are still showing.
        EventBus.getDefault().unregister(this);
        if (goodsAttrsDialog != null && goodsAttrsDialog.isShowing()) {
            goodsAttrsDialog.dismiss();
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        if (hintDialog != null && hintDialog.isShowing()) {
            hintDialog.dismiss();
        }
    }


}
