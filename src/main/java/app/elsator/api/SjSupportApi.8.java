package app.elsator.api;

import app.elsator.core.App;
import app.elsator.core.SellerConfig;

import com.sylarix.androidframe.common.system.SystemUtil;
import com.sylarix.module.base.RequestClient;
import com.sylarix.module.callback.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the "SjSupport.*" calls to SellerConfig.easySupportUrl. Each method builds one JSON body
 * and hands it with the callback to the shared requester. Parameter names match the JSON keys they
 * fill.
 */
public class SjSupportApi {
    /**
     * One requester per instance, built at field initialization from App.getContext(), so the
     * application context must exist before this class is constructed. Every method here,
     * including the auth reset in requestDefault, works on this same object.
     */
    private RequestClient requester = new RequestClient(App.getContext(), SystemUtil.getClientInfo(App.getContext()));

    private static SjSupportApi instance;




    /**
     * 查询餐饮桌子列表
     * @param RecordId
     * @param PageIndex
     * @param PageSize
     * @param callback
     */
    public void getSearchCateringTableList(String PageIndex, String PageSize, String KeyWord, String RecordId,String Status, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        // onStart fires before the body is built. A caller sees the start even if building the
        // body throws, and the request is still sent afterwards.
        callback.onStart();
        try {
            // The SellerConfig.customer lookups sit inside the try. If one throws, the exception
            // is only printed, and the request goes out with the keys put so far. Passing null for
            // a value removes that key in org.json, so null arguments are simply left out of the
            // body.
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("KeyWord", KeyWord);
            jsonObject.put("RecordId", RecordId);
            jsonObject.put("Status", Status);
            jsonObject.put("PageIndex", PageIndex);
            jsonObject.put("PageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every method in this class posts to the same easySupportUrl. Only the method name string
        // and the body change.
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetSearchCateringTableList", jsonObject, callback);
    }

    /**
     * 餐饮桌子未支付订单校验
     * @param TableId
     * @param callback
     */
    public void checkCateringUnpaidOrder(String TableId, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("TableId", TableId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitCateringUnpaidOrderCheck", jsonObject, callback);
    }


    /**
     * 释放餐饮桌子
     * @param TableId
     * @param callback
     */
    public void releaseCateringTable(String TableId, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("TableId", TableId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitReleaseCateringTable", jsonObject, callback);
    }




    /**
     * 查询桌台区域列表
     * @param callback
     */
    public void getCateringTableAreaList(HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetCateringTableAreaList", jsonObject, callback);
    }


    /**
     * 获取商户邀新圈主信息
     */
    public void getStoreInviteCircleAdminInfo(String IsCheckVerifyToken, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("IsCheckVerifyToken", IsCheckVerifyToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreInviteCircleAdminInfo", jsonObject, callback);
    }



    /**
     * 获取桌上流量商户圈主列表
     */
    public void getTslmStoreInviteCircleAdminList(String PageIndex,String PageSize, String Year,String Month,  HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("Year", Year);
            jsonObject.put("Month", Month);
            jsonObject.put("PageIndex", PageIndex);
            jsonObject.put("PageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmStoreInviteCircleAdminList", jsonObject, callback);
    }


    /**
     * 删除合作圈主门店
     */
    public void removeCircleAdminCooperateStore(String MemberId,HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("MemberId", MemberId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.RemoveCircleAdminCooperateStore", jsonObject, callback);
    }




    /**
     * The method name and the id key depend on the login role: 0 uses the store variant with
     * StoreId, 2 uses the channel variant with ChannelId.
     */
    public void getDonateRecordList(int PageIndex, int PageSize, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        // This stays empty unless the role is 0 or 2. Any other role sends the request with an
        // empty method name and with neither StoreId nor ChannelId.
        String api = "";
        try {
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:
                    api = "SjSupport.GetStoreDonateRecordList";
                    jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
                case 2:
                    api = "SjSupport.GetChannelDonateRecordList";
                    jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
            // The paging keys are added after the switch, so every role sends them. They are int
            // parameters, so they go out as JSON numbers, not strings.
            jsonObject.put("PageIndex", PageIndex);
            jsonObject.put("PageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, api, jsonObject, callback);
    }


    /**
     * Same role split as getDonateRecordList. The body holds only the role's id key.
     */
    public void getDonateInfo(HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        // Stays empty for roles other than 0 and 2, and no id key is added.
        String api = "";
        try {
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:
                    jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
                    api = "SjSupport.GetStoreDonateInfo";
                    break;
                case 2:
                    api = "SjSupport.GetChannelDonateInfo";
                    jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, api, jsonObject, callback);
    }


    /**
     * Amount is put as a String, so the body carries it as a JSON string whatever its numeric
     * form.
     */
    public void submitDonate(String Amount, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        // Stays empty for roles other than 0 and 2. Amount is still added.
        String api = "";
        try {
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:
                    jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
                    api = "SjSupport.SubmitStoreDonate";
                    break;
                case 2:
                    api = "SjSupport.SubmitChannelDonate";
                    jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
            jsonObject.put("Amount", Amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, api, jsonObject, callback);
    }


    /**
     * 捐赠活动排名列表
     */
    public void getDonateRangeList(String DonateActivityId, int PageIndex, int PageSize,HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        // Same role switch as the other donate calls. PageIndex and PageSize are ints here, so
        // they are sent as JSON numbers.
        String api = "";
        try {
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:
                    jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
                    api = "SjSupport.GetStoreDonateRangeList";
                    break;
                case 2:
                    api = "SjSupport.GetChannelDonateRangeList";
                    jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
            jsonObject.put("DonateActivityId", DonateActivityId);
            jsonObject.put("PageIndex", PageIndex);
            jsonObject.put("PageSize", PageSize);
        }catch (Exception e){
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, api, jsonObject, callback);
    }


    /**
     * 捐赠活动我要捐赠列表
     */
    public void getDonateModuleList(String DonateActivityId, String PageIndex,String PageSize, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        // Same role switch. Unlike getDonateRangeList, PageIndex and PageSize are Strings here and
        // go out as JSON strings.
        String api = "";
        try {
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:
                    jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
                    api = "SjSupport.GetStoreDonateModuleList";
                    break;
                case 2:
                    api = "SjSupport.GetChannelDonateModuleList";
                    jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
            jsonObject.put("DonateActivityId", DonateActivityId);
            jsonObject.put("PageIndex", PageIndex);
            jsonObject.put("PageSize", PageSize);
        }catch (Exception e){
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, api, jsonObject, callback);
    }


    /**
     * 获取手机归属地列表
     * @param storeId
     * @param channelId
     * @param businessId
     * @param businessMch
     * @param callback
     */
    public void getUserPhoneAreaCodeList(String storeId,String channelId,String businessId,String businessMch, HttpCallback callback) {
        // This method never calls callback.onStart(), so the caller has to show any loading state
        // itself. All four ids come from the arguments, not from SellerConfig.customer. Only
        // JSONException is caught, so any other exception thrown while building reaches the
        // caller.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("ChannelId", channelId);
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("BusinessMch", businessMch);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Auth is cleared on the shared requester before the call. The cleared values stay on that
        // object for later calls from this instance unless something sets them again.
        requestDefault();
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetUserPhoneAreaCodeList", jsonObject, callback);
    }


    /**
     * 以空值重置请求器的认证信息
     */
    private void requestDefault(){
        // Changes the field itself, not a per-call copy. Every method called on this instance
        // afterwards uses the cleared auth info.
        requester.setAuthInfo("","");
    }

    /**
     * 获取登录验证码
     * @param businessMch
     * @param LoginRole
     * @param Mobile
     * @param PhoneAreaCode
     * @param callback
     */
    public void getUserMobileLoginVerify(String businessMch, int LoginRole, String Mobile, String PhoneAreaCode,HttpCallback callback) {
        // Reads nothing from SellerConfig.customer; BusinessMch and LoginRole come from the
        // caller. No onStart call, and the auth info is left as it is.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessMch", businessMch);
            jsonObject.put("LoginRole", LoginRole);
            jsonObject.put("Mobile", Mobile);
            jsonObject.put("PhoneAreaCode", PhoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetUserMobileLoginVerify", jsonObject, callback);
    }

    /**
     * 跟据当前账号类型 获取短信验证码
     * @param Mobile
     * @param PhoneAreaCode
     * @param Type
     * @param callback
     */
    public void getMobileVerify(String Mobile, String PhoneAreaCode, String Type, HttpCallback callback) {
        // Roles are checked in the order store, business, channel, and the first match wins. If
        // none matches, no request is sent and the callback is never called, not even onStart.
        if (SellerConfig.isStoreRole()) {
            getStoreMobileVerify(Mobile, PhoneAreaCode, Type, callback);
        } else if (SellerConfig.isBusinessRole()) {
            getBusinessMobileVerify(Mobile, PhoneAreaCode, Type, callback);
        } else if (SellerConfig.isChannelRole()) {
            getChannelMobileVerify(Mobile, PhoneAreaCode, Type, callback);
        }
    }

    /**
     * 获取短信验证码
     * @param Mobile
     * @param PhoneAreaCode
     * @param Type
     * @param callback
     */
    public void getStoreMobileVerify(String Mobile, String PhoneAreaCode, String Type, HttpCallback callback) {
        // No onStart call. The store variant sends StoreId and no LoginUserId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("Mobile", Mobile);
            jsonObject.put("PhoneAreaCode", PhoneAreaCode);
            jsonObject.put("Type", Type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreMobileVerify", jsonObject, callback);
    }

    /**
     * 获取短信验证码
     * @param Mobile
     * @param PhoneAreaCode
     * @param Type
     * @param callback
     */
    public void getChannelMobileVerify(String Mobile, String PhoneAreaCode, String Type, HttpCallback callback) {
        // No onStart call. Both the channel and business variants send LoginUserId in addition to
        // their own id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
            jsonObject.put("LoginUserId", SellerConfig.customer.getLoginUserId());
            jsonObject.put("Mobile", Mobile);
            jsonObject.put("PhoneAreaCode", PhoneAreaCode);
            jsonObject.put("Type", Type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetChannelMobileVerify", jsonObject, callback);
    }
    /**
     * 获取短信验证码
     * @param Mobile
     * @param PhoneAreaCode
     * @param Type
     * @param callback
     */
    public void getBusinessMobileVerify(String Mobile, String PhoneAreaCode, String Type, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", SellerConfig.customer.getBusinessId());
            jsonObject.put("LoginUserId", SellerConfig.customer.getLoginUserId());
            jsonObject.put("Mobile", Mobile);
            jsonObject.put("PhoneAreaCode", PhoneAreaCode);
            jsonObject.put("Type", Type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetBusinessMobileVerify", jsonObject, callback);
    }


    /**
     * 跟据当前账号类型 修改手机号或账号
     * @param LoginPwd
     * @param Mobile
     * @param PhoneAreaCode
     * @param VerifyCode
     * @param Type
     * @param callback
     */
    public void submitMobile(String LoginPwd, String Mobile, String PhoneAreaCode, String VerifyCode, String Type, HttpCallback callback) {
        // Same dispatch order as getMobileVerify. With no matching role, nothing is sent and the
        // callback is never invoked.
        if (SellerConfig.isStoreRole()) {
            submitStoreMobile(LoginPwd, Mobile, PhoneAreaCode,VerifyCode, Type, callback);
        } else if (SellerConfig.isBusinessRole()) {
            submitBusinessMobile(LoginPwd, Mobile, PhoneAreaCode,VerifyCode, Type, callback);
        } else if (SellerConfig.isChannelRole()) {
            submitChannelMobile(LoginPwd, Mobile, PhoneAreaCode,VerifyCode, Type, callback);
        }
    }

    /**
     * 修改手机号或账号
     * @param LoginPwd
     * @param Mobile
     * @param PhoneAreaCode
     * @param VerifyCode
     * @param Type
     * @param callback
     */
    public void submitStoreMobile(String LoginPwd, String Mobile, String PhoneAreaCode, String VerifyCode, String Type, HttpCallback callback) {
        // No onStart call. LoginPwd and VerifyCode are put into the body as given.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("LoginPwd", LoginPwd);
            jsonObject.put("Mobile", Mobile);
            jsonObject.put("PhoneAreaCode", PhoneAreaCode);
            jsonObject.put("VerifyCode", VerifyCode);
            jsonObject.put("Type", Type);
            // Unlike most methods here, the request is sent inside the try. If building the body
            // throws, nothing is sent and the callback gets nothing.
            requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitStoreMobile", jsonObject, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 修改手机号或账号
     * @param LoginPwd
     * @param Mobile
     * @param PhoneAreaCode
     * @param VerifyCode
     * @param Type
     * @param callback
     */
    public void submitChannelMobile(String LoginPwd, String Mobile, String PhoneAreaCode, String VerifyCode, String Type, HttpCallback callback) {
        // Channel variant: ChannelId plus LoginUserId. Like the store variant, it sends only if
        // the whole body was built.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
            jsonObject.put("LoginUserId", SellerConfig.customer.getLoginUserId());
            jsonObject.put("LoginPwd", LoginPwd);
            jsonObject.put("Mobile", Mobile);
            jsonObject.put("PhoneAreaCode", PhoneAreaCode);
            jsonObject.put("VerifyCode", VerifyCode);
            jsonObject.put("Type", Type);
            requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitChannelMobile", jsonObject, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改手机号或账号
     * @param LoginPwd
     * @param Mobile
     * @param PhoneAreaCode
     * @param VerifyCode
     * @param Type
     * @param callback
     */
    public void submitBusinessMobile(String LoginPwd, String Mobile, String PhoneAreaCode, String VerifyCode, String Type, HttpCallback callback) {
        // Business variant: BusinessId plus LoginUserId. It sends only if every put succeeded.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", SellerConfig.customer.getBusinessId());
            jsonObject.put("LoginUserId", SellerConfig.customer.getLoginUserId());
            jsonObject.put("LoginPwd", LoginPwd);
            jsonObject.put("Mobile", Mobile);
            jsonObject.put("PhoneAreaCode", PhoneAreaCode);
            jsonObject.put("VerifyCode", VerifyCode);
            jsonObject.put("Type", Type);
            requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitBusinessMobile", jsonObject, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 获取退货商品明细
     * @param OrderId
     * @param callback
     */
    public void getCateringReturnGoodsItemList(String OrderId, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("OrderId", OrderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetCateringReturnGoodsItemList", jsonObject, callback);
    }

    /**
     * 删除订单商品
     * @param OrderId
     * @param ItemOrderId
     * @param Num
     * @param callback
     */
    public void deleteCateringOrderItem(String OrderId, String ItemOrderId,String Num, HttpCallback callback) {
        // Num is a String and is sent as a JSON string.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("OrderId", OrderId);
            jsonObject.put("ItemOrderId", ItemOrderId);
            jsonObject.put("Num", Num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitDelCateringOrderItem", jsonObject, callback);
    }

    /**
     * 取消订单
     * @param OrderId
     * @param callback
     */
    public void cancelCateringOrder(String OrderId, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("OrderId", OrderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitCancelCateringOrder", jsonObject, callback);
    }



    /**
     * 提交桌子人数
     * @param TableId
     * @param PeopleNum
     * @param TradeId
     * @param callback
     */
    public void submitStoreTablePeopleNum(String TableId, String PeopleNum,String TradeId, HttpCallback callback) {
        // PeopleNum and TradeId are Strings and are sent as JSON strings.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("TableId", TableId);
            jsonObject.put("PeopleNum", PeopleNum);
            jsonObject.put("TradeId", TradeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitStoreTablePeopleNum", jsonObject, callback);
    }



    /**
     * The body is identical to getStoreCircleAdminAchievementList. Only the method name differs,
     * so a change to one body usually has to be made in both.
     */
    public void getStoreTwitterAchievementList(String Year,String Month,String PlatformId,String SortType,String DateType, String PageIndex, String PageSize, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("Year", Year);
            jsonObject.put("Month", Month);
            jsonObject.put("PlatformId", PlatformId);
            jsonObject.put("PageIndex", PageIndex);
            jsonObject.put("PageSize", PageSize);
            jsonObject.put("SortType", SortType);
            jsonObject.put("DateType", DateType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreTwitterAchievementList", jsonObject, callback);
    }


    /**
     * Same keys and order as getStoreTwitterAchievementList.
     */
    public void getStoreCircleAdminAchievementList(String Year,String Month,String PlatformId,String SortType,String DateType, String PageIndex, String PageSize, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("Year", Year);
            jsonObject.put("Month", Month);
            jsonObject.put("PlatformId", PlatformId);
            jsonObject.put("PageIndex", PageIndex);
            jsonObject.put("PageSize", PageSize);
            jsonObject.put("SortType", SortType);
            jsonObject.put("DateType", DateType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreCircleAdminAchievementList", jsonObject, callback);
    }


    public void applyReturnCateringMoney(String OrderId,String ReturnGoodsList,String ReasonId,String RefundAccountType,String Remark, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("OrderId", OrderId);
            // ReturnGoodsList is put as a String. The server receives it as a JSON string value,
            // not as a nested array or object.
            jsonObject.put("ReturnGoodsList", ReturnGoodsList);
            jsonObject.put("ReasonId", ReasonId);
            jsonObject.put("RefundAccountType", RefundAccountType);
            jsonObject.put("Remark", Remark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitApplyReturnCateringMoney", jsonObject, callback);
    }


    public void getCateringBackReasonList(HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetCateringBackReasonList", jsonObject, callback);
    }


    /**
     * ReturnGoodsList goes out as a JSON string here too, the same as in applyReturnCateringMoney.
     */
    public void getCateringRefundAccount(String ReturnGoodsList, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("ReturnGoodsList", ReturnGoodsList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetCateringRefundAccount", jsonObject, callback);
    }


    public void getStoreTwitterList(HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreTwitterList", jsonObject, callback);
    }


    /**
     * Year and Month are Strings, while DateType, PageIndex and PageSize are ints. The body mixes
     * JSON strings and numbers.
     */
    public void getStoreTwitterInviteMemberList(String Year,String Month,String TwitterMemberId,int DateType,int PageIndex,int PageSize, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("Year", Year);
            jsonObject.put("Month", Month);
            jsonObject.put("DateType", DateType);
            jsonObject.put("TwitterMemberId", TwitterMemberId);
            jsonObject.put("PageIndex", PageIndex);
            jsonObject.put("PageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreTwitterInviteMemberList", jsonObject, callback);
    }


    public void getStoreIsOpenAutoPrint(HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreIsOpenAutoPrint", jsonObject, callback);
    }

    /**
     * The flag is passed through as a String, so it is sent as a JSON string.
     */
    public void submitStoreIsOpenAutoPrint(String IsOpenStoreAutoPrint, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("IsOpenStoreAutoPrint", IsOpenStoreAutoPrint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitStoreIsOpenAutoPrint", jsonObject, callback);
    }


    /**
     * 桌上流量返佣明细
     * @param TradeId
     * @param OperatorType
     * @param OrderType
     * @param callback
     */
    public void getTslmCommissionDetails(String TradeId, int OperatorType, int OrderType, HttpCallback callback) {
        // OperatorType and OrderType are ints and are sent as JSON numbers.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("TradeId", TradeId);
            jsonObject.put("OperatorType", OperatorType);
            jsonObject.put("OrderType", OrderType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmCommissionDetails", jsonObject, callback);
    }


    /**
     * 查询全部区域列表
     */
    public void getAllAreaList(HttpCallback callback){
        // The body stays empty. This call sends no StoreId and does not depend on
        // SellerConfig.customer.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetAllAreaList", jsonObject, callback);
    }


}
