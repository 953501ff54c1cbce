package app.elsator.api;

import app.elsator.core.App;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.tslm.CircleBean;

import com.sylarix.androidframe.common.system.SystemUtil;
import com.sylarix.androidframe.common.util.CommonUtils;
import com.sylarix.module.base.RequestClient;
import com.sylarix.module.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thin wrapper over the SjSupport actions posted to SellerConfig.easySupportUrl. Every call reads
 * the logged-in account from SellerConfig.customer, so a customer must be loaded first; only
 * getReservationOrderDetail loads it itself.
 */
public class SjSupportApi {
    private static SjSupportApi instance;
    /**
     * One client per SjSupportApi object, built from the application context and the device info
     * at construction time.
     */
    private RequestClient requester = new RequestClient(App.getContext(), SystemUtil.getDeviceInfo(App.getContext()));

    /**
     * Unlike the other calls, this one never calls callback.onStart(). The post sits inside the
     * try, so a JSONException means no request is sent at all. Only JSONException is caught here,
     * so a null SellerConfig.customer throws to the caller instead of being swallowed.
     */
    public void submitActivityCheckIn(String activityId, String activityCode, HttpCallback callback) {
        JSONObject param = new JSONObject();
        try {
            // StoreId comes from the logged-in customer, not from the activity arguments.
            param.put("StoreId", SellerConfig.customer.getStoreId());
            param.put("ActivityId", activityId);
            param.put("CheckOperator", SellerConfig.getLoginAccount());
            // The post happens only after all four keys are in place.
            param.put("ActivityCode", activityCode);
            requester.post(SellerConfig.easySupportUrl, "SjSupport.SubmitTslmActivityCheckIn", param, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getGuideInviteList(String year, String month, String platformId, String guideId, int pageIndex, int pageSize, HttpCallback callback) {
        JSONObject param = new JSONObject();
        // onStart fires before the payload is built. The catch below, like every later one, takes
        // any Exception, including a null customer or a null argument object. The post after it
        // still runs with whatever keys were put before the failure.
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
            param.put("Year", year);
            param.put("Month", month);
            param.put("PlatformId", platformId);
            // Int paging is put as JSON numbers.
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
            param.put("GuideId", guideId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The post runs even if building the payload failed, since the catch above only logs.
        requester.post(SellerConfig.easySupportUrl, "SjSupport.GetTslmGuideInviteList", param, callback);
    }

    public void getStoreInviteList(String year, String month, String platformId, int pageIndex, int pageSize, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
            param.put("Year", year);
            param.put("Month", month);
            param.put("PlatformId", platformId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, "SjSupport.GetTslmStoreInviteList", param, callback);
    }

    public void getGuideList(HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, "SjSupport.GetTslmGuideList", param, callback);
    }

    public void getInviteMemberPageInfo(String platformId, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
            param.put("PlatformId", platformId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, "SjSupport.GetTslmInviteMemberPageInfo", param, callback);
    }

    public void getIsMorePlatform(HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, "SjSupport.GetTslmIsMorePlatform", param, callback);
    }

    public void getPlatformReturnMemberList(String keywords, int pageIndex, int pageSize, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
            // The keywords argument is sent under the singular key "Keyword".
            param.put("Keyword", keywords);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, "SjSupport.GetTslmPlatformReturnMemberList", param, callback);
    }

    public void getHomePageInfo(HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, "SjSupport.GetTslmHomePageInfo", param, callback);
    }

    public void submitNoPrint(String orderIds, String jsonOrderIds, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        // This stays empty if the login role is not 0, 1 or 2. The post below is then made with an
        // empty action and no owner id in the payload.
        String action = "";
        try {
            // login role: 0 store, 1 business, 2 channel
            switch (SellerConfig.customer.getLoginRole()) {
                // Channel and business roles send the plain orderIds and ignore jsonOrderIds. The
                // store role sends jsonOrderIds and ignores orderIds. Callers must fill the
                // argument that matches the logged-in role.
                case 2:
                    action = "SjSupport.SubmitChannelNoPrint";
                    param.put("ChannelId", SellerConfig.customer.getChannelId());
                    param.put("OrderIds", orderIds);
                    break;
                case 1:
                    action = "SjSupport.SubmitBusinessNoPrint";
                    param.put("BusinessId", SellerConfig.customer.getBusinessId());
                    param.put("OrderIds", orderIds);
                    break;
                case 0:
                    action = "SjSupport.SubmitNewStoreNoPrint";
                    param.put("StoreId", SellerConfig.customer.getStoreId());
                    param.put("JsonOrderIds", jsonOrderIds);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, action, param, callback);
    }

    /**
     * pageIndex and pageSize are strings here, unlike the int paging of the invite and transfer
     * lists, so JSONObject sends them as JSON strings.
     */
    public void getNewStoreAllPrintOrderList(boolean isUnPrinted, String orderType, String pageIndex, String pageSize, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
            param.put("OrderType", orderType);
            // Paging is sent only for the printed list. With isUnPrinted true, pageIndex and
            // pageSize are never read and may be null.
            if (!isUnPrinted) {
                param.put("PageIndex", pageIndex);
                param.put("PageSize", pageSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, "SjSupport.GetNewStoreAllPrintOrderList", param, callback);
    }

    public void submitNewStoreNoPrint(String jsonOrderIds, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            // This posts the same action as the store branch of submitNoPrint, but it sends
            // StoreId without checking the login role.
            param.put("StoreId", SellerConfig.customer.getStoreId());
            param.put("JsonOrderIds", jsonOrderIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, "SjSupport.SubmitNewStoreNoPrint", param, callback);
    }

    public void getTransferAmountRecordList(int pageIndex, int pageSize, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, "SjSupport.GetTslmTransferAmountRecordList", param, callback);
    }

    public void getShortVideoSetting(HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        String action = "";
        try {
            // The role switch works as in submitNoPrint: 2 is channel, 1 is business, 0 is store.
            // Each role sends only its own id key and picks its own action.
            switch (SellerConfig.customer.getLoginRole()) {
                case 2:
                    action = "SjSupport.GetChannelShortVideoSetting";
                    param.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
                case 1:
                    action = "SjSupport.GetBusinessShortVideoSetting";
                    param.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 0:
                    action = "SjSupport.GetStoreShortVideoSetting";
                    param.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, action, param, callback);
    }

    public void submitShortVideo(String coverPicUrl, String shortVideoUrl, String title, String shortVideoWidth, String shortVideoHeight, String itemIds, String publishTarget, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        String action = "";
        try {
            switch (SellerConfig.customer.getLoginRole()) {
                case 2:
                    action = "SjSupport.SubmitChannelShortVideo";
                    param.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
                case 1:
                    action = "SjSupport.SubmitBusinessShortVideo";
                    param.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 0:
                    action = "SjSupport.SubmitStoreShortVideo";
                    param.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
            }
            // These fields are put for every role, after the role-specific id. A role outside 0 to
            // 2 still sends them, but with an empty action.
            param.put("CoverPicUrl", coverPicUrl);
            param.put("ShortVideoUrl", shortVideoUrl);
            param.put("Title", title);
            param.put("ShortVideoWidth", shortVideoWidth);
            param.put("ShortVideoHeight", shortVideoHeight);
            param.put("ItemIds", itemIds);
            param.put("PublishTarget", publishTarget);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, action, param, callback);
    }

    /**
     * Paging arrives as strings and is sent as JSON strings, alongside the role's id.
     */
    public void getShortVideoList(String pageIndex, String pageSize, String keyword, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        String action = "";
        try {
            switch (SellerConfig.customer.getLoginRole()) {
                case 2:
                    action = "SjSupport.GetChannelShortVideoList";
                    param.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
                case 1:
                    action = "SjSupport.GetBusinessShortVideoList";
                    param.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 0:
                    action = "SjSupport.GetStoreShortVideoList";
                    param.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
            }
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
            param.put("Keyword", keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, action, param, callback);
    }

    public void getShortVideoItemList(String shortVideoId, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        String action = "";
        try {
            switch (SellerConfig.customer.getLoginRole()) {
                case 2:
                    action = "SjSupport.GetChannelShortVideoItemList";
                    param.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
                case 1:
                    action = "SjSupport.GetBusinessShortVideoItemList";
                    param.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 0:
                    action = "SjSupport.GetStoreShortVideoItemList";
                    param.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
            }
            // ShortVideoId is put for every role, after the role-specific id.
            param.put("ShortVideoId", shortVideoId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, action, param, callback);
    }

    public void submitShortVideoShare(String shortVideoId, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        String action = "";
        try {
            switch (SellerConfig.customer.getLoginRole()) {
                case 2:
                    action = "SjSupport.SumbitChannelShortVideoShare";
                    param.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
                case 1:
                    action = "SjSupport.SubmitBusinessShortVideoShare";
                    param.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 0:
                    action = "SjSupport.SumbitStoreShortVideoShare";
                    param.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
            }
            param.put("ShortVideoId", shortVideoId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, action, param, callback);
    }

    public void submitShortVideoLike(String shortVideoId, String likeType, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        String action = "";
        try {
            switch (SellerConfig.customer.getLoginRole()) {
                case 2:
                    action = "SjSupport.SubmitChannelShortVideoLike";
                    param.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
                case 1:
                    action = "SjSupport.SubmitBusinessShortVideoLike";
                    param.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 0:
                    action = "SjSupport.SubmitStoreShortVideoLike";
                    param.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
            }
            param.put("ShortVideoId", shortVideoId);
            // likeType is passed through as given; no value is checked here.
            param.put("LikeType", likeType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, action, param, callback);
    }

    public void getReservationOrderList(int status, String keyword, int pageIndex, int pageSize, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
            param.put("Keyword", keyword);
            // The key is "Type" and the value is the status argument. Keep both in step with the
            // server's field name, not with the parameter name.
            param.put("Type", status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, "SjSupport.GetStoreReservationOrderList", param, callback);
    }

    public void submitReservationHandle(String orderId, int flag, String reserveSeat, String reason, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
            param.put("OrderId", orderId);
            // The flag argument travels under "Type", the same key the list call uses for its
            // status.
            param.put("Type", flag);
            // ReserveSeat and Reason are left out of the payload when CommonUtils.isEmpty judges
            // them empty, rather than being sent as empty values.
            if (!CommonUtils.isEmpty(reserveSeat)) {
                param.put("ReserveSeat", reserveSeat);
            }
            if (!CommonUtils.isEmpty(reason)) {
                param.put("Reason", reason);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, "SjSupport.wxSubmitReservationHandle", param, callback);
    }

    public void getReservationOrderDetail(String orderId, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            // This is the only call here that loads the customer itself when it is null, so it can
            // run before SellerConfig.customer has been populated. If loading still leaves it
            // null, the catch below swallows the failure and the request goes without StoreId.
            if (SellerConfig.customer == null) {
                SellerConfig.loadCustomer(App.getContext());
            }
            param.put("StoreId", SellerConfig.customer.getStoreId());
            param.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, "SjSupport.GetStoreReservationOrderDetail", param, callback);
    }

    public void getReservationOrderByCode(String orderCode, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
            // orderCode is sent under the key "ReservationCode".
            param.put("ReservationCode", orderCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, "SjSupport.GetReservationOrderByCode", param, callback);
    }

    public void submitImage(String imgs, String imageName, HttpCallback callback) {
        // This default action serves role 1 and any role not listed. The other role switches
        // instead leave the action empty.
        String action = "SjSupport.SubmitBusinessImage";
        // This is a form map rather than a JSON object, so ids go in as the strings the customer
        // getters return, and the request goes through postMap.
        Map<String, String> params = new HashMap<>();
        callback.onStart();

        try {
            switch (SellerConfig.customer.getLoginRole()) {
                case 2:
                    action = "SjSupport.SubmitChannelImage";
                    params.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
                case 1:
                    params.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 0:
                    action = "SjSupport.SubmitStoreImage";
                    params.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
            }
            params.put("ImageName", imageName);
            // prepared before the image data is added
            requester.prepareParams(params, action);
            // ImageData goes in only after prepareParams. Whatever that step derives from the map
            // therefore covers ImageName and the owner id, but never the image payload.
            params.put("ImageData", imgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.postMap(SellerConfig.easySupportUrl, action, params, callback);
    }

    public void getShortVideoPublishTargetList(HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        String action = "";
        try {
            switch (SellerConfig.customer.getLoginRole()) {
                case 2:
                    action = "SjSupport.GetChannelShortVideoPublishTargetList";
                    param.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
                case 1:
                    action = "SjSupport.GetBusinessShortVideoPublishTargetList";
                    param.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 0:
                    action = "SjSupport.GetStoreShortVideoPublishTargetList";
                    param.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, action, param, callback);
    }

    public void getShortVideoDetail(String shortVideoId, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        String action = "";
        try {
            switch (SellerConfig.customer.getLoginRole()) {
                case 2:
                    action = "SjSupport.GetChannelShortVideoDetail";
                    param.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
                case 1:
                    action = "SjSupport.GetBusinessShortVideoDetail";
                    param.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 0:
                    action = "SjSupport.GetStoreShortVideoDetail";
                    param.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
            }
            param.put("ShortVideoId", shortVideoId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, action, param, callback);
    }

    public void deleteShortVideo(String id, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        String action = "";
        try {
            switch (SellerConfig.customer.getLoginRole()) {
                case 2:
                    action = "SjSupport.DeleteChannelShortVideo";
                    param.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
                case 1:
                    action = "SjSupport.DeleteBusinessShortVideo";
                    param.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 0:
                    action = "SjSupport.DeleteStoreShortVideo";
                    param.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
            }
            param.put("ShortVideoId", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, action, param, callback);
    }

    public void getCommunityCircleList(HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, "SjSupport.GetStoreCommunityCircleList", param, callback);
    }

    public void saveCommunityCircle(CircleBean circleBean, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
            // The circle fields come straight from circleBean, so a null bean throws here. The
            // catch below then swallows it, and only StoreId is sent.
            param.put("CircleName", circleBean.getCircleName());
            param.put("Logo", circleBean.getLogo());
            param.put("CircleProfile", circleBean.getCircleProfile());
            param.put("BaseArea", circleBean.getBaseArea());
            param.put("Hometown", circleBean.getHometown());
            // CircleId is sent only when the bean carries a non-blank id. A blank or null id
            // leaves the key out entirely, while every other bean field is always put, even when
            // null.
            if (!CommonUtils.isBlank(circleBean.getCircleId())) {
                param.put("CircleId", circleBean.getCircleId());
            }
            param.put("CategoryId", circleBean.getCategoryId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.post(SellerConfig.easySupportUrl, "SjSupport.SaveStoreCommunityCircle", param, callback);
    }
}
