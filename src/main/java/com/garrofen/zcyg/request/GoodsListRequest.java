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
 * 商品
 */
public class GoodsListRequest extends HttpUtilsBase {

    /**
     * A015 获取商品列表
     */
    public static void getGoodsListData(boolean isCache, String cacheKey, Context context, String data, final CallBack<GoodsListBean> callBack) {
        // A015 response: a fixed-width total-page header followed by up to itemCount goods records
        // of itemLen bytes each.
        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                LengthBean lengthBean = ConfigureUtils.param_len_A015();
                List<Integer> list_len = lengthBean.getList_len();
                int itemLen = lengthBean.getItemLen(); //获取服务器协议规定的单条数据所占的字节长度
                int itemCount = lengthBean.getItemCount(); //获取服务器协议规定的返回条数
                int total_pageLength = lengthBean.getTotalPage_len();

                //截取总页数字符串
                String total_pageStr = new String(serviceResponse.getBytes(), 0, total_pageLength);
                //返回数据去掉总页数部分
                String currserviceResponse = serviceResponse.substring(total_pageStr.length());

                List<GoodsInfoBean> list = new ArrayList<>();
                String currStr = currserviceResponse;
                for (int i = 0; i < itemCount; i++) {
                    //处理为空字符串和结束标识符的情况--说明已经没有数据了
                    if (TextUtils.isEmpty(currStr.trim()) || currStr.startsWith(Constants.END_TAG)) {
                        break;
                    }
                    //详细信息
                    String itemStr = new String(currStr.getBytes(), 0, itemLen);
                    //截取下一条数据的信息--截取指定下标后，新的字符串
                    currStr = currStr.substring(itemStr.length());

                    String curr_itemStr = itemStr;
                    List<String> list_value = new ArrayList<>();
                    for (int j = 0; j < list_len.size(); j++) {
                        //如果当前字段的值为空，说明已经没有数据了
                        if (TextUtils.isEmpty(curr_itemStr.trim())) {
                            break;
                        }
                        //指定长度的value
                        String value = new String(curr_itemStr.getBytes(), 0, list_len.get(j));
                        //截取下一个字段信息，截取指定下标后，新的字符串
                        curr_itemStr = curr_itemStr.substring(value.length());
                        list_value.add(value);
                    }

                    // The nine fields are, in order: id, name, thumb, sales count, comment count,
                    // shop price, open_haimi, haimi count, haimi price. The numeric fields go
                    // through splitNumber.
                    GoodsInfoBean goodsBean = new GoodsInfoBean();
                    goodsBean.setId(list_value.get(0).trim());
                    goodsBean.setName(list_value.get(1).trim());
                    goodsBean.setThumb(list_value.get(2).trim());
                    goodsBean.setSales_count(SubStringUtils.splitNumber(list_value.get(3).trim()));
                    goodsBean.setComment_count(SubStringUtils.splitNumber(list_value.get(4).trim()));
                    goodsBean.setShop_price(SubStringUtils.splitNumber(list_value.get(5).trim()));
                    goodsBean.setOpen_haimi(list_value.get(6).trim());
                    goodsBean.setHaimi_num(SubStringUtils.splitNumber(list_value.get(7).trim()));
                    goodsBean.setHaimi_price(SubStringUtils.splitNumber(list_value.get(8).trim()));

                    list.add(goodsBean);
                }
                // Total pages default to 0 when splitNumber returns an empty string. Otherwise the
                // result is parsed as an int.
                String totalpage = SubStringUtils.splitNumber(total_pageStr.trim());
                int total_page = 0;
                if (!TextUtils.isEmpty(totalpage)) {
                    total_page = Integer.parseInt(totalpage);
                }

                GoodsListBean goodsListBean = new GoodsListBean();
                goodsListBean.setTotalPage(total_page);
                goodsListBean.setList(list);
                callBack.onSuccess(goodsListBean);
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
