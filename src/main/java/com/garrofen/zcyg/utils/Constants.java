/*
 * Holds the fixed strings that screens, request builders and stored settings must agree on: the
 * END_TAG that ends reply data, reply and request codes, ad and tab types, sort keys, and the keys
 * for intent extras and preferences. Every value is a public static final String, so it is
 * compiled into each class that uses it, and changing one means rebuilding those classes.
 */
package com.garrofen.zcyg.utils;

/**
 * Request codes, reply codes, extra keys and settings shared by the screens and the request classes.
 */
public class Constants {

    // Marks the end of a field or record in a reply body; the server uses the same literal.
    public static final String END_TAG = "^^END^^";

    // Reply codes: no data, and the SMS code has been sent.
    public static final String ERRORCODE_4001 = "4001";
    /**
     * The codes stay strings rather than numbers, so they are compared exactly as written, leading
     * letters and zeros included.
     */
    public static final String ERRORCODE_5001 = "5001";

    /**
     * Request codes, passed to BaseParam.baseParam together with the token and the request's
     * fixed-width fields. PayUtils sends P001 to get a charge and P002 to get the pay modes. The
     * letter groups A, C, F, P and U are numbered separately, and gaps such as A002 or A009 have
     * no constant here.
     */
    public static final String INPUTCODE_A001 = "A001";
    public static final String INPUTCODE_A003 = "A003";
    public static final String INPUTCODE_A004 = "A004";
    public static final String INPUTCODE_A005 = "A005";
    public static final String INPUTCODE_A006 = "A006";
    public static final String INPUTCODE_A007 = "A007";
    public static final String INPUTCODE_A008 = "A008";
    public static final String INPUTCODE_A010 = "A010";
    public static final String INPUTCODE_A011 = "A011";
    public static final String INPUTCODE_A013 = "A013";
    public static final String INPUTCODE_A014 = "A014";
    public static final String INPUTCODE_A015 = "A015";
    public static final String INPUTCODE_A016 = "A016";
    public static final String INPUTCODE_A017 = "A017";
    public static final String INPUTCODE_A018 = "A018";
    public static final String INPUTCODE_A019 = "A019";
    public static final String INPUTCODE_A020 = "A020";
    public static final String INPUTCODE_A021 = "A021";
    public static final String INPUTCODE_C001 = "C001";
    public static final String INPUTCODE_C002 = "C002";
    public static final String INPUTCODE_C003 = "C003";
    public static final String INPUTCODE_C004 = "C004";
    public static final String INPUTCODE_C005 = "C005";
    public static final String INPUTCODE_C006 = "C006";
    public static final String INPUTCODE_C007 = "C007";
    public static final String INPUTCODE_C008 = "C008";
    public static final String INPUTCODE_C009 = "C009";
    public static final String INPUTCODE_C010 = "C010";
    public static final String INPUTCODE_C011 = "C011";
    public static final String INPUTCODE_F001 = "F001";
    public static final String INPUTCODE_F002 = "F002";
    public static final String INPUTCODE_F003 = "F003";
    public static final String INPUTCODE_P001 = "P001";
    public static final String INPUTCODE_P002 = "P002";
    public static final String INPUTCODE_U001 = "U001";
    public static final String INPUTCODE_U002 = "U002";
    public static final String INPUTCODE_U003 = "U003";
    public static final String INPUTCODE_U004 = "U004";
    public static final String INPUTCODE_U005 = "U005";
    public static final String INPUTCODE_U006 = "U006";
    public static final String INPUTCODE_U007 = "U007";
    public static final String INPUTCODE_U008 = "U008";
    public static final String INPUTCODE_U009 = "U009";
    public static final String INPUTCODE_U010 = "U010";
    public static final String INPUTCODE_U011 = "U011";
    public static final String INPUTCODE_U012 = "U012";
    public static final String INPUTCODE_U013 = "U013";
    public static final String INPUTCODE_U014 = "U014";
    public static final String INPUTCODE_U015 = "U015";
    public static final String INPUTCODE_U016 = "U016";

    // Ad types and the tabs a controller ad switches to.
    public static final String AD_TYPE_GOODS = "goods";
    public static final String AD_TYPE_CATEGORY = "category";
    public static final String AD_TYPE_WEB = "web";
    public static final String AD_TYPE_CONTROLLER = "controller";
    /**
     * CONTROLLER_CART and CONTROLLER_USER are the only tab values defined, so any other controller
     * target has no constant in this class.
     */
    public static final String CONTROLLER_CART = "cart";
    public static final String CONTROLLER_USER = "user";

    // Goods list sort fields and orders.
    public static final String inputsort_sales_volume = "sales_volume";
    public static final String inputsort_shop_price = "shop_price";
    public static final String inputsort_comment_count = "comment_count";
    public static final String inputorder_asc = "asc";
    public static final String inputorder_desc = "desc";

    // Extra and preference keys.
    public static final String GOODS_ID = "goods_id";
    /**
     * CAT_ID and INPUTCATID_TEXT are separate keys with different text, so a value put under one
     * is not found under the other.
     */
    public static final String CAT_ID = "cat_id";
    public static final String SEARCH_CONTENT = "search_content";
    /**
     * SEARCH_HISTORY and NET_IP name settings kept through SPUtils, which reads an absent key as
     * an empty string.
     */
    public static final String SEARCH_HISTORY = "search_history";
    public static final String INPUTCATID_TEXT = "inputcatid";
    public static final String HOME_AD_TYPE_WEB_URL = "web_url";
    /**
     * The sender and the receiver of an extra must use the same constant, because only the literal
     * text is matched.
     */
    public static final String USER_ADDRESS = "user_address";
    public static final String CARTID_LIST = "cartid_list";
    public static final String BUY_IMM_FORM = "buy_imm_form";
    public static final String SHOPPINGCART_BUY = "shoppingcart_buy";
    public static final String GOODSINFO_BUY = "goodsinfo_buy";
    /**
     * These three keys are written in camel case, unlike the snake-case keys above. The exact text
     * is what is matched, so don't normalize it.
     */
    public static final String inputGoodsId = "inputGoodsId";
    public static final String inputSpecIds = "inputSpecIds";
    public static final String inputGoodsNumber = "inputGoodsNumber";
    public static final String NET_IP = "net_ip";
    /**
     * The literal equals the simple name of HomePageFragment, and renaming that class leaves this
     * text unchanged.
     */
    public static final String HOMEPAGEFRAGMENT = "HomePageFragment";

    public static final String WX_SHARE_APPID = "";
    public static final String WX_SHARE_APPSECRET = "";
}
