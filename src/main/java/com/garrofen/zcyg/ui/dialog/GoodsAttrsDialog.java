/*
 * A bottom-sheet dialog where the user picks one value per attribute row of a goods item and a
 * quantity, then hands the chosen ids, names and quantity to an OnSubmitListener. onCreate builds
 * the views, reads the goods bean and starts two requests: A021 loads the product combinations
 * with their stock and attribute price, and A020 loads the attribute rows into the adapter and
 * preselects a value in each row. Each attribute click rebuilds the comma-joined ids and names
 * from two row-indexed TreeMaps and looks up the product whose goods_attr_ids equals ids, which
 * updates stock, quantity and price. Price text depends on come_form: the goods page adds the
 * attribute price, and the cart page swaps the cart item's original attribute price for the new
 * one.
 */
package com.garrofen.zcyg.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.request.GoodsDetailsRequest;
import com.garrofen.zcyg.ui.adapter.GoodsAttrAdapter;
import com.garrofen.zcyg.ui.bean.GoodsAttrsBean;
import com.garrofen.zcyg.ui.bean.GoodsAttrsListBean;
import com.garrofen.zcyg.ui.bean.GoodsInfoBean;
import com.garrofen.zcyg.ui.bean.GoodsProductsBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.LogUtils;
import com.garrofen.zcyg.utils.ScreenUtils;
import com.garrofen.zcyg.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 商品属性选择对话框
 */

public class GoodsAttrsDialog extends Dialog implements View.OnClickListener {
    public TextView tv_goods_name;
    public TextView tv_goods_price;
    /**
     * come_form is compared against this value and the one below to pick the price formula; any
     * other value leaves the price text unchanged after clicks.
     */
    public static String comefrom_shoppingcartfragment = "ShopCartFragment";
    public static String comefrom_goodsinfofragment = "GoodsInfoFragment";
    private Activity mContext;
    private ImageView ivNumAdd, ivNumReduce, ivClose;
    private TextView tvBuyNum, tvStocknum, tvSubmit ;
    private LinearLayout llBuyNum;
    private String goodsId;

    private RecyclerView recyclerView;
    private GoodsAttrAdapter goodsAttrAdapter;

    private GoodsInfoBean goodsInfoBean;
    private List<GoodsAttrsListBean> goodsAttrsList = new ArrayList<>();
    private List<GoodsProductsBean> goodsProductsList = new ArrayList<>();

    /**
     * Maps an attribute row index to the selected value id, and map_name does the same for names.
     * A TreeMap iterates keys in ascending order, so ids and names always list rows top to bottom.
     */
    private Map<Integer, String> map = new TreeMap<>();
    private Map<Integer, String> map_name = new TreeMap<>();
    /**
     * Comma-joined selected value ids, such as "12,30", compared by exact string equality with
     * each product's goods_attr_ids.
     */
    private String ids = "";
    private String names = "";
    /**
     * Stock of the current combination, kept as text and parsed with Integer.parseInt on each add
     * click. It stays "0", which blocks the add button, until a product is matched.
     */
    private String stocknum = "0";
    /**
     * currAttrsId is read as a comma-separated id list. currAttrsPrice is filled only on the cart
     * path, from the product whose goods_attr_ids equals currAttrsId.
     */
    private String currAttrsId,currAttrsPrice;//购物车商品原本属性
    private String shop_price;
    private String open_haimi;

    /**
     * Starts at 1 and is overwritten by the bean's goods_number when that is not empty.
     */
    private int buyNum = 1;
    private String attr_price = "";
    private String goodsPrice = "";
    private String come_form;
    private OnSubmitListener submitListener;
    private String token = "";
    private boolean buyNumIsVisibility = true; //是否显示购买数量，默认显示
    private String fq_integral_number;//购买商品享受海米数量
    private String fq_integral_price;//购买商品享受海米金额

    /**
     * Only stores the arguments. Views and requests are created in onCreate, when the dialog is
     * first shown.
     */
    public GoodsAttrsDialog(Activity context, GoodsInfoBean goodsInfoBean, String come_form) {
        super(context, R.style.GoodsAttrsDialog);
        mContext = context;
        this.goodsInfoBean = goodsInfoBean;
        this.come_form = come_form;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_attrs);
        // initView must run before showdata because showdata writes to tvBuyNum and tv_goods_name,
        // which initView looks up.
        initView();
        showdata();
        setViewLocation(); //设置窗口大小及位置
    }

    private void showdata() {


        goodsId = goodsInfoBean.getId();
        currAttrsId = goodsInfoBean.getGoods_attr_id();//购物车商品原本属性
        LogUtils.e("goodsId =" + goodsId);
        token = MainApplication.getInstance().getToken();

        String buynum_str = goodsInfoBean.getGoods_number();//购物车商品数量
        if (!TextUtils.isEmpty(buynum_str)) {
            // goods_number must be a decimal integer string, or parseInt throws
            // NumberFormatException.
            buyNum = Integer.parseInt(buynum_str);
            tvBuyNum.setText(String.valueOf(buyNum));
        }

        // Both request callbacks later read open_haimi, shop_price and the haimi fields that are
        // assigned just below.
        getGoodsProductsList(mContext, goodsId, token);
        getGoodsAttrsList(mContext, goodsId, token);

        fq_integral_number = goodsInfoBean.getHaimi_num();
        fq_integral_price = goodsInfoBean.getHaimi_price();
        shop_price = goodsInfoBean.getShop_price();
        open_haimi = goodsInfoBean.getOpen_haimi();
        tv_goods_name.setText(goodsInfoBean.getName());

    }


    private void initView() {
        ivNumAdd = findViewById(R.id.iv_num_add_dialog_goods_attrs);
        ivNumReduce = findViewById(R.id.iv_num_reduce_dialog_goods_attrs);
        tvBuyNum = findViewById(R.id.tv_buynum_dialog_goods_attrs);
        tvStocknum = findViewById(R.id.tv_stocknum_dialog_goods_attrs);
        ivClose = findViewById(R.id.iv_close_dialog_goods_attrs);
        tvSubmit = findViewById(R.id.tv_submit_dialog_goods_attrs);

        tv_goods_name = findViewById(R.id.tv_name_dialog_goods_attrs);
        tv_goods_price = findViewById(R.id.tv_price_dialog_goods_attrs);
        llBuyNum = findViewById(R.id.ll_buynum_dialog_goods_attrs);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvSubmit.setOnClickListener(this);
        ivNumAdd.setOnClickListener(this);
        ivNumReduce.setOnClickListener(this);

        recyclerView = findViewById(R.id.recyclerView_dialog_goods_attrs);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        goodsAttrAdapter = new GoodsAttrAdapter(mContext, R.layout.item_recyclerview_goodsattrs);
        recyclerView.setAdapter(goodsAttrAdapter);

        // buyNumIsVisibility is read only here, so setBuyNumVisibility has an effect only when
        // called before the dialog is first shown.
        if (buyNumIsVisibility) {
            llBuyNum.setVisibility(View.VISIBLE);
        } else {
            llBuyNum.setVisibility(View.GONE);
        }

        goodsAttrAdapter.setAttrItemListener(new GoodsAttrAdapter.OnAttrItemListener() {
            @Override
            public void setOnAttrItemClick(View v, int position, GoodsAttrsBean itemBean) {
                // The three strings are cleared so they can be rebuilt from the whole selection,
                // not only the clicked row.
                ids ="";
                names ="";
                attr_price = "";
                String id = itemBean.getId();
                String name = itemBean.getName();
                // Putting under the row position replaces that row's earlier choice, so each row
                // holds at most one id.
                map.put(position, id);
                map_name.put(position, name);

                Iterator<Integer> iterator_id = map.keySet().iterator();
                // i counts down the remaining entries so that every id except the last gets a
                // trailing comma. For example, {0: "12", 1: "30"} yields "12,30".
                int i = map.size();
                while (iterator_id.hasNext()) {

                    Object key = iterator_id.next();

                    if (i == 1) {
                        ids = ids + map.get(key);
                    } else {
                        ids = ids + map.get(key) + ",";
                    }
                    i--;

                }
                int j = map_name.size();
                Iterator<Integer> iterator_name = map_name.keySet().iterator();
                while (iterator_name.hasNext()) {

                    Object key = iterator_name.next();

                    if (j == 1) {
                        names = names + map_name.get(key);
                    } else {
                        names = names + map_name.get(key) + ",";
                    }
                    j--;

                }
                // The lookup runs on the main thread, which alone changes ids and the product list,
                // so the last click's result is applied last. If no product matches ids, nothing is
                // emitted and the previous stock text stays.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        for (GoodsProductsBean bean : goodsProductsList) {

                            if (bean.getGoods_attr_ids().equals(ids)) {
                                e.onNext(bean.getProduct_number());
                            }
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String product_number) throws Exception {
                                stocknum = product_number;
                                // The quantity is clamped into 1..stock. For example, buyNum 5
                                // with stock "3" gives 3, and stock "0" gives max(1, 0) = 1.
                                buyNum = Math.max(1, Math.min(buyNum, Integer.parseInt(stocknum)));
                                tvBuyNum.setText(String.valueOf(buyNum));
                                tvStocknum.setText(String.format(mContext.getString(R.string.goodsnum), stocknum));
                            }
                        });

                // Same lookup as above, here emitting the matched product's attribute price to
                // recompute the price text.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        for (GoodsProductsBean bean : goodsProductsList) {

                            if (bean.getGoods_attr_ids().equals(ids)) {
                                e.onNext(bean.getAttr_price());
                            }
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String attrprice) throws Exception {
                                attr_price = attrprice;
                                if (comefrom_goodsinfofragment.equals(come_form)) {//商品界面
                                    // On the goods page the attribute price is added to the base
                                    // price.
                                    goodsPrice = calculateShowPrice(open_haimi, attr_price, shop_price, fq_integral_price, fq_integral_number);
                                } else if (comefrom_shoppingcartfragment.equals(come_form)) {//购物车界面
                                    // On the cart page currAttrsPrice is subtracted and the new
                                    // attribute price added, so the base is read as already
                                    // including the original attribute.
                                    goodsPrice = calculateShowPrice_havaattrsprice(open_haimi, currAttrsPrice,attr_price, shop_price, fq_integral_price, fq_integral_number);
                                }
                                tv_goods_price.setText(goodsPrice);
                            }
                        });

            }
        });

    }





    /**
     * 计算商品显示价格：开启海米时为 海米金额+属性价格 加上海米数量，否则为 商品价格+属性价格
     *
     * @param open_haimi             是否开启海米，"1" 为开启
     * @param goods_productbeanprice 属性价格
     * @param shop_price             商品价格
     * @param haimi_price            海米金额
     * @param haimi_num              海米数量
     * @return 显示的价格文本
     */
    private String calculateShowPrice(String open_haimi, String goods_productbeanprice, String shop_price, String haimi_price, String haimi_num) {

        // Empty or null strings count as 0. Any other non-numeric text makes Double.parseDouble
        // throw NumberFormatException.
        double attrPrice = TextUtils.isEmpty(goods_productbeanprice) ? 0 : Double.parseDouble(goods_productbeanprice);
        double haimiPrice = TextUtils.isEmpty(haimi_price) ? 0 : Double.parseDouble(haimi_price);
        double shopPrice = TextUtils.isEmpty(shop_price) ? 0 : Double.parseDouble(shop_price);

        String showPrice;
        if ("1".equals(open_haimi)) {
            // Adding through BigDecimal.valueOf avoids binary rounding noise. For example, 10.5 +
            // 2 gives 12.5 and, with haimi_num "3", the text "¥12.5+3海米".
            double price = BigDecimal.valueOf(haimiPrice).add(BigDecimal.valueOf(attrPrice)).doubleValue();
            showPrice = "¥" + price + "+" + haimi_num + "海米";
        } else {
            double price = BigDecimal.valueOf(shopPrice).add(BigDecimal.valueOf(attrPrice)).doubleValue();
            // The double is concatenated as is, so a whole price like 100 shows as "¥100.0".
            showPrice = "¥" + price;
        }
        return showPrice;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_num_add_dialog_goods_attrs:
                // stocknum is parsed on every click, so it must hold a plain integer string.
                int stockNum = Integer.parseInt(stocknum);
                LogUtils.e("buyNum =" + buyNum);

                Log.d("buyNum =", "stockNum: " + stockNum);
                Log.d("buyNum =", "buy: " + buyNum);
                // For example, with stock 3, clicks raise buyNum 1→2→3, and the next click shows
                // the "cannot buy more" toast.
                if (buyNum < stockNum) {
                    buyNum++;
                    tvBuyNum.setText(String.valueOf(buyNum));
                    LogUtils.e("buyNum < goodsNum" + buyNum);
                } else {
                    ToastUtil.showShort(mContext, R.string.Cannot_buy_more);
                    LogUtils.e("buyNum >=goodsNum" + buyNum);
                }
                break;
            case R.id.iv_num_reduce_dialog_goods_attrs:
                // The quantity never drops below 1.
                if (buyNum > 1) {
                    buyNum--;
                    tvBuyNum.setText(String.valueOf(buyNum));
                    LogUtils.e("buyNum >0" + buyNum);

                } else {
                    ToastUtil.showShort(mContext, R.string.Cannot_reduced_any_more);
                    LogUtils.e("buyNum =0" + buyNum);
                }

                break;
            case R.id.tv_submit_dialog_goods_attrs:
                if (submitListener != null) {
                    // Passes the current selection and quantity as strings. The dialog itself is
                    // not dismissed here.
                    submitListener.setOnSubmitClick(ids, names, String.valueOf(buyNum));
                }
                break;
        }
    }

    public void setOnSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * 设置窗口大小和位置
     */
    private void setViewLocation() {
        // Reads the full display height from the owning activity's window manager.
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;//获取屏幕高

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // Placing y at the screen height pushes the window to the bottom edge.
        lp.y = height;//布局的位置坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        // Two thirds of the screen height, for example 1920 × 2 / 3 = 1280 pixels.
        lp.height = ScreenUtils.getScreenHeight(mContext) * 2 / 3;//高度
        window.setWindowAnimations(R.style.dialog_animation);

        // lp is the window's own attributes object, changed in place and then passed back to the
        // dialog.
        onWindowAttributesChanged(lp);
    }

    /**
     * 回调返回选择结果
     */
    public interface OnSubmitListener {

        /**
         * ids and names are comma-separated in row order, and buyNum is the quantity as a decimal
         * string.
         */
        void setOnSubmitClick(String ids, String names, String buyNum);
    }

    /**
     * Has an effect only if called before the dialog is shown, since initView reads the flag once.
     */
    public void setBuyNumVisibility(boolean isVisibility) {
        buyNumIsVisibility = isVisibility;
    }


    /**
     * 获取商品货品信息 (A021)
     */
    public void getGoodsProductsList(final Context context, String goods_id, String token) {
        // The goods id is formatted into the request body, which is then wrapped with the A021
        // code and the token.
        String inputData = String.format(ConfigureUtils.inputGoodsId_format, goods_id);

        String data = BaseParam.baseParam(context, Constants.INPUTCODE_A021, token, inputData);

        GoodsDetailsRequest.getGoodsProductsData(false, "", context,
                data, new CallBack<List<GoodsProductsBean>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<GoodsProductsBean> list) {
                        if ( list != null && list.size() > 0 ){
                            // Results are appended to, not replacing, the list searched by the
                            // attribute-click lookups.
                            goodsProductsList.addAll(list);
                            LogUtils.e("goodsProductsList " + goodsProductsList.toString());
                            // The cart item's saved combination, else the first product, acts as the
                            // default selection, and its attribute ids, stock and attribute price
                            // are shown until the user picks a value.
                            GoodsProductsBean preset = list.get(0);
                            // The last product whose goods_attr_ids equals currAttrsId wins. With
                            // no match, the first product stays the default.
                            for (GoodsProductsBean product : list) {
                                if (product.getGoods_attr_ids().equals(currAttrsId)) {
                                    preset = product;
                                }
                            }
                            stocknum = preset.getProduct_number();
                            ids = preset.getGoods_attr_ids();
                            attr_price = preset.getAttr_price();
                            LogUtils.e("goods_attr_ids="+ids);
                            LogUtils.e("goods_attr_attr_price="+attr_price);
                            tvStocknum.setText(String.format(mContext.getString(R.string.goodsnum), stocknum));
                            // On the cart page the original combination's price is first looked up
                            // so that it can be swapped out of the base price.
                            if (comefrom_shoppingcartfragment.equals(come_form)) {//购物车界面
                                for (GoodsProductsBean product : list) {
                                    if (currAttrsId.equals(product.getGoods_attr_ids())) {
                                        currAttrsPrice = product.getAttr_price();
                                    }
                                }
                                // If the preset is the cart item's own combination, the attribute
                                // prices cancel. For example, shop 50, original 5 and current 5
                                // gives "¥50.0".
                                goodsPrice = calculateShowPrice_havaattrsprice(open_haimi, currAttrsPrice,attr_price, shop_price, fq_integral_price, fq_integral_number);
                            }else if (comefrom_goodsinfofragment.equals(come_form)) {//商品界面
                                goodsPrice = calculateShowPrice(open_haimi, attr_price, shop_price, fq_integral_price, fq_integral_number);
                            }
                            LogUtils.e("goodsPrice =" + goodsPrice);
                            tv_goods_price.setText(goodsPrice);
                        }

                    }

                    @Override
                    public void onFailed(String code, String errorMsg) {
                        // Error 4001 and other failures leave the stock and price text as they
                        // were, with no message.
                        if (Constants.ERRORCODE_4001.equals(code)) {
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
    }


    /**
     * 获取商品属性列表 (A020)
     */
    public void getGoodsAttrsList(final Context context, String goods_id, String token) {
        String inputData = String.format(ConfigureUtils.inputGoodsId_format, goods_id);
        // Same request body as the product query, sent under code A020.
        String data = BaseParam.baseParam(mContext, Constants.INPUTCODE_A020, token, inputData);

        GoodsDetailsRequest.getGoodsAttrData(false, "", context,
                data, new CallBack<List<GoodsAttrsListBean>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<GoodsAttrsListBean> list) {
                        if ( list != null && list.size() > 0){
                            // The adapter gets the rows for display, while goodsAttrsList keeps
                            // its own copy.
                            goodsAttrAdapter.addAll(list);

                            goodsAttrsList.addAll(list);
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < list.size(); i++) {
                                GoodsAttrsListBean goodsAttrsListBean = list.get(i);
                                List<GoodsAttrsBean> list_attrsBean = goodsAttrsListBean.getList();
                                if ( list_attrsBean != null && list_attrsBean.size() > 0){
                                    // The cart item's saved value, else the first value, of every
                                    // row is preselected under the row index, so later clicks in
                                    // a row overwrite exactly this entry.
                                    GoodsAttrsBean preset = list_attrsBean.get(0);
                                    for (GoodsAttrsBean attrsBean : list_attrsBean) {
                                        // The saved ids are split on commas and matched exactly.
                                        // If several values in one row match, the last one wins.
                                        if (currAttrsId != null && Arrays.asList(currAttrsId.split(",")).contains(attrsBean.getId())) {
                                            preset = attrsBean;
                                        }
                                    }
                                    // Rows with an empty value list get no entry, so ids and names
                                    // built later by clicks have fewer parts.
                                    map.put(i, preset.getId());
                                    map_name.put(i, preset.getName());
                                    sb.append(sb.length() > 0 ? "," : "").append(preset.getName());
                                }

                            }
                            // The default names are comma-separated, as after an attribute click.
                            names = sb.toString();
                        }
                    }

                    @Override
                    public void onFailed(String code, String errorMsg) {
                        // Failures other than code 4001 are shown to the user as a short toast.
                        if (!Constants.ERRORCODE_4001.equals(code)) {
                            Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
    }
    /**
     * 计算商品显示价格：以原本属性价格替换为现在的属性价格
     * @param open_haimi             是否开启海米，"1" 为开启
     * @param curr_attr_price        购物车商品原本的属性价格
     * @param goods_productbeanprice 该属性现在的属性价格
     * @param shop_price             商品价格
     * @param haimi_price            海米金额
     * @param haimi_num              海米数量
     * @return 显示的价格文本
     */
    private String calculateShowPrice_havaattrsprice(String open_haimi,String curr_attr_price, String goods_productbeanprice, String shop_price, String haimi_price, String haimi_num) {
        // Each price string counts as 0 when empty. A missing original price therefore just adds
        // the new attribute price.
        double currattrprice = TextUtils.isEmpty(curr_attr_price) ? 0 : Double.parseDouble(curr_attr_price);
        double attrPrice = TextUtils.isEmpty(goods_productbeanprice) ? 0 : Double.parseDouble(goods_productbeanprice);
        double haimiPrice = TextUtils.isEmpty(haimi_price) ? 0 : Double.parseDouble(haimi_price);
        double shopPrice = TextUtils.isEmpty(shop_price) ? 0 : Double.parseDouble(shop_price);

        String showPrice;
        if ("1".equals(open_haimi)) {
            // For example, with haimi enabled, 30 − 5 + 8 gives "¥33.0". This branch shows no
            // haimi count, unlike calculateShowPrice.
            double price = BigDecimal.valueOf(haimiPrice).subtract(BigDecimal.valueOf(currattrprice)).add(BigDecimal.valueOf(attrPrice)).doubleValue();
            showPrice = "¥" + price;
        } else {
            // For example, shop 60, original 5 and new 8 gives 60 − 5 + 8 = 63, shown as "¥63.0".
            double price = BigDecimal.valueOf(shopPrice).subtract(BigDecimal.valueOf(currattrprice)).add(BigDecimal.valueOf(attrPrice)).doubleValue();
            showPrice = "¥" + price;
        }
        return showPrice;
    }



}
