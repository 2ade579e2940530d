/*
 * Wraps several server calls for one product screen and turns their fixed-width text replies into
 * beans. Each public method hands its arguments to the inherited getRequestData with an inner
 * CallBack<String>. That callback's onSuccess parses serviceResponse and passes the result to the
 * caller's callback, while onFailed and onError are forwarded unchanged. Record and field sizes
 * come from a per-reply LengthBean supplied by ConfigureUtils and are counted in bytes of the
 * platform default charset. Each parser walks a shrinking remainder string, and Constants.END_TAG
 * can end the data early or, in some replies, cut a record or field short.
 */
package com.garrofen.zcyg.request;

import android.content.Context;
import android.text.TextUtils;

import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.ui.bean.GoodsAttrsBean;
import com.garrofen.zcyg.ui.bean.GoodsAttrsListBean;
import com.garrofen.zcyg.ui.bean.GoodsCommentBean;
import com.garrofen.zcyg.ui.bean.GoodsCommentListBean;
import com.garrofen.zcyg.ui.bean.GoodsInfoBean;
import com.garrofen.zcyg.ui.bean.GoodsProductsBean;
import com.garrofen.zcyg.ui.bean.HomeBannerBean;
import com.garrofen.zcyg.ui.bean.LengthBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.LogUtils;
import com.garrofen.zcyg.utils.SubStringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailsRequest extends HttpUtilsBase {
    /**
     * A017 获取商品广告图片信息
     */
    public static void getGoodsBannerData(boolean isCache, String cacheKey, Context context, String data, final CallBack<List<HomeBannerBean>> callBack) {
        // The cache flag, cache key, context and request payload go straight to getRequestData;
        // this method only decides how the reply text is split.
        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            // Parses up to itemCount fixed-size records, and each becomes one HomeBannerBean that
            // holds only its first field.
            @Override
            public void onSuccess(String serviceResponse) {
                // The A017 sizes cap how many banners can be read and fix the byte width of each;
                // for example, itemCount 5 with itemLen 200 reads at most 1000 bytes.
                LengthBean lengthBean = ConfigureUtils.param_len_A017();
                int itemCount = lengthBean.getItemCount(); //获取服务器协议规定的返回条数
                int itemLen = lengthBean.getItemLen();     //获取服务器协议规定的单条数据所占的字节长度
                List<Integer> list_len = lengthBean.getList_len();  //获取服务器协议规定的单条数据所占的详细信息字节长度

                List<HomeBannerBean> list = new ArrayList<>();
                // currStr is the unparsed remainder, and each record consumes itemLen bytes from
                // its front.
                String currStr = serviceResponse;
                for (int i = 0; i < itemCount; i++) {
                    //处理为空字符串和结束标识符的情况--说明已经没有数据了
                    if (TextUtils.isEmpty(currStr.trim()) || currStr.startsWith(Constants.END_TAG)){
                        break;
                    }
                    //如果剩余字符串的实际长度小于规定的正常一条数据的长度，说明已经没有数据了
                    if (currStr.getBytes().length < itemLen){
                        // Dropping a short tail here keeps the byte read below within the array.
                        break;
                    }
                    //详细信息
                    String itemStr = new String(currStr.getBytes(), 0, itemLen);
                    //截取下一条数据的信息--截取指定下标后，新的字符串
                    currStr = currStr.substring(itemStr.length());

                    // Bytes become chars by decoding the byte prefix and taking that String's
                    // length. With ASCII text, an itemLen of 8 removes 8 chars; with multibyte
                    // characters, fewer chars than bytes are removed.
                    String curr_itemStr = itemStr;
                    List<String> list_value = new ArrayList<>();
                    // Splits the record by the list_len byte widths in order; for example, widths
                    // [5, 3] on "abcdeXYZ" give "abcde" and "XYZ".
                    for (int j = 0; j < list_len.size(); j++) {
                        //如果当前字段的值为空，说明已经没有数据了
                        if (TextUtils.isEmpty(curr_itemStr)){
                            // Running out of record text stops the split, so list_value may end up
                            // with fewer entries than list_len.
                            break;
                        }
                        //指定长度的value
                        String value = new String(curr_itemStr.getBytes(), 0, list_len.get(j));
                        //截取下一个字段信息，截取指定下标后，新的字符串
                        curr_itemStr = curr_itemStr.substring(value.length());
                        list_value.add(value);
                    }
                    HomeBannerBean bean = new HomeBannerBean();
                    // Field 0 is the image URL with its padding trimmed.
                    bean.setAd_image_url(list_value.get(0).trim());

                    list.add(bean);
                }

                // The list is delivered even when it is empty, as when the reply is blank or
                // begins with END_TAG.
                callBack.onSuccess(list);

            }

            @Override
            public void onFailed(String serviceCode, String serviceMessage) {
                // Server-reported failures and transport errors pass through untouched. The inner
                // onStart is empty, so the caller's onStart is not invoked from this path.
                callBack.onFailed(serviceCode, serviceMessage);
            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });
    }


    /**
     * A018 选中商品信息基本信息
     */
    public static void getGoodsInfoData(boolean isCache, String cacheKey, Context context, String data, final CallBack<GoodsInfoBean> callBack) {
        // Reads a single record of variable-width fields for the product's basic info and maps
        // seven of them onto one GoodsInfoBean.
        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                LogUtils.e("serviceResponse", "A018 =" + serviceResponse);
                LengthBean lengthBean = ConfigureUtils.param_len_A018();
                List<Integer> list_len = lengthBean.getList_len();  //获取服务器协议规定的单条数据所占的详细信息字节长度

                String currStr = serviceResponse;
                List<String> list_value = new ArrayList<>();
                // One entry is appended per list_len width on each of the three paths through the
                // loop body, so list_value ends with list_len.size() entries.
                for (int i = 0; i < list_len.size(); i++) {

                    //处理为空字符串和结束标识符的情况--说明已经没有数据了
                    if (TextUtils.isEmpty(currStr.trim()) || currStr.startsWith(Constants.END_TAG)){
                        // A blank remainder or a leading END_TAG leaves this and the later
                        // fields blank.
                        list_value.add("");
                        continue;
                    }
                    //先获取结束标记的下标，如果-1表示当前剩余字符串没有截取标记
                    int index = currStr.indexOf(Constants.END_TAG);
                    // endTag_index is the byte offset of the first END_TAG in the remainder, or 0
                    // when there is none. A tag at offset 0 was already handled above, so 0 here
                    // can only mean that no tag was found.
                    int endTag_index = 0;
                    if (index != -1){
                        //截取指定下标0到index的字符
                        endTag_index = currStr.substring(0, index).getBytes().length;
                    }
                    //结束标记位于当前字段长度之内，按结束标记截取
                    if (endTag_index <= list_len.get(i) && endTag_index != 0){
                        // Example: with a field width of 20 and a tag 6 bytes in, the field is
                        // those 6 bytes and the remainder restarts after the tag, so the next
                        // field begins right after the delimiter instead of 20 bytes later. A tag
                        // exactly at the width also takes this path; otherwise exactly the field
                        // width is taken below.
                        String value = new String(currStr.getBytes(), 0, endTag_index);
                        //截取下一个字段信息，截取指定下标后，新的字符串,加Constants.END_TAG.length()是把结束标记也过滤掉
                        currStr = currStr.substring(value.length() + Constants.END_TAG.length());
                        list_value.add(value);
                        continue;
                    }

                    //指定长度的value
                    String value = new String(currStr.getBytes(), 0, list_len.get(i));
                    //截取下一个字段信息，截取指定下标后，新的字符串
                    currStr = currStr.substring(value.length());
                    list_value.add(value);

                }
                // Indexes 0 to 6 are read in a fixed order. The name is trimmed, the three prices
                // and the haimi count go through SubStringUtils.splitNumber, and open_haimi and
                // mysc are stored with their padding.
                GoodsInfoBean bean = new GoodsInfoBean();
                bean.setName(list_value.get(0).trim());
                bean.setShop_price(SubStringUtils.splitNumber(list_value.get(1)));
                bean.setMarket_price(SubStringUtils.splitNumber(list_value.get(2)));
                bean.setOpen_haimi(list_value.get(3));
                bean.setHaimi_num(SubStringUtils.splitNumber(list_value.get(4)));
                bean.setHaimi_price(SubStringUtils.splitNumber(list_value.get(5)));
                bean.setMysc(list_value.get(6));

                callBack.onSuccess(bean);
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
     * 获取商品详情图片信息--web
     */
    public static void getGoodsWebDetailsData(boolean isCache, String cacheKey, Context context, String data, final CallBack<String> callBack) {
        // Returns the reply as plain text, trimmed of surrounding whitespace, with no fixed-width
        // parsing.
        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                LogUtils.e("getGoodsImgInfoData =" + serviceResponse.trim());
                callBack.onSuccess(serviceResponse.trim());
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
     *  A020 商品属性列表
     */
    public static void getGoodsAttrData(boolean isCache, String cacheKey, Context context, String data, final CallBack<List<GoodsAttrsListBean>> callBack) {
        // Parses attribute groups. Each group has a name field and a last field that holds packed
        // child records, which become GoodsAttrsBean entries inside a GoodsAttrsListBean.
        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                LogUtils.e("getGoodsAttrData =" + serviceResponse);
                // This LengthBean carries two sets of sizes: the group sizes (list_len, itemLen,
                // itemCount) and the child sizes (child field widths, child record length and
                // child record count).
                LengthBean lengthBean = ConfigureUtils.param_len_A020();
                List<Integer> list_len = lengthBean.getList_len();
                int itemLen = lengthBean.getItemLen(); //获取服务器协议规定的单条数据所占的字节长度
                int itemCount = lengthBean.getItemCount(); //获取服务器协议规定的返回条数
                List<Integer> list_len_child = lengthBean.getChild_list_len();
                int itemLen_child = lengthBean.getChildItemLen(); //获取服务器协议规定的单条数据所占的字节长度
                int itemCount_child = lengthBean.getChildItemCount(); //获取服务器协议规定的返回条数

                List<GoodsAttrsListBean> list = new ArrayList<>();
                String currStr = serviceResponse;
                // Any exception thrown while parsing ends the loop early; groups already added
                // stay in the list, which is still passed to onSuccess below.
                try {
                    for (int i = 0; i < itemCount; i++) {
                        //处理为空字符串和结束标识符的情况--说明已经没有数据了
                        if (TextUtils.isEmpty(currStr.trim()) || currStr.startsWith(Constants.END_TAG)){
                            break;
                        }

                        //先获取结束标记的下标，如果-1表示当前剩余字符串没有截取标记
                        int index = currStr.indexOf(Constants.END_TAG);
                        int endTag_index = 0;
                        if (index != -1){
                            //截取指定下标0到index的字符
                            endTag_index = currStr.substring(0, index).getBytes().length;
                        }
                        //结束标记超出单条数据长度--按一条完整数据截取
                        String itemStr;
                        // A group ends at END_TAG when the tag falls within itemLen bytes, and the
                        // tag is then skipped so the next group starts right after it. Otherwise
                        // itemLen bytes are taken, or the rest when it is shorter and has no tag.
                        if (endTag_index > itemLen || endTag_index == 0) {
                            //详细信息
                            itemStr = new String(currStr.getBytes(), 0, Math.min(itemLen, currStr.getBytes().length));
                            //截取下一条数据的信息--截取指定下标后，新的字符串
                            currStr = currStr.substring(itemStr.length());
                        }else {
                            itemStr = new String(currStr.getBytes(), 0, endTag_index);
                            //截取下一个字段信息，截取指定下标后，新的字符串,加Constants.END_TAG.length()是把结束标记也过滤掉
                            currStr = currStr.substring(itemStr.length() + Constants.END_TAG.length());
                        }

                        //详细信息
                        String curr_itemStr = itemStr;
                        List<String> list_value = new ArrayList<>();
                        // The last field takes whatever is left of the group instead of a fixed
                        // width, so a group cut short by END_TAG keeps its tail. For example,
                        // widths [10, 300] on a 52-byte group give a 10-byte name and a 42-byte
                        // child string.
                        for (int j = 0; j < list_len.size(); j++) {
                            //如果当前字段的值为空，说明已经没有数据了
                            if (TextUtils.isEmpty(curr_itemStr.trim())) {
                                // A remainder of only spaces ends the split, so a padded group
                                // with no child data yields just the name field.
                                break;
                            }
                            //指定长度的value
                            String value;
                            //当字段处于最后一个，直接取出curr_itemStr的所有值
                            if (j == list_len.size() - 1) {
                                value = curr_itemStr;
                            } else {
                                value = new String(curr_itemStr.getBytes(), 0, list_len.get(j));
                            }
                            //截取下一个字段信息，截取指定下标后，新的字符串
                            curr_itemStr = curr_itemStr.substring(value.length());
                            list_value.add(value);
                        }

                        List<GoodsAttrsBean> goodsAttrsBeanList = new ArrayList<>();
                        // Only a group that yielded both fields gets children; a group with just a
                        // name gets an empty child list.
                        if (list_value.size() == 2) {
                            //处理item
                            String currStr_child = list_value.get(1);
                            // Child records are fixed at itemLen_child bytes each; up to
                            // itemCount_child are read, stopping at a blank remainder.
                            for (int k = 0; k < itemCount_child; k++) {
                                //处理为空字符串的情况--说明已经没有数据了
                                if (TextUtils.isEmpty(currStr_child.trim())) {
                                    break;
                                }

                                //详细信息
                                String itemStr_child = new String(currStr_child.getBytes(), 0, itemLen_child);
                                //截取下一条数据的信息--截取指定下标后，新的字符串
                                currStr_child = currStr_child.substring(itemStr_child.length());

                                List<String> list_value_child = new ArrayList<>();
                                // Each child record is split by list_len_child, and its first
                                // three values become id, name and image, in that order.
                                for (int j = 0; j < list_len_child.size(); j++) {
                                    //指定长度的value
                                    String value = new String(itemStr_child.getBytes(), 0, list_len_child.get(j));
                                    //截取下一个字段信息，截取指定下标后，新的字符串
                                    itemStr_child = itemStr_child.substring(value.length());
                                    list_value_child.add(value);
                                }

                                GoodsAttrsBean goodsAttrsBean = new GoodsAttrsBean();
                                goodsAttrsBean.setId(list_value_child.get(0).trim());
                                goodsAttrsBean.setName(list_value_child.get(1).trim());
                                goodsAttrsBean.setImage(list_value_child.get(2).trim());
                                goodsAttrsBeanList.add(goodsAttrsBean);
                            }
                        }

                        GoodsAttrsListBean bean = new GoodsAttrsListBean();
                        bean.setName(list_value.get(0).trim());
                        bean.setList(goodsAttrsBeanList);

                        list.add(bean);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                LogUtils.e("getGoodsAttrData =" + list.toString());
                // The delivered list reflects any early stop caused by the catch above.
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
     *  A021 商品库存列表
     */
    public static void getGoodsProductsData(boolean isCache, String cacheKey, Context context, String data, final CallBack<List<GoodsProductsBean>> callBack) {
        // Parses stock entries. Each record, cut at END_TAG or at itemLen bytes, yields attribute
        // ids, product number and attribute price.
        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                LengthBean lengthBean = ConfigureUtils.param_len_A021();
                List<Integer> list_len = lengthBean.getList_len();
                int itemLen = lengthBean.getItemLen(); //获取服务器协议规定的单条数据所占的字节长度
                int itemCount = lengthBean.getItemCount(); //获取服务器协议规定的返回条数

                List<GoodsProductsBean> list = new ArrayList<>();
                String currStr = serviceResponse;
                for (int i = 0; i < itemCount; i++) {
                    //处理为空字符串和结束标识符的情况--说明已经没有数据了
                    if (TextUtils.isEmpty(currStr.trim()) || currStr.startsWith(Constants.END_TAG)){
                        break;
                    }

                    //先获取结束标记的下标，如果-1表示当前剩余字符串没有截取标记
                    int index = currStr.indexOf(Constants.END_TAG);
                    int endTag_index = 0;
                    if (index != -1){
                        //截取指定下标0到index的字符
                        endTag_index = currStr.substring(0, index).getBytes().length;
                    }
                    //没有结束标记或结束标记超出单条数据长度--按一条完整数据截取
                    String itemStr;
                    // This full-length branch reads itemLen bytes without capping, so at least
                    // that many bytes must remain whenever no tag falls within the record.
                    if (endTag_index > itemLen || endTag_index == 0) {
                        //详细信息
                        itemStr = new String(currStr.getBytes(), 0, itemLen);
                        //截取下一条数据的信息--截取指定下标后，新的字符串
                        currStr = currStr.substring(itemStr.length());
                    }else {
                        itemStr = new String(currStr.getBytes(), 0, endTag_index);
                        //截取下一个字段信息，截取指定下标后，新的字符串,加Constants.END_TAG.length()是把结束标记也过滤掉
                        currStr = currStr.substring(itemStr.length() + Constants.END_TAG.length());
                    }
                    String curr_itemStr = itemStr;

                    List<String> list_value = new ArrayList<>();
                    // As in the attribute parser, the last field absorbs the rest of the record.
                    // The split stops early only on an empty string, not on one of spaces.
                    for (int j = 0; j < list_len.size(); j++) {
                        //如果当前字段的值为空，说明已经没有数据了
                        if (TextUtils.isEmpty(curr_itemStr)) {
                            break;
                        }
                        //指定长度的value
                        String value;
                        //当字段处于最后一个，直接取出curr_itemStr的所有值
                        if (j == list_len.size() - 1) {
                            value = curr_itemStr;
                        } else {
                            value = new String(curr_itemStr.getBytes(), 0, list_len.get(j));
                        }
                        //截取下一个字段信息，截取指定下标后，新的字符串
                        curr_itemStr = curr_itemStr.substring(value.length());
                        list_value.add(value);
                    }

                    // Product number and price are trimmed before SubStringUtils.splitNumber,
                    // while the attribute ids are only trimmed.
                    GoodsProductsBean bean = new GoodsProductsBean();
                    bean.setGoods_attr_ids(list_value.get(0).trim());
                    bean.setProduct_number(SubStringUtils.splitNumber(list_value.get(1).trim()));
                    bean.setAttr_price(SubStringUtils.splitNumber(list_value.get(2).trim()));

                    list.add(bean);
                }

                LogUtils.e("getGoodsProductsList =" + list.toString());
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
     * 加入购物车
     */
    public static void addShopCart(boolean isCache, String cacheKey, Context context, String data, final CallBack<String> callBack) {
        // Same pass-through as the web details call: the trimmed reply goes to the caller as it
        // is.
        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                LogUtils.e("getGoodsImgInfoData =" + serviceResponse.trim());
                callBack.onSuccess(serviceResponse.trim());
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
     * A019 获取商品评论信息
     */
    public static void getGoodsCommentsData(boolean isCache, String cacheKey, Context context, String data, final CallBack<GoodsCommentListBean> callBack) {
        // Parses a comment page: a header with the total comment count and the favorable rate,
        // followed by comment records.
        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                GoodsCommentListBean bean = new GoodsCommentListBean();
                LengthBean lengthBean = ConfigureUtils.param_len_A019();
                List<Integer> list_len = lengthBean.getList_len();
                int itemLen = lengthBean.getItemLen(); //获取服务器协议规定的单条数据所占的字节长度
                int itemCount = lengthBean.getItemCount(); //获取服务器协议规定的返回条数
                int total_number_len = lengthBean.getTotal_number_len();
                int favorable_rate_len = lengthBean.getFavorable_rate_len();

                //评论总数截取
                String total_number = new String(serviceResponse.getBytes(), 0, total_number_len);
                //好评率截取
                String favorable_rate = new String(serviceResponse.getBytes(), total_number_len, favorable_rate_len);
                //截取下一条数据的信息--截取指定下标后，新的字符串
                String currStr = serviceResponse.substring(total_number.length() + favorable_rate.length());

                // Header layout: total_number takes the first total_number_len bytes and
                // favorable_rate the next favorable_rate_len bytes. For example, sizes 8 and 6
                // make the records start after byte 14, and the cut uses the decoded char lengths
                // of both parts.
                List<GoodsCommentBean> list = new ArrayList<>();
                LogUtils.e("CommentList", "currStr =" + currStr.getBytes().length);
                LogUtils.e("CommentList","total_number =" + total_number);
                // Records are cut the same way as stock entries: at END_TAG when it falls within
                // itemLen bytes, or else at itemLen bytes.
                for (int i = 0; i < itemCount; i++) {
                    //处理为空字符串和结束标识符的情况--说明已经没有数据了
                    if (TextUtils.isEmpty(currStr.trim()) || currStr.startsWith(Constants.END_TAG)){
                        break;
                    }

                    //先获取结束标记的下标，如果-1表示当前剩余字符串没有截取标记
                    int index = currStr.indexOf(Constants.END_TAG);
                    int endTag_index = 0;
                    if (index != -1){
                        //截取指定下标0到index的字符
                        endTag_index = currStr.substring(0, index).getBytes().length;
                    }
                    //没有结束标记或结束标记超出单条数据长度--按一条完整数据截取
                    String itemStr;
                    if (endTag_index > itemLen || endTag_index == 0) {
                        //详细信息
                        itemStr = new String(currStr.getBytes(), 0, itemLen);
                        //截取下一条数据的信息--截取指定下标后，新的字符串
                        currStr = currStr.substring(itemStr.length());
                    }else {
                        itemStr = new String(currStr.getBytes(), 0, endTag_index);
                        //截取下一个字段信息，截取指定下标后，新的字符串,加Constants.END_TAG.length()是把结束标记也过滤掉
                        currStr = currStr.substring(itemStr.length() + Constants.END_TAG.length());
                    }
                    String curr_itemStr = itemStr;

                    List<String> list_value = new ArrayList<>();
                    // Every list_len width is consumed in turn with no early stop on empty text,
                    // and the last field takes the rest of the record.
                    for (int j = 0; j < list_len.size(); j++) {
                        //指定长度的value
                        String value;
                        //当字段处于最后一个，直接取出curr_itemStr的所有值
                        if (j == list_len.size() - 1) {
                            value = curr_itemStr;
                        } else {
                            value = new String(curr_itemStr.getBytes(), 0, list_len.get(j));
                        }
                        //截取下一个字段信息，截取指定下标后，新的字符串
                        curr_itemStr = curr_itemStr.substring(value.length());
                        list_value.add(value);
                    }
                    GoodsCommentBean goodsCommentBean = new GoodsCommentBean();
                    goodsCommentBean.setHead_img(list_value.get(0).trim());
                    goodsCommentBean.setUser_name(list_value.get(1).trim());
                    goodsCommentBean.setRank(list_value.get(2).trim());
                    goodsCommentBean.setContent(list_value.get(3).trim());
                    // content_imgs is a comma-separated list; for example, "a.jpg,b.jpg" gives two
                    // entries, and an empty value leaves an empty ArrayList.
                    String content_imgs = list_value.get(4).trim();
                    goodsCommentBean.setContent_imgs(content_imgs);

                    List<String> contentimg_list = new ArrayList<>();
                    if (!TextUtils.isEmpty(content_imgs)){
                        //以,分割成集合
                        contentimg_list = Arrays.asList(content_imgs.split(","));
                    }
                    // A non-empty value is wrapped by Arrays.asList, which is a fixed-size list,
                    // so adding to or removing from it throws.
                    goodsCommentBean.setList_comment_img(contentimg_list);
                    list.add(goodsCommentBean);
                }

                bean.setList(list);
                // The header values are only trimmed, after all records have been parsed.
                bean.setTotal_number(total_number.trim());
                bean.setFavorable_rate(favorable_rate.trim());

                callBack.onSuccess(bean);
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
