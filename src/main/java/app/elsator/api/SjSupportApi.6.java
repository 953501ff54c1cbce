package app.elsator.api;

import app.elsator.core.App;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.tslm.CircleBean;

import com.sylarix.androidframe.common.system.SystemUtil;
import com.sylarix.module.a.HttpCallback;
import com.sylarix.module.base.HttpRequester;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Each method builds a request body from the caller's arguments plus ids read from
 * SellerConfig.customer at call time. It then posts to SellerConfig.easySupportUrl under an
 * "SjSupport.*" method name, and the result comes back through the given HttpCallback. Ids are not
 * cached, so a change of login is picked up by the next call.
 */
public class SjSupportApi {

    /**
     * The requester is built when the instance is created, so App.getContext() must already return
     * a usable context at that point. Client info is read once here and reused for every request
     * from this instance.
     */
    private HttpRequester requester = new HttpRequester(App.getContext(), SystemUtil.getClientInfo(App.getContext())); //http 请求工具类

    private static SjSupportApi instance;

    /**
     * 轻店贴设置
     *
     * @param bean     轻店贴设置信息
     */
    public void setStoreCommunityCircleAd(CircleBean bean, HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        // prepare() runs before the payload is built, so it is called even when building the
        // payload fails.
        callBack.prepare();
        // Any exception in this block is only printed, including one from reading
        // SellerConfig.customer. The request below still goes out, carrying whatever keys were put
        // before the failure.
        try {
            jsonData.put("StoreId", SellerConfig.customer.getStoreId());
            // With org.json, putting a null value removes the key. A null field on the bean is
            // therefore left out of the payload rather than sent as null.
            jsonData.put("CircleId", bean.getCircleId());
            jsonData.put("AdPicUrl", bean.getAdPicUrl());
            jsonData.put("LinkType", bean.getLinkType());
            jsonData.put("LinkValue", bean.getLinkValue());
            jsonData.put("LinkTitle", bean.getLinkTitle());
            // The flag is sent as 1 or 0, not as a JSON boolean.
            jsonData.put("IsJoinNeedAudit", bean.isJoinNeedAudit() ? 1 : 0);
            jsonData.put("ShowType", bean.getShowType());
            jsonData.put("TopicCommentType", bean.getTopicCommentType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is sent after the try block, so it still goes out if building the payload
        // threw.
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SetStoreCommunityCircleAd",
                jsonData, callBack);
    }

    /**
     * 获取店铺基本信息
     */
    public void getStoreInfo(HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        try {
            // Only StoreId is sent, so this request depends on the logged-in customer alone.
            jsonData.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreInfo",
                jsonData, callBack);
    }

    /**
     * 轻店商品列表
     *
     * @param pageIndex 分页页码
     * @param pageSize  每页条数
     */
    public void getStoreItemList(int pageIndex, int pageSize,
                                 HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        try {
            jsonData.put("StoreId", SellerConfig.customer.getStoreId());
            // pageIndex and pageSize are sent as given. This method applies no bounds check.
            jsonData.put("PageIndex", pageIndex);
            jsonData.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl,
                "SjSupport.GetStoreItemList", jsonData, callBack);
    }

    /**
     * 轻店信息列表
     *
     * @param pageIndex 分页页码
     * @param pageSize  每页条数
     */
    public void getStoreInformationList(int pageIndex, int pageSize,
                                        HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        try {
            jsonData.put("StoreId", SellerConfig.customer.getStoreId());
            jsonData.put("PageIndex", pageIndex);
            jsonData.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl,
                "SjSupport.GetStoreInformationList", jsonData, callBack);
    }

    /**
     * 让利关注店铺会员列表
     *
     * @param pageIndex 分页页码
     * @param pageSize  每页条数
     */
    public void getTslmFollowStoreMemberList(String year, String month,
                                             int pageIndex, int pageSize, HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        try {
            jsonData.put("StoreId", SellerConfig.customer.getStoreId());
            jsonData.put("PageIndex", pageIndex);
            jsonData.put("PageSize", pageSize);
            // Year and Month are passed through as strings, with no range or format check here.
            jsonData.put("Year", year);
            jsonData.put("Month", month);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl,
                "SjSupport.GetTslmFollowStoreMemberList", jsonData, callBack);
    }

    /**
     * 获取开通区域数据
     */
    public void getAreaList(HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        try {
            // Area data is keyed by the channel, not the store, whatever the login role.
            jsonData.put("ChannelId", SellerConfig.customer.getChannelId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl,
                "SjSupport.GetAreaList", jsonData, callBack);
    }

    /**
     * 获取轻店贴分享信息
     */
    public void getStoreCommunityShareInfo(String circleId, HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        try {
            jsonData.put("StoreId", SellerConfig.customer.getStoreId());
            // circleId is sent as given. If it is null, the key is dropped from the payload.
            jsonData.put("CircleId", circleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreCommunityShareInfo", jsonData, callBack);
    }

    /**
     * 让利获取店铺信息
     */
    public void getTslmStoreInfo(HttpCallback hCallback) {
        JSONObject jsonObject = new JSONObject();
        hCallback.prepare();
        try {
            // Only StoreId is sent, so this request depends on the logged-in customer alone.
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmStoreInfo", jsonObject, hCallback);
    }

    /**
     * 商家提交店铺介绍
     */
    public void submitTslmStoreIntroduction(String storeProfile, HttpCallback hCallback) {
        JSONObject jsonObject = new JSONObject();
        hCallback.prepare();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            // storeProfile is sent as given, with no length or empty check here.
            jsonObject.put("StoreProfile", storeProfile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitTslmStoreIntroduction", jsonObject, hCallback);
    }

    /**
     * 商家提交店铺标签
     */
    public void submitTslmStoreTag(String tagLists, HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        try {
            jsonData.put("StoreId", SellerConfig.customer.getStoreId());
            // tagLists is sent as one string. Any list format inside it is built by the caller.
            jsonData.put("TagLists", tagLists);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitTslmStoreTag", jsonData, callBack);
    }

    /**
     * 提交打印成功
     */
    public void submitPrintSuccessed(String orderId, String batchNo, HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        // methodName is set only by a matching role case in the switch below.
        String methodName = "";
        try {
            // The login role picks both the server method and the single owner id sent with it: 0
            // sends StoreId, 1 sends BusinessId, 2 sends ChannelId. Only role 0 adds BatchNo, and
            // its method name follows a different pattern from the other two roles.
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:
                    methodName = "SjSupport.SubmitNewStorePointSuccessed";
                    jsonData.put("StoreId", SellerConfig.customer.getStoreId());
                    jsonData.put("BatchNo", batchNo);
                    break;
                case 1:
                    methodName = "SjSupport.SubmitBusinessPrintSuccessed";
                    jsonData.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 2:
                    methodName = "SjSupport.SubmitChannelPrintSuccessed";
                    jsonData.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
            // OrderId is put after the switch so that every role sends it.
            jsonData.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, methodName, jsonData, callBack);
    }

    /**
     * 获取物流公司信息
     */
    public void getExpressNameList(HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        String methodName = "";
        try {
            // The same role mapping as submitPrintSuccessed is used here. The role decides both
            // the method name and which one owner id key is sent. No other keys are added.
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:
                    methodName = "SjSupport.GetStoreExpressNameList";
                    jsonData.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
                case 1:
                    methodName = "SjSupport.GetBusinessExpressNameList";
                    jsonData.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 2:
                    methodName = "SjSupport.GetChannelExpressNameList";
                    jsonData.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, methodName, jsonData, callBack);
    }

    /**
     * 商家提交发货
     */
    public void submitDeliveryGoods(String orderId, String expressCode, String expressName, String expressNo, HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        String methodName = "";
        try {
            // The role selects the method and the owner id key. The shipping fields below are
            // added for every role.
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:
                    methodName = "SjSupport.SubmitStoreDeliveryGoods";
                    jsonData.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
                case 1:
                    methodName = "SjSupport.SubmitBusinessDeliveryGoods";
                    jsonData.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 2:
                    methodName = "SjSupport.SubmitChannelDeliveryGoods";
                    jsonData.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
            jsonData.put("OrderId", orderId);
            // expressCode is sent as ExpressId and expressNo as LogisticsNo. The server keys do
            // not match the parameter names.
            jsonData.put("ExpressId", expressCode);
            jsonData.put("ExpressName", expressName);
            jsonData.put("LogisticsNo", expressNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, methodName, jsonData, callBack);
    }

    /**
     * 获取轻店贴分类
     */
    public void getStoreCommunityCircleCategoryList(HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        try {
            // Only StoreId is sent, so this request depends on the logged-in customer alone.
            jsonData.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreCommunityCircleCategoryList", jsonData, callBack);
    }

    /**
     * 获取让利订单发货信息
     */
    public void getTslmDeliveryGoodsInfo(String orderId, HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        String methodName = "";
        try {
            // The role selects the method and the owner id key. OrderId follows for every role.
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:
                    methodName = "SjSupport.GetTslmStoreDeliveryGoodsInfo";
                    jsonData.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
                case 1:
                    methodName = "SjSupport.GetTslmBusinessDeliveryGoodsInfo";
                    jsonData.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 2:
                    methodName = "SjSupport.GetTslmChannelDeliveryGoodsInfo";
                    jsonData.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
            jsonData.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, methodName, jsonData, callBack);
    }

    /**
     * 商家提交让利订单发货
     */
    public void submitTslmDeliveryGoods(String orderId, HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        String methodName = "";
        try {
            // The role selects the method and the owner id key. OrderId follows for every role.
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:
                    methodName = "SjSupport.SubmitTslmStoreDeliveryGoods";
                    jsonData.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
                case 1:
                    methodName = "SjSupport.SubmitTslmBusinessDeliveryGoods";
                    jsonData.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 2:
                    methodName = "SjSupport.SubmitTslmChannelDeliveryGoods";
                    jsonData.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
            jsonData.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, methodName, jsonData, callBack);
    }

    /**
     * 获取轻店贴设置
     */
    public void getStoreCommunityCircleSetting(HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        try {
            // Only StoreId is sent, so this request depends on the logged-in customer alone.
            jsonData.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl,
                "SjSupport.GetStoreCommunityCircleSetting", jsonData, callBack);
    }

    /**
     * 获取佣金明细
     */
    public void getCommissionDetails(String signId, String signType, HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        try {
            jsonData.put("StoreId", SellerConfig.customer.getStoreId());
            // The arguments are renamed on the wire: signId is sent as TradeId and signType as
            // OperatorType.
            jsonData.put("TradeId", signId);
            jsonData.put("OperatorType", signType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetCommissionDetails", jsonData, callBack);
    }

    /**
     * 获取基地设价订单信息
     */
    public void getBusinessModifyOrderPrice(String orderId, String jsonOrderItemList, HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        try {
            // BusinessId and LoginUserId come from the current login, not from the caller. Only
            // the order data is supplied by the caller.
            jsonData.put("BusinessId", SellerConfig.customer.getBusinessId());
            jsonData.put("OrderId", orderId);
            // jsonOrderItemList is put as a String, so it reaches the server as a quoted JSON
            // string, not as a nested array.
            jsonData.put("JsonOrderItemList", jsonOrderItemList);
            jsonData.put("LoginUserId", SellerConfig.customer.getLoginUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetBusinessModifyOrderPrice", jsonData, callBack);
    }

    /**
     * 获取开通区域设价订单信息
     */
    public void getChannelModifyOrderPrice(String orderId, String jsonOrderItemList, HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        try {
            jsonData.put("ChannelId", SellerConfig.customer.getChannelId());
            jsonData.put("OrderId", orderId);
            // The item list is again sent as a string value, not as a nested JSON structure.
            jsonData.put("JsonOrderItemList", jsonOrderItemList);
            jsonData.put("LoginUserId", SellerConfig.customer.getLoginUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetChannelModifyOrderPrice", jsonData, callBack);
    }

    /**
     * 基地设价
     */
    public void submitBusinessModifyOrderPrice(String orderId, String jsonOrderItemList, HttpCallback callBack) {
        // This method sends a map of strings instead of a JSONObject. It does not call
        // callBack.prepare() before the request. Values go out as given, so jsonOrderItemList is
        // sent as the raw string the caller built.
        Map<String, String> params = new HashMap<>();
        params.put("BusinessId", SellerConfig.customer.getBusinessId());
        params.put("OrderId", orderId);
        params.put("JsonOrderItemList", jsonOrderItemList);
        params.put("LoginUserId", SellerConfig.customer.getLoginUserId());
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitBusinessModifyOrderPrice", params, callBack);
    }

    /**
     * 开通区域设价
     */
    public void submitChannelModifyOrderPrice(String orderId, String jsonOrderItemList, HttpCallback callBack) {
        // The same form-map shape as submitBusinessModifyOrderPrice, with ChannelId in place of
        // BusinessId. prepare() is not called here either.
        Map<String, String> params = new HashMap<>();
        params.put("ChannelId", SellerConfig.customer.getChannelId());
        params.put("OrderId", orderId);
        params.put("JsonOrderItemList", jsonOrderItemList);
        params.put("LoginUserId", SellerConfig.customer.getLoginUserId());
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitChannelModifyOrderPrice", params, callBack);
    }

    /**
     * 获取统计页数据
     *
     * @param statisticsType 统计类型
     */
    public void getStatisticsHome(int statisticsType, HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        String methodName = "";
        try {
            // The role selects the method and the owner id key. StatisticsType and LoginUserId are
            // added after the switch for every role.
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:
                    methodName = "SjSupport.GetStoreStatisticsHome";
                    jsonData.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
                case 1:
                    methodName = "SjSupport.GetBusinessStatisticsHome";
                    jsonData.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 2:
                    methodName = "SjSupport.GetChannelStatisticsHome";
                    jsonData.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
            // statisticsType is sent as given. No set of allowed values is checked here.
            jsonData.put("StatisticsType", statisticsType);
            jsonData.put("LoginUserId", SellerConfig.customer.getLoginUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, methodName, jsonData, callBack);
    }

    /**
     * 获取运营页数据
     */
    public void getOperateHome(HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        String methodName = "";
        try {
            // The role selects the method and the owner id key. LoginUserId is added for every
            // role.
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:
                    methodName = "SjSupport.GetStoreOperateHome";
                    jsonData.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
                case 1:
                    methodName = "SjSupport.GetBusinessOperateHome";
                    jsonData.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 2:
                    methodName = "SjSupport.GetChannelOperateHome";
                    jsonData.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
            jsonData.put("LoginUserId", SellerConfig.customer.getLoginUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, methodName, jsonData, callBack);
    }

    /**
     * 基地获取编辑商品信息
     */
    public void getBusinessEditItemDetail(String itemId, HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        try {
            // BusinessId and LoginUserId come from the current login. Only itemId is supplied by
            // the caller.
            jsonData.put("BusinessId", SellerConfig.customer.getBusinessId());
            jsonData.put("ItemId", itemId);
            jsonData.put("LoginUserId", SellerConfig.customer.getLoginUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetBusinessEditItemDetail", jsonData, callBack);
    }

    /**
     * 开通区域获取编辑商品信息
     */
    public void getChannelEditItemDetail(String itemId, HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        try {
            // ChannelId and LoginUserId come from the current login. Only itemId is supplied by
            // the caller.
            jsonData.put("ChannelId", SellerConfig.customer.getChannelId());
            jsonData.put("ItemId", itemId);
            jsonData.put("LoginUserId", SellerConfig.customer.getLoginUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetChannelEditItemDetail", jsonData, callBack);
    }

    /**
     * 基地编辑商品信息
     */
    public void submitBusinessEditItemDetail(String itemId, String jsonItemDetailInfo, HttpCallback callBack) {
        // This method sends a map of strings and does not call prepare(). jsonItemDetailInfo is
        // passed through untouched as the caller's string.
        Map<String, String> params = new HashMap<>();
        params.put("BusinessId", SellerConfig.customer.getBusinessId());
        params.put("ItemId", itemId);
        params.put("JsonItemDetailInfo", jsonItemDetailInfo);
        params.put("LoginUserId", SellerConfig.customer.getLoginUserId());
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitBusinessEditItemDetail", params, callBack);
    }

    /**
     * 开通区域编辑商品信息
     */
    public void submitChannelEditItemDetail(String itemId, String jsonItemDetailInfo, HttpCallback callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("ChannelId", SellerConfig.customer.getChannelId());
        params.put("ItemId", itemId);
        params.put("JsonItemDetailInfo", jsonItemDetailInfo);
        params.put("LoginUserId", SellerConfig.customer.getLoginUserId());
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitChannelEditItemDetail", params, callBack);
    }

    /**
     * 获取商家达达配送详情
     */
    public void getDaDaDeliveryDetail(String orderId, HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        String methodName = "";
        try {
            // The role selects the method and the owner id key. OrderId and LoginUserId follow for
            // every role.
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:
                    methodName = "SjSupport.GetStoreDaDaDeliveryDetail";
                    jsonData.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
                case 1:
                    methodName = "SjSupport.GetBusinessDaDaDeliveryDetail";
                    jsonData.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 2:
                    methodName = "SjSupport.GetChannelDaDaDeliveryDetail";
                    jsonData.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
            jsonData.put("OrderId", orderId);
            jsonData.put("LoginUserId", SellerConfig.customer.getLoginUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, methodName, jsonData, callBack);
    }

    /**
     * 获取达达订单详情
     */
    public void getDaDaOrderDetail(String orderId, String sosstype, String cargoWeight, HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        callBack.prepare();
        String methodName = "";
        try {
            // The role selects the method and the owner id key. The cargo fields and LoginUserId
            // follow for every role.
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:
                    methodName = "SjSupport.GetStoreDaDaOrderDetail";
                    jsonData.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
                case 1:
                    methodName = "SjSupport.GetBusinessDaDaOrderDetail";
                    jsonData.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 2:
                    methodName = "SjSupport.GetChannelDaDaOrderDetail";
                    jsonData.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
            jsonData.put("OrderId", orderId);
            // sosstype is sent under CargoType. cargoWeight stays a string, with no numeric check
            // here.
            jsonData.put("CargoType", sosstype);
            jsonData.put("CargoWeight", cargoWeight);
            jsonData.put("LoginUserId", SellerConfig.customer.getLoginUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, methodName, jsonData, callBack);
    }

}
