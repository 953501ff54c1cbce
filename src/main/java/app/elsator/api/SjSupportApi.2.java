package app.elsator.api;

import app.elsator.core.App;
import app.elsator.core.SellerConfig;

import com.sylarix.androidframe.common.system.SystemUtils;
import com.sylarix.module.http.ApiRequest;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.base.HttpRequester;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method builds a JSON body and sends it to SellerConfig.easySupportUrl under a
 * "SjSupport.*" method name, all through one shared requester. A null String argument leaves its
 * key out of the body, because org.json's put removes a key when the value is null. If a put
 * throws, the stack trace is printed and the request is still sent with whatever fields were added
 * before the failure.
 */
public class SjSupportApi {

    private static SjSupportApi instance;

    /**
     * The requester is built when the instance is created, so App.getContext() must already return
     * a context at that point. The client info is read once here and reused for every request.
     */
    private HttpRequester requester = new HttpRequester(App.getContext(), SystemUtils.getClientInfo(App.getContext()));

    /**
     * 获取货品分析列表
     *
     * @param storeId
     * @param orderType
     * @param orderIndex
     * @param dateType
     * @param yearIndex
     * @param dateIndex
     * @param pageSize
     * @param pageIndex
     * @param callback
     */
    public void fetchStoreItemAnalysisList(String storeId, String orderType, String orderIndex, String dateType, String yearIndex, String dateIndex, int pageSize, int pageIndex, ApiRequest callback) {
        JSONObject jsonObject = new JSONObject();
        // callback.prepare() runs before the body is built and before the request, so it is called
        // even if a put fails. Several methods below, such as the bank and commission ones, never
        // call it.
        callback.prepare();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("OrderType", orderType);
            jsonObject.put("OrderIndex", orderIndex);
            jsonObject.put("DateType", dateType);
            // DateIndex and YearIndex come from separate arguments. Both are sent as strings
            // exactly as given, so their format is decided by the caller.
            jsonObject.put("DateIndex", dateIndex);
            jsonObject.put("YearIndex", yearIndex);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The method name is a literal and must match the server method. The paging values go out
        // as JSON numbers.
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreItemAnalysisList", jsonObject, callback);
    }

    /**
     * 获取渠道下门店经营数据
     *
     * @param channelId
     * @param dateType
     * @param jsonDate
     * @param jsonOrderType
     * @param searchType
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void fetchChannelStoreAnalysis(String channelId, String dateType, String jsonDate, String jsonOrderType, String searchType, int pageIndex, int pageSize, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.prepare();
        try {
            jsonObject.put("ChannelId", channelId);
            jsonObject.put("DateType", dateType);
            // jsonDate and jsonOrderType are strings passed through as given. Their contents are
            // not built or checked here.
            jsonObject.put("JsonDate", jsonDate);
            jsonObject.put("JsonOrderType", jsonOrderType);
            // The key is Keyword although the parameter is named searchType. The value is passed
            // through unchanged.
            jsonObject.put("Keyword", searchType);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetChannelStoreAnalysis", jsonObject, callback);
    }

    /**
     * 获取商品推广下门店经营数据
     *
     * @param businessId
     * @param dateType
     * @param jsonDate
     * @param jsonOrderType
     * @param searchType
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void fetchBusinessStoreAnalysis(String businessId, String dateType, String jsonDate, String jsonOrderType, String searchType, int pageIndex, int pageSize, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.prepare();
        try {
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("DateType", dateType);
            jsonObject.put("JsonDate", jsonDate);
            jsonObject.put("JsonOrderType", jsonOrderType);
            // As in the channel variant, searchType is sent under the Keyword key.
            jsonObject.put("Keyword", searchType);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetBusinessStoreAnalysis", jsonObject, callback);
    }

    public void fetchStoreDetail(String storeId, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.prepare();
        try {
            jsonObject.put("StoreId", storeId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only StoreId is sent. A null storeId leaves the body empty.
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreDetailById", jsonObject, callback);
    }

    /**
     * 获取渠道货品分析列表
     *
     * @param channelId
     * @param dateType
     * @param jsonOrderType
     * @param jsonDate
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void fetchChannelItemAnalysisList(String channelId, String dateType, String jsonOrderType, String jsonDate, int pageIndex, int pageSize, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.prepare();
        try {
            jsonObject.put("ChannelId", channelId);
            jsonObject.put("DateType", dateType);
            // JsonOrderType is put before JsonDate here, while the store variants put it after.
            // Key order does not change the JSON object that is sent.
            jsonObject.put("JsonOrderType", jsonOrderType);
            jsonObject.put("JsonDate", jsonDate);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetChannelItemAnalysisList", jsonObject, callback);
    }


    /**
     * 获取商品推广货品分析列表
     *
     * @param businessId
     * @param dateType
     * @param jsonOrderType
     * @param jsonDate
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void fetchBusinessItemAnalysisList(String businessId, String dateType, String jsonOrderType, String jsonDate, int pageIndex, int pageSize, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.prepare();
        try {
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("DateType", dateType);
            jsonObject.put("JsonOrderType", jsonOrderType);
            jsonObject.put("JsonDate", jsonDate);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetBusinessItemAnalysisList", jsonObject, callback);
    }

    /**
     * 获取渠道客户分析
     *
     * @param channelId
     * @param dateType
     * @param jsonDate
     * @param filterStoreId
     * @param callback
     */
    public void fetchChannelCustomerBuyTimesAnalysis(String channelId, String dateType, String jsonDate, String filterStoreId, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.prepare();
        try {
            jsonObject.put("ChannelId", channelId);
            jsonObject.put("DateType", dateType);
            jsonObject.put("JsonDate", jsonDate);
            // A null filterStoreId drops the key from the body rather than sending an empty
            // filter.
            jsonObject.put("FilterStoreId", filterStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetChannelCustomerBuyTimesAnalysis", jsonObject, callback);
    }


    /**
     * 获取商品推广客户分析
     *
     * @param businessId
     * @param dateType
     * @param jsonDate
     * @param filterStoreId
     * @param callback
     */
    public void fetchBusinessCustomerBuyTimesAnalysis(String businessId, String dateType, String jsonDate, String filterStoreId, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.prepare();
        try {
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("DateType", dateType);
            jsonObject.put("JsonDate", jsonDate);
            // As in the channel variant, a null filterStoreId leaves the key out of the body.
            jsonObject.put("FilterStoreId", filterStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetBusinessCustomerBuyTimesAnalysis", jsonObject, callback);
    }

    /**
     * 按筛选条件群发信息
     *
     * @param storeId
     * @param contents
     * @param loginDay
     * @param noLoginDay
     * @param buyDay
     * @param callback
     */
    public void sendStoreMessageByCondition(String storeId, String contents, String loginDay, String noLoginDay, String buyDay, ApiRequest callback) {
        JSONObject jsonObject = new JSONObject();
        callback.prepare();
        try {
            jsonObject.put("StoreId", storeId);
            // The content and the three day filters are sent as strings exactly as given. A null
            // filter drops its key from the body.
            jsonObject.put("Contents", contents);
            jsonObject.put("LoginDay", loginDay);
            jsonObject.put("NoLoginDay", noLoginDay);
            jsonObject.put("BuyDay", buyDay);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.StoreSendMsgByCondition", jsonObject, callback);
    }

    /**
     * 获取所有订单详情
     *
     * @param orderId 订单Id
     * @param isTabaoOrder 是否为淘宝订单
     * @param callback 回调方法
     */
    public void fetchOrderDetailByOrderId(String orderId, int isTabaoOrder, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.prepare();
        String interfaceUrl = "";
        try {
            // The role picks both the method name and the owner id. Role 2 sends the channel id, 1
            // the business id and 0 the store id, all read from SellerConfig.customer rather than
            // from the arguments. Any other role leaves interfaceUrl empty, and the request still
            // goes out with an empty method name.
            switch (SellerConfig.customer.getLoginRole()) {
                case 2:
                    interfaceUrl = "SjSupport.GetChannelOrderDetailByOrderId";
                    jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
                case 1:
                    interfaceUrl = "SjSupport.GetBusinessOrderDetailByOrderId";
                    jsonObject.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 0:
                    interfaceUrl = "SjSupport.GetStoreOrderDetailByOrderId";
                    jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
                    // IsTabaoOrder is sent only for role 0. For roles 1 and 2 the isTabaoOrder
                    // argument is not used.
                    jsonObject.put("IsTabaoOrder", isTabaoOrder);
                    break;
            }
            // OrderId is put after the switch, so it goes out for every role, including one that
            // matched no case.
            jsonObject.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, interfaceUrl, jsonObject, callback);
    }

    /**
     * 获取门店线下订单详情
     *
     * @param storeId
     * @param recordId
     * @param callback
     */
    public void fetchStoreOutlineOrderDetail(String storeId, String recordId, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.prepare();
        try {
            jsonObject.put("StoreId", storeId);
            // RecordId identifies the offline order. It is sent next to StoreId without any check.
            jsonObject.put("RecordId", recordId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreOutlineOrderDetail", jsonObject, callback);
    }

    /**
     * 获取门店退款详情
     *
     * @param storeId 店铺ID
     * @param moneyId 退款ID
     * @param callback 回调方法
     */
    public void fetchStoreRefundInfoByMoneyId(String storeId, String moneyId, ApiRequest callback) {
        JSONObject jsonObject = new JSONObject();
        callback.prepare();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("MoneyId", moneyId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreRefundInfoByMoneyId", jsonObject, callback);
    }

    /**
     * 根据退货单Id获取门店退货详情
     *
     * @param storeId 店铺ID
     * @param goodsId 退货ID
     * @param callback 回调方法
     */
    public void fetchStoreReturnGoodsInfoByGoodsId(String storeId, String goodsId, ApiRequest callback) {
        JSONObject jsonObject = new JSONObject();
        callback.prepare();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("GoodsId", goodsId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreReturnGoodsInfoByGoodsId", jsonObject, callback);
    }

    /**
     * 获取客户线下提成列表
     *
     * @param storeId
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void fetchStoreCustomerOutlineArchievementList(String storeId, String customerId, int pageIndex, int pageSize, ApiRequest callback) {
        JSONObject jsonObject = new JSONObject();
        callback.prepare();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("CustomerId", customerId);
            // PageIndex is sent as a string here, so 3 becomes "3", while PageSize stays a JSON
            // number. The server receives the two in different types.
            jsonObject.put("PageIndex", pageIndex + "");
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreCustomerOutlineArchievementList", jsonObject, callback);
    }

    /**
     * 获取客户订单列表
     *
     * @param jsonObject
     * @param callback
     */
    public void fetchStoreCustomerOrderList(JSONObject jsonObject, ApiRequest callback) {
        try {
            // This writes StoreId into the caller's object, so the caller's JSONObject is changed.
            // Any StoreId it already held is replaced by the logged-in customer's store id.
            // callback.prepare() is not called here.
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreCustomerOrderList", jsonObject, callback);
    }


    /**
     * 获取销售员线上提成列表
     *
     * @param storeId
     * @param guiderId
     * @param pageSize
     * @param pageIndex
     * @param dateType
     * @param month
     * @param year
     * @param callback
     */
    public void fetchStoreGuiderOnlineArchievementList(String storeId, String guiderId, int pageSize, int pageIndex, int dateType,
                                                       String month, String year, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.prepare();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("GuiderId", guiderId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("DateType", dateType);
            // YearIndex takes year and DateIndex takes month. Because the keys and parameter names
            // differ, swapping the arguments sends a swapped date with no error.
            jsonObject.put("YearIndex", year);
            jsonObject.put("DateIndex", month);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreGuiderOnlineArchievementList", jsonObject, callback);
    }

    /**
     * 获取销售员线下提成列表
     *
     * @param storeId
     * @param guiderId
     * @param pageSize
     * @param pageIndex
     * @param dateType
     * @param month
     * @param year
     * @param callback
     */
    public void fetchStoreGuiderOutlineArchievementList(String storeId, int guiderId, int pageSize, int pageIndex, int dateType,
                                                        int month, int year, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.prepare();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("GuiderId", guiderId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("DateType", dateType);
            // Same key mapping as the online list. Here guiderId, month and year are ints, so they
            // go out as JSON numbers rather than strings.
            jsonObject.put("YearIndex", year);
            jsonObject.put("DateIndex", month);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreGuiderOutlineArchievementList", jsonObject, callback);
    }


    /**
     * 获取提现明细
     *
     * @param pageSize
     * @param pageIndex
     * @param callback
     */
    public void fetchWithdrawRecordList(int pageSize, int pageIndex, ApiRequest callback) {
        JSONObject jsonObject = new JSONObject();
        callback.prepare();
        String interfaceUrl = "";
        try {
            // Only roles 2 and 0 are handled here. Role 1 or any other value leaves interfaceUrl
            // empty, while PageIndex and PageSize are still added to the body.
            switch (SellerConfig.customer.getLoginRole()) {
                case 2:
                    interfaceUrl = "SjSupport.GetChannelWithdrawRecordList";
                    jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
                case 0:
                    interfaceUrl = "SjSupport.GetStoreWithdrawRecordList";
                    jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
            }
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, interfaceUrl, jsonObject, callback);
    }

    /**
     * 获取提现银行卡信息
     *
     * @param callback
     */
    public void fetchBankInfo(HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        String interfaceUrl = "";

        try {
            // Same role split as the withdraw list: role 2 sends the channel id and role 0 the
            // store id. Any other role sends an empty method name with an empty body.
            switch (SellerConfig.customer.getLoginRole()) {
                case 2:
                    interfaceUrl = "SjSupport.GetChannelBankInfo";
                    jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
                case 0:
                    interfaceUrl = "SjSupport.GetStoreBankInfo";
                    jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, interfaceUrl, jsonObject, callback);
    }

    /**
     * 提交佣金提现申请
     *
     * @param bankId
     * @param withdrawMoney
     * @param callback
     */
    public void submitWithdrawCommission(String bankId, String withdrawMoney, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        String interfaceUrl = "";

        try {
            // The owner id comes from the logged-in customer, not from an argument. WithdrawMoney
            // is added after the switch, so it goes out for every role.
            switch (SellerConfig.customer.getLoginRole()) {
                case 2:
                    interfaceUrl = "SjSupport.SubmitChannelWithdrawCommission";
                    jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
                case 0:
                    interfaceUrl = "SjSupport.SubmitStoreWithdrawCommission";
                    jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
            }
            jsonObject.put("WithdrawMoney", withdrawMoney);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, interfaceUrl, jsonObject, callback);
    }

    /**
     * 获取门店绑定银行卡列表
     *
     * @param storeId
     * @param callback
     */
    public void fetchStoreBankList(String storeId, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StoreId", storeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreBankList", jsonObject, callback);
    }

    /**
     * 绑定银行卡
     *
     * @param storeId
     * @param bankId
     * @param bankCardNo
     * @param bankRealName
     * @param type
     * @param proCode
     * @param cityCode
     * @param callback
     */
    public void submitBindBank(String storeId, String bankId, String bankCardNo, String bankRealName, int type, String proCode, String cityCode, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        String interfaceUrl = "";
        try {
            // Role 2 sends the logged-in customer's channel id and does not use the storeId
            // argument. Role 0 sends the storeId argument as given, not the customer's store id.
            // The bank fields below go out for every role.
            switch (SellerConfig.customer.getLoginRole()) {
                case 2:
                    interfaceUrl = "SjSupport.SubmitChannelBindBank";
                    jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
                case 0:
                    interfaceUrl = "SjSupport.SubmitStoreBindBank";
                    jsonObject.put("StoreId", storeId);
                    break;
            }

            // BankId, card number, name, Type and the province and city codes are added after the
            // switch, so they are sent for every role, including one with no method name.
            jsonObject.put("BankId", bankId);
            jsonObject.put("BankCardNo", bankCardNo);
            jsonObject.put("BankRealName", bankRealName);
            jsonObject.put("Type", type);
            jsonObject.put("ProvinceCode", proCode);
            jsonObject.put("CityCode", cityCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, interfaceUrl, jsonObject, callback);
    }

    /**
     * 获取佣金流水详情
     *
     * @param storeId
     * @param isTabaoOrder
     * @param commType
     * @param orderId
     * @param callback
     */
    public void fetchStoreCommissionDetail(String storeId, int isTabaoOrder, int commType, String orderId, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("IsTabaoOrder", isTabaoOrder);
            jsonObject.put("CommissionType", commType);
            // The orderId argument is sent under CommissionId, and commType under CommissionType.
            jsonObject.put("CommissionId", orderId);

        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreCommissionDetail", jsonObject, callback);
    }

    /**
     * 获取门店美编美文列表
     *
     * @param storeId
     * @param keyword
     * @param articleType
     * @param pageSize
     * @param pageIndex
     * @param callback
     */
    public void fetchStoreArticleList(String storeId, String keyword, String articleType, int pageSize, int pageIndex, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("Keyword", keyword);
            // articleType is sent under ItemWikipediaType. A null keyword or articleType drops
            // that key from the body.
            jsonObject.put("ItemWikipediaType", articleType);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreArticleList", jsonObject, callback);
    }

    /**
     * 获取佣金流水列表
     *
     * @param storeId 店铺Id
     * @param callback 回调方法
     */
    public void fetchStoreCommissionList(String storeId, int pageIndex, int pageSize, String year, String month, int commType, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            // year goes to YearIndex and month to DateIndex, the same mapping as the guider lists.
            // commType is sent as CommissionType.
            jsonObject.put("YearIndex", year);
            jsonObject.put("DateIndex", month);
            jsonObject.put("CommissionType", commType);

        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreCommissionList", jsonObject, callback);
    }

    /**
     * 佣金账户信息
     *
     * @param callback
     */
    public void fetchCommissionInfo(HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        String interfaceUrl = "";

        try {
            // Only roles 2 and 0 are handled. Any other role sends an empty method name with an
            // empty body.
            switch (SellerConfig.customer.getLoginRole()) {
                case 2:
                    interfaceUrl = "SjSupport.GetChannelCommissionInfo";
                    jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
                case 0:
                    interfaceUrl = "SjSupport.GetStoreCommssionfo";
                    jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, interfaceUrl, jsonObject, callback);
    }

    /**
     * 获取包裹信息列表
     *
     * @param storeId
     * @param orderId
     * @param callback 回调方法
     */
    public void fetchStoreExpressInfoList(String storeId, String orderId, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StoreId", storeId);
            // OrderId is sent together with the given StoreId, not the logged-in customer's store
            // id.
            jsonObject.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreExpressInfoList", jsonObject, callback);
    }

    /**
     * 根据状态获取商品
     *
     * @param itemStatus 商品状态
     * @param searchWord 查询关键字
     * @param classId    商品分类id
     * @param sort       排序类型
     * @param pageSize   每页显示多少条数据
     * @param pageIndex  第几页
     * @param itemType   货品类型
     * @param callback   回调方法
     */
    public void fetchItemList(int itemStatus, String searchWord, String classId, String sort,
                              int pageSize, int pageIndex, String itemType, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        String interfaceUrl = "";
        try {
            // All three roles are covered. The filter, sort and paging fields below are sent the
            // same way for each: classId goes out as JsonItemCategoryId and sort as JsonOrderType.
            switch (SellerConfig.customer.getLoginRole()) {
                case 2:
                    interfaceUrl = "SjSupport.GetChannelItemList";
                    jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
                case 1:
                    interfaceUrl = "SjSupport.GetBusinessItemList";
                    jsonObject.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 0:
                    interfaceUrl = "SjSupport.GetStoreItemList";
                    jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
            }
            jsonObject.put("ItemStatus", itemStatus);
            jsonObject.put("SearchWord", searchWord);
            jsonObject.put("JsonItemCategoryId", classId);
            jsonObject.put("JsonOrderType", sort);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("ItemType", itemType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, interfaceUrl, jsonObject, callback);
    }

    /**
     * 获取商品分类
     */
    public void fetchItemCategoryList(HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.prepare();
        String interfaceUrl = "";
        try {
            // Only roles 1 and 2 get a method name here. Role 0 or any other value sends an empty
            // method name with an empty body.
            switch (SellerConfig.customer.getLoginRole()) {
                case 1:
                    interfaceUrl = "SjSupport.GetBusinessItemCategoryList";
                    jsonObject.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 2:
                    interfaceUrl = "SjSupport.GetChannelItemCategoryList";
                    jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, interfaceUrl, jsonObject, callback);
    }

    /**
     * 获取渠道下房门店、推广概况
     *
     * @param channelId
     * @param callback
     */
    public void fetchChannelHome(String channelId, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null channelId leaves the body empty, but the request is still sent.
            jsonObject.put("ChannelId", channelId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetChannelHome", jsonObject, callback);
    }

    /**
     * 登录接口
     *
     * @param loginRole
     * @param loginAccount
     * @param loginPwd
     * @param businessMch
     * @param callback
     */
    public void fetchNewLogin(int loginRole, final String loginAccount, final String loginPwd, String businessMch, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The role is passed in rather than read from SellerConfig.customer, so this call does
            // not depend on a logged-in customer. The account and password are put into the body
            // unchanged.
            jsonObject.put("LoginRole", loginRole);
            jsonObject.put("LoginAccount", loginAccount);
            jsonObject.put("LoginPwd", loginPwd);
            jsonObject.put("BusinessMch", businessMch);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetNewLogin", jsonObject, callback);
    }

    /**
     * 获取门店顾客数对比图数据
     *
     * @param storeId
     * @param period
     * @param date     开始时间
     * @param callback
     */
    public void fetchStoreCustomerNumAnalysis(String storeId, String period, String date, ApiRequest callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StoreId", storeId);
            // period goes out as DateType and date as JsonDate. The channel and business variants
            // use the same keys and also add FilterStoreId.
            jsonObject.put("DateType", period);
            jsonObject.put("JsonDate", date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreCustomerNumAnalysis", jsonObject, callback);
    }

    /**
     * 获取渠道顾客数对比图数据
     *
     * @param channelId
     * @param period
     * @param date      开始时间
     * @param storeId   门店id
     * @param callback
     */
    public void fetchChannelCustomerNumAnalysis(String channelId, String period, String date, String storeId, ApiRequest callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ChannelId", channelId);
            jsonObject.put("DateType", period);
            jsonObject.put("JsonDate", date);
            // storeId is sent as FilterStoreId to narrow the channel data. A null value leaves the
            // key out of the body.
            jsonObject.put("FilterStoreId", storeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetChannelCustomerNumAnalysis", jsonObject, callback);
    }

    /**
     * 获取推广顾客数对比图数据
     *
     * @param businessId
     * @param period
     * @param date       开始时间
     * @param storeId    门店id
     * @param callback
     */
    public void fetchBusinessCustomerNumAnalysis(String businessId, String period, String date, String storeId, ApiRequest callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("DateType", period);
            jsonObject.put("JsonDate", date);
            // As in the channel variant, storeId is sent as FilterStoreId, and a null value drops
            // the key.
            jsonObject.put("FilterStoreId", storeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetBusinessCustomerNumAnalysis", jsonObject, callback);
    }

    /**
     * 获取渠道下推广员列表
     *
     * @param channelId
     * @param callback
     */
    public void fetchChannelRecruitGuider(String channelId, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ChannelId", channelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetChannelRecruitGuider", jsonObject, callback);
    }

    /**
     * 获取品牌旗下有名下设推广员列表
     *
     * @param businessId
     * @param callback
     */
    public void fetchBusinessRecruitGuider(String businessId, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", businessId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetBusinessRecruitGuider", jsonObject, callback);
    }

    /**
     * 获取门店名下设推广员列表
     *
     * @param storeId
     * @param callback
     */
    public void fetchStoreRecruitGuider(String storeId, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StoreId", storeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreRecruitGuider", jsonObject, callback);
    }

    /**
     * 获取渠道所有订单详情
     *
     * @param jsonObject 请求参数
     * @param callback 回调方法
     */
    public void fetchChannelOutlineOrderList(JSONObject jsonObject, HttpCallback callback) {

        try {
            // This adds the logged-in customer's ChannelId and CustomerId to the caller's object,
            // overwriting any values it already held for those keys.
            jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
            jsonObject.put("CustomerId", SellerConfig.customer.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetChannelOutlineOrderList", jsonObject, callback);
    }
}
