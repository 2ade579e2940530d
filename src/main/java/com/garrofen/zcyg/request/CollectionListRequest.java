/*
 * Fetches the collection list through the inherited getRequestData and turns the String reply into
 * a GoodsListBean holding a page count and goods records. The layout comes from
 * ConfigureUtils.param_len_U003, with all widths counted in bytes. Failure and error go straight
 * to the caller; onStart is not passed on.
 */
package com.garrofen.zcyg.request;

import android.content.Context;
import android.text.TextUtils;

import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.ui.bean.GoodsInfoBean;
import com.garrofen.zcyg.ui.bean.GoodsListBean;
import com.garrofen.zcyg.ui.bean.LengthBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.SubStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表
 */

public class CollectionListRequest extends HttpUtilsBase {

    /**
     * 获取收藏列表
     */
    public static void getCollectionListData(boolean isCache, String cacheKey, Context context, String postData, final CallBack<GoodsListBean> callBack) {
        // Parses a total-page header of getTotalPage_len bytes, then up to getItemCount goods
        // records of getItemLen bytes. Parsing stops early at blank text, END_TAG or a shorter rest.
        getRequestData(isCache, cacheKey, context, postData, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                LengthBean lengthBean = ConfigureUtils.param_len_U003();
                final List<Integer> list_len = lengthBean.getList_len();
                int itemLen = lengthBean.getItemLen();
                int itemCount = lengthBean.getItemCount();

                int total_pageLength = lengthBean.getTotalPage_len();

                // Throws when the reply is shorter than the header; the header's char length then
                // marks where the records begin.
                String total_pageStr = new String(serviceResponse.getBytes(), 0, total_pageLength);
                String currserviceResponse = serviceResponse.substring(total_pageStr.length());
                List<GoodsInfoBean> list = new ArrayList<>();
                String currStr = currserviceResponse;
                for (int i = 0; i < itemCount; i++) {
                    if (!TextUtils.isEmpty(currStr.trim()) && !currStr.startsWith(Constants.END_TAG) && currStr.getBytes().length >= itemLen) {
                        String itemStr = new String(currStr.getBytes(), 0, itemLen);
                        currStr = currStr.substring(itemStr.length());
                        String curr_itemStr = itemStr;

                        List<String> list_value = new ArrayList<>();
                        // Fields are taken while record text remains, and seven are read below, so
                        // list_len needs at least seven widths that fit in itemLen.
                        for (int j = 0; j < list_len.size(); j++) {
                            if (!TextUtils.isEmpty(curr_itemStr)) {
                                String value = new String(curr_itemStr.getBytes(), 0, list_len.get(j));
                                curr_itemStr = curr_itemStr.substring(value.length());
                                list_value.add(value);
                            }
                        }


                        GoodsInfoBean goodsBean = new GoodsInfoBean();
                        //id,thumb,name,shop_price,haimi_price,open_haimi,mysc
                        goodsBean.setId(SubStringUtils.splitNumber(list_value.get(0).trim()));
                        goodsBean.setThumb(list_value.get(1).trim());
                        goodsBean.setName(list_value.get(2).trim());
                        goodsBean.setShop_price(SubStringUtils.splitNumber(list_value.get(3).trim()));
                        goodsBean.setHaimi_price(SubStringUtils.splitNumber(list_value.get(4).trim()));
                        goodsBean.setOpen_haimi(list_value.get(5).trim());
                        goodsBean.setMysc(list_value.get(6).trim());
                        list.add(goodsBean);

                    } else {
                        break;
                    }
                }

                String totalpage = SubStringUtils.splitNumber(total_pageStr.trim());
                // An empty splitNumber result leaves the page count at 0; any other result goes to
                // Integer.parseInt, which throws NumberFormatException on text that is not an int.
                int total_page = 0;
                if (!TextUtils.isEmpty(totalpage)) {
                    total_page = Integer.parseInt(totalpage);
                }

                GoodsListBean goodsListBean = new GoodsListBean();
                goodsListBean.setTotalPage(total_page);
                goodsListBean.setList(list);
                // Success is reported even with no records, as an empty list.
                callBack.onSuccess(goodsListBean);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                // Failures and errors are forwarded.
                callBack.onFailed(errorCode, errorMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }

        });
    }
}
