/*
 * Shared constants: key strings, numeric type and status codes, and a few default values. Only the
 * string value of a key matters, so renaming a constant is harmless while changing its value is
 * not. Two constants stay separate keys only while their values differ.
 */
package app.elsator.helper;

public class AppConstants {
    public static final int ORDER_LIST_TYPE_SIX = 6;
    public static final String EXTRA_ORDER_TAB_ID = "EXTRA_ORDER_TAB_ID";
    public static final String EXTRA_ORDER_ORDERS_LIST_TYPE = "EXTRA_ORDER_ORDERS_LIST_TYPE";
    public static final String IS_OPEN_STORE_COMMISSION = "IS_OPEN_STORE_COMMISSION";
    /**
     * Page numbering starts at one, not zero, wherever this default is used.
     */
    public static final int DEFAULT_PAGE_ONE = 1;
    //是否修改了提现方式
    public static final String EXTRA_WITHDRAW_COMMISSION_IS_UPDATE = "EXTRA_WITHDRAW_COMMISSION_IS_UPDATE";
    //商品ID
    public static final String GOODS_ID = "GOODS_ID";
    //会员ID
    public static final String MONEY_ID = "MONEY_ID";
    /**
     * Its value differs from ORDER_ID's, so the two are separate keys even though both name an
     * order id.
     */
    public static final String DETAIL_ORDER_ID = "detail_orderId";
    public static final String IS_TAOBAO_ORDER = "IS_TAOBAO_ORDER";
    //订单ID
    public static final String ORDER_ID = "order_id";
    public static final String EXTRA_BUSINESS_MCH = "EXTRA_BUSINESS_MCH";

    // 部落联盟
    public static final String EXTRA_TSLM_CIRCLE_ALIAS = "EXTRA_TSLM_CIRCLE_ALIAS";
    public static final String EXTRA_TSLM_ADMIN_NAME = "EXTRA_TSLM_ADMIN_NAME";

    public static final String SPEEDINESS_ADDRESS = "SPEEDINESS_ADDRESS";

    public static final String EXTRA_DELIVER_ABLE = "EXTRA_DELIVER_ABLE";

    public static final String TOTAL_SALES = "TOTAL_SALES";
    public static final String TOTAL_ORDER = "TOTAL_ORDER";
    public static final String TOTAL_CUSTOMER = "TOTAL_CUSTOMER";
    //Tab第一种类型标识
    public static final int TAB_TYPE_ONE = 1;
    //Tab第二种类型标识
    public static final int TAB_TYPE_TWO = 2;
    //排序第一种类型标识
    public static final int SORT_TYPE_ONE = 1;
    //排序第二种类型标识
    public static final int SORT_TYPE_TWO = 2;
    //商品标签
    public static final String EXTRA_GOODS_TAG = "EXTRA_GOODS_TAG";

    /**
     * Spelt in camel case, unlike most keys here; readers must match the value exactly as written.
     */
    public static final String LOGIN_ROLE = "loginRole";

    /**
     * Equal to VIEW_TYPE_ZERO and to every STATUS_CODE_0 constant, so a zero alone cannot show
     * which meaning was meant.
     */
    public static final int DEFAULT_ZERO = 0;
    //当前定位
    public static final String CURRENT_LOCATION = "CurrentLocation";
    //当前城市
    public static final String CURRENT_CITY = "currentCity";
    //当前城市 邮编
    public static final String CURRENT_CITY_CODE = "currentCityCode";
    //服务器的post 未返回邮编时，客户端设置的默认值
    public static final String DEFAULT_POSTAL_CODE = "000000";
    //推荐结束时间
    public static final String RECOMMEND_END_TIME = "recommend_end_time";
    //推荐开始时间
    public static final String RECOMMEND_START_TIME = "recommend_start_time";
    public static final String IS_GUIDE = "isGuide";

    //门店VIP数据分析
    public static final String SHOP_VIP_ANALYSIS = "SHOP_VIP_ANALYSIS";
    /**
     * Text form of the flag, for values compared as strings rather than as ints.
     */
    public static final String FLAG_ONE_STRING = "1";
    //离线订单
    public static final int STATUS_CODE_0A = 0;
    /**
     * The offline group holds 0, 1, 5, 8 and 9, declared out of numeric order. The groups reuse
     * values: 0A, 0B and 0C are all 0, 1A, 1B and 1C are all 1, and 5A, 5B and 5C are all 5. Java
     * rejects duplicate case labels, so one switch cannot branch on two equal-valued constants
     * from different groups.
     */
    public static final int STATUS_CODE_1A = 1;
    public static final int STATUS_CODE_8A = 8;
    public static final int STATUS_CODE_9A = 9;
    public static final int STATUS_CODE_5A = 5;
    //已配送订单类型
    public static final int STATUS_CODE_0B = 0;
    //退货的状态码
    public static final int STATUS_CODE_0C = 0;
    /**
     * The return group holds 0, 1, 3, 5, 8 and 9; the letter suffix only keeps names apart and
     * does not change the value.
     */
    public static final int STATUS_CODE_1B = 1;
    public static final int STATUS_CODE_3A = 3;
    public static final int STATUS_CODE_5B = 5;
    public static final int STATUS_CODE_8B = 8;
    public static final int STATUS_CODE_9B = 9;
    //代发货的状态码
    public static final int STATUS_CODE_1C = 1;
    /**
     * Together with 1C above, this group runs 1 to 5 without gaps, unlike the return group, which
     * skips 2, 4, 6 and 7.
     */
    public static final int STATUS_CODE_2A = 2;
    public static final int STATUS_CODE_3B = 3;
    public static final int STATUS_CODE_4A = 4;
    public static final int STATUS_CODE_5C = 5;
    //群众创业
    public static final int ROLE_ONE = 1;
    //管家/专家
    public static final int ROLE_TWO = 2;

    public static final String LOGIN_ACCOUNT = "LOGIN_ACCOUNT";
    public static final String ORDERLIST_DATE_TYPE = "ORDERLIST_DATE_TYPE";
    public static final String ORDERLIST_STORE_ID = "ORDERLIST_STORE_ID";
    public static final String ORDERLIST_STORE_NAME = "ORDERLIST_STORE_NAME";
    public static final String ORDERLIST_YEAR = "ORDERLIST_YEAR";
    public static final String ORDERLIST_MONTH = "ORDERLIST_MONTH";

    //商品图片类型
    public static final int VIEW_TYPE_ZERO = 0;
    /**
     * View types run 0 to 2 counting VIEW_TYPE_ZERO; VIEW_TYPE below is a key string, not a type
     * value.
     */
    public static final int VIEW_TYPE_ONE = 1;
    public static final int VIEW_TYPE_TWO = 2;
    public static final String VIEW_TYPE = "VIEW_TYPE";

    /**
     * Title types run 1 to 4; TITLE_TYPE further down is a key string, not a fifth type.
     */
    public static final int TITLE_TYPE_ONE = 1;
    public static final int TITLE_TYPE_TWO = 2;
    public static final int TITLE_TYPE_THREE = 3;
    public static final int TITLE_TYPE_FOUR = 4;

    public static final String LAST_TIPS = "LAST_TIPS";
    public static final String TITLE_TYPE = "TITLE_TYPE";
    public static final String IS_BRAND_SELLER_LOGOUT = "IS_BRAND_SELLER_LOGOUT";

    public static final String LOGIN_USER_NAME = "LOGIN_USER_NAME";
    /**
     * A display symbol, not a key; it is a non-ASCII character, so the source file's encoding must
     * be kept for it to compile unchanged.
     */
    public static final String CURRENCY_SYMBOL = "¥";

    //部落联盟
    public static final String NEW_API = "NEW_API";

    public static final String EXTRA_TRADE_ID = "EXTRA_TRADE_ID";
    public static final String EXTRA_OPERATOR_TYPE = "EXTRA_OPERATOR_TYPE";

    public static final String CASHIER_CODE_ID = "CASHIER_CODE_ID";
    public static final String CASHIER_ORDER_ID = "CASHIER_ORDER_ID";
    public static final String CASHIER_REFUND_ID = "CASHIER_REFUND_ID";
    public static final String STORE_CASHIER_ORDER_BEAN = "STORE_CASHIER_ORDER_BEAN";

    public static final String FIRST_START_APP = "FIRST_START_APP";

    // 是否开通账户充值
    public static final String IS_OPEN_ACCOUNT_RECHARGE = "IS_OPEN_ACCOUNT_RECHARGE";

    public static final String IS_GX_DISTRIBUTOR = "IS_GX_DISTRIBUTOR";
    public static final String IS_GX_SUPPLIER = "IS_GX_SUPPLIER";


    //手机国家区号类型
    public static final String PHONE_AREA_CODE_TYPE = "PhoneAreaCodeType";

    // 手机国家区号
    public static final String PHONE_AREA_CODE = "PhoneAreaCode";
    // 手机国家名称
    public static final String PHONE_AREA = "PhoneArea";
    // 手机区号
    public static final String PHONE_CODE = "PhoneCode";


    /**
     * The name has an underscore before TIP that the value lacks; readers of the key must use the
     * value.
     */
    public static final String FIRST_SHOW_DONATE_TIP = "FIRST_SHOW_DONATETIP";
    //点餐
    public static final String CATERING_ORDER_ID = "CATERING_ORDER_ID";
    public static final String CATERING_ORDER_RETURN_GOODS = "CATERING_ORDER_RETURN_GOODS";

    public static final String PMS_TYPE = "PMS_TYPE";
}
