/*
 * Parses the home page responses that getRequestData in HttpUtilsBase returns as one string of
 * fixed-width fields. It builds banner, classify-button, ad-image and recommended-goods beans from
 * them, and passes collect results on unchanged. Each method wraps the caller's typed CallBack in
 * a CallBack<String>: onStart is ignored, onFailed and onError are passed straight through, and
 * onSuccess cuts the string using the widths from a ConfigureUtils layout. Widths count bytes in
 * the platform default charset, but the consumed prefix is removed by character count, so the
 * decoded text of a field is exactly what leaves the front of the string. Lists end early at an
 * empty remainder, at a leading Constants.END_TAG or, in the fixed-record parsers, when too few
 * bytes remain for another record.
 */
package com.garrofen.zcyg.request;

import android.content.Context;
import android.text.TextUtils;

import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.ui.bean.GoodsInfoBean;
import com.garrofen.zcyg.ui.bean.HomeBannerBean;
import com.garrofen.zcyg.ui.bean.HomePageClassifyBean;
import com.garrofen.zcyg.ui.bean.HomeRecommendGoodsBean;
import com.garrofen.zcyg.ui.bean.LengthBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.LogUtils;
import com.garrofen.zcyg.utils.StringUtils;
import com.garrofen.zcyg.utils.SubStringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePageRequest extends HttpUtilsBase {

    /**
     * 首页banner
     *
     * @param isCache
     * @param cacheKey
     * @param context
     * @param data
     * @param callBack
     */
    public static void getHomePageBannerData(boolean isCache, String cacheKey, Context context, String data, final CallBack<List<HomeBannerBean>> callBack) {

        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                // Banner records use the param_len_A004 layout. It allows up to itemCount records
                // of itemLen bytes each, and each record is cut into fields by the widths in
                // list_len.
                LengthBean lengthBean = ConfigureUtils.param_len_A004();
                int itemCount = lengthBean.getItemCount();
                int itemLen = lengthBean.getItemLen();
                List<Integer> list_len = lengthBean.getList_len();

                List<HomeBannerBean> list = new ArrayList<>();
                String currStr = serviceResponse;

                // A record is taken only while the remainder is non-blank, does not start with
                // END_TAG and still holds at least itemLen bytes. A short trailing fragment is
                // therefore ignored, fewer than itemCount beans can come back, and an empty
                // response gives an empty list.
                for (int i = 0; i < itemCount && !TextUtils.isEmpty(currStr.trim()) && !currStr.startsWith(Constants.END_TAG) && currStr.getBytes().length >= itemLen; i++) {

                    // Decodes the first itemLen bytes, then drops that many characters from the
                    // front. For example, with itemLen 6 and a remainder of "中文AB" in UTF-8, the 6
                    // bytes decode to the two Chinese characters, and substring(2) leaves "AB".
                    String itemStr = new String(currStr.getBytes(), 0, itemLen);
                    currStr = currStr.substring(itemStr.length());

                    String curr_itemStr = itemStr;
                    List<String> list_value = new ArrayList<String>();

                    // Fields are read in list_len order.
                    for (int j = 0; j < list_len.size() && !TextUtils.isEmpty(curr_itemStr); j++) {
                        String value = new String(curr_itemStr.getBytes(), 0, list_len.get(j));
                        curr_itemStr = curr_itemStr.substring(value.length());
                        // Values that StringUtils.isNumber accepts go through
                        // SubStringUtils.splitNumber. All other values are only trimmed.
                        if (StringUtils.isNumber(value)) {
                            list_value.add(SubStringUtils.splitNumber(value));
                        } else {
                            list_value.add(value.trim());
                        }
                    }
                    HomeBannerBean bean = new HomeBannerBean();
                    // Positions 0 to 2 of the record are image URL, ad type and ad type value.
                    bean.setAd_image_url(list_value.get(0));
                    bean.setAd_type(list_value.get(1));
                    bean.setAd_type_value(list_value.get(2));

                    list.add(bean);
                }
                // Parsing itself never calls onFailed, so the caller gets a list here even when it
                // is empty.
                callBack.onSuccess(list);
            }

            @Override
            public void onFailed(String serviceCode, String serviceMessage) {

                callBack.onFailed(serviceCode, serviceMessage);

            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });

    }

    /**
     * 首页八个按钮信息
     *
     * @param isCache
     * @param cacheKey
     * @param context
     * @param data
     * @param callBack
     */
    public static void getHome8ClassifyData(boolean isCache, String cacheKey, Context context, String data, final CallBack<List<HomePageClassifyBean>> callBack) {

        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                // Classify buttons use the param_len_A003 layout and the same record loop as the
                // banner. Here the raw field text is kept, and trimming happens only when the bean
                // is filled.
                LengthBean lengthBean = ConfigureUtils.param_len_A003();
                int itemCount = lengthBean.getItemCount();
                int itemLen = lengthBean.getItemLen();
                List<Integer> list_len = lengthBean.getList_len();

                List<HomePageClassifyBean> list = new ArrayList<>();
                String currStr = serviceResponse;

                for (int i = 0; i < itemCount && !TextUtils.isEmpty(currStr.trim()) && !currStr.startsWith(Constants.END_TAG) && currStr.getBytes().length >= itemLen; i++) {

                    String itemStr = new String(currStr.getBytes(), 0, itemLen);
                    currStr = currStr.substring(itemStr.length());

                    String curr_itemStr = itemStr;
                    List<String> list_value = new ArrayList<String>();

                    for (int j = 0; j < list_len.size() && !TextUtils.isEmpty(curr_itemStr); j++) {
                        String value = new String(curr_itemStr.getBytes(), 0, list_len.get(j));
                        curr_itemStr = curr_itemStr.substring(value.length());
                        list_value.add(value);
                    }

                    HomePageClassifyBean bean = new HomePageClassifyBean();
                    // Positions 0 to 3 are name, picture, type and type value.
                    bean.setName(list_value.get(0).trim());
                    bean.setPic(list_value.get(1).trim());
                    bean.setType(list_value.get(2).trim());
                    bean.setType_value(list_value.get(3).trim());
                    list.add(bean);
                }
                callBack.onSuccess(list);
            }

            @Override
            public void onFailed(String code, String msg) {

                callBack.onFailed(code, msg);

            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });

    }

    /**
     * 获取一张广告位图片
     * @param isCache
     * @param cacheKey
     * @param context
     * @param data
     * @param callBack
     */
    public static void getOneImageData(boolean isCache, String cacheKey, Context context, String data, final CallBack<HomeBannerBean> callBack) {

        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                // Only one record is read, so just the field widths of param_len_A008 are used;
                // its item count and length are not consulted.
                LengthBean lengthBean = ConfigureUtils.param_len_A008();
                List<Integer> list_len = lengthBean.getList_len();

                String currStr = serviceResponse;

                List<String> list_value = new ArrayList<>();

                // Each field is taken only while at least its own width in bytes remains, so a
                // short response yields fewer values.
                for (int j = 0; j < list_len.size() && !TextUtils.isEmpty(currStr) && !currStr.startsWith(Constants.END_TAG) && currStr.getBytes().length >= list_len.get(j); j++) {
                    String value = new String(currStr.getBytes(), 0, list_len.get(j));
                    currStr = currStr.substring(value.length());
                    list_value.add(value);
                }

                HomeBannerBean bean = new HomeBannerBean();
                // The display value at position 0 is stored untrimmed, unlike the URL, type and
                // type value after it.
                bean.setAd_display(list_value.get(0));
                bean.setAd_image_url(list_value.get(1).trim());
                bean.setAd_type(list_value.get(2).trim());
                bean.setAd_type_value(list_value.get(3).trim());

                callBack.onSuccess(bean);

            }

            @Override
            public void onFailed(String serviceCode, String serviceMessage) {

                callBack.onFailed(serviceCode,serviceMessage);
            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });

    }

    /**
     * 首页商品信息
     *
     * @param isCache
     * @param cacheKey
     * @param context
     * @param data
     * @param callBack
     */
    public static void getHomePageGoodsData(boolean isCache, String cacheKey, Context context, String data, final CallBack<List<HomeRecommendGoodsBean>> callBack) {

        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                // Recommended goods use a two-level layout from param_len_A014. Outer sections are
                // cut by list_len. Inside each section, a block of child goods records is
                // described by the child count, child length and child widths.
                LengthBean lengthBean = ConfigureUtils.param_len_A014();
                List<Integer> list_len = lengthBean.getList_len();
                int itemCount = lengthBean.getItemCount();
                int itemLen = lengthBean.getItemLen();
                List<Integer> list_len_goods = lengthBean.getChild_list_len();
                int itemCount_goods = lengthBean.getChildItemCount();
                int itemLen_goods = lengthBean.getChildItemLen();

                List<HomeRecommendGoodsBean> list = new ArrayList<>();
                String currStr = serviceResponse;

                // Any exception while cutting sections or goods is printed and swallowed. The
                // callback still receives the sections that were completed before it.
                try {
                    for (int i = 0; i < itemCount && !TextUtils.isEmpty(currStr.trim()) && !currStr.startsWith(Constants.END_TAG); i++) {

                        // Finds the byte offset of the next END_TAG, so that a section shorter
                        // than itemLen can end at the tag instead of at the fixed length.
                        int index = currStr.indexOf(Constants.END_TAG);
                        int endTag_index = 0;
                        if (index != -1) {
                            endTag_index = currStr.substring(0, index).getBytes().length;
                        }

                        String itemStr;
                        // If the tag lies beyond itemLen bytes, the section is exactly itemLen
                        // bytes long. Otherwise the section ends at the tag, and the tag's
                        // characters are dropped too, so the next section starts after it. For
                        // example, with itemLen 500 and the tag 120 bytes in, the section is those
                        // 120 bytes.
                        if (endTag_index > itemLen) {
                            itemStr = new String(currStr.getBytes(), 0, itemLen);
                            currStr = currStr.substring(itemStr.length());
                        } else {
                            itemStr = new String(currStr.getBytes(), 0, endTag_index);
                            currStr = currStr.substring(itemStr.length() + Constants.END_TAG.length());
                        }

                        String curr_itemStr = itemStr;
                        List<String> list_value = new ArrayList<String>();

                        // Every field except the last has a fixed width. The last one takes
                        // whatever remains of the section, which lets the goods block vary in
                        // length.
                        for (int j = 0; j < list_len.size(); j++) {
                            String value;
                            if (j == list_len.size() - 1) {
                                value = curr_itemStr;
                            } else {
                                value = new String(curr_itemStr.getBytes(), 0, list_len.get(j));
                            }

                            curr_itemStr = curr_itemStr.substring(value.length());
                            list_value.add(value);
                        }

                        List<GoodsInfoBean> goodsInfoList = new ArrayList<GoodsInfoBean>();

                        // Position 4 holds the goods block. It is cut into records of
                        // itemLen_goods bytes while enough bytes remain, up to itemCount_goods
                        // records.
                        String currStr_goods = list_value.get(4);
                        for (int k = 0; k < itemCount_goods && !TextUtils.isEmpty(currStr_goods.trim()) && currStr_goods.getBytes().length >= itemLen_goods; k++) {

                            // Each goods record is itemLen_goods bytes.
                            String itemStr_goods = new String(currStr_goods.getBytes(), 0, itemLen_goods);
                            currStr_goods = currStr_goods.substring(itemStr_goods.length());

                            List<String> list_value_goods = new ArrayList<String>();

                            // Each goods field is read only while the record still holds the
                            // field's width.
                            for (int j = 0; j < list_len_goods.size() && !TextUtils.isEmpty(itemStr_goods) && itemStr_goods.getBytes().length >= list_len_goods.get(j); j++) {
                                String value = new String(itemStr_goods.getBytes(), 0, list_len_goods.get(j));
                                itemStr_goods = itemStr_goods.substring(value.length());
                                list_value_goods.add(value);
                            }

                            GoodsInfoBean goodsInfoBean = new GoodsInfoBean();
                            // Goods fields 0 to 7 map in order to the setters below. Id, shop
                            // price, haimi price and mysc pass through splitNumber; name, thumb
                            // and haimi_num are trimmed; open_haimi is stored raw.
                            goodsInfoBean.setId(SubStringUtils.splitNumber(list_value_goods.get(0)));
                            goodsInfoBean.setName(list_value_goods.get(1).trim());
                            goodsInfoBean.setThumb(list_value_goods.get(2).trim());
                            goodsInfoBean.setShop_price(SubStringUtils.splitNumber(list_value_goods.get(3)));
                            goodsInfoBean.setOpen_haimi(list_value_goods.get(4));
                            goodsInfoBean.setHaimi_num(list_value_goods.get(5).trim());
                            goodsInfoBean.setHaimi_price(SubStringUtils.splitNumber(list_value_goods.get(6)));
                            goodsInfoBean.setMysc(SubStringUtils.splitNumber(list_value_goods.get(7)));
                            goodsInfoList.add(goodsInfoBean);
                        }

                        HomeRecommendGoodsBean bean = new HomeRecommendGoodsBean();
                        // Positions 0 to 3 are title, ad type, type value and image URL; position
                        // 4 was already consumed as the goods block.
                        bean.setTitle(list_value.get(0).trim());
                        bean.setAd_type(list_value.get(1).trim());
                        bean.setAd_type_value(list_value.get(2).trim());
                        bean.setAd_image_url(list_value.get(3).trim());
                        bean.setGoodsInfoBeanList(goodsInfoList);

                        list.add(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.e(list.toString());
                callBack.onSuccess(list);
            }

            @Override
            public void onFailed(String code, String msg) {

                callBack.onFailed(code, msg);

            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });

    }

    /**
     * 获取首页四张广告位图片
     *
     * @param isCache
     * @param cacheKey
     * @param context
     * @param data
     * @param callBack
     */
    public static void getFourImageData(boolean isCache, String cacheKey, Context context, String data, final CallBack<List<HomeBannerBean>> callBack) {

        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                // The four-image layout comes from param_len_A013 and is parsed like the banner.
                // Its fields come in the order ad type, type value, image URL.
                LengthBean lengthBean = ConfigureUtils.param_len_A013();
                List<Integer> list_len = lengthBean.getList_len();
                int itemLen = lengthBean.getItemLen();
                int itemCount = lengthBean.getItemCount();

                List<HomeBannerBean> list = new ArrayList<HomeBannerBean>();
                String currStr = serviceResponse;

                //这里取出所有广告位信息
                for (int i = 0; i < itemCount && !TextUtils.isEmpty(currStr.trim()) && !currStr.startsWith(Constants.END_TAG) && currStr.getBytes().length >= itemLen; i++) {

                    String itemStr = new String(currStr.getBytes(), 0, itemLen);
                    currStr = currStr.substring(itemStr.length());

                    String curr_itemStr = itemStr;
                    List<String> list_value = new ArrayList<String>();

                    for (int j = 0; j < list_len.size() && !TextUtils.isEmpty(curr_itemStr); j++) {
                        String value = new String(curr_itemStr.getBytes(), 0, list_len.get(j));
                        curr_itemStr = curr_itemStr.substring(value.length());
                        list_value.add(value);
                    }

                    HomeBannerBean bean = new HomeBannerBean();
                    bean.setAd_type(list_value.get(0).trim());
                    bean.setAd_type_value(list_value.get(1).trim());
                    bean.setAd_image_url(list_value.get(2).trim());
                    list.add(bean);
                }
                callBack.onSuccess(list);
            }

            @Override
            public void onFailed(String code, String msg) {
                callBack.onFailed(code, msg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });

    }


    /**
     * Passes the collect response string on without parsing it.
     */
    public static void goodsCollect(boolean isCache, String cacheKey, Context context, String data, final CallBack<String> callBack) {

        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {

                callBack.onSuccess(serviceResponse);

            }

            @Override
            public void onFailed(String code, String msg) {

                callBack.onFailed(code, msg);

            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });
    }

}
