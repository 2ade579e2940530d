/*
 * Defines fixed field widths for a set of coded messages and the format strings that left-justify
 * a value to those widths. The static width fields feed the format strings built next to them, and
 * the generic len_N fields are reused by several methods further down. Each param_len_ method
 * builds a fresh description of one message. It holds an ordered list of field widths and, for
 * repeated records, an item count and an item length, with nested lists for records inside
 * records. Simple messages return a bare List<Integer>; the rest fill a LengthBean through its
 * setters. Every call allocates new lists, so a caller can change a returned list without
 * affecting later calls.
 */
package com.garrofen.zcyg.utils;

import com.garrofen.zcyg.ui.bean.LengthBean;

import java.util.ArrayList;
import java.util.List;

public class ConfigureUtils {
    //公共长度
    public static int inputCode_len = 4;
    /**
     * Token and sign share the width 32. These fields are static but not final, so code can
     * reassign them at runtime. A format string built from one of them at class load keeps the old
     * number, because the concatenation ran only once.
     */
    public static int inputToken_len = 32;
    public static int inputSign_len = 32;
    public static int inputSignKey_len = 6;
    public static int inputSignTime_len = 10;

    /**
     * inputIp_len feeds inputIp_format, which becomes "%1$-15s". Formatting "abc" with it gives
     * "abc" followed by 12 spaces. A value longer than 15 is kept whole, so the output can be
     * wider than the field.
     */
    public static int inputIp_len = 15;
    public static int inputVersion_len = 4;
    public static int inputDeviceType_len = 7;
    //A003
    public static String inputIp_format = "%1$-" + inputIp_len + "s";
    //A005消息类
    public static String inputToken_format = "%1$-" + inputToken_len + "s";
    /**
     * The message-list widths below are each paired with a format string. inputkeyWord_len has no
     * format here.
     */
    public static int inputcatID_len = 6;
    public static int inputsort_len = 15;
    public static int inputorder_len = 4;
    public static int inputpage_len = 6;
    public static int inputkeyWord_len = 100;
    /**
     * Static initializers run top to bottom, so each format string reads the width already
     * assigned just above it. For example, inputcatID_format becomes "%1$-6s".
     */
    public static String inputcatID_format = "%1$-" + inputcatID_len + "s";
    public static String inputsort_format = "%1$-" + inputsort_len + "s";
    public static String inputorder_format = "%1$-" + inputorder_len + "s";
    public static String inputpage_format = "%1$-" + inputpage_len + "s";
    //    A005商品类
    public static int inputMobilePhone_len = 11;
    public static int inputType_len = 10;
    public static int register_inputUserName_len = 30;
    public static int inputMobileCode_len = 6;
    /**
     * A second page width of 10, kept apart from inputpage_len (6). The two page formats therefore
     * pad to different widths.
     */
    public static int inputpage_len_u003 = 10;
    public static String inputpage_format_u003 = "%1$-" + inputpage_len_u003 + "s";
    /**
     * The name inputMobilePhonep_format is used as it stands. It pads to 11, the same as
     * inputMobilePhone_len.
     */
    public static String inputMobilePhonep_format = "%1$-" + inputMobilePhone_len + "s";
    public static String inputType_format = "%1$-" + inputType_len + "s";
    public static String register_inputUserName_format = "%1$-" + register_inputUserName_len + "s";
    public static String inputMobileCode_format = "%1$-" + inputMobileCode_len + "s";
    /**
     * 广告列表
     */

    public static int inputgoodsPage_len = 10;
    /**
     * Produces "%1$-10s".
     */
    public static String inputgoodsPage_format = "%1$-" + inputgoodsPage_len + "s";
    //    商品详情
    public static int inputGoodsId_len = 10;
    /**
     * Produces "%1$-10s", the same width as the goods page format but a separate field.
     */
    public static String inputGoodsId_format = "%1$-" + inputGoodsId_len + "s";
    //    商品评论
    public static int inputPage_len_C002 = 3;


    //商品部分类尺寸
    public static int inputSpecIds_len = 100;
    /**
     * Spec ids get a wide field of 100, padded by "%1$-100s".
     */
    public static String inputSpecIds_format = "%1$-" + inputSpecIds_len + "s";

    /**
     * Produces "%1$-10s".
     */
    public static int inputGoodsNumber_len = 10;
    public static String inputGoodsNumber_format = "%1$-" + inputGoodsNumber_len + "s";
    //    用户编辑收货地址

    public static int inputConsignee_len_C004 = 100;
    public static int inputProvinceId_len_C004 = 4;
    public static int inputCityId_len_C004 = 4;
    public static int inputDistrictId_len_C004 = 4;
    public static int inputAddress_len_C004 = 200;
    public static int inputMobilePhone_len_C004 = 11;
    /**
     * Produces "%1$-11s".
     */
    public static String inputMobilePhone_len_format_C004 = "%1$-" + inputMobilePhone_len_C004 + "s";

    /**
     * 新增收货地址
     */

    public static int inputConsignee_len_C007 = 100;
    /**
     * Repeats the C004 values as separate fields, so either group can be changed without touching
     * the other.
     */
    public static int inputAddress_len_C007 = 200;
    public static int inputProvinceId_len_C007 = 4;
    public static int inputCityId_len_C007 = 4;
    public static int inputDistrictId_len_C007 = 4;
    public static int inputMobilePhone_len_C007 = 11;
    public static String inputMobilePhone_len_format_C007 = "%1$-" + inputMobilePhone_len_C007 + "s";

    /**
     * 用户删除收货地址
     */
    public static int inputAddressId_len_C008 = 10;

    //    用户任务,我的足迹
    public static int inputGoodsId_len_C009 = 10;
    /**
     * Produces "%1$-10s".
     */
    public static String inputGoodsId_format_C009 = "%1$-" + inputGoodsId_len_C009 + "s";
    //    购物车部分
    //加入购物车
    public static int inputGoodsId_len_C011 = 10;
    /**
     * Same spec width of 100 as inputSpecIds_len, held in its own field.
     */
    public static int inputSpecIds_len_C011 = 100;
    /**
     * Produces "%1$-100s".
     */
    public static String inputSpecIds_format_C011 = "%1$-" + inputSpecIds_len_C011 + "s";
    public static int inputGoodsNumber_len_C011 = 10;

    //移出购物车
    public static int inputCartId_len_F001 = 60;
    /**
     * Cart id here is 60 wide, while C003 and C010 use 10 for their cart id.
     */
    public static String inputCartId_format_F001 = "%1$-" + inputCartId_len_F001 + "s";


    //订单类
    //**********************绿色（disabled="disabled"）

    public static int inputUserName_len = 30;
    /**
     * Pads to 30, the same width as register_inputUserName_len but through a separate field.
     */
    public static String inputUserName_format = "%1$-" + inputUserName_len + "s";
    /**
     * Produces "%1$-15s".
     */
    public static int inputOrderId_len = 15;
    public static String inputOrderId_format = "%1$-" + inputOrderId_len + "s";
    //"确认订单"接口
    public static int inputCartId_len_C003 = 10;

    //**********************黄色（disabled="disabled"）
    //立即购买
    public static int inputCartId_len_C010 = 10;
    /**
     * The C010 group repeats the C011 widths: goods id 10, specs 100, number 10.
     */
    public static int inputGoodsId_len_C010 = 10;
    public static int inputSpecIds_len_C010 = 100;
    public static int inputGoodsNumber_len_C010 = 10;
    /**
     * Produces "%1$-100s".
     */
    public static String inputSpecIds_format_C010 = "%1$-" + inputSpecIds_len_C010 + "s";

    //"购物车"
    public static int inputCartId_len_F002 = 60;

    /**
     * Address and pay ids are 10 wide, matching inputAddressId_len_C008.
     */
    public static int inputAddressId_len_F002 = 10;
    public static int inputPayId_len_F002 = 10;
    /**
     * A width of 1 gives "%1$-1s", so an empty string pads to one space.
     */
    public static int inputUseHaimi_len_F002 = 1;

    /**
     * Produces "%1$-60s", the same width as inputCartId_format_F001.
     */
    public static String inputCartId_format_F002 = "%1$-" + inputCartId_len_F002 + "s";
    public static String inputAddressId_format_F002 = "%1$-" + inputAddressId_len_F002 + "s";
    public static String inputPayId_format_F002 = "%1$-" + inputPayId_len_F002 + "s";
    public static String inputUseHaimi_format_F002 = "%1$-" + inputUseHaimi_len_F002 + "s";

    //"充值"
    public static int inputOrderId_len_F003 = 10;

    //支付
    public static int inputChannel_len_P001 = 20;
    /**
     * Produces "%1$-20s".
     */
    public static String inputChannel_format_P001 = "%1$-" + inputChannel_len_P001 + "s";
    /**
     * Amount and order id are both 15 wide, with no format string in this group.
     */
    public static int inputAmount_len_P001 = 15;
    public static int inputOrderId_len_P001 = 15;
    //**********************黄色（disabled="disabled"）
    public static int len_60 = 60;
    public static String input_60 = "%1$-" + len_60 + "s";

    public static int len_10 = 10;
    public static String input_10 = "%1$-" + len_10 + "s";
    /**
     * param_len_U008, params_len_U014 and params_len_U012 read these fields directly. Because the
     * fields are not final, reassigning one at runtime changes the lengths those methods return on
     * their next call, but not the format strings already built.
     */
    public static int len_1 = 1;
    public static int len_11 = 11;
    public static int len_15 = 15;
    public static int len_100 = 100;
    public static int len_120 = 120;
    public static int len_150 = 150;
    public static int len_20 = 20;
    public static int len_200 = 200;
    public static int len_25 = 25;
    public static int len_201 = 201;
    public static int len_30 = 30;
    public static int len_300 = 300;
    public static int len_40 = 40;
    public static int len_5 = 5;
    public static int len_51 = 51;
    public static int len_55 = 55;
    public static int len_600 = 600;
    public static int len_1000 = 1000;
    /**
     * Content pads to 600 and comment content pads to 1000, both through the generic widths above.
     */
    public static String inputContent_format = "%1$-" + len_600 + "s";
    public static String inputCommentContent_format = "%1$-" + len_1000 + "s";
    public static String input_len20_format = "%1$-" + len_20 + "s";
    public static String input_len15_format = "%1$-" + len_15 + "s";
    public static int len_70 = 70;
    public static int len_80 = 80;
    public static int len_81 = 81;
    public static int len_231 = 70;
    public static int len_90 = 90;

    //"获取罗布" --u
    public static int inputType_len_U001 = 10;
    public static String inputType_format_U001 = "%1$-" + inputType_len_U001 + "s";
    public static int inputValue_len_U001 = 60;
    public static String inputValue_format_U001 = "%1$-" + inputValue_len_U001 + "s";
    //获取我的订单pay_status_enum
    public static int inputpage_len_U005 = 10;
    /**
     * Produces "%1$-10s".
     */
    public static String inputpage_format_U005 = "%1$-" + inputpage_len_U005 + "s";

    /**
     * Instance fields, so reading them needs a ConfigureUtils object. Inside param_len_C011 and
     * param_len_F001_new, locals with the same names shadow these fields, so those methods use
     * their local values.
     */
    public int address_id_len = 10;
    public int consignee_len = 30;
    public int mobile_len = 11;
    public int address_len = 150;
    public int detailed_address_len = 300;
    public int goods_count_len = 10;
    public int haimi_pay_len = 15;
    public int shipping_fee_len = 15;
    public int total_price_len = 15;
    public int discount_len = 15;
    public int really_price_len = 15;
    public int haimi_surpus_len = 15;


    /**
     * Returns six widths in the order code, service code, service message, sign, sign time, sign
     * key. They add up to 4 + 4 + 100 + 32 + 10 + 6 = 156.
     */
    public static List<Integer> param_len_A000() {
        List<Integer> list_len = new ArrayList<>();
        int code_len = 4;
        int serviceCode_len = 4;
        int serviceMessage_len = 100;
        int sign_len = 32;
        int signtime_len = 10;
        int signkey_len = 6;
        list_len.add(code_len);
        list_len.add(serviceCode_len);
        list_len.add(serviceMessage_len);
        list_len.add(sign_len);
        list_len.add(signtime_len);
        list_len.add(signkey_len);
        return list_len;
    }

    /**
     * Returns seven widths in field order, adding up to 60 + 1 + 10 + 15 + 15 + 200 + 32 = 333.
     */
    public static List<Integer> param_len_A001() {
        List<Integer> list_len = new ArrayList<>();
        int user_name_len = 60;
        int sex_len = 1;
        int birthday_len = 10;
        int user_money_len = 15;
        int frozen_money_len = 15;
        int imageurl_len = 200;
        int token_len = 32;
        list_len.add(user_name_len);
        list_len.add(sex_len);
        list_len.add(birthday_len);
        list_len.add(user_money_len);
        list_len.add(frozen_money_len);
        list_len.add(imageurl_len);
        list_len.add(token_len);
        return list_len;
    }


    /**
     * Describes 24 repeated records. The list gives per-field widths in order name, pic, type,
     * type value.
     */
    public static LengthBean param_len_A003() {
        LengthBean lengthBean = new LengthBean();
        int name_len = 30;
        int pic_len = 200;
        int type_len = 20;
        int type_value_len = 200;//数据长度

        int itemCount = 24;
        // The sum is written in a different order from the list, but addition gives the same 450.
        // So 24 records span 24 × 450 = 10800.
        int itemLen = type_value_len + name_len + pic_len + type_len;

        List<Integer> list_len = new ArrayList<>();
        list_len.add(name_len);
        list_len.add(pic_len);
        list_len.add(type_len);
        list_len.add(type_value_len);
        lengthBean.setList_len(list_len);

        lengthBean.setItemCount(itemCount);
        lengthBean.setItemLen(itemLen);
        return lengthBean;

    }

    /**
     * Ten records of ad code, ad type and ad type value. Each is 200 + 20 + 200 = 420, so all ten
     * span 4200.
     */
    public static LengthBean param_len_A004() {
        LengthBean lengthBean = new LengthBean();
        int ad_code_Len = 200;
        int ad_type_Len = 20;
        int ad_type_value_Len = 200;//数据长度
        int itemCount = 10;
        List<Integer> list_len = new ArrayList<>();
        list_len.add(ad_code_Len);
        list_len.add(ad_type_Len);
        list_len.add(ad_type_value_Len);
        int itemLen = ad_type_value_Len + ad_type_Len + ad_code_Len;
        lengthBean.setList_len(list_len);
        lengthBean.setItemCount(itemCount);
        lengthBean.setItemLen(itemLen);
        return lengthBean;

    }

    /**
     * Thirty records of cat id and name, each 6 + 30 = 36, for 1080 in all.
     */
    public static LengthBean param_len_A007() {
        LengthBean lengthBean = new LengthBean();
        int cat_id_Len = 6;
        int name_Len = 30;
        int itemCount = 30;
        List<Integer> list_len = new ArrayList<>();
        list_len.add(cat_id_Len);
        list_len.add(name_Len);
        int itemLen = cat_id_Len + name_Len;
        lengthBean.setList_len(list_len);
        lengthBean.setItemCount(itemCount);
        lengthBean.setItemLen(itemLen);
        return lengthBean;

    }

    /**
     * A single record whose list starts with the 1-wide display flag. Its length is 1 + 200 + 20 +
     * 200 = 421.
     */
    public static LengthBean param_len_A008() {
        LengthBean lengthBean = new LengthBean();
        int ad_display_Len = 1;
        int image_url_Len = 200;
        int ad_type_Len = 20;
        int ad_type_value_Len = 200;//数据长度
        int itemCount = 1;
        List<Integer> list_len = new ArrayList<>();
        list_len.add(ad_display_Len);
        list_len.add(image_url_Len);
        list_len.add(ad_type_Len);
        list_len.add(ad_type_value_Len);
        int itemLen = ad_type_value_Len + ad_type_Len + image_url_Len + ad_display_Len;

        lengthBean.setList_len(list_len);
        lengthBean.setItemCount(itemCount);
        lengthBean.setItemLen(itemLen);
        return lengthBean;
    }

    /**
     * Builds a two-level description. There are 15 outer records of name and category, and the
     * category field holds a nested run of child records described by the child list, count and
     * length.
     */
    public static LengthBean param_len_A011() {
        LengthBean lengthBean = new LengthBean();
        //字段
        int name_len = 30;
        // The literal 7080 equals 30 child records × 236 (6 + 30 + 200). It is not computed, so
        // changing a child width or the child count leaves this number as it is.
        int category_len = 7080;
        int itemLen = category_len + name_len;
        // The outer record is 30 + 7080 = 7110, and 15 of them give 106650.
        int itemCount = 15;

        //子字段
        int cat_id_len_child = 6;
        int name_len_child = 30;
        int cat_image_len_child = 200;
        int itemLen_child = cat_id_len_child + name_len_child + cat_image_len_child;
        int itemCount_child = 30;

        List<Integer> list_len = new ArrayList<>();
        list_len.add(name_len);
        list_len.add(category_len);

        List<Integer> list_len_child = new ArrayList<>();
        list_len_child.add(cat_id_len_child);
        list_len_child.add(name_len_child);
        list_len_child.add(cat_image_len_child);
        lengthBean.setList_len(list_len);
        lengthBean.setItemCount(itemCount);
        lengthBean.setItemLen(itemLen);
        lengthBean.setChild_list_len(list_len_child);
        lengthBean.setChildItemCount(itemCount_child);
        lengthBean.setChildItemLen(itemLen_child);
        return lengthBean;
    }

    public static LengthBean param_len_A013() {
        LengthBean lengthBean = new LengthBean();
        int ad_type_Len = 20;
        int ad_type_value_Len = 200;
        int ad_image_url_Len = 200;
        List<Integer> list_len = new ArrayList<>();
        list_len.add(ad_type_Len);
        list_len.add(ad_type_value_Len);
        list_len.add(ad_image_url_Len);
        int itemLen = ad_type_Len + ad_type_value_Len + ad_image_url_Len;
        int itemCount = 4;
        lengthBean.setList_len(list_len);
        lengthBean.setItemCount(itemCount);
        lengthBean.setItemLen(itemLen);
        return lengthBean;
    }

    /**
     * The goods field of each outer record carries a nested run described by the child list below:
     * 20 child records per outer record.
     */
    public static LengthBean param_len_A014() {
        LengthBean lengthBean = new LengthBean();
        int title_len = 100;
        int ad_type_len = 20;
        int ad_type_value_len = 200;
        int ad_image_url_len = 200;
        int goods_len = 9220;
        List<Integer> list_len = new ArrayList<>();
        list_len.add(title_len);
        list_len.add(ad_type_len);
        list_len.add(ad_type_value_len);
        list_len.add(ad_image_url_len);
        list_len.add(goods_len);
        int itemCount = 5;
        // Each item is 9740 = 100 + 20 + 200 + 200 + 9220, repeated 5 times.
        int itemLen = title_len + ad_type_len + ad_type_value_len + ad_image_url_len + goods_len;

        //child
        int id_len = 10;
        int name_len = 200;
        int thumb_len = 200;
        int shop_price_len = 15;
        int open_haimi_len = 1;
        int fq_integral_number_len = 15;
        int fq_integral_price_len = 15;
        // The width named mysc is 5 here, while param_len_A018 and param_len_U003 use 1 for their
        // mysc field.
        int mysc = 5;
        List<Integer> list_len_child = new ArrayList<>();
        list_len_child.add(id_len);
        list_len_child.add(name_len);
        list_len_child.add(thumb_len);
        list_len_child.add(shop_price_len);
        list_len_child.add(open_haimi_len);
        list_len_child.add(fq_integral_number_len);
        list_len_child.add(fq_integral_price_len);
        list_len_child.add(mysc);
        int itemCount_child = 20;
        // The sum runs in a different order from the child list but totals 461. Then 20 × 461 =
        // 9220, which matches the literal goods_len; that literal does not follow if a child width
        // changes.
        int itemLen_child = mysc + name_len + thumb_len + shop_price_len +
                id_len + open_haimi_len + fq_integral_price_len + fq_integral_number_len;
        lengthBean.setList_len(list_len);
        lengthBean.setItemCount(itemCount);
        lengthBean.setItemLen(itemLen);
        lengthBean.setChild_list_len(list_len_child);
        lengthBean.setChildItemCount(itemCount_child);
        lengthBean.setChildItemLen(itemLen_child);
        return lengthBean;

    }

    /**
     * Ten records of nine fields. The total page width of 6 is stored separately and is not part
     * of the list.
     */
    public static LengthBean param_len_A015() {
        LengthBean lengthBean = new LengthBean();
        int id_Len = 10;
        int name_Len = 200;
        int thumb_Len = 200;
        int sales_count_Lenh = 10;
        int comment_count_Len = 10;
        int shop_price_Len = 15;
        int open_haimi_Len = 1;
        int fq_integral_number_Len = 15;
        int fq_integral_price_Len = 15;
        List<Integer> list_len = new ArrayList<>();
        list_len.add(id_Len);
        list_len.add(name_Len);
        list_len.add(thumb_Len);
        list_len.add(sales_count_Lenh);
        list_len.add(comment_count_Len);
        list_len.add(shop_price_Len);
        list_len.add(open_haimi_Len);
        list_len.add(fq_integral_number_Len);
        list_len.add(fq_integral_price_Len);
        // The total is 10 + 200 + 200 + 10 + 10 + 15 + 1 + 15 + 15 = 476 per record, so 4760 for
        // ten.
        int itemLen = id_Len + name_Len + thumb_Len + sales_count_Lenh + comment_count_Len +
                shop_price_Len + open_haimi_Len + fq_integral_number_Len + fq_integral_price_Len;
        int itemCount = 10;
        int totalPage_len = 6;
        lengthBean.setTotalPage_len(totalPage_len);
        lengthBean.setList_len(list_len);
        lengthBean.setItemCount(itemCount);
        lengthBean.setItemLen(itemLen);
        return lengthBean;
    }

    /**
     * Ten records of one 200-wide url field. Item length equals that single width, giving 2000 in
     * all.
     */
    public static LengthBean param_len_A017() {
        LengthBean lengthBean = new LengthBean();
        int url_Len = 200;
        int itemCount = 10;
        List<Integer> list_len = new ArrayList<>();

        list_len.add(url_Len);
        int itemLen = url_Len;
        lengthBean.setList_len(list_len);
        lengthBean.setItemCount(itemCount);
        lengthBean.setItemLen(itemLen);
        return lengthBean;
    }

    /**
     * Sets only the field list, which adds up to 300 + 15 + 15 + 1 + 15 + 15 + 1 = 362. No item
     * count or item length is set here.
     */
    public static LengthBean param_len_A018() {
        LengthBean lengthBean = new LengthBean();

        int goods_name_Len = 300;
        int shop_price_Len = 15;
        int market_price_Len = 15;
        int open_haimi_Len = 1;
        int fq_integral_number_Len = 15;
        int fq_integral_price_Len = 15;
        int mysc_Len = 1;
        List<Integer> list_len = new ArrayList<>();
        list_len.add(goods_name_Len);
        list_len.add(shop_price_Len);
        list_len.add(market_price_Len);
        list_len.add(open_haimi_Len);
        list_len.add(fq_integral_number_Len);
        list_len.add(fq_integral_price_Len);
        list_len.add(mysc_Len);

        lengthBean.setList_len(list_len);
        return lengthBean;
    }


    //获取评论列表
    public static LengthBean param_len_A019() {
        // Ten comment records, plus two 10-wide header values passed to their own setters rather
        // than placed in the list.
        LengthBean lengthBean = new LengthBean();
        int total_number_len = 10;//总评论数
        int favorable_rate_len = 10;//好评率
        int itemCount = 10;//总数
        int head_img_Len = 200;//用户头像
        int user_name_Len = 30;//用户名
        int rank_count_Lenh = 1;//星级
        int content_Len = 600;//评论内容
        int content_imgs_Len = 600;//评论照片
        List<Integer> list_len = new ArrayList<>();
        list_len.add(head_img_Len);
        list_len.add(user_name_Len);
        list_len.add(rank_count_Lenh);
        list_len.add(content_Len);
        list_len.add(content_imgs_Len);
        // 200 + 30 + 1 + 600 + 600 = 1431 per comment, so ten comments span 14310.
        int itemLen = head_img_Len + user_name_Len + rank_count_Lenh + content_Len +
                content_imgs_Len;//评论数据总长度

        lengthBean.setTotal_number_len(total_number_len);
        lengthBean.setFavorable_rate_len(favorable_rate_len);
        lengthBean.setItemCount(itemCount);
        lengthBean.setList_len(list_len);
        lengthBean.setItemLen(itemLen);
        return lengthBean;

    }



    //获取商品分类列表
    public static LengthBean param_len_A020() {
        // Ten outer records of category name plus a nested run of ten child records of id, name
        // and image.
        LengthBean lengthBean = new LengthBean();
        int itemCount_child = 10;
        int id_Len_child = 10;
        int name_Len_child = 50;
        int image_Len_child = 200;
        // Each child record is 10 + 50 + 200 = 260 wide.
        int itemLen_child = id_Len_child + name_Len_child + image_Len_child;

        int itemCount = 10;
        int cat_name_Len = 30;
        // Computed rather than written as a literal: 10 × 260 = 2600. So child changes carry into
        // the outer length of 30 + 2600 = 2630, or 26300 for ten records.
        int goods_attr_total_Len = itemCount_child * itemLen_child;
        int itemLen = cat_name_Len + goods_attr_total_Len;


        List<Integer> list_len = new ArrayList<>();
        list_len.add(cat_name_Len);
        list_len.add(goods_attr_total_Len);
        List<Integer> list_len_child = new ArrayList<>();
        list_len_child.add(id_Len_child);
        list_len_child.add(name_Len_child);
        list_len_child.add(image_Len_child);

        lengthBean.setList_len(list_len);
        lengthBean.setItemLen(itemLen);
        lengthBean.setItemCount(itemCount);
        lengthBean.setChild_list_len(list_len_child);
        lengthBean.setChildItemLen(itemLen_child);//子字段某项数据长度
        lengthBean.setChildItemCount(itemCount_child);
        return lengthBean;
    }

    //获取商品属性
    public static LengthBean param_len_A021() {
        // Up to 100 records of attribute, product number and price. Each is 100 + 10 + 10 = 120,
        // so 12000 in all.
        LengthBean lengthBean = new LengthBean();
        int itemCount = 100;
        int goods_attr_Len = 100;
        int product_number_Len = 10;
        int attr_price_Len = 10;
        int itemLen = goods_attr_Len + product_number_Len + attr_price_Len;

        List<Integer> list_len = new ArrayList<>();
        list_len.add(goods_attr_Len);
        list_len.add(product_number_Len);
        list_len.add(attr_price_Len);
        lengthBean.setList_len(list_len);
        lengthBean.setItemLen(itemLen);
        lengthBean.setItemCount(itemCount);
        return lengthBean;
    }

    //购物车列表
    public LengthBean param_len_C002() {
        // An instance method, unlike the static ones above, so callers need a ConfigureUtils
        // object. It describes 20 cart records and a 3-wide total page value.
        LengthBean lengthBean = new LengthBean();
        int total_page_len = 3;
        int item_count = 20;
        //内容
        int cart_id_len = 10;
        int goods_name_len = 150;
        int goods_attr_id_len = 60;
        int shop_price_len = 15;
        int can_change_len = 1;
        int haimi_len = 15;
        int goods_img_len = 120;
        int attr_text_len = 90;
        int goods_id_len = 10;
        int goods_number_len = 6;
        int fq_integral_price_len = 15;

        List<Integer> list_len = new ArrayList<>();
        list_len.add(cart_id_len);
        list_len.add(goods_name_len);
        list_len.add(goods_attr_id_len);
        list_len.add(shop_price_len);
        list_len.add(can_change_len);
        list_len.add(haimi_len);
        list_len.add(goods_img_len);
        list_len.add(attr_text_len);
        list_len.add(goods_id_len);
        list_len.add(goods_number_len);
        list_len.add(fq_integral_price_len);
        // Eleven widths totalling 10 + 150 + 60 + 15 + 1 + 15 + 120 + 90 + 10 + 6 + 15 = 492 per
        // record, so 9840 for 20 records.
        int itemLen = cart_id_len + goods_name_len + goods_attr_id_len + shop_price_len +
                can_change_len + haimi_len + goods_img_len + attr_text_len + goods_id_len +
                goods_number_len + fq_integral_price_len;

        lengthBean.setTotalPage_len(total_page_len);
        lengthBean.setList_len(list_len);
        lengthBean.setItemCount(item_count);
        lengthBean.setItemLen(itemLen);
        return lengthBean;
    }

    //获取地址列表
    public LengthBean param_len_C005() {
        // Twenty address records, each with a 1-wide default flag last, plus a 3-wide total page
        // value.
        LengthBean lengthBean = new LengthBean();
        int total_page_len = 3;
        int itemCount = 20;

        int address_id_len = 10;
        int consignee_len = 60;
        int provinceId_len = 4;
        int cityId_len = 4;
        int districtId_len = 4;
        int address_len = 120;
        int mobile_len = 11;
        int is_default_len = 1;

        List<Integer> list_len = new ArrayList<>();
        list_len.add(address_id_len);
        list_len.add(consignee_len);
        list_len.add(provinceId_len);
        list_len.add(cityId_len);
        list_len.add(districtId_len);
        list_len.add(address_len);
        list_len.add(mobile_len);
        list_len.add(is_default_len);
        // 10 + 60 + 4 + 4 + 4 + 120 + 11 + 1 = 214 per record, so 4280 for twenty. The consignee
        // width is 60 here, while C011 uses 30.
        int itemLen = address_id_len + consignee_len + provinceId_len + cityId_len +
                districtId_len + address_len + mobile_len + is_default_len;

        lengthBean.setTotalPage_len(total_page_len);
        lengthBean.setList_len(list_len);
        lengthBean.setItemLen(itemLen);
        lengthBean.setItemCount(itemCount);
        return lengthBean;
    }


    /**
     * Describes one flat record whose list holds two nested runs. The pay-name run is described by
     * the first child settings and the goods run by the second (the setters ending in 2). No
     * top-level item count or item length is set.
     */
    public LengthBean param_len_C011() {

        LengthBean lengthBean = new LengthBean();

        //第一部分
        int address_id_len = 10;
        int consignee_len = 30;
        int mobile_len = 11;
        int address_len = 150;
        int detailed_address_len = 300;
        int haimi_surplus_len = 15;

        //第二部分
        int goods_count_len = 10;
        int haimi_pay_len = 15;
        int shipping_fee_len = 15;
        int total_price_len = 15;
        int discount_len = 15;
        int really_price_len = 15;

        //第三部分
        int cart_id_len = 10;

        //第四部分
        int id_len_pay_names = 10;
        int name_len_pay_names = 30;
        int fee_len_pay_names = 15;
        int pay_code_len = 10;
        // Each pay-name entry is 10 + 30 + 15 + 10 = 65 wide.
        int itemLen_pay_names = id_len_pay_names + name_len_pay_names + fee_len_pay_names + pay_code_len;

        int itemCount_pay_names = 10;

        // Ten entries occupy 650. This whole block takes one slot in the top-level list.
        int pay_names_len = itemCount_pay_names * itemLen_pay_names;

        List<Integer> list_len_pay_names = new ArrayList<>();

        list_len_pay_names.add(id_len_pay_names);
        list_len_pay_names.add(name_len_pay_names);
        list_len_pay_names.add(fee_len_pay_names);
        list_len_pay_names.add(pay_code_len);
        //第五部分
        int goods_name_len_goods = 150;
        int shop_price_len_goods = 15;
        int can_change_len_goods = 1;
        int haimi_price_len_goods = 15;
        int haimi_len_goods = 15;
        int goods_img_len_goods = 120;
        int attr_text_len_goods = 200;
        int goods_number_len_goods = 5;


        // Each goods entry is 150 + 15 + 1 + 15 + 15 + 120 + 200 + 5 = 521 wide. The brackets do
        // not change the sum.
        int itemLen_goods = (goods_name_len_goods + shop_price_len_goods + can_change_len_goods +
                haimi_price_len_goods + haimi_len_goods + goods_img_len_goods + attr_text_len_goods) +
                goods_number_len_goods;

        int itemCount_goods = 20;
        // Twenty entries occupy 10420, taking one slot in the top-level list.
        int goods_len = itemLen_goods * itemCount_goods;

        List<Integer> list_len_goods = new ArrayList<>();

        list_len_goods.add(goods_name_len_goods);
        list_len_goods.add(shop_price_len_goods);
        list_len_goods.add(can_change_len_goods);
        list_len_goods.add(haimi_price_len_goods);
        list_len_goods.add(haimi_len_goods);
        list_len_goods.add(goods_img_len_goods);
        list_len_goods.add(attr_text_len_goods);
        list_len_goods.add(goods_number_len_goods);

        // The list order, not the numbered groups above, is the field order. The pay-name block
        // sits right after the detailed address, and the goods block sits after the surplus value.
        List<Integer> list_len = new ArrayList<>();
        list_len.add(address_id_len);
        list_len.add(consignee_len);
        list_len.add(mobile_len);
        list_len.add(address_len);
        list_len.add(detailed_address_len);

        list_len.add(pay_names_len);
        list_len.add(haimi_surplus_len);

        list_len.add(goods_len);

        list_len.add(goods_count_len);
        list_len.add(haimi_pay_len);
        list_len.add(shipping_fee_len);
        list_len.add(total_price_len);
        list_len.add(discount_len);
        list_len.add(really_price_len);
        // Cart id comes last. The whole list adds up to 501 + 650 + 15 + 10420 + 10 + 75 + 10 =
        // 11681.
        list_len.add(cart_id_len);

        lengthBean.setList_len(list_len);
        lengthBean.setChild_list_len(list_len_pay_names);
        lengthBean.setChildItemCount(itemCount_pay_names);
        lengthBean.setChildItemLen(itemLen_pay_names);
        lengthBean.setChild_list_len2(list_len_goods);
        lengthBean.setChildItemCount2(itemCount_goods);
        lengthBean.setChildItemLen2(itemLen_goods);
        return lengthBean;
    }

    //订单确认
    public LengthBean param_len_F001_new() {

        // Builds the same layout as param_len_C011 but has no trailing cart id. Its top-level list
        // therefore sums to 11671.
        LengthBean lengthBean = new LengthBean();

        //第一部分
        int address_id_len = 10;
        int consignee_len = 30;
        int mobile_len = 11;
        int address_len = 150;
        int detailed_address_len = 300;
        int haimi_surplus_len = 15;

        //第二部分
        int goods_count_len = 10;
        int haimi_pay_len = 15;
        int shipping_fee_len = 15;
        int total_price_len = 15;
        int discount_len = 15;
        int really_price_len = 15;
        //第四部分
        int id_len_pay_names = 10;
        int name_len_pay_names = 30;
        int fee_len_pay_names = 15;
        int pay_code_len = 10;
        int itemLen_pay_names = id_len_pay_names + name_len_pay_names + fee_len_pay_names + pay_code_len;

        int itemCount_pay_names = 10;

        int pay_names_len = itemCount_pay_names * itemLen_pay_names;

        List<Integer> list_len_pay_names = new ArrayList<>();

        list_len_pay_names.add(id_len_pay_names);
        list_len_pay_names.add(name_len_pay_names);
        list_len_pay_names.add(fee_len_pay_names);
        list_len_pay_names.add(pay_code_len);
        //第五部分
        int goods_name_len_goods = 150;
        int shop_price_len_goods = 15;
        int can_change_len_goods = 1;
        int haimi_price_len_goods = 15;
        int haimi_len_goods = 15;
        int goods_img_len_goods = 120;
        int attr_text_len_goods = 200;
        int goods_number_len_goods = 5;


        int itemLen_goods = (goods_name_len_goods + shop_price_len_goods + can_change_len_goods +
                haimi_price_len_goods + haimi_len_goods + goods_img_len_goods + attr_text_len_goods) +
                goods_number_len_goods;

        int itemCount_goods = 20;
        int goods_len = itemLen_goods * itemCount_goods;

        List<Integer> list_len_goods = new ArrayList<>();

        list_len_goods.add(goods_name_len_goods);
        list_len_goods.add(shop_price_len_goods);
        list_len_goods.add(can_change_len_goods);
        list_len_goods.add(haimi_price_len_goods);
        list_len_goods.add(haimi_len_goods);
        list_len_goods.add(goods_img_len_goods);
        list_len_goods.add(attr_text_len_goods);
        list_len_goods.add(goods_number_len_goods);

        List<Integer> list_len = new ArrayList<>();
        list_len.add(address_id_len);
        list_len.add(consignee_len);
        list_len.add(mobile_len);
        list_len.add(address_len);
        list_len.add(detailed_address_len);

        list_len.add(pay_names_len);
        list_len.add(haimi_surplus_len);

        list_len.add(goods_len);

        list_len.add(goods_count_len);
        list_len.add(haimi_pay_len);
        list_len.add(shipping_fee_len);
        list_len.add(total_price_len);
        list_len.add(discount_len);
        list_len.add(really_price_len);

        lengthBean.setList_len(list_len);
        lengthBean.setChild_list_len(list_len_pay_names);
        lengthBean.setChildItemCount(itemCount_pay_names);
        lengthBean.setChildItemLen(itemLen_pay_names);
        lengthBean.setChild_list_len2(list_len_goods);
        lengthBean.setChildItemCount2(itemCount_goods);
        lengthBean.setChildItemLen2(itemLen_goods);

        return lengthBean;
    }






    //订单信息确认

    public LengthBean param_len_F001() {
        // Describes a layout through single lengths rather than one full field list. The list here
        // covers only the repeated id, name and fee records.
        LengthBean lengthBean = new LengthBean();
        int goods_age_len = 200;
        int detailed_address_len = 300;
        // 200 + 300 + 1 = 501 is stored as one combined address length.
        int address_len_total = goods_age_len + detailed_address_len + 1;
        lengthBean.setAddress_len(address_len_total);

        int haimi_surplus_len = 15;
        int really_price_len = 15;

        lengthBean.setHai_surplus_len(haimi_surplus_len);
        // The surplus width is also stored alone. This other length is 15 + 15 + 55 = 85, where
        // the 55 is a fixed literal.
        int other_len = really_price_len + haimi_surplus_len + 55;
        lengthBean.setOther_len(other_len);

        int id_len = 10;
        int name_len = 30;
        int fee_len = 15;
        int item_count = 10;
        // Each record is 10 + 30 + 15 = 55, and ten records span 550.
        int item_len = id_len + name_len + fee_len;//单项长度
        lengthBean.setItemLen(item_len);
        lengthBean.setItemCount(item_count);

        List<Integer> len_list = new ArrayList<>();
        len_list.add(id_len);
        len_list.add(name_len);
        len_list.add(fee_len);
        lengthBean.setList_len(len_list);

        return lengthBean;
    }

    //获取我的订单
    public LengthBean param_len_U002() {

        // One order record of twelve fields plus a 3-wide total page value.
        LengthBean lengthBean = new LengthBean();

        int total_page_len = 3;
        int order_id_len = 10;
        int order_status_len = 1;
        int shipping_status_len = 1;
        int pay_status_len = 1;
        int order_time_len = 10;
        int goods_thumb_len = 600;
        int goods_name_len = 150;
        int price_len = 15;
        int haimi_len = 15;
        int gather_len = 1;
        int gather_count_len = 2;

        int pay_name_len = 30;
        // 10 + 1 + 1 + 1 + 10 + 600 + 150 + 15 + 15 + 1 + 2 + 30 = 836 per record.
        int item_len = order_id_len +
                order_status_len + shipping_status_len +
                pay_status_len + order_time_len + goods_thumb_len +
                goods_name_len + price_len +
                haimi_len + gather_len + gather_count_len
                + pay_name_len;

        List<Integer> len_list = new ArrayList<>();
        len_list.add(order_id_len);
        len_list.add(order_status_len);
        len_list.add(shipping_status_len);
        len_list.add(pay_status_len);
        len_list.add(order_time_len);
        len_list.add(goods_thumb_len);
        len_list.add(goods_name_len);
        len_list.add(price_len);
        len_list.add(haimi_len);
        len_list.add(gather_len);
        len_list.add(gather_count_len);

        len_list.add(pay_name_len);
        // Only page width, list and item length are set. No item count is set.
        lengthBean.setTotalPage_len(total_page_len);
        lengthBean.setList_len(len_list);
        lengthBean.setItemLen(item_len);

        return lengthBean;
    }

    //我的可用和有效海币
    public static LengthBean param_len_U003() {
        // Twenty goods records with a 3-wide total page value.
        LengthBean lengthBean = new LengthBean();
        int goods_id_Len = 10;
        int goods_thumb_Len = 120;
        int goods_name_Len = 150;
        int price_Lenh = 15;
        int haimi_price_Len = 15;
        int open_haimi_Len = 1;
        int mysc_Len = 1;
        List<Integer> list_len = new ArrayList<>();
        list_len.add(goods_id_Len);
        list_len.add(goods_thumb_Len);
        list_len.add(goods_name_Len);
        list_len.add(price_Lenh);
        list_len.add(haimi_price_Len);
        list_len.add(open_haimi_Len);
        list_len.add(mysc_Len);
        // 10 + 120 + 150 + 15 + 15 + 1 + 1 = 312 per record, so 6240 for twenty.
        int itemLen = goods_id_Len + goods_thumb_Len + goods_name_Len + price_Lenh +
                haimi_price_Len + open_haimi_Len + mysc_Len;
        int itemCount = 20;
        int totalPage_len = 3;
        lengthBean.setTotalPage_len(totalPage_len);
        lengthBean.setList_len(list_len);
        lengthBean.setItemCount(itemCount);
        lengthBean.setItemLen(itemLen);
        return lengthBean;

    }

    //获取我的海币
    public static LengthBean param_len_U004() {

        // A 15-wide total stored on its own, followed by twenty account records.
        LengthBean lengthBean = new LengthBean();
        int total_use_money_len = 15;
        lengthBean.setTotal_use_money_len(total_use_money_len);

        int account_money_len = 15;
        int account_time_len = 10;
        int account_desc_len = 200;
        List<Integer> list_len = new ArrayList<>();
        list_len.add(account_money_len);
        list_len.add(account_time_len);
        list_len.add(account_desc_len);
        int itemCount = 20;
        // 15 + 10 + 200 = 225 per record, so 4500 for twenty.
        int itemLen = account_money_len +account_time_len + account_desc_len;
        lengthBean.setItemCount(itemCount);
        lengthBean.setItemLen(itemLen);
        lengthBean.setList_len(list_len);

        return lengthBean;
    }

    //海币失效列表

    public static LengthBean param_len_U005() {
        // Twenty order records, plus a 3-wide total page value and a 10-wide total, each kept out
        // of the list.
        LengthBean lengthBean = new LengthBean();
        int totalPage_len = 3;
        int total_haimi_len = 10;
        int itemCount = 20;
        int order_id_Len = 10;
        int order_status_Len = 1;
        int shipping_status_len = 1;
        int pay_status_len = 1;
        int order_time_Len = 10;
        int goods_thumb_Lenh = 600;
        int goods_name_Len = 150;
        int use_haimi_Len = 15;
        int gather_len = 1;
        int gather_count_len = 2;
        List<Integer> list_len = new ArrayList<>();
        list_len.add(order_id_Len);
        list_len.add(order_status_Len);
        list_len.add(shipping_status_len);
        list_len.add(pay_status_len);
        list_len.add(order_time_Len);
        list_len.add(goods_thumb_Lenh);
        list_len.add(goods_name_Len);
        list_len.add(use_haimi_Len);
        list_len.add(gather_len);
        list_len.add(gather_count_len);
        // 10 + 1 + 1 + 1 + 10 + 600 + 150 + 15 + 1 + 2 = 791 per record, so 15820 for twenty.
        int itemLen = order_id_Len + order_status_Len + shipping_status_len +
                pay_status_len + order_time_Len + goods_thumb_Lenh + goods_name_Len +
                use_haimi_Len + gather_len + gather_count_len;
        lengthBean.setTotalPage_len(totalPage_len);
        lengthBean.setList_len(list_len);
        lengthBean.setItemCount(itemCount);
        lengthBean.setItemLen(itemLen);
        lengthBean.setTotal_haimi_len(total_haimi_len);
        return lengthBean;

    }

    //我的任务列表

    public static LengthBean param_len_U006() {
        // One record of title, footer thumb and image url, 200 + 150 + 150 = 500 wide.
        LengthBean lengthBean = new LengthBean();
        int title_Len = 200;
        int footer_thumb_Len = 150;
        int image_url_Len = 150;
        List<Integer> list_len = new ArrayList<>();
        list_len.add(title_Len);
        list_len.add(footer_thumb_Len);
        list_len.add(image_url_Len);
        int itemLen = title_Len + footer_thumb_Len + image_url_Len;
        int itemCount = 1;
        lengthBean.setList_len(list_len);
        lengthBean.setItemCount(itemCount);
        lengthBean.setItemLen(itemLen);
        return lengthBean;
    }

    //订单详情

    public LengthBean param_len_U008() {
        // Builds the goods-list child run plus a separate other list of single fields, all from
        // the shared len_N fields.
        LengthBean lengthBean = new LengthBean();
        // 10620 equals 20 goods records × 531. It is a literal, so changing a len_N value used in
        // the child record does not update it.
        int goods_total_len = 10620;
        //商品清单部分
        List<Integer> child_list_len = new ArrayList<>();
        child_list_len.add(len_150);
        child_list_len.add(len_15);
        child_list_len.add(len_1);
        child_list_len.add(len_15);
        child_list_len.add(len_15);
        child_list_len.add(len_120);
        child_list_len.add(len_200);
        child_list_len.add(len_5);
        child_list_len.add(len_10);
        lengthBean.setChild_list_len(child_list_len);
        // 150 + 15 + 1 + 15 + 15 + 120 + 200 + 5 + 10 = 531 per goods record.
        int item_len = len_150 + len_15 + len_1 + len_15 + len_15 + len_120 + len_200 + len_5 + len_10;
        lengthBean.setChildItemLen(item_len);
        // len_20 serves here as a record count, and other_len below also uses it as a width.
        // Changing len_20 therefore changes both.
        lengthBean.setChildItemCount(len_20);
        // 10 + 1 + 1 + 1 + 30 + 11 + 150 + 300 + 20 + 10 + 30 + 30 + 30 + 10 + 15 × 5 = 709.
        int other_len = len_10 + len_1 + len_1 + len_1 + len_30 + len_11 +
                len_150 + len_300 + len_20 + len_10 + len_30 + len_30 + len_30 + len_10 + len_15 * 5;
        lengthBean.setOther_len(other_len);
        // other_list starts with goods_total_len (10620), which other_len leaves out, so the list
        // adds up to 11329.
        ArrayList<Integer> other_list = new ArrayList<>();
        other_list.add(goods_total_len);
        other_list.add(len_10);
        other_list.add(len_1);
        other_list.add(len_1);
        other_list.add(len_1);
        other_list.add(len_30);
        other_list.add(len_11);
        other_list.add(len_150);
        other_list.add(len_300);
        other_list.add(len_20);
        other_list.add(len_10);
        other_list.add(len_30);
        other_list.add(len_30);
        other_list.add(len_30);
        other_list.add(len_10);
        other_list.add(len_15);
        other_list.add(len_15);
        other_list.add(len_15);
        other_list.add(len_15);
        other_list.add(len_15);

        lengthBean.setOther_list(other_list);
        return lengthBean;
    }

    //物流信息

    public static LengthBean param_len_U009() {
        // One record whose third field holds a nested run of twenty content and time entries.
        LengthBean lengthBean = new LengthBean();
        int shipping_name_Len = 30;
        int shipping_sn_Len = 30;

        int content_Len = 200;
        int time_Lenh = 20;
        int itemLen_child = content_Len + time_Lenh;
        int itemCount_child = 20;
        // Each entry is 200 + 20 = 220, so the run is 4400.
        int shipping_info_len = itemCount_child * itemLen_child;

        int itemCount = 1;
        // 30 + 30 + 4400 = 4460, the single record's length.
        int itemLen = shipping_name_Len + shipping_sn_Len + shipping_info_len;

        List<Integer> list_len = new ArrayList<>();
        list_len.add(shipping_name_Len);
        list_len.add(shipping_sn_Len);
        list_len.add(shipping_info_len);

        List<Integer> list_len_child = new ArrayList<>();
        list_len_child.add(content_Len);
        list_len_child.add(time_Lenh);
        lengthBean.setList_len(list_len);
        lengthBean.setItemLen(itemLen);
        lengthBean.setItemCount(itemCount);
        lengthBean.setChild_list_len(list_len_child);
        lengthBean.setChildItemCount(itemCount_child);
        lengthBean.setChildItemLen(itemLen_child);
        return lengthBean;
    }


    //获取退货说明

    public static LengthBean params_len_U014() {
        // One outer layout with two nested runs. The first has twenty 5-field entries; the second
        // has five single-field entries set through the setters ending in 2. A 1-wide back status
        // is stored alone.
        LengthBean lengthBean = new LengthBean();
        lengthBean.setBack_status_len(len_1);
        // 10 + 600 + 150 + 200 + 1 = 961 per entry.
        int item_child_len = len_10 + len_600 + len_150 + len_200 + len_1;
        lengthBean.setChildItemCount(len_20);
        lengthBean.setChildItemLen(item_child_len);
        List<Integer> child_list = new ArrayList<>();
        child_list.add(len_10);
        child_list.add(len_600);
        child_list.add(len_150);
        child_list.add(len_200);
        child_list.add(len_1);
        lengthBean.setChild_list_len(child_list);
        List<Integer> item_list = new ArrayList<>();
        // 20 × 961 = 19220 for the run, plus 600 and 1000, gives 20820. The list's first slot
        // holds the whole 19220 run.
        int item_len = len_20 * item_child_len + len_600 + len_1000;
        item_list.add(len_20 * item_child_len);
        item_list.add(len_600);
        item_list.add(len_1000);
        lengthBean.setList_len(item_list);
        lengthBean.setItemLen(item_len);

        // Five entries of 200 give 1000, the same as the last top-level slot, len_1000.
        int item_child_len2 = len_200;
        int item_child_count2 = len_5;
        List<Integer> child_item_2list = new ArrayList<>();
        child_item_2list.add(item_child_len2);
        lengthBean.setChild_list_len2(child_item_2list);
        lengthBean.setChildItemCount2(item_child_count2);
        lengthBean.setChildItemLen2(item_child_len2);
        return lengthBean;

    }

    //退货单列表

    public static LengthBean params_len_U012(){
        // Per-record widths 10 + 15 + 10 + 600 + 150 + 1 = 786, with a 3-wide total page value. No
        // item count is set.
        LengthBean lengthBean = new LengthBean();
        int total_page_len = 3;
        lengthBean.setTotalPage_len(total_page_len);
        int itemLen = len_10 + len_15 + len_10 + len_600 + len_150 + len_1;
        List<Integer> list_len = new ArrayList<>();
        list_len.add(len_10);
        list_len.add(len_15);
        list_len.add(len_10);
        list_len.add(len_600);
        list_len.add(len_150);
        list_len.add(len_1);
        lengthBean.setItemLen(itemLen);
        lengthBean.setList_len(list_len);
        return lengthBean;
    }
    /**
     * Returns five widths in field order, adding up to 60 + 30 + 1 + 10 + 200 = 301.
     */
    public static List<Integer> param_len_U016() {
        List<Integer> list_len = new ArrayList<>();
        int user_name_len = 60;
        int mobile_phone_len = 30;
        int sex_len = 1;
        int birthday_len = 10;
        int imageurl_len = 200;

        list_len.add(user_name_len);
        list_len.add(mobile_phone_len);
        list_len.add(sex_len);
        list_len.add(birthday_len);
        list_len.add(imageurl_len);
        return list_len;
    }

}
