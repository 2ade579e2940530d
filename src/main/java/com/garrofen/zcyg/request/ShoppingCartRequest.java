/*
 * Turns cart, order and after-sale requests into calls to getRequestData and hands the result to
 * the caller's CallBack, either as the raw response text or as a bean built from it. The
 * pass-through methods forward success, failure and error unchanged. The parsing methods take
 * field widths from a LengthBean made by a fresh ConfigureUtils and cut the response into
 * byte-counted top-level fields. They then split the goods, pay-mode or image fields into
 * fixed-size records and split each record into subfields. No state is kept between calls: each
 * parse works on local strings. Only getOrderList passes onStart on to the caller.
 */
package com.garrofen.zcyg.request;

import android.content.Context;
import android.text.TextUtils;

import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.ui.bean.GoodsInfoBean;
import com.garrofen.zcyg.ui.bean.LengthBean;
import com.garrofen.zcyg.ui.bean.OrderInfoBean;
import com.garrofen.zcyg.ui.bean.OrderListBean;
import com.garrofen.zcyg.ui.bean.PayMode;
import com.garrofen.zcyg.ui.bean.ShoppingCartList;
import com.garrofen.zcyg.ui.bean.ShoppingCartOrder;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.LogUtils;
import com.garrofen.zcyg.utils.SubStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests for the cart, order and after-sale screens. Each method sends data through
 * getRequestData. The list and detail methods slice the plain-text response into fixed-width
 * fields, using widths from a LengthBean built by ConfigureUtils.
 */
public class ShoppingCartRequest extends HttpUtilsBase {

    public static void getPayNames(boolean isCache, String cacheKey,
                                   Context mContext, final String data, final CallBack<String> callBack) {
        getRequestData(isCache, cacheKey, mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
            }

            @Override
            public void onFailed(String code, String message) {
            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * Instance method, so callers need a ShoppingCartRequest object. Success text, failure code
     * and message, and errors reach the caller as received. onStart is not forwarded, so a caller
     * that waits for its own onStart to show progress gets no call from here.
     */
    public void pingPay(boolean isCache, String cacheKey, Context mContext,
                        final String data, final CallBack<String> callBack) {
        getRequestData(isCache, cacheKey, mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                callBack.onSuccess(serviceResponse);
            }


            @Override
            public void onFailed(String errorNo, String strMsg) {
                callBack.onFailed(errorNo, strMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });

    }

    /**
     * Same pass-through as pingPay, except that the whole response is written to the debug log
     * before it reaches the caller.
     */
    public void submitComment(boolean isCache, String cacheKey, Context mContext,
                              final String data, final CallBack<String> callBack) {
        getRequestData(isCache, cacheKey, mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                LogUtils.d("onSuccess: =====" + serviceResponse);
                callBack.onSuccess(serviceResponse);
            }


            @Override
            public void onFailed(String errorNo, String strMsg) {
                callBack.onFailed(errorNo, strMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });
    }

    /**
     * The caller gets the response text as is and must parse any result itself. onStart is not
     * forwarded.
     */
    public void applyAfterSalet(boolean isCache, String cacheKey, Context mContext,
                                final String data, final CallBack<String> callBack) {
        getRequestData(isCache, cacheKey, mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                callBack.onSuccess(serviceResponse);
            }


            @Override
            public void onFailed(String errorNo, String strMsg) {
                callBack.onFailed(errorNo, strMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });
    }

    /**
     * Parses an after-sale detail with the U014 widths. The layout is a status of
     * getBack_status_len() bytes followed by top-level fields cut by getList_len(). Field 0 holds
     * goods records, field 1 holds content text and field 2 holds image records. Any exception
     * thrown while parsing escapes from onSuccess instead of reaching callBack.onFailed.
     */
    public void getAfterSaleList(boolean isCache, String cacheKey, Context mContext,
                                 final String data, final CallBack<OrderListBean> callBack) {
        getRequestData(isCache, cacheKey, mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                OrderListBean orderListBean = new OrderListBean();
                ConfigureUtils utils = new ConfigureUtils();
                // Every width in the LengthBean counts bytes of the encoded response, not Java
                // chars.
                LengthBean lengthBean = utils.params_len_U014();

                List<Integer> list_len = lengthBean.getList_len();
                List<Integer> child_list_len = lengthBean.getChild_list_len();
                // child_item_len and child_item_count size the goods records inside field 0.
                // item_img_len and item_img_count size the image records inside field 2.
                int child_item_len = lengthBean.getChildItemLen();
                int child_item_count = lengthBean.getChildItemCount();
                List<Integer> child_list_len2 = lengthBean.getChild_list_len2();
                int item_img_count = lengthBean.getChildItemCount2();
                int item_img_len = lengthBean.getChildItemLen2();

                // Encodes the response with the platform charset, keeps the first
                // getBack_status_len() bytes and decodes them back. A response shorter than that
                // many bytes makes the String constructor throw IndexOutOfBoundsException.
                String back_status = new String(serviceResponse.getBytes(),0,lengthBean.getBack_status_len());
                LogUtils.d("onSuccess: "+back_status);
                // Skips the status by its decoded char count. This matches the byte count only
                // while the status is single-byte text.
                String currStr = serviceResponse.substring(back_status.length());
                orderListBean.setBack_status(back_status);
                List<String> value_list = new ArrayList<>();
                // Reads at most one value per width in list_len. The loop can stop early, so
                // value_list may hold fewer entries than list_len.
                for (int i = 0; i < list_len.size(); i++) {

                    // A blank remainder or a leading END_TAG ends the top-level fields. The fields
                    // not yet read are absent, not empty.
                    if (TextUtils.isEmpty(currStr.trim()) || currStr.startsWith(Constants.END_TAG)){
                        break;
                    }

                    // indexOf gives a char offset. Re-encoding the text before the tag turns it
                    // into a byte offset that can be compared with the byte widths. endTag_index
                    // stays 0 when there is no tag.
                    int index = currStr.indexOf(Constants.END_TAG);
                    int endTag_index = 0;
                    if (index != -1) {
                        String temp = currStr.substring(0, index);
                        endTag_index = temp.getBytes().length;
                    }
                    String itemStr;
                    // A field ends at the tag when the tag lies within the field's width;
                    // otherwise it is taken at its full width. Example with width 20: for a
                    // remainder of "abc" + END_TAG + "…", endTag_index is 3, so the value is
                    // "abc". If the tag is 25 bytes in, or absent, exactly 20 bytes are taken. A
                    // tag exactly 20 bytes in still takes the else branch and is consumed.
                    if (endTag_index > list_len.get(i) || endTag_index == 0) {
                        itemStr = new String(currStr.getBytes(), 0, list_len.get(i));
                        currStr = currStr.substring(itemStr.length());
                    } else {
                        itemStr = new String(currStr.getBytes(), 0, endTag_index);
                        // The terminating tag is skipped together with the value so that the next
                        // field starts right after it.
                        currStr = currStr.substring(itemStr.length() + Constants.END_TAG.length());
                    }
                    value_list.add(itemStr);
                }
                // Field 0 must have been read, or get(0) throws IndexOutOfBoundsException. The
                // same holds for field 1 further down.
                String goodsStr = value_list.get(0);
                List<OrderInfoBean> orderInfoBeanList = new ArrayList<>();
                // Reads up to child_item_count goods records. Each record is exactly
                // child_item_len bytes.
                for (int j = 0; j < child_item_count; j++) {

                    // Stops on a blank remainder, a leading END_TAG, or fewer bytes than one whole
                    // record. The last check keeps the cut below inside the array.
                    if (TextUtils.isEmpty(goodsStr.trim()) || goodsStr.startsWith(Constants.END_TAG) || goodsStr.getBytes().length < child_item_len){
                        break;
                    }

                    // Cuts one record and advances goodsStr by its decoded length, ready for the
                    // next record.
                    String goods_item = new String(goodsStr.getBytes(), 0, child_item_len);
                    goodsStr = goodsStr.substring(goods_item.length());
                    String cur_goods_item = goods_item;
                    List<String> goods_value_list = new ArrayList<>();
                    // Splits the record into subfields by the widths in child_list_len. With
                    // widths [10, 100], a 110-byte record yields a 10-byte value and then a
                    // 100-byte value, both still padded. The widths must not add up to more than
                    // child_item_len.
                    for (int k = 0; k < child_list_len.size(); k++) {
                        String goods_value = new String(cur_goods_item.getBytes(), 0, child_list_len.get(k));
                        cur_goods_item = cur_goods_item.substring(goods_value.length());
                        goods_value_list.add(goods_value);
                    }
                    OrderInfoBean orderInfoBean = new OrderInfoBean();
                    // Subfield order is id, thumb, name, attr, back type. The id and back type are
                    // stored untrimmed, so any padding stays in them.
                    orderInfoBean.setGoods_id(goods_value_list.get(0));
                    orderInfoBean.setGoods_thumb(goods_value_list.get(1).trim());
                    orderInfoBean.setGoods_name(goods_value_list.get(2).trim());
                    orderInfoBean.setGoods_attr(goods_value_list.get(3).trim());
                    orderInfoBean.setBack_type(goods_value_list.get(4));

                    orderInfoBeanList.add(orderInfoBean);
                }
                orderListBean.setOrder_list(orderInfoBeanList);
                // Field 1 is the content text, trimmed.
                orderListBean.setContent(value_list.get(1).trim());
                LogUtils.d("onSuccess: " + value_list.size());
                List<String> img_list = null;
                // Images are set only when the status is not exactly "0" and a third field was
                // read. Otherwise setImages is not called here.
                if (!back_status.equals("0")&&value_list.size()>2){
                    String imgStr = value_list.get(2).trim();
                    img_list =new ArrayList<>();
                    LogUtils.d("onSuccess: " + img_list.size());
                    // Same record loop as the goods: up to item_img_count images of item_img_len
                    // bytes each. Each image value keeps its padding.
                    for (int k = 0; k < item_img_count; k++) {

                        if (TextUtils.isEmpty(imgStr.trim()) || imgStr.startsWith(Constants.END_TAG) || imgStr.getBytes().length < item_img_len){
                            break;
                        }

                        String img_item =new String(imgStr.getBytes(),0,item_img_len);
                        imgStr = imgStr.substring(img_item.length());
                        img_list.add(img_item);
                    }
                    orderListBean.setImages(img_list);
                }
                callBack.onSuccess(orderListBean);
            }

            @Override
            public void onFailed(String errorNo, String strMsg) {
                callBack.onFailed(errorNo, strMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });
    }

    /**
     * Parses an after-sale order page with the U012 widths. A page-count prefix of
     * getTotalPage_len() bytes is followed by back-to-back records of getItemLen() bytes. No
     * END_TAG-terminated top-level fields are used here.
     */
    public void getAfterSaleOrder(boolean isCache, String cacheKey, Context mContext,
                                  final String data, final CallBack<OrderListBean> callBack) {
        getRequestData(isCache, cacheKey, mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                OrderListBean orderListBean = new OrderListBean();
                ConfigureUtils utils = new ConfigureUtils();
                LengthBean lengthBean = utils.params_len_U012();
                int totalPage_len = lengthBean.getTotalPage_len();
                // Same byte-wise cut as elsewhere. A response shorter than the page-count width
                // throws IndexOutOfBoundsException.
                String totalStr = new String(serviceResponse.getBytes(), 0, totalPage_len);
                String currStr = serviceResponse.substring(totalStr.length());
                List<OrderInfoBean> orderInfoBeanList = new ArrayList<>();
                // getItemLen() serves both as the record size and as the bound on the record
                // count. In practice the loop ends at the break below once the data runs out.
                for (int i = 0; i < lengthBean.getItemLen(); i++) {

                    // Stops when the rest is blank, starts with END_TAG, or is shorter than one
                    // record, so a partial trailing record is dropped.
                    if (TextUtils.isEmpty(currStr.trim()) || currStr.startsWith(Constants.END_TAG) || currStr.getBytes().length < lengthBean.getItemLen()){
                        break;
                    }

                    String itemStr = new String(currStr.getBytes(), 0, lengthBean.getItemLen());
                    currStr = currStr.substring(itemStr.length());
                    String curr_itemStr = itemStr;
                    List<String> list_value = new ArrayList<>();
                    for (int j = 0; j < lengthBean.getList_len().size(); j++) {
                        // The widths in getList_len() split one record. At least six are needed
                        // for the getters below.
                        String value = new String(curr_itemStr.getBytes(), 0, lengthBean.getList_len().get(j));
                        curr_itemStr = curr_itemStr.substring(value.length());
                        list_value.add(value);
                    }
                    OrderInfoBean orderBean = new OrderInfoBean();
                    // Subfields 0–5 are order id, order sn, order time, thumb, name and gather.
                    // The numeric ones go through SubStringUtils.splitNumber, while the thumb and
                    // name are only trimmed.
                    orderBean.setOrder_id(SubStringUtils.splitNumber(list_value.get(0)));
                    orderBean.setOrder_sn(SubStringUtils.splitNumber(list_value.get(1)));
                    orderBean.setOrder_time(SubStringUtils.splitNumber(list_value.get(2)));
                    orderBean.setGoods_thumb(list_value.get(3).trim());
                    orderBean.setGoods_name(list_value.get(4).trim());
                    orderBean.setGather(SubStringUtils.splitNumber(list_value.get(5)));
                    orderInfoBeanList.add(orderBean);
                }
                // The page count is stored as cut, with no trim or splitNumber, unlike
                // getOrderList.
                orderListBean.setTotal_page(totalStr);
                orderListBean.setOrder_list(orderInfoBeanList);
                callBack.onSuccess(orderListBean);
            }

            @Override
            public void onFailed(String errorNo, String strMsg) {
                callBack.onFailed(errorNo, strMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });
    }

    /**
     * Parses one order's detail with the U008 widths. The response begins directly with
     * END_TAG-aware top-level fields. Field 0 holds goods records and fields 1–19 hold the order
     * values.
     */
    public void getOrderDetaiMod(boolean isCache, String cacheKey, Context mContext,
                                 final String data, final CallBack<OrderInfoBean> callBack) {

        getRequestData(isCache, cacheKey, mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {

                OrderInfoBean orderInfoBean = new OrderInfoBean();
                ConfigureUtils configur = new ConfigureUtils();
                LengthBean lengthBean = configur.param_len_U008();
                // The top-level widths come from getOther_list(), not getList_len() as in the
                // other parsers.
                List<Integer> list_len = lengthBean.getOther_list();
                List<Integer> list_len_goods = lengthBean.getChild_list_len();
                int itemCount_goods = lengthBean.getChildItemCount();
                int itemLen_goods = lengthBean.getChildItemLen();
                // There is no leading status or page prefix, so parsing starts at offset 0.
                String currStr = serviceResponse;
                List<String> value_list = new ArrayList<>();
                for (int i = 0; i < list_len.size(); i++) {

                    // Same early stop as the other top-level loops. Later get(n) calls need the
                    // first 20 fields to have been read.
                    if (TextUtils.isEmpty(currStr.trim()) || currStr.startsWith(Constants.END_TAG)) {
                        break;
                    }

                    int index = currStr.indexOf(Constants.END_TAG);
                    int endTag_index = 0;
                    if (index != -1) {
                        String temp = currStr.substring(0, index);
                        endTag_index = temp.getBytes().length;
                    }
                    String itemStr;
                    // Same tag-or-width choice as in getAfterSaleList: a tag within the width ends
                    // the field there and is consumed, otherwise exactly list_len.get(i) bytes are
                    // taken.
                    if (endTag_index > list_len.get(i) || endTag_index == 0) {
                        itemStr = new String(currStr.getBytes(), 0, list_len.get(i));
                        currStr = currStr.substring(itemStr.length());
                    } else {
                        itemStr = new String(currStr.getBytes(), 0, endTag_index);
                        currStr = currStr.substring(itemStr.length() + Constants.END_TAG.length());
                    }

                    value_list.add(itemStr);
                }
                List<GoodsInfoBean> goodsList = new ArrayList<>();
                String goodsStr = value_list.get(0);
                for (int j = 0; j < itemCount_goods; j++) {

                    // The byte-length check keeps the record cut below from running past the end
                    // of goodsStr.
                    if (TextUtils.isEmpty(goodsStr.trim()) || goodsStr.startsWith(Constants.END_TAG) || goodsStr.getBytes().length < itemLen_goods) {
                        break;
                    }

                    String goods_item = new String(goodsStr.getBytes(), 0, itemLen_goods);
                    goodsStr = goodsStr.substring(goods_item.length());
                    String cur_goods_item = goods_item;
                    List<String> goods_value_list = new ArrayList<>();
                    for (int k = 0; k < list_len_goods.size(); k++) {
                        String goods_value = new String(cur_goods_item.getBytes(), 0, list_len_goods.get(k));
                        cur_goods_item = cur_goods_item.substring(goods_value.length());
                        goods_value_list.add(goods_value);
                    }
                    // Nine goods subfields are read here. The name, thumb and attr are trimmed,
                    // the numeric ones go through splitNumber, and open_haimi and goods_id are
                    // kept untrimmed.
                    GoodsInfoBean shoppingCartBean = new GoodsInfoBean();
                    shoppingCartBean.setName(goods_value_list.get(0).trim());
                    shoppingCartBean.setShop_price(SubStringUtils.splitNumber(goods_value_list.get(1)));
                    shoppingCartBean.setOpen_haimi(goods_value_list.get(2));
                    shoppingCartBean.setHaimi_price(SubStringUtils.splitNumber(goods_value_list.get(3)));
                    shoppingCartBean.setHaimi_num(SubStringUtils.splitNumber(goods_value_list.get(4)));
                    shoppingCartBean.setThumb(goods_value_list.get(5).trim());
                    shoppingCartBean.setAttr_text(goods_value_list.get(6).trim());
                    shoppingCartBean.setGoods_number(SubStringUtils.splitNumber(goods_value_list.get(7)));
                    shoppingCartBean.setGoods_id(goods_value_list.get(8));

                    goodsList.add(shoppingCartBean);
                    LogUtils.d("onSuccess: " + shoppingCartBean.getGoods_id());
                }

                orderInfoBean.setGoods(goodsList);
                // Fields 1–19 map in order to count, statuses, consignee, mobile, addresses, sn,
                // time, shipping, pay data and amounts. The status, mobile and time fields are
                // stored untrimmed.
                orderInfoBean.setGoods_count(SubStringUtils.splitNumber(value_list.get(1)));
                orderInfoBean.setOrder_status(value_list.get(2));
                orderInfoBean.setShipping_status(value_list.get(3));
                orderInfoBean.setPay_status(value_list.get(4));
                orderInfoBean.setConsignee(value_list.get(5).trim());
                orderInfoBean.setMobile(value_list.get(6));
                orderInfoBean.setAddress(value_list.get(7).trim());
                orderInfoBean.setDetailed_address(value_list.get(8).trim());
                orderInfoBean.setOrder_sn(SubStringUtils.splitNumber(value_list.get(9)));
                orderInfoBean.setOrder_time(value_list.get(10));
                orderInfoBean.setShipping_name(value_list.get(11).trim());
                orderInfoBean.setShipping_sn(SubStringUtils.splitNumber(value_list.get(12)));
                orderInfoBean.setPay_name(value_list.get(13).trim());
                orderInfoBean.setPay_time(value_list.get(14));
                orderInfoBean.setTotal_price(SubStringUtils.splitNumber(value_list.get(15)));
                orderInfoBean.setHaimi_pay(SubStringUtils.splitNumber(value_list.get(16)));
                orderInfoBean.setShipping_fee(SubStringUtils.splitNumber(value_list.get(17)));
                orderInfoBean.setDiscount(SubStringUtils.splitNumber(value_list.get(18)));
                orderInfoBean.setReally_price(SubStringUtils.splitNumber(value_list.get(19)));

                callBack.onSuccess(orderInfoBean);
            }

            @Override
            public void onFailed(String errorNo, String strMsg) {
                callBack.onFailed(errorNo, strMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });


    }


    /**
     * Static, so it can be called without an instance. It is the only method here that forwards
     * onStart to the caller.
     */
    public static void getOrderList(boolean isCache, String cacheKey,
                                    Context mContext, final String data, final CallBack<OrderListBean> callBack) {
        getRequestData(isCache, cacheKey, mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {
                callBack.onStart();
            }

            @Override
            public void onSuccess(String serviceResponse) {


                ConfigureUtils utils = new ConfigureUtils();
                // U002 gives the page-count width, the record size and the per-record subfield
                // widths.
                LengthBean lengthBean = utils.param_len_U002();
                // The first getTotalPage_len() bytes are the page count. A shorter response throws
                // IndexOutOfBoundsException.
                String totalPageStr = new String(serviceResponse.getBytes(), 0, lengthBean.getTotalPage_len());
                LogUtils.d("onSuccess: " + totalPageStr);
                String currStr = serviceResponse.substring(totalPageStr.length());
                List<OrderInfoBean> list = new ArrayList<>();
                // Reads records of getItemLen() bytes until the break condition fires. A trailing
                // piece shorter than one record is ignored.
                for (int i = 0; i < lengthBean.getItemLen(); i++) {

                    if (TextUtils.isEmpty(currStr.trim()) || currStr.startsWith(Constants.END_TAG) || currStr.getBytes().length < lengthBean.getItemLen()){
                        break;
                    }

                    // Each cut advances currStr by the decoded char count. That stays aligned with
                    // the byte widths for single-byte text.
                    String itemStr = new String(currStr.getBytes(), 0, lengthBean.getItemLen());
                    currStr = currStr.substring(itemStr.length());
                    String curr_itemStr = itemStr;
                    List<String> list_value = new ArrayList<>();
                    for (int j = 0; j < lengthBean.getList_len().size(); j++) {
                        String value = new String(curr_itemStr.getBytes(), 0, lengthBean.getList_len().get(j));
                        curr_itemStr = curr_itemStr.substring(value.length());
                        list_value.add(value);
                    }
                    // Twelve subfields are used: id, three status fields, time, thumb, name,
                    // price, haimi, gather, gather count and pay name. Every value is trimmed
                    // first, and the numeric ones also go through splitNumber.
                    OrderInfoBean mOrderBean = new OrderInfoBean();
                    mOrderBean.setOrder_id(SubStringUtils.splitNumber(list_value.get(0).trim()));
                    mOrderBean.setOrder_status(list_value.get(1).trim());
                    mOrderBean.setShipping_status(list_value.get(2).trim());
                    mOrderBean.setPay_status(list_value.get(3).trim());
                    mOrderBean.setOrder_time(list_value.get(4).trim());
                    mOrderBean.setGoods_thumb(list_value.get(5).trim());
                    mOrderBean.setGoods_name(list_value.get(6).trim());
                    mOrderBean.setPrice(SubStringUtils.splitNumber(list_value.get(7).trim()));
                    mOrderBean.setHaimi(SubStringUtils.splitNumber(list_value.get(8).trim()));
                    mOrderBean.setGather(list_value.get(9).trim());
                    mOrderBean.setGather_count(SubStringUtils.splitNumber(list_value.get(10).trim()));
                    mOrderBean.setPay_name(list_value.get(11).trim());
                    list.add(mOrderBean);
                }
                OrderListBean orderListBean = new OrderListBean();
                // Unlike getAfterSaleOrder, the page count is cleaned with splitNumber before it
                // is stored.
                orderListBean.setTotal_page(SubStringUtils.splitNumber(totalPageStr));
                orderListBean.setOrder_list(list);
                callBack.onSuccess(orderListBean);
            }

            @Override
            public void onFailed(String errorNo, String strMsg) {
                callBack.onFailed(errorNo, strMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });

    }

    /**
     * The response carries only the order id. No width table is used.
     */
    public static void gotoPay(boolean isCache, String cacheKey,
                               Context mContext, final String data, final CallBack<OrderInfoBean> callBack) {
        getRequestData(isCache, cacheKey, mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                OrderInfoBean orderInfoBean = new OrderInfoBean();
                LogUtils.d("onSuccess: " + serviceResponse);
                // The whole response text goes through splitNumber and becomes the order id of an
                // otherwise empty OrderInfoBean.
                orderInfoBean.setOrder_id(SubStringUtils.splitNumber(serviceResponse));
                callBack.onSuccess(orderInfoBean);
            }

            @Override
            public void onFailed(String errorNo, String strMsg) {
                // The failure reaches the caller before the log line is written.
                callBack.onFailed(errorNo, strMsg);
                LogUtils.d("onFailed: " + strMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });

    }

    /**
     * Pass-through: the response text is forwarded unparsed, and failure and error are forwarded
     * unchanged.
     */
    public void deleteShoppingCart(boolean isCache, String cacheKey, Context mContext,
                                   final String data, final CallBack<String> callBack) {
        getRequestData(isCache, cacheKey, mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                callBack.onSuccess(serviceResponse);
            }

            @Override
            public void onFailed(String errorNo, String strMsg) {
                callBack.onFailed(errorNo, strMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });
    }


    /**
     * Parses a cart page with the C002 widths: a page count followed by back-to-back fixed-size
     * cart records.
     */
    public static void getShoppingCartList(boolean isCache, String cacheKey,
                                           Context mContext, final String data, final CallBack<ShoppingCartList> callBack) {
        getRequestData(isCache, cacheKey, mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                LogUtils.d("onSuccess: " + serviceResponse);
                ConfigureUtils utils =new ConfigureUtils();
                LengthBean lengthBean =utils.param_len_C002();
                // Cuts the page-count prefix by bytes. A response shorter than getTotalPage_len()
                // bytes throws IndexOutOfBoundsException.
                String totalPageStr = new String(serviceResponse.getBytes(),0,lengthBean.getTotalPage_len());
                String currStr = serviceResponse.substring(totalPageStr.length());
                List<GoodsInfoBean> list = new ArrayList<>();
                for (int i = 0; i < lengthBean.getItemLen() ; i++) {

                    // Stops at a blank remainder, a leading END_TAG, or less than one full record,
                    // so only whole records are parsed.
                    if (TextUtils.isEmpty(currStr.trim()) || currStr.startsWith(Constants.END_TAG) || currStr.getBytes().length < lengthBean.getItemLen()){
                        break;
                    }

                    String itemStr = new String(currStr.getBytes(),0,lengthBean.getItemLen());
                    currStr = currStr.substring(itemStr.length());
                    String curr_itemStr = itemStr;
                    List<String> list_value = new ArrayList<>();
                    // Splits the record by getList_len(). Eleven widths are needed for the getters
                    // below.
                    for (int j = 0; j < lengthBean.getList_len().size(); j++) {
                        String value = new String(curr_itemStr.getBytes(),0,lengthBean.getList_len().get(j));
                        curr_itemStr = curr_itemStr.substring(value.length());
                        list_value.add(value);
                    }
                    GoodsInfoBean shoppingCartBean = new GoodsInfoBean();
                    // Subfield order is cart id, name, attr id, price, open flag, haimi num,
                    // thumb, attr text, id, goods number and haimi price.
                    shoppingCartBean.setCart_id(SubStringUtils.splitNumber(list_value.get(0).trim()));
                    shoppingCartBean.setName(list_value.get(1).trim());
                    shoppingCartBean.setGoods_attr_id(list_value.get(2).trim());
                    shoppingCartBean.setShop_price(SubStringUtils.splitNumber(list_value.get(3).trim()));
                    shoppingCartBean.setOpen_haimi(SubStringUtils.splitNumber(list_value.get(4).trim()));
                    shoppingCartBean.setHaimi_num(SubStringUtils.splitNumber(list_value.get(5).trim()));
                    shoppingCartBean.setThumb(list_value.get(6).trim());
                    shoppingCartBean.setAttr_text(list_value.get(7).trim());
                    shoppingCartBean.setId(list_value.get(8).trim());
                    shoppingCartBean.setGoods_number(list_value.get(9).trim());
                    shoppingCartBean.setHaimi_price(SubStringUtils.splitNumber(list_value.get(10).trim()));
                    list.add(shoppingCartBean);
                }
                // An empty page string gives 0. Any other value must be a plain integer, or
                // Integer.parseInt throws NumberFormatException.
                String totalpage = SubStringUtils.splitNumber(totalPageStr.trim());
                int total_page = 0;
                if (!TextUtils.isEmpty(totalpage)){
                    total_page = Integer.parseInt(totalpage);
                }
                ShoppingCartList shoppingCartList = new ShoppingCartList();
                shoppingCartList.setCart_list(list);
                shoppingCartList.setTotal_page(total_page);
                callBack.onSuccess(shoppingCartList);
            }

            @Override
            public void onFailed(String errorNo, String strMsg) {
                callBack.onFailed(errorNo, strMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });
    }

    /**
     * Parses checkout data for cart items with the F001_new widths. The response is a run of
     * END_TAG-aware top-level fields. Field 5 holds pay-mode records and field 7 holds goods
     * records; the other fields are address and amount values.
     */
    public static void getFormShopCartOrderInfo(boolean isCache, String cacheKey,
                                                Context mContext,
                                                final String data,
                                                final CallBack<ShoppingCartOrder> callBack) {
        getRequestData(isCache, cacheKey, mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                ShoppingCartOrder shopingCartOrder = new ShoppingCartOrder();
                ConfigureUtils configureUtils = new ConfigureUtils();
                LengthBean lengthBean = configureUtils.param_len_F001_new();
                List<Integer> list_len = lengthBean.getList_len();
                // The first child set (widths, count, record size) describes pay modes. The second
                // child set describes goods.
                List<Integer> list_len_pay_names = lengthBean.getChild_list_len();
                int itemCount_pay_names = lengthBean.getChildItemCount();
                int itemLen_pay_names = lengthBean.getChildItemLen();
                List<Integer> list_len_goods = lengthBean.getChild_list_len2();
                int itemCount_goods = lengthBean.getChildItemCount2();
                int itemLen_goods = lengthBean.getChildItemLen2();
                // Parsing starts at offset 0. There is no status or page prefix.
                String currStr = serviceResponse;
                List<String> list_value = new ArrayList<>();
                for (int i = 0; i < list_len.size(); i++) {

                    if (TextUtils.isEmpty(currStr.trim()) || currStr.startsWith(Constants.END_TAG)) {
                        break;
                    }

                    int index = currStr.indexOf(Constants.END_TAG);
                    int endTag_index = 0;
                    if (index != -1) {
                        String subStr = currStr.substring(0, index);
                        endTag_index = subStr.getBytes().length;
                    }
                    String itemStr;
                    // Same rule as the other header loops: a tag within the width ends the field
                    // and is consumed, otherwise exactly list_len.get(i) bytes are taken. The
                    // getters below need at least 14 fields to have been read.
                    if (endTag_index > list_len.get(i) || endTag_index == 0) {
                        itemStr = new String(currStr.getBytes(), 0, list_len.get(i));
                        currStr = currStr.substring(itemStr.length());
                    } else {
                        itemStr = new String(currStr.getBytes(), 0, endTag_index);
                        currStr = currStr.substring(itemStr.length() + Constants.END_TAG.length());
                    }

                    list_value.add(itemStr);
                }
                List<PayMode> pay_names_list = new ArrayList<>();
                // Pay modes are packed in field 5, one record of itemLen_pay_names bytes each.
                String pay_names = list_value.get(5);
                for (int j = 0; j < itemCount_pay_names; j++) {

                    // The loop stops on a blank remainder or a leading END_TAG. The cut below
                    // needs at least itemLen_pay_names bytes left, or the String constructor
                    // throws IndexOutOfBoundsException.
                    if (TextUtils.isEmpty(pay_names.trim()) || pay_names.startsWith(Constants.END_TAG)) {
                        break;
                    }

                    String itemStr = new String(pay_names.getBytes(), 0, itemLen_pay_names);
                    pay_names = pay_names.substring(itemStr.length());
                    List<String> list_value_pay_names = new ArrayList<>();
                    // itemStr is shortened as each subfield is taken, so each width in
                    // list_len_pay_names starts where the previous one ended.
                    for (int k = 0; k < list_len_pay_names.size(); k++) {
                        String itemStr_pay_names = new String(itemStr.getBytes(), 0, list_len_pay_names.get(k));
                        itemStr = itemStr.substring(itemStr_pay_names.length());
                        list_value_pay_names.add(itemStr_pay_names);
                    }
                    PayMode payMode = new PayMode();
                    // The id and fee go through splitNumber. The name is trimmed.
                    payMode.setId(SubStringUtils.splitNumber(list_value_pay_names.get(0).trim()));
                    payMode.setName(list_value_pay_names.get(1).trim());
                    payMode.setFee(SubStringUtils.splitNumber(list_value_pay_names.get(2).trim()));
                    // Pay code is the fourth pay-mode subfield.
                    payMode.setPay_code(list_value_pay_names.get(3).trim());
                    pay_names_list.add(payMode);
                }
                List<GoodsInfoBean> goods_list = new ArrayList<>();
                // Goods are packed in field 7, one record of itemLen_goods bytes each, with the
                // same end conditions as the pay-mode loop.
                String goods = list_value.get(7);
                for (int j = 0; j < itemCount_goods; j++) {

                    if (TextUtils.isEmpty(goods.trim()) || goods.startsWith(Constants.END_TAG)) {
                        break;
                    }

                    String itemStr = new String(goods.getBytes(), 0, itemLen_goods);
                    goods = goods.substring(itemStr.length());
                    List<String> list_value_goods = new ArrayList<>();

                    for (int k = 0; k < list_len_goods.size(); k++) {
                        String itemStr_goods = new String(itemStr.getBytes(), 0, list_len_goods.get(k));
                        itemStr = itemStr.substring(itemStr_goods.length());
                        list_value_goods.add(itemStr_goods);
                    }
                    GoodsInfoBean shoppingCartBean = new GoodsInfoBean();
                    // Eight goods subfields are read: name, price, open flag, haimi price, haimi
                    // num, thumb, attr text and goods number. No goods id is read here.
                    shoppingCartBean.setName(list_value_goods.get(0).trim());
                    shoppingCartBean.setShop_price(SubStringUtils.splitNumber(list_value_goods.get(1).trim()));
                    shoppingCartBean.setOpen_haimi(SubStringUtils.splitNumber(list_value_goods.get(2).trim()));
                    shoppingCartBean.setHaimi_price(SubStringUtils.splitNumber(list_value_goods.get(3).trim()));
                    shoppingCartBean.setHaimi_num(SubStringUtils.splitNumber(list_value_goods.get(4).trim()));
                    shoppingCartBean.setThumb(list_value_goods.get(5).trim());
                    shoppingCartBean.setAttr_text(list_value_goods.get(6).trim());
                    shoppingCartBean.setGoods_number(SubStringUtils.splitNumber(list_value_goods.get(7).trim()));
                    goods_list.add(shoppingCartBean);
                }

                // Fields 0–4 are the address id, consignee, mobile, address and detailed address.
                // Field 6 is the remaining haimi. Fields 8–13 are the count, haimi pay, shipping
                // fee, total, discount and final price.
                shopingCartOrder.setAddress_id(SubStringUtils.splitNumber(list_value.get(0).trim()));
                shopingCartOrder.setConsignee(list_value.get(1).trim());
                shopingCartOrder.setMobile(SubStringUtils.splitNumber(list_value.get(2).trim()));
                shopingCartOrder.setAddress(list_value.get(3).trim());
                shopingCartOrder.setDetailed_address(list_value.get(4).trim());
                shopingCartOrder.setPayMode(pay_names_list);
                shopingCartOrder.setHaimi_surplus(SubStringUtils.splitNumber(list_value.get(6).trim()));
                shopingCartOrder.setGoods(goods_list);
                shopingCartOrder.setGoods_count(SubStringUtils.splitNumber(list_value.get(8).trim()));
                shopingCartOrder.setHaimi_pay(SubStringUtils.splitNumber(list_value.get(9).trim()));
                shopingCartOrder.setShipping_fee(SubStringUtils.splitNumber(list_value.get(10).trim()));
                shopingCartOrder.setTotal_price(SubStringUtils.splitNumber(list_value.get(11).trim()));
                shopingCartOrder.setDiscount(SubStringUtils.splitNumber(list_value.get(12).trim()));
                shopingCartOrder.setReally_price(SubStringUtils.splitNumber(list_value.get(13).trim()));

                callBack.onSuccess(shopingCartOrder);
            }

            @Override
            public void onFailed(String errorNo, String strMsg) {
                callBack.onFailed(errorNo, strMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });
    }

    /**
     * Checkout data for ordering goods directly (C011). The layout is the same as
     * getFormShopCartOrderInfo, except that a 15th field carries a cart id.
     */
    public static void getFormGoodsOrderInfo(boolean isCache, String cacheKey,
                                             Context mContext,
                                             final String data,
                                             final CallBack<ShoppingCartOrder> callBack
    ) {
        // Parses like getFormShopCartOrderInfo, but with the C011 widths.
        getRequestData(isCache, cacheKey, mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                ShoppingCartOrder shopingCartOrder = new ShoppingCartOrder();
                ConfigureUtils configureUtils = new ConfigureUtils();
                LengthBean lengthBean = configureUtils.param_len_C011();

                List<Integer> list_len = lengthBean.getList_len();
                List<Integer> list_len_pay_names = lengthBean.getChild_list_len();
                int itemCount_pay_names = lengthBean.getChildItemCount();
                int itemLen_pay_names = lengthBean.getChildItemLen();
                List<Integer> list_len_goods = lengthBean.getChild_list_len2();
                int itemCount_goods = lengthBean.getChildItemCount2();
                int itemLen_goods = lengthBean.getChildItemLen2();
                String currStr = serviceResponse;
                List<String> list_value = new ArrayList<>();
                // The top-level cut reads at least 15 fields; field 14 is needed by setCart_id
                // below.
                for (int i = 0; i < list_len.size(); i++) {

                    if (TextUtils.isEmpty(currStr.trim()) || currStr.startsWith(Constants.END_TAG)) {
                        break;
                    }

                    int index = currStr.indexOf(Constants.END_TAG);
                    int endTag_index = 0;
                    if (index != -1) {
                        String subStr = currStr.substring(0, index);
                        endTag_index = subStr.getBytes().length;
                    }
                    String itemStr;
                    if (endTag_index > list_len.get(i) || endTag_index == 0) {
                        itemStr = new String(currStr.getBytes(), 0, list_len.get(i));
                        currStr = currStr.substring(itemStr.length());
                    } else {
                        itemStr = new String(currStr.getBytes(), 0, endTag_index);
                        currStr = currStr.substring(itemStr.length() + Constants.END_TAG.length());
                    }
                    list_value.add(itemStr);
                }
                List<PayMode> pay_names_list = new ArrayList<>();
                // Pay-mode records sit in field 5, split with the first child width set.
                String pay_names = list_value.get(5);
                for (int j = 0; j < itemCount_pay_names; j++) {

                    if (TextUtils.isEmpty(pay_names.trim()) || pay_names.startsWith(Constants.END_TAG)) {
                        break;
                    }


                    // At least itemLen_pay_names bytes must remain here, or the String constructor
                    // throws IndexOutOfBoundsException.
                    String itemStr = new String(pay_names.getBytes(), 0, itemLen_pay_names);
                    pay_names = pay_names.substring(itemStr.length());
                    List<String> list_value_pay_names = new ArrayList<>();
                    for (int k = 0; k < list_len_pay_names.size(); k++) {
                        String itemStr_pay_names = new String(itemStr.getBytes(), 0, list_len_pay_names.get(k));
                        itemStr = itemStr.substring(itemStr_pay_names.length());
                        list_value_pay_names.add(itemStr_pay_names);
                    }
                    PayMode payMode = new PayMode();
                    payMode.setId(SubStringUtils.splitNumber(list_value_pay_names.get(0).trim()));
                    payMode.setName(list_value_pay_names.get(1).trim());
                    payMode.setFee(SubStringUtils.splitNumber(list_value_pay_names.get(2).trim()));
                    payMode.setPay_code(list_value_pay_names.get(3).trim());
                    pay_names_list.add(payMode);
                }
                List<GoodsInfoBean> goods_list = new ArrayList<>();
                // Goods records sit in field 7, split with the second child width set into the
                // same eight subfields as in the cart checkout parser.
                String goods = list_value.get(7);
                for (int j = 0; j < itemCount_goods; j++) {
                    if (TextUtils.isEmpty(goods.trim()) || goods.startsWith(Constants.END_TAG)) {
                        break;
                    }
                    String itemStr = new String(goods.getBytes(), 0, itemLen_goods);
                    goods = goods.substring(itemStr.length());
                    List<String> list_value_goods = new ArrayList<>();

                    for (int k = 0; k < list_len_goods.size(); k++) {
                        String itemStr_goods = new String(itemStr.getBytes(), 0, list_len_goods.get(k));
                        itemStr = itemStr.substring(itemStr_goods.length());
                        list_value_goods.add(itemStr_goods);
                    }
                    GoodsInfoBean shoppingCartBean = new GoodsInfoBean();
                    shoppingCartBean.setName(list_value_goods.get(0).trim());
                    shoppingCartBean.setShop_price(SubStringUtils.splitNumber(list_value_goods.get(1).trim()));
                    shoppingCartBean.setOpen_haimi(SubStringUtils.splitNumber(list_value_goods.get(2).trim()));
                    shoppingCartBean.setHaimi_price(SubStringUtils.splitNumber(list_value_goods.get(3).trim()));
                    shoppingCartBean.setHaimi_num(SubStringUtils.splitNumber(list_value_goods.get(4).trim()));
                    shoppingCartBean.setThumb(list_value_goods.get(5).trim());
                    shoppingCartBean.setAttr_text(list_value_goods.get(6).trim());
                    shoppingCartBean.setGoods_number(SubStringUtils.splitNumber(list_value_goods.get(7).trim()));
                    goods_list.add(shoppingCartBean);
                }

                // The field mapping for 0–13 matches getFormShopCartOrderInfo field for field.
                shopingCartOrder.setAddress_id(SubStringUtils.splitNumber(list_value.get(0).trim()));
                shopingCartOrder.setConsignee(list_value.get(1).trim());
                shopingCartOrder.setMobile(SubStringUtils.splitNumber(list_value.get(2).trim()));
                shopingCartOrder.setAddress(list_value.get(3).trim());
                shopingCartOrder.setDetailed_address(list_value.get(4).trim());
                shopingCartOrder.setPayMode(pay_names_list);
                shopingCartOrder.setHaimi_surplus(SubStringUtils.splitNumber(list_value.get(6).trim()));
                shopingCartOrder.setGoods(goods_list);
                shopingCartOrder.setGoods_count(SubStringUtils.splitNumber(list_value.get(8).trim()));
                shopingCartOrder.setHaimi_pay(SubStringUtils.splitNumber(list_value.get(9).trim()));
                shopingCartOrder.setShipping_fee(SubStringUtils.splitNumber(list_value.get(10).trim()));
                shopingCartOrder.setTotal_price(SubStringUtils.splitNumber(list_value.get(11).trim()));
                shopingCartOrder.setDiscount(SubStringUtils.splitNumber(list_value.get(12).trim()));
                shopingCartOrder.setReally_price(SubStringUtils.splitNumber(list_value.get(13).trim()));
                shopingCartOrder.setCart_id(SubStringUtils.splitNumber(list_value.get(14).trim()));
                callBack.onSuccess(shopingCartOrder);
            }

            @Override
            public void onFailed(String errorNo, String strMsg) {
                callBack.onFailed(errorNo, strMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });
    }

    /**
     * Pass-through like deleteShoppingCart. The response string reaches the caller unparsed.
     */
    public void editShoppingCart(boolean isCache, String cacheKey, Context mContext,
                                 final String data, final CallBack<String> callBack) {
        getRequestData(isCache, cacheKey, mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                callBack.onSuccess(serviceResponse);
            }

            @Override
            public void onFailed(String errorNo, String strMsg) {
                callBack.onFailed(errorNo, strMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });
    }

    /**
     * Static pass-through. onStart is dropped, while success, failure and error are forwarded as
     * received.
     */
    public static void confirmReceived(boolean isCache, String cacheKey, Context mContext,
                                       final String data, final CallBack<String> callBack) {
        getRequestData(isCache, cacheKey, mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                callBack.onSuccess(serviceResponse);
            }

            @Override
            public void onFailed(String errorNo, String strMsg) {
                callBack.onFailed(errorNo, strMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });

    }
}
