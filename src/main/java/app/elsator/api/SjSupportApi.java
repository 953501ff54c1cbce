package app.elsator.api;

import app.elsator.core.App;
import app.elsator.core.SellerConfig;

import com.sylarix.androidframe.common.util.CommonUtils;
import com.sylarix.androidframe.common.util.encrypt.EncryptUtil;
import com.sylarix.androidframe.common.system.SystemUtil;
import com.sylarix.module.http.ApiRequest;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.base.HttpRequester;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the SjSupport remote methods. Each call builds a JSON body and passes it, with a
 * "SjSupport.*" method name, to the shared requester at SellerConfig.easySupportUrl. Results
 * arrive only through the callback, and nothing is returned. Errors while building a body are
 * printed, not rethrown. With org.json, putting a null value removes the key, so null arguments
 * are left out of the body rather than sent as null.
 */
public class SjSupportApi {

	private static SjSupportApi sjSupportApi;

	private HttpRequester requester;

	public SjSupportApi() {
		// Each instance builds its own HttpRequester from the application context and client info.
		// An instance made with new does not share the user id set through getInstance.
		requester = new HttpRequester(App.getContext(), SystemUtil.getClientInfo(App.getContext()));
	}

	/**
	 * The instance is created on the first call and reused afterwards, so every caller of
	 * getInstance shares one requester and the user id set on it.
	 */
	public static SjSupportApi getInstance() {
		if (sjSupportApi == null) {
			sjSupportApi = new SjSupportApi();
		}
		return sjSupportApi;
	}

	/**
	 * Copies the login user id onto this instance's requester. If no customer is held in memory,
	 * it first loads the stored one.
	 */
	public void refreshStoreInfo() {
		if (SellerConfig.customer == null) {
			SellerConfig.loadCustomer(App.getContext());
		}
		requester.setUserId(SellerConfig.customer.getLoginUserId());
	}

	public void cancelRequests(Object tag) {
		requester.cancel(tag);
	}

	/**
	 * 账号登录
	 *
	 * @param loginAccount
	 * @param loginPwd
	 * @param businessMch
	 * @param loginRole
	 * @param mobile
	 * @param verifyCode
	 * @param phoneAreaCode
	 * @param callback
	 */

	public void loginByAccount(String loginAccount, String loginPwd, String businessMch, int loginRole, String mobile, String verifyCode, String phoneAreaCode, HttpCallback callback) {

		JSONObject json = new JSONObject();
		try {
			json.put("LoginAccount", loginAccount);
			// The password is run through EncryptUtil.encrypt before it goes into the body, and
			// the plain value is never put. If encryption or any put throws, the catch only prints
			// the error, and the login is still sent with the fields added so far.
			json.put("LoginPwd", EncryptUtil.encrypt(loginPwd));
			json.put("BusinessMch", businessMch);
			json.put("LoginRole", loginRole);
			json.put("Mobile", mobile);
			json.put("VerifyCode", verifyCode);
			json.put("PhoneAreaCode", phoneAreaCode);
			json.put("DeviceUniqueIndentify", App.getContext().deviceUniqueIndentify);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetNewLogin", json, callback);
	}

	/**
	 * 手机号登录
	 *
	 * @param loginAccount
	 * @param loginPwd
	 * @param businessMch
	 * @param loginRole
	 * @param mobile
	 * @param verifyCode
	 * @param phoneAreaCode
	 * @param callback
	 */

	public void loginByMobile(String loginAccount, String loginPwd, String businessMch, int loginRole, String mobile, String verifyCode, String phoneAreaCode, HttpCallback callback) {

		JSONObject json = new JSONObject();
		try {
			json.put("LoginAccount", loginAccount);
			// This body matches loginByAccount field for field, and only the remote method
			// differs. A field added to one login is not sent by the other unless it is added
			// there too.
			json.put("LoginPwd", EncryptUtil.encrypt(loginPwd));
			json.put("BusinessMch", businessMch);
			json.put("LoginRole", loginRole);
			json.put("Mobile", mobile);
			json.put("VerifyCode", verifyCode);
			json.put("PhoneAreaCode", phoneAreaCode);
			json.put("DeviceUniqueIndentify", App.getContext().deviceUniqueIndentify);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetUserMobileLogin", json, callback);
	}

	/**
	 * 请求确认销售记录
	 * 
	 * @param storeId
	 * @param PageIndex
	 * @param PageSize
	 * @param businessId
	 * @param callback
	 */
	public void getConfirmSellRecords(String storeId, int PageIndex, int PageSize, String businessId,ApiRequest callback) {
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("BusinessId", businessId);
			jObj.put("StoreId", storeId);
			jObj.put("PageIndex", PageIndex);
			jObj.put("PageSize", PageSize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetConfirmSellRecordList", jObj, callback);
	}

	public void getGuiderAchievements(String storeId, int pageIndex, int pageSize, int dataType, String YearIndex, String DateIndex, ApiRequest apiRequest) {
		JSONObject params = new JSONObject();
		try {
			params.put("StoreId", storeId);
			params.put("PageIndex", pageIndex);
			params.put("PageSize", pageSize);
			params.put("DataType", dataType);
			// DateIndex and YearIndex are sent only when dataType is 1. For any other type they
			// are left out, even if the caller passes them.
			if (dataType == 1) {
				params.put("DateIndex", DateIndex);
				params.put("YearIndex", YearIndex);
			}
			// The request is inside the try, so a JSONException means nothing is sent and the
			// callback is never called. Where the request sits after the catch, a failed body is
			// still sent.
			requester.request(SellerConfig.easySupportUrl, "SjSupport.GetGuiderAchievementList", params, apiRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取消息列表
	 * 
	 * @param storeId
	 * @param pageIndex
	 * @param pageSize
	 * @param callback
	 */
	public void getStoreMessages(String storeId, int pageIndex, int pageSize, ApiRequest callback) {
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("PageIndex", pageIndex);
			jObj.put("PageSize", pageSize);
			requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreMessageList", jObj, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取首页初始数据
	 * 
	 * @param storeId
	 * @param responseHandler
	 */
	public void getStoreHome(String storeId, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("StoreId", storeId);
			requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreHome", jObj, responseHandler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据验证码获取顾客信息
	 * 
	 * @param codeNumber
	 * @param storeId
	 * @param businessId
	 * @param responseHandler
	 */
	public void getInfoByCode(String codeNumber, String storeId, String businessId, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("CodeNumber", codeNumber);
			jObj.put("StoreId", storeId);
			jObj.put("BusinessId", businessId);
			requester.request(SellerConfig.easySupportUrl, "SjSupport.GetInfoByCode", jObj, responseHandler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 提交买单
	 * 
	 * @param ticketFlag
	 * @param pointflag
	 * @param codeNumber
	 * @param codeType
	 * @param smallTicket
	 * @param amount
	 * @param storeId
	 * @param businessId
	 * @param custMobile
	 * @param guiderId
	 * @param responseHandler
	 */
	public void submitConfirmSell(String ticketFlag, String pointflag, String codeNumber, String codeType, String smallTicket, String amount, String storeId, String businessId, String custMobile, String guiderId, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("CodeNumber", codeNumber);
			jObj.put("CodeType", codeType);
			jObj.put("StoreId", storeId);
			jObj.put("BusinessId", businessId);
			jObj.put("CustMobile", custMobile);
			jObj.put("GuiderId", guiderId);
			// Code types 1, 3 and 5 send the amount as Amount. Types 2 and 4 send no Amount and
			// put the amount value under SmallTicket instead. Any other type sends neither field.
			// codeType and ticketFlag must not be null, since equals is called on them.
			if (codeType.equals("1") || codeType.equals("3") || codeType.equals("5")) {
				jObj.put("Amount", amount);
				// SmallTicket is sent when ticketFlag is "1" or a ticket was entered. For example,
				// ticketFlag "0" with ticket "A12" still sends it. A null ticket is never sent,
				// even when ticketFlag is "1", because a null put drops the key.
				if (ticketFlag.equals("1") || !CommonUtils.isEmpty(smallTicket)) {
					jObj.put("SmallTicket", smallTicket);
				}
			} else if (codeType.equals("2") || codeType.equals("4")) {
				if (ticketFlag.equals("1") || !CommonUtils.isEmpty(amount)) {
					jObj.put("SmallTicket", amount);
				}
			}

			// The method string is sent exactly as written, so its spelling must stay as it is.
			requester.request(SellerConfig.easySupportUrl, "SjSupport.SumitConfirmSell", jObj, responseHandler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 提交反馈
	 * 
	 * @param storeId
	 * @param adviseContent
	 * @param mobile
	 * @param qq
	 * @param deviceModel
	 * @param deviceSysName
	 * @param deviceSysVersion
	 * @param appVersion
	 * @param responseHandler
	 */
	public void submitStoreAdvise(String storeId, String adviseContent, String mobile, String qq, String deviceModel, String deviceSysName, String deviceSysVersion, String appVersion, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("AdviseContent", adviseContent);
			jObj.put("Mobile", mobile);
			jObj.put("QQ", qq);
			jObj.put("DeviceModel", deviceModel);
			jObj.put("DeviceSysName", deviceSysName);
			jObj.put("DeviceSysVersion", deviceSysVersion);
			jObj.put("AppVersion", appVersion);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitStoreAdvise", jObj, responseHandler);
	}

	/**
	 * 检查版本更新
	 * 
	 * @param loginRole
	 * @param loginRoleId
	 * @param version
	 * @param responseHandler
	 */
	public void getStoreVersionInfo(int loginRole, String loginRoleId, String version, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("Version", version);
			jObj.put("LoginRole", loginRole);
			jObj.put("LoginRoleId", loginRoleId);
			// AppType is always "android" for this client, whatever role or version is passed.
			jObj.put("AppType", "android");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreVersionInfo", jObj, responseHandler);
	}

	/**
	 * 获取消息详情
	 * 
	 * @param messageId
	 * @param responseHandler
	 */
	public void getStoreMessageDetail(String messageId, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("MessageId", messageId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreMessageDetail", jObj, responseHandler);
	}

	/**
	 * 删除消息
	 * 
	 * @param storeId
	 * @param messageId
	 * @param responseHandler
	 */
	public void deleteStoreMessage(String storeId, String messageId, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("MessageId", messageId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.DeleteStoreMessage", jObj, responseHandler);
	}

	/**
	 * 获取门店销售报表
	 * 
	 * @param storeId
	 * @param dataType
	 * @param dateType
	 * @param yearIndex
	 * @param dateIndex
	 * @param responseHandler
	 */
	public void getStoreSaleAnalysis(String storeId, String dataType, String dateType, String yearIndex, String dateIndex, ApiRequest responseHandler) {

		JSONObject jObj = new JSONObject();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("DataType", dataType);
			jObj.put("DateType", dateType);
			jObj.put("YearIndex", yearIndex);
			jObj.put("DateIndex", dateIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreSaleAnalysis", jObj, responseHandler);
	}

	/**
	 * 交易记录
	 * 
	 * @param storeId
	 * @param PageIndex
	 * @param responseHandler
	 */
	public void getTradeRecords(String storeId, int PageIndex, ApiRequest responseHandler) {
		// The page size is fixed at 20, and callers choose only the page index.
		final int PageSize = 20;
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("PageIndex", PageIndex);
			jObj.put("PageSize", PageSize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTradeRecordList", jObj, responseHandler);
	}

	/**
	 * 手机录单中，根据手机号获取顾客信息
	 * 
	 * @param storeId
	 * @param mobile
	 * @param responseHandler
	 */
	public void getCustomerInfoByMobile(String storeId, String mobile, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("Mobile", mobile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetCustomerInfoByMobile", jObj, responseHandler);
	}

	/**
	 * 手机录单中，提交买单
	 * 
	 * @param storeId
	 * @param customerId
	 * @param smallTicket
	 * @param amount
	 * @param guiderId
	 * @param responseHandler
	 */
	public void submitTradeRecord(String storeId, String customerId, String smallTicket, String amount, String guiderId, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("CustomerId", customerId);
			jObj.put("SmallTicket", smallTicket);
			jObj.put("Amount", amount);
			jObj.put("GuiderId", guiderId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitTradeRecord", jObj, responseHandler);

	}

	/**
	 * 获取门店会员信息
	 * 
	 * @param storeId
	 * @param customerId
	 * @param responseHandler
	 */
	public void getCustomerInfoById(String storeId, String customerId, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();

		try {
			jObj.put("StoreId", storeId);
			jObj.put("CustomerId", customerId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetCustomerInfoById", jObj, responseHandler);

	}

	/**
	 * 获取导购订单记录
	 * 
	 * @param storeId
	 * @param guiderId
	 * @param pageIndex
	 * @param pageSize
	 * @param month
	 * @param responseHandler
	 */
	public void getStoreGuiderOrders(String storeId, String guiderId, final int pageIndex,
			final int pageSize, int month, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();

		try {
			jObj.put("StoreId", storeId);
			jObj.put("GuiderId", guiderId);
			jObj.put("PageIndex", pageIndex);
			jObj.put("PageSize", pageSize);
			jObj.put("Month", month);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreGuiderOrderList", jObj, responseHandler);

	}

	/**
	 * pageSize comes before pageIndex here, the reverse of getStoreMessages. Callers must pass the
	 * arguments in this order, or the two values swap on the wire.
	 */
	public void getStoreApplyUpdates(String storeId, int pageSize, int pageIndex, int applyUpdateType, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		// onStart is called on the handler directly, before the body is built and the request is
		// handed over, so the handler must not be null.
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("PageIndex", pageIndex);
			jObj.put("PageSize", pageSize);
			jObj.put("ApplyUpdateType", applyUpdateType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreApplyUpdateList", jObj, responseHandler);
	}

	/**
	 * 成交金额修改管理
	 * 
	 * @param storeId
	 * @param recordId
	 * @param applyUpdateType
	 * @param reason
	 * @param responseHandler
	 */
	public void submitApplyUpdate(String storeId, int recordId, int applyUpdateType, String reason, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("RecordId", recordId);
			jObj.put("ApplyUpdateType", applyUpdateType);
			jObj.put("Reason", reason);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitApplyUpdate", jObj, responseHandler);
	}

	/**
	 * Takes pageSize before pageIndex, like getStoreApplyUpdates.
	 */
	public void getDarenGuiderApplies(String storeId, int pageSize, int pageIndex, int type, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("PageIndex", pageIndex);
			jObj.put("PageSize", pageSize);
			jObj.put("Type", type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreDarenGuiderApplyList", jObj, responseHandler);
	}

	public void submitDarenGuiderApply(String storeId, int recordId, int applyType, String reason, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("RecordId", recordId);
			jObj.put("ApplyType", applyType);
			jObj.put("Reason", reason);
			// LoginAccount is read from SellerConfig when the call is made, not passed in by the
			// caller.
			jObj.put("LoginAccount", SellerConfig.getLoginAccount());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The method string is sent exactly as written, so its spelling must stay as it is.
		requester.request(SellerConfig.easySupportUrl, "SjSupport.SumbitStoreDarenGuiderApply", jObj, responseHandler);
	}

	public void getStoreCustomerInfo(String storeId, int customerId, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("CustomerId", customerId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreCustomerInfo", jObj, responseHandler);
	}

	public void getStoreMessageTips(String storeId, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("StoreId", storeId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreMessageTips", jObj, responseHandler);
	}

	public void getStoreAllOrders(String storeId, int pageSize, int pageIndex, int dataType, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("PageIndex", pageIndex);
			jObj.put("PageSize", pageSize);
			jObj.put("DataType", dataType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreAllOrderList", jObj, responseHandler);
	}

	/**
	 * Fills the caller's own JSONObject in place, so the caller sees StoreId and CustomerId added
	 * to it afterwards. StoreId always comes from the logged-in customer and replaces any StoreId
	 * the caller set. CustomerId is always 0.
	 */
	public void getStoreOutlineOrders(JSONObject jsonObject, ApiRequest responseHandler) {
		try {
			// If SellerConfig.customer is null, the NullPointerException is caught below and the
			// list is still requested without StoreId or CustomerId.
			jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
			jsonObject.put("CustomerId", 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreOutlineOrderList", jsonObject, responseHandler);
	}

	/**
	 * 线下历史交易记录
	 * 
	 * @param storeId
	 * @param pageSize
	 * @param pageIndex
	 * @param dataType
	 * @param Keyword
	 * @param responseHandler
	 */
	public void getNewStoreAllOrders(String storeId, int pageSize, int pageIndex, int dataType, String Keyword, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("PageIndex", pageIndex);
			jObj.put("PageSize", pageSize);
			jObj.put("DataType", dataType);
			jObj.put("Keyword", Keyword);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetNewStoreAllOrderList", jObj, responseHandler);
	}

	public void getStoreArchievements(String storeId, int pageSize, int pageIndex, int dateType, String dateIndex, int selectIndex, String yearIndex, HttpCallback responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		// selectIndex 0 picks the online list. Every other value, not only 1, picks the Outline
		// list. Both lists get the same body.
		String methodUrl = selectIndex == 0 ? "SjSupport.GetStoreOnlineArchievementList" : "SjSupport.GetOutlineArchievementList";
		try {
			jObj.put("StoreId", storeId);
			jObj.put("PageIndex", pageIndex);
			jObj.put("PageSize", pageSize);
			jObj.put("DateType", dateType);
			jObj.put("YearIndex", yearIndex);
			jObj.put("DateIndex", dateIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, methodUrl, jObj, responseHandler);
	}

	public void getStoreOnlineArchievements(String storeId, int pageSize, int pageIndex, int dateType, String dateIndex, String yearIndex, HttpCallback responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("PageIndex", pageIndex);
			jObj.put("PageSize", pageSize);
			jObj.put("DateType", dateType);
			jObj.put("YearIndex", yearIndex);
			jObj.put("DateIndex", dateIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreOnlineArchievementList", jObj, responseHandler);
	}

	public void getStoreOnlineArchievementDetail(String storeId, String achievementId, String achievementType, HttpCallback responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			// IsTabaoOrder is always 0 here, and the key is sent with this exact spelling.
			jObj.put("IsTabaoOrder", 0);
			jObj.put("AchievementId", achievementId);
			jObj.put("AchievementType", achievementType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreOnlineArchievementDetail", jObj, responseHandler);
	}

	public void getOutlineArchievementDetail(String storeId, String achievementId, String achievementType, HttpCallback responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			// This call uses the keys ArchievementId and ArchievementType, while the online detail
			// uses AchievementId and AchievementType. The keys belong to each call and must not be
			// made to match.
			jObj.put("ArchievementId", achievementId);
			jObj.put("ArchievementType", achievementType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetOutlineArchievementDetail", jObj, responseHandler);
	}

	public void getStoreCustomers(String storeId, int pageSize, int pageIndex, String keyWord, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("PageIndex", pageIndex);
			jObj.put("PageSize", pageSize);
			jObj.put("KeyWord", keyWord);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreCustomerList", jObj, responseHandler);
	}

	public void getStoreTodayOnlineOrders(String storeId, int pageSize, int pageIndex, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("PageIndex", pageIndex);
			jObj.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreTodayOnlineOrderList", jObj, responseHandler);
	}

	public void getTodayStoreOrders(String storeId, int pageSize, int pageIndex, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("PageIndex", pageIndex);
			jObj.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTodayStoreOrderList", jObj, responseHandler);
	}

	public void getStoreTodayOutlineOrders(String storeId, int pageSize, int pageIndex, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("PageIndex", pageIndex);
			jObj.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreTodayOutlineOrderList", jObj, responseHandler);
	}

	/**
	 * dateType is a String here, while the online list takes an int. Each value is sent in the
	 * type it is given.
	 */
	public void getStoreOutlineArchievements(String storeId, int pageSize, int pageIndex, String dateType, String yearIndex, String dateIndex, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("PageIndex", pageIndex);
			jObj.put("PageSize", pageSize);
			jObj.put("DateType", dateType);
			jObj.put("YearIndex", yearIndex);
			jObj.put("DateIndex", dateIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreOutlineArchievementList", jObj, responseHandler);
	}

	/**
	 * 线下录单，查询导购列表
	 * 
	 * @param storeId
	 * @param keyWord
	 * @param pageSize
	 * @param pageIndex
	 * @param responseHandler
	 */
	public void getGuiderListByStoreId(String storeId, String keyWord, int pageSize, int pageIndex, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			// The keyword is sent under GuiderId. This body has no separate keyword field.
			jObj.put("GuiderId", keyWord);
			jObj.put("PageIndex", pageIndex);
			jObj.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetGuiderListByStoreId", jObj, responseHandler);
	}

	public void getCustomerAnalysisByCondition(String storeId, String smallTicket, String recordId, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("SmallTicket", smallTicket);
			jObj.put("RecordId", recordId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetCustomerAnalysisByCondition", jObj, responseHandler);
	}

	/**
	 * 根据顾客详情
	 * 
	 * @param storeId
	 * @param orderType
	 * @param orderIndex
	 * @param PageSize
	 * @param PageIndex
	 * @param responseHandler
	 */
	public void getStoreCustomerAnalysis(String storeId, int orderType, int orderIndex, int PageSize, int PageIndex, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("OrderType", orderType);
			jObj.put("OrderIndex", orderIndex);
			jObj.put("PageIndex", PageIndex);
			jObj.put("PageSize", PageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreCustomerAnalysis", jObj, responseHandler);
	}

	public void getStoreCustomerAnalysisByCondition(String storeId, String loginDay, String noLoginDay, String smallTicket, int pageSize, int pageIndex, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("LoginDay", loginDay);
			jObj.put("NoLoginDay", noLoginDay);
			// The smallTicket argument is sent under the key BuyDay.
			jObj.put("BuyDay", smallTicket);
			jObj.put("PageIndex", pageIndex);
			jObj.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreCustomerAnalysisByCondition", jObj, responseHandler);
	}

	/**
	 * 个人业绩分析概况
	 * 
	 * @param storeId
	 * @param orderType
	 * @param orderIndex
	 * @param dateType
	 * @param dateIndex
	 * @param pageSize
	 * @param pageIndex
	 * @param responseHandler
	 */
	public void getStoreGuiderAnalysis(String storeId, int orderType, int orderIndex, int dateType, String dateIndex, int pageSize, int pageIndex, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("OrderType", orderType);
			jObj.put("OrderIndex", orderIndex);
			jObj.put("DateType", dateType);
			jObj.put("DateIndex", dateIndex);
			jObj.put("PageIndex", pageIndex);
			jObj.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreGuiderAnalysis", jObj, responseHandler);
	}

	/**
	 * 根据条件筛选个人业绩分析
	 * 
	 * @param storeId
	 * @param jsonTime
	 * @param customerContact
	 * @param dynamic
	 * @param sendCoupon
	 * @param smallTicket
	 * @param pageSize
	 * @param pageIndex
	 * @param responseHandler
	 */
	public void getStoreGuiderAnalysisByCondition(String storeId, String jsonTime, String customerContact, String dynamic, String sendCoupon, String smallTicket, int pageSize, int pageIndex, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("JsonTime", jsonTime);
			jObj.put("CustomerContact", customerContact);
			jObj.put("Dynamic", dynamic);
			jObj.put("SendCoupon", sendCoupon);
			// The smallTicket argument is sent under the key Archivement.
			jObj.put("Archivement", smallTicket);
			jObj.put("PageIndex", pageIndex);
			jObj.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreGuiderAnalysisByCondition", jObj, responseHandler);
	}

}
