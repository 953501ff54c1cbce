package app.elsator.api;

import app.elsator.core.App;
import app.elsator.core.SellerConfig;

import com.sylarix.androidframe.common.system.SystemUtils;
import com.sylarix.module.base.HttpRequester;
import com.sylarix.module.http.ApiRequest;
import com.sylarix.module.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method builds a JSON body, fires the callback's start, and posts to
 * SellerConfig.easySupportUrl under a SjSupport method name. Almost all of them send the request
 * even when building the body failed.
 */
public class SjSupportApi {
    private static SjSupportApi instance;
    /**
     * The requester is built when the object is constructed. App.getContext() must already return
     * a context by then, and client info is read once here rather than per request.
     */
    private HttpRequester requester = new HttpRequester(App.getContext(), SystemUtils.getClientInfo(App.getContext()));

    /**
     * 提交增长指引一次提醒
     */
    public void submitMsgTips(int type, String id, int freshOrder, int withdrawlCommission, HttpCallback callback) {
        String methodName = null;
        JSONObject jsonObject = new JSONObject();
        // onStart fires before the body is built, so the caller sees a start even if a put below
        // fails. The request after the catch still runs in that case.
        callback.onStart();

        try {
            // Type codes: 0 store, 1 channel, 2 business. The store variant never sends
            // WithdrawlCommission. A type outside 0..2 matches no case, so methodName stays null
            // and the body stays empty, yet the request below still runs.
            switch (type) {
                case 0:// 门店
                    methodName = "SjSupport.SubmitStoreMsgTips";
                    // On Android, JSONObject.put with a null value removes the key. A null id
                    // therefore leaves StoreId out of the body instead of sending a JSON null.
                    jsonObject.put("StoreId", id);
                    jsonObject.put("FreshOrder", freshOrder);
                    break;
                case 1:// 渠道
                    methodName = "SjSupport.SubmitChannelMsgTips";
                    jsonObject.put("ChannelId", id);
                    jsonObject.put("FreshOrder", freshOrder);
                    jsonObject.put("WithdrawlCommission", withdrawlCommission);
                    break;
                case 2:// 商家
                    methodName = "SjSupport.SubmitBusinessMsgTips";
                    jsonObject.put("BusinessId", id);
                    jsonObject.put("FreshOrder", freshOrder);
                    jsonObject.put("WithdrawlCommission", withdrawlCommission);
                    break;
            }
        } catch (JSONException e) {
            // A failed put is only printed. Execution falls through to the request with whatever
            // keys were put before the failure.
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, methodName, jsonObject, callback);
    }
    
    public void getBusinessActivityCustomerList(String businessId, String storeName, int pageIndex, int pageSize, HttpCallback callback ){
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            // The values are sent under these keys as given.
            jsonObject.put("StoreId", businessId);
            jsonObject.put("ActivityId", storeName);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetBusinessActivityCustomerList", jsonObject, callback);
    }
    
    /**
     * 获取门店外拓佣金列表（SJ）
     *
     * @param pageIndex      页码
     * @param pageSize       页条数
     * @param yearIndex      年份
     * @param dateIndex      月
     * @param commissionType 外拓类型
     * @param callback
     */
    public void getStoreOutlineCommissionList(int pageIndex, int pageSize, String yearIndex, String dateIndex, final int commissionType, ApiRequest callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            // The store id comes from SellerConfig.customer, not from a parameter, so the customer
            // must be set first. If it is null, the NPE is caught by catch (Exception) and the
            // request goes out with an empty body.
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("YearIndex", yearIndex);
            jsonObject.put("DateIndex", dateIndex);
            jsonObject.put("CommissionType", commissionType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreOutlineCommissionList", jsonObject, callback);
    }
    
    /**
     * 获取门店外拓佣金详情
     *
     * @param commissionId   佣金ID
     * @param commissionType 外拓类型
     */
    public void getStoreOutlineCommissionDetail(String commissionId, int commissionType, ApiRequest callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            // As in the list call, the store id comes from SellerConfig.customer and
            // commissionType is sent as a JSON number.
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("CommissionId", commissionId);
            jsonObject.put("CommissionType", commissionType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreOutlineCommissionDetail", jsonObject, callback);
    }
    
    /**
     * 根据活动码获取活动详情
     *
     * @param storeId      门店ID
     * @param callback
     * @param activityCode 活动码
     */
    public void getActivityDetailByCode(String storeId, String activityCode, HttpCallback callback ){
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("ActivtyCode", activityCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetActivtyDetailByCode", jsonObject, callback);
    }
    
    
    /**
     * 获取门店录入活动码记录
     * @param storeId 门店ID
     * @param pageIndex 页码
     * @param pageSize 页面数量
     * @param callBack 请求回调
     */
    public void getActivityRecordList(String storeId, int pageIndex, int pageSize, HttpCallback callBack){
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
            // Store id, page index and page size are passed in by the caller and sent as JSON
            // numbers.
            jsonObject.put("StoreId", storeId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetActivtyRecordList", jsonObject, callBack);
    }

    /**
     * 提交活动码
     * @param storeId 门店ID
     * @param activityCode 活动码
     * @param callBack 请求回调
     */
    public void submitVerificationActivityCode(String storeId, String activityCode, HttpCallback callBack){
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
            // The store id is a parameter here, not read from SellerConfig.customer.
            jsonObject.put("StoreId", storeId);
            jsonObject.put("ActivtyCode", activityCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitVerificationActivtyCode", jsonObject, callBack);
    }
    
    /**
     * 获取员工ROI信息
     *
     * @param storeId   门店ID
     * @param pageIndex 页码
     * @param pageSize  页条数
     * @param dateType  日期类型
     * @param yearIndex 年份
     * @param dateIndex 日期
     * @param callBack  请求回调
     */
    public void getOutlineArchievementList(String storeId, String pageIndex, String pageSize,
                                    String dateType, String yearIndex, String dateIndex, HttpCallback callBack) {
        // Same keys as the guider version below, except this one is scoped by StoreId instead of
        // GuiderId.
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
            jsonObject.put("StoreId", storeId);
            // Page and date values arrive as Strings, so they go out as JSON strings, for example
            // "1" rather than 1. The int-based methods send JSON numbers for the same keys.
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("DateType", dateType);
            jsonObject.put("YearIndex", yearIndex);
            jsonObject.put("DateIndex", dateIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetOutlineArchievementList", jsonObject, callBack);
    }

    
    /**
     * 获取导购ROI信息
     *
     * @param guiderId  导购ID
     * @param pageIndex 页码
     * @param pageSize  页条数
     * @param dateType  日期类型
     * @param yearIndex 年份
     * @param dateIndex 日期
     * @param callBack  请求回调
     */
    public void getGuiderOutlineArchievementList(String guiderId, String pageIndex, String pageSize,
                                               String dateType, String yearIndex, String dateIndex, HttpCallback callBack) {
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
            // The guider id replaces StoreId as the scope. All other keys match
            // getOutlineArchievementList.
            jsonObject.put("GuiderId", guiderId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("DateType", dateType);
            jsonObject.put("YearIndex", yearIndex);
            jsonObject.put("DateIndex", dateIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetGuiderOutlineArchievementList", jsonObject, callBack);
    }
    
    /**
     * 获取ROI总量详情
     *
     * @param guiderId           员工ID
     * @param archievementId     ROI类型ID
     * @param archievementType   类型
     * @param callBack           请求回调
     */
    public void getGuiderOutlineArchievementDetail(String guiderId, String archievementId, String archievementType,
                             HttpCallback callBack) {
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
            // All three values are Strings and are sent as JSON strings.
            jsonObject.put("GuiderId", guiderId);
            jsonObject.put("ArchievementId", archievementId);
            jsonObject.put("ArchievementType", archievementType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetGuiderOutlineArchievementDetail", jsonObject, callBack);
    }

    /**
     * 根据扫码购二维码获取订单信息
     *
     * @param storeId          门店ID
     * @param scanPurchaseCode 扫码购二维码
     * @param callBack
     */
    public void getStoreScanPurchaseOrderInfo(String storeId, String scanPurchaseCode, HttpCallback callBack) {
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
            // Same body as submitStoreScanPurchaseOrder. Only the method name separates looking up
            // the order from creating the sales order.
            jsonObject.put("StoreId", storeId);
            jsonObject.put("ScanPurchaseCode", scanPurchaseCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreScanPurchaseOrderInfo", jsonObject, callBack);
    }

    /**
     * 创建销售单
     *
     * @param storeId          门店ID
     * @param scanPurchaseCode 扫码购二维码
     * @param callBack
     */
    public void submitStoreScanPurchaseOrder(String storeId, String scanPurchaseCode, HttpCallback callBack) {
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
            // Same body as getStoreScanPurchaseOrderInfo, so a code that was looked up can be
            // submitted unchanged.
            jsonObject.put("StoreId", storeId);
            jsonObject.put("ScanPurchaseCode", scanPurchaseCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitStoreScanPurchaseOrder", jsonObject, callBack);
    }
    
    /**
     * 门店导购销售增长饼形图表接口
     *
     * @param storeId   门店ID
     * @param dateType  日期类型
     * @param dateIndex 日期
     * @param yearIndex 年份
     * @param callBack  回调
     */
    public void getStoreGuiderIncreaseAnalysis(String storeId, String dateType, String dateIndex, String yearIndex, HttpCallback callBack) {
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
            // Date values are Strings. dateIndex is put before yearIndex, which only affects the
            // order of keys, not their meaning.
            jsonObject.put("StoreId", storeId);
            jsonObject.put("DateType", dateType);
            jsonObject.put("DateIndex", dateIndex);
            jsonObject.put("YearIndex", yearIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreGuiderIncreaseAnalysis", jsonObject, callBack);
    }

    /**
     * 获取门店自提码信息
     *
     * @param storeId    门店ID
     * @param pickUpCode 提货码
     * @param callback   回调
     */
    public void getStorePickUpCodeInfo(String storeId, String pickUpCode, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            // Same body as submitStorePickUpCode. Only the method name differs between the query
            // and the submit.
            jsonObject.put("StoreId", storeId);
            jsonObject.put("PickUpCode", pickUpCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStorePickUpCodeInfo", jsonObject, callback);
    }
    
    /**
     * 提交自提码
     *
     * @param storeId    门店ID
     * @param pickUpCode 提货码
     * @param callback   回调
     */
    public void submitStorePickUpCode(String storeId, String pickUpCode, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("PickUpCode", pickUpCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitStorePickUpCode", jsonObject, callback);
    }
    
    /**
     * 获取商家招募记录
     *
     * @param pageIndex 页码
     * @param pageSize  页条数
     * @param callback  回调
     */
    public void getBusinessRecruitRecordList(String pageIndex, String pageSize, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            // The business id is read from SellerConfig.customer. Page values are Strings and are
            // sent as JSON strings.
            jsonObject.put("BusinessId", SellerConfig.customer.getBusinessId());
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetBusinessRecruitRecordList", jsonObject, callback);
    }
    
    /**
     * 获取渠道招募记录
     *
     * @param pageIndex 页码
     * @param pageSize  页条数
     * @param callback  回调
     */
    public void getChannelRecruitRecordList(String pageIndex, String pageSize, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            // The channel id is read from SellerConfig.customer, so this only makes sense for a
            // customer that has one.
            jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetChannelRecruitRecordList", jsonObject, callback);
    }
    
    /**
     * 获取门店招募记录
     *
     * @param pageIndex 页码
     * @param pageSize  页条数
     * @param callback  回调
     */
    public void getStoreRecruitRecordList(String pageIndex, String pageSize, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreRecruitRecordList", jsonObject, callback);
    }

    /**
     * 获取商家招募码信息
     *
     * @param callback 回调
     */
    public void getBusinessRecruitGroupHeader(HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            // The only key is the business id taken from SellerConfig.customer.
            jsonObject.put("BusinessId", SellerConfig.customer.getBusinessId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetBusinessRecruitGroupHeader", jsonObject, callback);
    }
    
    /**
     * 获取渠道招募码信息
     *
     * @param callback 回调
     */
    public void getChannelRecruitGroupHeader(HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetChannelRecruitGroupHeader", jsonObject, callback);
    }
    
    /**
     * 获取门店招募码信息
     *
     * @param callback 回调
     */
    public void getStoreRecruitGroupHeader(HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreRecruitGroupHeader", jsonObject, callback);
    }
    
    /**
     * 获取商家、渠道、门店打印信息
     * @param callback 回调
     */
    public void getPrintInfo(HttpCallback callback) {
        String method = "";
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            // Login-role codes here are 0 store, 1 business, 2 channel. They differ from the type
            // codes in submitMsgTips, where 1 is channel and 2 is business, so one value cannot be
            // passed to both. Any other role leaves method as "" and the body empty, and the
            // request is still sent. A null SellerConfig.customer throws here; catch (Exception)
            // absorbs it, and the same empty request goes out.
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:// 门店
                    method = "SjSupport.GetStorePointInfo";
                    jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
                case 1:// 商家
                    method = "SjSupport.GetBusinessPrintInfo";
                    jsonObject.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 2:// 渠道
                    method = "SjSupport.GetChannelPrintInfo";
                    jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject, callback);
    }
    
    
    /**
     * 获取微信授权信息
     * @param callback 回调
     */
    public void getTslmWechatAuthInfo(HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmWechatAuthInfo", jsonObject, callback);
    }

    /**
     * 根据角色获取打印设置信息
     * @param handler 处理响应结果
     */
    public void getPrintSettingInfo(HttpCallback handler){
        String methodName = "";
        JSONObject jsonObject = new JSONObject();
        handler.onStart();
        try {
            // Same role codes as getPrintInfo: 0 store, 1 business, 2 channel. An unmatched role
            // sends methodName "" with an empty body.
            switch (SellerConfig.customer.getLoginRole()){
                case 0:// 门店
                    methodName = "SjSupport.GetStorePointSettingInfo";
                    jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
                    break;

                case 1:// 商家
                    methodName = "SjSupport.GetBusinessPrintSettingInfo";
                    jsonObject.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;

                case 2:// 渠道
                    methodName = "SjSupport.GetChannelPrintSettingInfo";
                    jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, methodName, jsonObject, handler);
    }
    
    /**
     * 获取账户信息
     *
     * @param storeName 门店ID
     * @param handler   处理响应结果
     */
    public void getTslmAccountInfo(String storeName, HttpCallback handler) {
        JSONObject jsonObject = new JSONObject();
        handler.onStart();
        try {
            // storeName is sent under StoreId, as the doc comment describes it.
            jsonObject.put("StoreId", storeName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmAccountInfo", jsonObject, handler);
    }

    /**
     * 根据角色提交打印设置信息
     *
     * @param isOpenMorePoint 是否开启多台打印
     * @param handler         处理响应结果
     */
    public void submitPrintSettingInfo(String isOpenMorePoint, String pointInfo, HttpCallback handler) {
        String methodName = "";
        JSONObject jsonObject = new JSONObject();
        handler.onStart();
        try {
            // The role picks both the method name and the id key: 0 sends StoreId, 1 sends
            // BusinessId, 2 sends ChannelId.
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:// 门店
                    methodName = "SjSupport.SubmitStorePointSettingInfo";
                    jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
                    break;

                case 1:// 商家
                    methodName = "SjSupport.SubmitBusinessPrintSettingInfo";
                    jsonObject.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;

                case 2:// 渠道
                    methodName = "SjSupport.SubmitChannelPrintSettingInfo";
                    jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
            // These two fields are common to all roles and are put after the role-specific id. If
            // a role matches no case, they are still sent, with methodName left as "".
            jsonObject.put("IsOpenMorePoint", isOpenMorePoint);
            jsonObject.put("JsonPointInfo", pointInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, methodName, jsonObject, handler);
    }
    
    /**
     * 根据角色获取打印内容
     *
     * @param orderId    订单ID
     * @param batchNo    批次号
     * @param type       打印类型
     * @param httpHandler 处理响应结果
     */
    public void getOrderPrintInfo(String orderId, String batchNo, String type, HttpCallback httpHandler) {
        String methodName = "";
        JSONObject jsonObject = new JSONObject();
        httpHandler.onStart();
        try {
            // Each role sends its own id key with PrintType, and only the store role sends
            // BatchNo. Business and channel requests never carry batchNo, whatever the caller
            // passes.
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:// 门店
                    methodName = "SjSupport.GetStoreOrderPointInfo";
                    jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
                    jsonObject.put("BatchNo", batchNo);
                    jsonObject.put("PrintType", type);
                    break;
                case 1:// 商家
                    methodName = "SjSupport.GetBusinessOrderPrintInfo";
                    jsonObject.put("BusinessId", SellerConfig.customer.getBusinessId());
                    jsonObject.put("PrintType", type);
                    break;
                case 2:// 渠道
                    methodName = "SjSupport.GetChannelOrderPrintInfo";
                    jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
                    jsonObject.put("PrintType", type);
                    break;
            }
            // OrderId is added after the switch, so every role sends it. It is still added when
            // the role matched no case and methodName is "".
            jsonObject.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, methodName, jsonObject, httpHandler);
    }

    

    /**
     * 提交门店提现
     *
     * @param storeName      门店ID
     * @param withdrawlMoney 提现金额
     * @param type           提现账号类型
     * @param callBack       回调
     */
    public void submitTslmWithdrawCommission(String storeName, String withdrawlMoney, String type, HttpCallback callBack) {
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
            // storeName is sent under StoreId, as in getTslmAccountInfo.
            jsonObject.put("StoreId", storeName);
            // The key is WithdrawMoney, while the parameter is withdrawlMoney. The amount is a
            // String and is sent as given, with no formatting or range check here.
            jsonObject.put("WithdrawMoney", withdrawlMoney);
            jsonObject.put("Type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitTslmWithdrawCommission", jsonObject, callBack);
    }
    
    
    /**
     * 获取门店佣金
     *
     * @param callback 回调
     */
    public void getTslmStoreCommission(HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmStoreCommision", jsonObject, callback);
    }

    /**
     * 获取平台佣金列表
     *
     * @param year      年份
     * @param month     月份
     * @param platId 平台
     * @param type      类型
     * @param pageIndex 页码
     * @param pageSize  页条数
     * @param callback  回调
     */
    public void getTslmCommissionList(String year, String month, String platId, String type, String pageIndex, String pageSize, HttpCallback callback) {
        JSONObject object = new JSONObject();
        callback.onStart();
        try {
            // Page values are Strings here and go out as JSON strings. getTslmGuideCommissionList
            // sends them as ints.
            object.put("StoreId", SellerConfig.customer.getStoreId());
            object.put("Year", year);
            object.put("Month", month);
            object.put("PlatformId", platId);
            object.put("Type", type);
            object.put("PageIndex", pageIndex);
            object.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmCommissionList", object, callback);
    }
    
    /**
     * 门店获取可提现金额
     *
     * @param type     提现账号类型
     * @param callBack 回调
     */
    public void getTslmWithdrawCommissionInfo(int type, HttpCallback callBack) {
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            // Type is an int here and goes out as a JSON number. submitTslmWithdrawCommission
            // sends its Type as a String.
            jsonObject.put("Type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmWithdrawCommissionInfo", jsonObject, callBack);
    }
    
    /**
     * 获取提现列表
     *
     * @param pageIndex 页码
     * @param pageSize  页条数
     * @param callBack  回调
     */
    public void getTslmCommissionWithdrawList(int pageIndex, int pageSize, HttpCallback callBack) {
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
            // Page values are ints here, so they go out as JSON numbers.
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmCommissionWithdrawList", jsonObject, callBack);
    }
    
    /**
     * 获取佣金扣点
     *
     * @param year      年
     * @param month     月份
     * @param platId    平台ID
     * @param pageIndex 页码
     * @param pageSize  页条数
     * @param callback  回调
     */
    public void getTslmBuckleCommissionList(String year, String month,String platId, String type, String pageIndex, String pageSize, HttpCallback callback) {
        JSONObject object = new JSONObject();
        callback.onStart();
        try {
            // Same keys as getTslmCommissionList, including Type. Only the method name differs.
            object.put("StoreId", SellerConfig.customer.getStoreId());
            object.put("Year", year);
            object.put("Month", month);
            object.put("PlatformId", platId);
            object.put("Type", type);
            object.put("PageIndex", pageIndex);
            object.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmBuckleCommissionList", object, callback);
    }
    
    /**
     * 获取活动核验信息
     * @param activityCode 活动码
     * @param httpHandler 处理响应结果
     */
    public void getTslmActivityCheckInfo(String activityCode,HttpCallback httpHandler){
        JSONObject jsonObject = new JSONObject();
        // This method never calls httpHandler.onStart(). The request is made inside the try, so it
        // is sent only if both puts succeed. Only JSONException is caught, so a null
        // SellerConfig.customer throws out of this method and nothing is sent.
        try {
            jsonObject.put("StoreId",SellerConfig.customer.getStoreId());
            jsonObject.put("ActivityCode",activityCode);
            requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmActivityCheckInfo", jsonObject, httpHandler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取充值信息
     * @param callback 结果回调
     */
    public void getTslmRechargeInfo(HttpCallback callback){
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId",SellerConfig.customer.getStoreId());
        }catch (Exception e){
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmRechargeInfo", jsonObject, callback);
    }

    /**
     * 提交预付款充值
     * @param rechargeAmount 充值金额
     * @param payMethod 支付方式
     * @param callback
     */
    public void submitTslmPayRecharge(String rechargeAmount,String payMethod,HttpCallback callback){
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId",SellerConfig.customer.getStoreId());
            // The amount is sent as the caller's String, unparsed. Any rounding or validation has
            // to happen before this call.
            jsonObject.put("RechargeAmount",rechargeAmount);
            jsonObject.put("PayMethod",payMethod);
        }catch (Exception e){
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitTslmPayRecharge", jsonObject, callback);
    }

    /**
     * 获取充值支付状态
     * @param orderId 支付号
     * @param callback 回调
     */
    public void getTslmRechargePayStatus(String orderId,HttpCallback callback){
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            // orderId is the pay number returned for a recharge, and it is sent with the current
            // store id.
            jsonObject.put("StoreId",SellerConfig.customer.getStoreId());
            jsonObject.put("OrderId",orderId);
        }catch (Exception e){
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmRechargePayStatus", jsonObject, callback);
    }
    
    /**
     * 获取佣金平台
     *
     * @param callback 回调
     */
    public void getTslmPlatformList(HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmPlatformList", jsonObject, callback);
    }

    /**
     * 获取导购列表
     *
     * @param year      年
     * @param month     月
     * @param platId    平台
     * @param pageIndex 页码
     * @param pageSize  页条数
     * @param callback  回调
     */
    public void getTslmGuideCommissionList(String year, String month, String platId, int pageIndex, int pageSize, HttpCallback callback) {
        JSONObject object = new JSONObject();
        callback.onStart();
        try {
            // Unlike the commission and buckle lists, this body has no Type key. PageIndex and
            // PageSize go out as JSON numbers.
            object.put("StoreId", SellerConfig.customer.getStoreId());
            object.put("Year", year);
            object.put("Month", month);
            object.put("PlatformId", platId);
            object.put("PageIndex", pageIndex);
            object.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmGuideCommissionList", object, callback);
    }
}
