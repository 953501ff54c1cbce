package app.elsator.api;

import app.elsator.core.App;
import app.elsator.core.SellerConfig;

import com.sylarix.androidframe.common.system.SystemUtils;
import com.sylarix.module.base.RequestClient;
import com.sylarix.module.common.ApiRequest;
import com.sylarix.module.common.HttpCallback;
import com.sylarix.module.common.Logger;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thin wrapper over the seller support service: each method packs its arguments into a JSONObject
 * and posts it with a "SjSupport.*" method name to SellerConfig.easySupportUrl. A failed put is
 * only printed and the request is still sent. With org.json, putting a null value removes the key,
 * so null arguments are left out of the request rather than sent as null.
 */
public class SjSupportApi {

    private static SjSupportApi instance;
    /**
     * Built when the instance is created, so App.getContext() must already be available at that
     * point.
     */
    private RequestClient requester = new RequestClient(App.getContext(), SystemUtils.fromContext(App.getContext()));

    /**
     * 获取渠道场外订单详情
     */
    public void getChannelOutlineOrderDetail(String channelId, String recordId, HttpCallback httpCallback) {
        String method = "SjSupport.GetChannelOutlineOrderDetail";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ChannelId", channelId);
            jsonObject.put("RecordId", recordId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                httpCallback);
    }

    /**
     * 获取商家场外订单列表
     */
    public void getBusinessOutlineOrderList(JSONObject jsonObject, HttpCallback httpCallback) {
        String method = "SjSupport.GetBusinessOutlineOrderList";
        try {
            // If SellerConfig.customer is null, the NullPointerException is caught below. The
            // request then still goes out without BusinessId and CustomerId.
            jsonObject.put("BusinessId", SellerConfig.customer.getBusinessId());
            jsonObject.put("CustomerId", SellerConfig.customer.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject, httpCallback);
    }

    /**
     * 获取商家场外订单详情
     */
    public void getBusinessOutlineOrderDetail(String businessId, String recordId, HttpCallback httpCallback) {
        String method = "SjSupport.GetBusinessOutlineOrderDetail";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("RecordId", recordId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                httpCallback);
    }

    /**
     * 获取渠道达人设置信息
     */
    public void getChannelRecruitGuiderSetting(String channelId, HttpCallback httpCallback) {
        String method = "SjSupport.GetChannelRecruitGuiderSetting";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ChannelId", channelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                httpCallback);
    }

    /**
     * 获取商家达人设置信息
     */
    public void getBusinessRecruitGuiderSetting(String businessId, HttpCallback httpCallback) {
        String method = "SjSupport.GetBusinessRecruitGuiderSetting";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", businessId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                httpCallback);
    }

    /**
     * 渠道达人设置信息提交
     */
    public void submitChannelRecruitGuiderSetting(String channelId, boolean ischeck, boolean isqusui, HttpCallback httpCallback) {
        String method = "SjSupport.SubmitChannelRecruitGuiderSetting";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ChannelId", channelId);
            // The channel variant sends real JSON booleans. The business variant below sends the
            // strings "1"/"0" instead, so the two cannot share a payload builder.
            jsonObject.put("isOpenRecruit", ischeck);
            jsonObject.put("isOpenApplyVerity", isqusui);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                httpCallback);
    }

    /**
     * 商家达人设置信息提交
     */
    public void submitBusinessRecruitGuiderSetting(String businessId, boolean ischeck, boolean isqusui, HttpCallback httpCallback) {
        String method = "SjSupport.SubmitBusinessRecruitGuiderSetting";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", businessId);
            // Booleans are encoded as "1"/"0" strings, e.g. ischeck=true sends
            // "IsBusinessOpenRecuitGuider":"1".
            jsonObject.put("IsBusinessOpenRecuitGuider", ischeck ? "1" : "0");
            jsonObject.put("IsOpenGuiderApplyVerify", isqusui ? "1" : "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                httpCallback);
    }

    /**
     * 获取渠道下所有商家门店达人设置
     */
    public void getChannelStoreRecruitGuiderList(String channelId, HttpCallback httpCallback) {
        String method = "SjSupport.GetChannelStoreRecruitGuiderLIst";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ChannelId", channelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                httpCallback);
    }

    /**
     * 获取商家下所有门店开通达人设置
     */
    public void getBusinessStoreRecruitGuiderList(String businessId, HttpCallback httpCallback) {
        String method = "SjSupport.GetBusinessStoreRecruitGuiderLIst";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", businessId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                httpCallback);
    }

    /**
     * 提交门店达人设置信息(渠道)
     */
    public void submitChannelStoreRecruitSetting(String channelId, HashMap<String, Boolean> storeinfo, HttpCallback httpCallback) {
        String method = "SjSupport.SubmitChannelRecruitGuiderSetting";
        JSONObject jsonObject = new JSONObject();
        // The store list is built as text and sent as a string value under JsonStoreInfo, not as a
        // nested JSON object.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{ \"StoreInfo\": [");
        // Entries follow HashMap iteration order, not insertion order.
        Set<String> set = storeinfo.keySet();
        String[] keys = new String[set.size()];
        set.toArray(keys);
        for (int i = 0; i < keys.length; i++) {
            // Only the last entry closes the array and the outer object; every other entry ends
            // with a comma. Example: {"s1"=true, "s2"=false} gives { "StoreInfo":
            // [{"StoreId":"s1","isStoreOpenRecuitGuider":"true"},{"StoreId":"s2","isStoreOpenRecuitGuider":"false"}]}.
            if (i == keys.length - 1) {
                stringBuilder
                        .append(String
                                .format("{\"StoreId\":\"%s\",\"isStoreOpenRecuitGuider\":\"%s\"}]}",
                                        keys[i], storeinfo.get(keys[i])));
            } else {
                stringBuilder
                        .append(String
                                .format("{\"StoreId\":\"%s\",\"isStoreOpenRecuitGuider\":\"%s\"},",
                                        keys[i], storeinfo.get(keys[i])));
            }

        }
        Logger.debug("submitStoreRecruitSetting", stringBuilder.toString());
        try {
            jsonObject.put("ChannelId", channelId);
            jsonObject.put("JsonStoreInfo", stringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                httpCallback);
    }

    /**
     * 提交门店达人设置信息(商家)
     */
    public void submitBusinessStoreRecruitGuiderSetting(String businessId, HashMap<String, Boolean> storeinfo, HttpCallback httpCallback) {
        String method = "SjSupport.SubmitBusinessStoreRecruitGuiderSetting";
        JSONObject jsonObject = new JSONObject();
        StringBuilder stringBuilder = new StringBuilder();
        // Same hand-built layout as the channel variant, but each flag is written as "1" or "0".
        stringBuilder.append("{ \"StoreInfo\": [");
        // Keys come back as Object, so they are converted with toString() before the map lookup.
        // The map is keyed by String, so the lookup finds the same entry.
        Object[] keys = storeinfo.keySet().toArray();
        for (int i = 0; i < keys.length; i++) {
            if (i == keys.length - 1) {
                stringBuilder
                        .append(String
                                .format("{\"StoreId\":\"%s\",\"isStoreOpenRecuitGuider\":\"%s\"}]}",
                                        keys[i].toString(), storeinfo.get(keys[i].toString()) ? "1" : "0"));
            } else {
                stringBuilder
                        .append(String
                                .format("{\"StoreId\":\"%s\",\"isStoreOpenRecuitGuider\":\"%s\"},",
                                        keys[i].toString(), storeinfo.get(keys[i].toString()) ? "1" : "0"));
            }

        }
        Logger.debug("debug", stringBuilder.toString());
        try {
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("JsonStoreInfo", stringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                httpCallback);
    }

    /**
     * 获取渠道销售额走势分析
     */
    public void getChannelSaleAmountAnalysis(HashMap<String, String> hashMap, HttpCallback httpCallback) {
        String method = "SjSupport.GetChannelSaleAmountAnalysis";
        JSONObject jsonObject = new JSONObject();
        try {
            // Parameters are read by exact key name from the map. A missing key yields null, and
            // that field is then omitted from the request.
            jsonObject.put("ChannelId", hashMap.get("ChannelId"));
            jsonObject.put("DateType", hashMap.get("DateType"));
            jsonObject.put("JsonDate", hashMap.get("JsonDate"));
            jsonObject.put("FilterStoreId", hashMap.get("FilterStoreId"));
            jsonObject.put("SaleAmountType", hashMap.get("SaleAmountType"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject, httpCallback);
    }

    /**
     * 获取商家销售额走势分析
     */
    public void getBusinessSaleAmountAnalysis(HashMap<String, String> hashMap, HttpCallback httpCallback) {
        String method = "SjSupport.GetBusinessSaleAmountAnalysis";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", hashMap.get("BusinessId"));
            jsonObject.put("DateType", hashMap.get("DateType"));
            jsonObject.put("JsonDate", hashMap.get("JsonDate"));
            jsonObject.put("FilterStoreId", hashMap.get("FilterStoreId"));
            jsonObject.put("SaleAmountType", hashMap.get("SaleAmountType"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject, httpCallback);
    }

    /**
     * 获取商家订单统计数
     */
    public void getBusinessOrderNumAnalysis(HashMap<String, String> hashMap, HttpCallback httpCallback) {
        String method = "SjSupport.GetBusinessOrderNumAnalysis";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", hashMap.get("BusinessId"));
            jsonObject.put("DateType", hashMap.get("DateType"));
            jsonObject.put("JsonDate", hashMap.get("JsonDate"));
            jsonObject.put("FilterStoreId", hashMap.get("FilterStoreId"));
            jsonObject.put("OrderNumType", hashMap.get("OrderNumType"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject, httpCallback);
    }

    /**
     * 渠道订单统计数
     */
    public void getChannelOrderNumAnalysis(HashMap<String, String> hashMap, HttpCallback httpCallback) {
        String method = "SjSupport.GetChannelOrderNumAnalysis";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ChannelId", hashMap.get("ChannelId"));
            jsonObject.put("DateType", hashMap.get("DateType"));
            jsonObject.put("JsonDate", hashMap.get("JsonDate"));
            jsonObject.put("FilterStoreId", hashMap.get("FilterStoreId"));
            jsonObject.put("OrderNumType", hashMap.get("OrderNumType"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject, httpCallback);
    }

    /**
     * 获取渠道所有订单列表
     */
    public void getChannelAllOrderList(String channelId, String dataType, String pageIndex, String pageSize, String keyword, ApiRequest apiRequest) {
        // LoginUserId always comes from the logged-in customer, not from the channelId argument.
        String method = "SjSupport.GetChannelAllOrderList";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ChannelId", channelId);
            jsonObject.put("DataType", dataType);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("Keyword", keyword);
            // Requires SellerConfig.customer to be set. Otherwise the exception is caught and the
            // request goes out without LoginUserId.
            jsonObject.put("LoginUserId", SellerConfig.customer.getLoginUserId());

        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject, apiRequest);
    }

    /**
     * 获取商家所有订单列表
     */
    public void getBusinessAllOrderList(String businessId, String dataType, String pageIndex, String pageSize, String keyword, ApiRequest apiRequest) {
        String method = "SjSupport.GetBusinessAllOrderList";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("DataType", dataType);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("LoginUserId", SellerConfig.customer.getLoginUserId());
            jsonObject.put("Keyword", keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject, apiRequest);
    }

    /**
     * 获取退款信息(渠道)
     */
    public void getChannelRefundInfo(String channelId, String moneyId, HttpCallback httpCallback) {
        String method = "SjSupport.GetChannelRefundInfoByMoneyId";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ChannelId", channelId);
            jsonObject.put("MoneyId", moneyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                httpCallback);
    }

    /**
     * 获取退款信息(商家)
     */
    public void getBusinessRefundInfo(String businessId, String moneyId, HttpCallback httpCallback) {
        String method = "SjSupport.GetBusinessRefundInfoByMoneyId";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("MoneyId", moneyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                httpCallback);
    }

    /**
     * 获取退货信息(渠道)
     */
    public void getChannelReturnGoodsInfo(String channelId, String goodsId, HttpCallback httpCallback) {
        String method = "SjSupport.GetChannelReturnGoodsInfoByGoodsId";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ChannelId", channelId);
            jsonObject.put("GoodsId", goodsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                httpCallback);
    }

    /**
     * 获取退货信息(商家)
     */
    public void getBusinessReturnGoodsInfo(String businessId, String goodsId, HttpCallback httpCallback) {
        String method = "SjSupport.GetBusinessReturnGoodsInfoByGoodsId";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("GoodsId", goodsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject, httpCallback);
    }

    /**
     * 获取商家首页信息
     */
    public void getBusinessHome(String businessId, HttpCallback callback) {
        String method = "SjSupport.GetBusinessHome";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", businessId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject, callback);
    }

    /**
     * 修改门店密码
     */
    public void modifyStorePassword(String storeId, String prePassword, String newPassword, HttpCallback httpCallback) {
        String method = "SjSupport.ModifyStorePassword";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("PrePassword", prePassword);
            jsonObject.put("NewPassword", newPassword);
            // The key is sent exactly as spelled, "DeviceUniqueIndentify", together with the
            // current login account for the password change.
            jsonObject.put("DeviceUniqueIndentify", App.getContext().deviceUniqueIndentify);
            jsonObject.put("LoginAccount", SellerConfig.getLoginAccount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject, httpCallback);
    }

    /**
     * 修改渠道密码
     */
    public void modifyChannelPassword(String channelId, String prePassword, String newPassword, HttpCallback httpCallback) {
        String method = "SjSupport.ModifyChannelPassword";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ChannelId", channelId);
            jsonObject.put("PrePassword", prePassword);
            jsonObject.put("NewPassword", newPassword);
            jsonObject.put("DeviceUniqueIndentify", App.getContext().deviceUniqueIndentify);
            jsonObject.put("LoginAccount", SellerConfig.getLoginAccount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject, httpCallback);
    }

    /**
     * 修改商家密码
     */
    public void modifyBusinessPassword(String businessId, String prePassword, String newPassword, HttpCallback httpCallback) {
        String method = "SjSupport.ModifyBusinessPassword";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("PrePassword", prePassword);
            jsonObject.put("NewPassword", newPassword);
            jsonObject.put("DeviceUniqueIndentify", App.getContext().deviceUniqueIndentify);
            jsonObject.put("LoginAccount", SellerConfig.getLoginAccount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject, httpCallback);
    }

    /**
     * 分页获取渠道下所有门店
     */
    public void getChannelStoreList(String channelId, String pageIndex, String pageSize, HttpCallback httpCallback) {
        String method = "SjSupport.GetChannelStoreList";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ChannelId", channelId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject, httpCallback);
    }

    /**
     * 分页获取商家下所有门店
     */
    public void getBusinessStoreList(String businessId, String pageIndex, String pageSize, HttpCallback httpCallback) {
        String method = "SjSupport.GetBusinessStoreList";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject, httpCallback);
    }

    /**
     * 获取渠道会员订单列表
     */
    public void getChannelCustomerOrderList(JSONObject jsonObject, HttpCallback httpCallback) {
        // Like the outline list methods, this overwrites ChannelId and CustomerId in the caller's
        // object with the logged-in customer's values.
        String method = "SjSupport.GetChannelCustomerOrderList";
        try {
            jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
            jsonObject.put("CustomerId", SellerConfig.customer.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject, httpCallback);
    }

    /**
     * 获取商家会员订单列表
     */
    public void getBusinessCustomerOrderList(JSONObject jsonObject, HttpCallback httpCallback) {
        String method = "SjSupport.GetBusinessCustomerOrderList";
        try {
            jsonObject.put("BusinessId", SellerConfig.customer.getBusinessId());
            jsonObject.put("CustomerId", SellerConfig.customer.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject, httpCallback);
    }

    /**
     * 获取商家达人申请列表
     */
    public void getBusinessDarenGuiderApplyList(String businessId, String pageIndex, String pageSize, int type, ApiRequest apiRequest) {
        String method = "SjSupport.GetBusinessDarenGuiderApplyList";
        JSONObject jsonObject = new JSONObject();
        // onStart runs on the calling thread before the parameters are built and the request is
        // handed to the requester.
        apiRequest.onStart();
        try {
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            // Type goes out as a JSON number, while PageIndex and PageSize go out as strings,
            // exactly as passed in.
            jsonObject.put("Type", type);

        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                apiRequest);
    }


    /**
     * 提交商家达人申请审核
     */
    public void submitBusinessDarenGuiderApply(String businessId, int recordId, int applyType, String reason, ApiRequest apiRequest) {
        String method = "SjSupport.SumbitBusinessDarenGuiderApply";
        JSONObject jsonObject = new JSONObject();
        // onStart fires even if building the parameters fails, because the request is still sent
        // afterwards.
        apiRequest.onStart();
        try {
            jsonObject.put("BusinessId", businessId);
            // RecordId and ApplyType go out as JSON numbers. The acting account is attached from
            // SellerConfig rather than taken from a parameter.
            jsonObject.put("RecordId", recordId);
            jsonObject.put("ApplyType", applyType);
            jsonObject.put("Reason", reason);
            jsonObject.put("LoginAccount", SellerConfig.getLoginAccount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                apiRequest);
    }

    /**
     * 获取渠道达人申请列表
     */
    public void getChannelDarenGuiderApplyList(String channelId, String pageIndex, String pageSize, int type, ApiRequest apiRequest) {
        String method = "SjSupport.GetChannelDarenGuiderApplyList";
        JSONObject jsonObject = new JSONObject();
        apiRequest.onStart();
        try {
            jsonObject.put("ChannelId", channelId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("Type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                apiRequest);
    }


    /**
     * 提交渠道达人申请审核
     */
    public void submitChannelDarenGuiderApply(String channelId, int recordId, int applyType, String reason, ApiRequest apiRequest) {
        String method = "SjSupport.SumbitChannelDarenGuiderApply";
        JSONObject jsonObject = new JSONObject();
        apiRequest.onStart();
        try {
            jsonObject.put("ChannelId", channelId);
            jsonObject.put("RecordId", recordId);
            jsonObject.put("ApplyType", applyType);
            jsonObject.put("Reason", reason);
            jsonObject.put("LoginAccount", SellerConfig.getLoginAccount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                apiRequest);
    }

    /**
     * 获取门店订单统计数
     */
    public void getStoreOrderNumAnalysis(String storeId, String dateType, String jsonDate, String orderNumType, HttpCallback httpCallback) {
        String method = "SjSupport.GetStoreOrderNumAnalysis";
        JSONObject jsonObject = new JSONObject();
        // This store-level query signals onStart itself, unlike the business and channel order
        // statistics methods, which take their parameters from a map.
        httpCallback.onStart();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("DateType", dateType);
            jsonObject.put("JsonDate", jsonDate);
            jsonObject.put("OrderNumType", orderNumType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject, httpCallback);
    }

    /**
     * 获取渠道详情信息.
     */
    public void getChannelDetailInfo(HttpCallback apiRequest) {
        // No arguments: the channel id, device id, login account and login user id all come from
        // the current session state.
        String method = "SjSupport.GetChannelDetailInfo";
        JSONObject jsonObject = new JSONObject();
        apiRequest.onStart();
        try {
            jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
            jsonObject.put("DeviceUniqueIndentify", App.getContext().deviceUniqueIndentify);
            jsonObject.put("LoginAccount", SellerConfig.getLoginAccount());
            jsonObject.put("LoginUserId", SellerConfig.customer.getLoginUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                apiRequest);
    }

    /**
     * 获取商家详情信息.
     */
    public void getBusinessDetailInfo(HttpCallback apiRequest) {
        String method = "SjSupport.GetBusinessDetailInfo";
        JSONObject jsonObject = new JSONObject();
        apiRequest.onStart();
        try {
            jsonObject.put("BusinessId", SellerConfig.customer.getBusinessId());
            jsonObject.put("DeviceUniqueIndentify", App.getContext().deviceUniqueIndentify);
            jsonObject.put("LoginAccount", SellerConfig.getLoginAccount());
            jsonObject.put("LoginUserId", SellerConfig.customer.getLoginUserId());

        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                apiRequest);
    }

    /**
     * 获取门店详情信息.
     */
    public void getStoreDetailInfo(HttpCallback apiRequest) {
        String method = "SjSupport.GetStoreDetailInfo";
        JSONObject jsonObject = new JSONObject();
        // The store variant sends no LoginUserId, unlike the channel and business variants.
        apiRequest.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("DeviceUniqueIndentify", App.getContext().deviceUniqueIndentify);
            jsonObject.put("LoginAccount", SellerConfig.getLoginAccount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                apiRequest);
    }

    /**
     * 按当前登录角色获取门店、商家或渠道详情信息.
     */
    public void getDetailInfo(HttpCallback apiRequest) {
        // The roles are checked in the order store, business, channel, and the first match wins.
        // If none matches, no request is made and the callback is never invoked, not even onStart.
        if (SellerConfig.isStoreRole()) {
            getStoreDetailInfo(apiRequest);
        } else if (SellerConfig.isBusinessRole()) {
            getBusinessDetailInfo(apiRequest);
        } else if (SellerConfig.isChannelRole()) {
            getChannelDetailInfo(apiRequest);
        }
    }

    /**
     * 获取消息提示
     *
     * @param roleType 0门店 1渠道 2商家
     */
    public void getMsgTips(int roleType, String roleId, HttpCallback apiRequest) {
        // Stays null when roleType is not 0, 1 or 2. In that case the request below is still sent,
        // with a null method and an empty parameter object.
        String method = null;
        JSONObject jsonObject = new JSONObject();
        // onStart is signalled before the role is resolved, so it fires for every roleType.
        apiRequest.onStart();

        // roleType selects both the remote method name and the id key: 0 is store (StoreId), 1 is
        // channel (ChannelId), and 2 is business (BusinessId).
        switch (roleType) {
            case 0:
                try {
                    method = "SjSupport.GetStoreMsgTips";
                    jsonObject.put("StoreId", roleId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    method = "SjSupport.GetChannelMsgTips";
                    jsonObject.put("ChannelId", roleId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    method = "SjSupport.GetBusinessMsgTips";
                    jsonObject.put("BusinessId", roleId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                apiRequest);
    }
}
