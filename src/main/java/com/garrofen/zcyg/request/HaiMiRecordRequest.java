package com.garrofen.zcyg.request;

import android.content.Context;
import android.text.TextUtils;

import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.ui.bean.HaiMiRecordListBean;
import com.garrofen.zcyg.ui.bean.LengthBean;
import com.garrofen.zcyg.ui.bean.OrderInfoBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.SubStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 海米账单
 */
public class HaiMiRecordRequest extends HttpUtilsBase {

    /**
     * U005 获取海米账单列表
     */
    public static void getHaiMiRecordData(boolean isCache, String cacheKey, Context context, String data, final CallBack<HaiMiRecordListBean> callBack) {
        // U005 response: a header of total pages and then the user's total haimi, both fixed
        // width, followed by up to itemCount bill records.
        getRequestData(isCache, cacheKey, context, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                LengthBean lengthBean = ConfigureUtils.param_len_U005();
                List<Integer> list_len = lengthBean.getList_len();
                int itemLen = lengthBean.getItemLen(); //获取服务器协议规定的单条数据所占的字节长度
                int itemCount = lengthBean.getItemCount(); //获取服务器协议规定的返回条数
                int total_pageLen = lengthBean.getTotalPage_len();
                // The header fields must be cut in this order: total pages first, then total haimi
                // from what remains. For example, widths 5 and 10 put the haimi total at bytes
                // 5-14 and records from byte 15.
                int total_haimiLen = lengthBean.getTotal_haimi_len();

                //截取返回数据中的总页数
                String total_pageStr = new String(serviceResponse.getBytes(), 0, total_pageLen);
                //总页数截取后--从返回数据中截取掉总页数
                String currserviceResponse = serviceResponse.substring(total_pageStr.length());

                //截取返回数据中的当前用户总海米数
                String total_haimi = new String(currserviceResponse.getBytes(), 0, total_haimiLen);
                //总海米数截取后--从返回数据中截取掉总海米数
                currserviceResponse = currserviceResponse.substring(total_haimi.length());

                List<OrderInfoBean> list = new ArrayList<>();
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

                    // Bill records are stored in OrderInfoBean. The ten fields are, in order:
                    // order id, order status, shipping status, pay status, order time, goods
                    // thumb, goods name, haimi used, gather, goods count. Only haimi used goes
                    // through splitNumber.
                    OrderInfoBean haiMiRecordBean = new OrderInfoBean();
                    haiMiRecordBean.setOrder_id(list_value.get(0).trim());
                    haiMiRecordBean.setOrder_status(list_value.get(1).trim());
                    haiMiRecordBean.setShipping_status(list_value.get(2).trim());
                    haiMiRecordBean.setPay_status(list_value.get(3).trim());
                    haiMiRecordBean.setOrder_time(list_value.get(4).trim());
                    haiMiRecordBean.setGoods_thumb(list_value.get(5).trim());
                    haiMiRecordBean.setGoods_name(list_value.get(6).trim());
                    haiMiRecordBean.setUse_haimi(SubStringUtils.splitNumber(list_value.get(7).trim()));
                    haiMiRecordBean.setGather(list_value.get(8).trim());
                    haiMiRecordBean.setGoods_count(list_value.get(9).trim());

                    list.add(haiMiRecordBean);
                }
                // Total pages default to 0 when splitNumber returns an empty string.
                String totalpage = SubStringUtils.splitNumber(total_pageStr.trim());
                int total_page = 0;
                if (!TextUtils.isEmpty(totalpage)) {
                    total_page = Integer.parseInt(totalpage);
                }

                HaiMiRecordListBean haiMiRecordListBean = new HaiMiRecordListBean();
                haiMiRecordListBean.setTotal_page(total_page);
                haiMiRecordListBean.setList(list);
                // total_haimi is set exactly as sliced, with its padding kept.
                haiMiRecordListBean.setTotal_haimi(total_haimi);
                callBack.onSuccess(haiMiRecordListBean);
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
