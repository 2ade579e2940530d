/*
 * Fetches first-level categories, and second-level categories with their third-level children,
 * parsing each String reply by byte widths from ConfigureUtils. First-level replies are a run of
 * fixed-width records holding an id and a name. Second-level replies are variable-length records
 * closed by END_TAG. Each holds a name and, optionally, a block of fixed-width third-level records
 * with id, name and image. Both methods hand failure and error to the caller and deliver the
 * parsed list, possibly empty, through onSuccess.
 */
package com.garrofen.zcyg.request;

import android.content.Context;
import android.text.TextUtils;

import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.ui.bean.LengthBean;
import com.garrofen.zcyg.ui.bean.OneClassifyBean;
import com.garrofen.zcyg.ui.bean.SecondCategoryBean;
import com.garrofen.zcyg.ui.bean.ThirdCategoryBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类请求
 */

public class ClassifyRequest extends HttpUtilsBase{

    /**
     * type 一级分类
     * @param isCache
     * @param cacheKey
     * @param context
     * @param postData
     * @param callBack
     */
    public static void getOneClassifyData(boolean isCache, String cacheKey, Context context, String postData, final CallBack<List<OneClassifyBean>> callBack) {
        getRequestData(isCache, cacheKey, context, postData, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String serviceResponse) {
                // The A007 layout has no header, so records start at the first byte of the reply.
                LengthBean lengthBean = ConfigureUtils.param_len_A007();
                int itemCount = lengthBean.getItemCount();
                final List<Integer> list_len = lengthBean.getList_len();
                int itemLen = lengthBean.getItemLen();

                List<OneClassifyBean> list = new ArrayList<>();
                String currStr = serviceResponse;
                for (int i = 0; i < itemCount; i++) {
                    // At most itemCount records are read; parsing stops at blank text, a leading
                    // END_TAG or a tail shorter than itemLen.
                    if (!TextUtils.isEmpty(currStr.trim())&&!currStr.startsWith(Constants.END_TAG)&&currStr.getBytes().length >= itemLen) {
                        String itemStr = new String(currStr.getBytes(), 0, itemLen);
                        currStr = currStr.substring(itemStr.length());
                        String curr_itemStr = itemStr;

                        List<String> list_value = new ArrayList<>();
                        // There is no emptiness check in this loop, so the widths in list_len must
                        // add up to no more than itemLen, or new String throws.
                        for (int j = 0; j < list_len.size(); j++) {
                            String value = new String(curr_itemStr.getBytes(), 0, list_len.get(j));
                            curr_itemStr = curr_itemStr.substring(value.length());
                            list_value.add(value);
                        }
                        OneClassifyBean bean = new OneClassifyBean();
                        // Only the first two fields are used, so list_len needs at least two
                        // widths.
                        bean.setCat_id(list_value.get(0).trim());
                        bean.setName(list_value.get(1).trim());
                        list.add(bean);
                    } else {
                        break;
                    }
                }
                callBack.onSuccess(list);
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

    /**
     * 二级分类（含三级分类）
     * @param isCache
     * @param cacheKey
     * @param context
     * @param postData
     * @param callBack
     */
    public static void getSecondClassifyData(boolean isCache, String cacheKey, Context context, String postData, final CallBack<List<SecondCategoryBean>> callBack){
        getRequestData(isCache, cacheKey, context, postData, new CallBack<String>() {
            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(String serviceResponse) {
                // A011 gives two layouts: list_len and itemLen describe second-level records, and
                // the child values describe the fixed-width third-level records nested inside
                // them.
                LengthBean lengthBean = ConfigureUtils.param_len_A011();
                final List<Integer> list_len = lengthBean.getList_len();
                int itemLen = lengthBean.getItemLen();
                int itemCount = lengthBean.getItemCount();

                final List<Integer> list_len_child = lengthBean.getChild_list_len();
                int itemLen_child = lengthBean.getChildItemLen();
                int itemCount_child = lengthBean.getChildItemCount();

                List<SecondCategoryBean> list = new ArrayList<>();
                String currStr = serviceResponse;
                for (int i = 0; i < itemCount; i++) {
                    // There is no length check here, because second-level records end at END_TAG
                    // and can be shorter than itemLen.
                    if (!TextUtils.isEmpty(currStr.trim())&&!currStr.startsWith(Constants.END_TAG)) {
                        //截子字符串

                        int index = currStr.indexOf(Constants.END_TAG);
                        // This is the byte offset of the next END_TAG. It stays 0 when no tag is
                        // left, and the rest, at most itemLen bytes, is then the item.
                        int endTag_index = 0;
                        // A tag at index 0 cannot reach this point, since the check above already
                        // stops at a leading END_TAG, so an endTag_index of 0 only means no tag
                        // was found.
                        if (index != -1) {
                            endTag_index = currStr.substring(0, index).getBytes().length;
                        }
                        String itemStr = null;
                        // With 30 bytes before END_TAG and itemLen 100, the else branch keeps 30
                        // bytes and also skips the tag. If the tag lies beyond itemLen or there is
                        // none, only itemLen bytes are taken and any tag stays in currStr.
                        if (endTag_index > itemLen || endTag_index == 0) {
                            itemStr = new String(currStr.getBytes(), 0, Math.min(itemLen, currStr.getBytes().length));
                            currStr = currStr.substring(itemStr.length());
                        } else {
                            itemStr = new String(currStr.getBytes(), 0, endTag_index);
                            currStr = currStr.substring(itemStr.length() + Constants.END_TAG.length());
                        }

                        String curr_itemStr = itemStr;

                        List<String> list_value = new ArrayList<>();
                        // Every field but the last is cut at its listed width, and the last takes
                        // all that remains, which keeps the variable-size child block whole;
                        // fields stop once only blank text is left.
                        for (int j = 0; j < list_len.size(); j++) {
                            if (!TextUtils.isEmpty(curr_itemStr.trim())) {
                                String value = null;
                                if (j==list_len.size()-1){
                                    value=curr_itemStr;
                                }else{
                                    value = new String(curr_itemStr.getBytes(), 0, list_len.get(j));
                                }
                                curr_itemStr = curr_itemStr.substring(value.length());
                                list_value.add(value);
                            }
                        }

                        //处理三级分类

                        List<ThirdCategoryBean> thirdCategoryBeanList = new ArrayList<>();
                        // Children are parsed only when exactly two fields were found, the second
                        // being the child block; otherwise the category gets an empty child list.
                        if (list_value.size() == 2){
                            String currStr_child = list_value.get(1);

                            for (int k = 0; k < itemCount_child; k++) {
                                if (!TextUtils.isEmpty(currStr_child.trim())) {
                                    //截子字符串
                                    String itemStr_child = new String(currStr_child.getBytes(), 0, itemLen_child);
                                    currStr_child = currStr_child.substring(itemStr_child.length());

                                    List<String> list_value_child = new ArrayList<>();
                                    for (int j = 0; j < list_len_child.size(); j++) {
                                        if (!TextUtils.isEmpty(itemStr_child)) {
                                            String value = new String(itemStr_child.getBytes(), 0, list_len_child.get(j));
                                            itemStr_child = itemStr_child.substring(value.length());
                                            list_value_child.add(value);
                                        }
                                    }

                                    ThirdCategoryBean thirdCategoryBean = new ThirdCategoryBean();
                                    // Three child fields are read, so list_len_child needs at
                                    // least three widths.
                                    thirdCategoryBean.setCat_id(list_value_child.get(0).trim());
                                    thirdCategoryBean.setName(list_value_child.get(1).trim());
                                    thirdCategoryBean.setCat_image(list_value_child.get(2).trim());
                                    thirdCategoryBeanList.add(thirdCategoryBean);
                                } else {
                                    break;
                                }
                            }
                        }
                        SecondCategoryBean bean = new SecondCategoryBean();
                        // The second-level bean keeps only the trimmed name and its children.
                        bean.setName(list_value.get(0).trim());
                        bean.setList(thirdCategoryBeanList);
                        list.add(bean);
                    } else {
                        break;
                    }
                }
                callBack.onSuccess(list);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                callBack.onFailed(errorCode, errorMsg);
            }

            @Override
            public void onError() {
                callBack.onError();
            }

        });
    }
}
