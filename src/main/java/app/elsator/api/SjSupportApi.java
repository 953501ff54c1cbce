/*
 * Wraps one HttpRequester in a lazily created shared instance and exposes one method per remote
 * operation, named "SjSupport.<Operation>", with every request sent to
 * SellerConfig.easySupportUrl. Each method builds a request body from its arguments and from the
 * logged-in customer held in SellerConfig.customer, then passes it with the caller's callback to
 * the requester; the body is usually a JSONObject and in a few cases a string map. Many methods
 * take both the operation name and the id key from getLoginRole(): 0 selects the store variant
 * with StoreId, 1 the business variant with BusinessId, and 2 the channel variant with ChannelId.
 * Methods that read SellerConfig.customer need it loaded first; refreshStoreInfo and
 * getReservationOrderDetail load it when it is null, and refreshStoreInfo also copies the login
 * user id onto the requester. Many methods call the callback's onStart() before building the body,
 * and a failed put is printed, with the request usually still sent.
 */
package app.elsator.api;

import app.elsator.core.App;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.tslm.CircleBean;

import com.sylarix.androidframe.common.system.SystemUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.util.encrypt.EncryptUtil;
import com.sylarix.module.base.HttpRequester;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.http.ApiRequest;
import com.sylarix.module.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor is public, so new SjSupportApi() gives an object with its own requester,
 * separate from the shared instance. A user id set by refreshStoreInfo, or a cancel made through
 * cancelRequests, on one instance does not reach the requester of another.
 */
public class SjSupportApi {

	/**
	 * Holds the shared instance that getInstance returns. It is null until the first getInstance
	 * call, and nothing in this class assigns it afterwards, so the first instance created lasts
	 * for the life of the process.
	 */
	private static SjSupportApi sjSupportApi;

	/**
	 * The requester that sends every call made by this instance. State set on it here carries over
	 * to later calls: the user id from refreshStoreInfo, and the empty auth values from
	 * requestDefault. cancelRequests forwards its tag to this same object.
	 */
	private HttpRequester requester;

	/**
	 * Builds the requester from the application context and from the client info that SystemUtils
	 * derives from that context. App.getContext() must therefore return a usable context by the
	 * time the first instance is made, which is normally the first getInstance call.
	 */
	public SjSupportApi() {
		requester = new HttpRequester(App.getContext(), SystemUtils.getClientInfo(App.getContext()));
	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 * Every caller that uses getInstance therefore shares one requester, including the user id
	 * that refreshStoreInfo sets on it.
	 */
	public static SjSupportApi getInstance() {
		if (sjSupportApi == null) {
			sjSupportApi = new SjSupportApi();
		}
		return sjSupportApi;
	}

	/**
	 * Loads the customer from the App context only when none is held yet, then copies its login
	 * user id onto the requester. The null check is not in a try, so if loadCustomer still leaves
	 * customer null, getLoginUserId throws from here. No other method in this class calls
	 * setUserId, so after a different account logs in this method must run again, or requests keep
	 * the previous id.
	 */
	public void refreshStoreInfo() {
		if (SellerConfig.customer == null) {
			SellerConfig.loadCustomer(App.getContext());
		}
		requester.setUserId(SellerConfig.customer.getLoginUserId());
	}

	/**
	 * Only requests made through this instance's requester can be affected, because the tag goes
	 * to that requester's cancel; how tags are matched is decided inside HttpRequester.
	 */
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

		// The password passes through EncryptUtil.encrypt before it goes into the body; every
		// other argument goes in as given. DeviceUniqueIndentify is read from the App context
		// object. A null argument leaves its key out, because org.json's put removes the mapping
		// when the value is null. If encrypt or a put throws, the broad handler prints the error,
		// and the request below still goes out with whatever keys were added before the failure.
		JSONObject json = new JSONObject();
		try {
			json.put("LoginAccount", loginAccount);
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
		// Posts to SjSupport.GetNewLogin. fetchNewLogin further down targets the same operation
		// with a smaller body and no encryption step, so the two methods send different payloads
		// to one endpoint.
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

		// Builds the same eight keys as loginByAccount, in the same way, including the encrypted
		// password and the device identifier. The two methods differ only in the operation named
		// below, so a change to the login payload must be made in both to keep them alike.
		JSONObject json = new JSONObject();
		try {
			json.put("LoginAccount", loginAccount);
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
		// The mobile login operation. getUserMobileLoginVerify sends the same BusinessMch,
		// LoginRole, Mobile and PhoneAreaCode keys to SjSupport.GetUserMobileLoginVerify, so
		// callers can reuse those four values across the two calls.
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
		// PageIndex and PageSize are ints and travel as JSON numbers. The handler catches only
		// JSONException, and the request is made after the try, so it is sent even if a put
		// failed. onStart is not called here, so nothing is signalled on the callback before the
		// requester takes over.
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

	/**
	 * Only dataType 1 adds the date pair. For example, dataType 1 sends StoreId, PageIndex,
	 * PageSize, DataType, DateIndex and YearIndex, while dataType 2 sends just the first four and
	 * drops both date arguments. The request is inside the try, so if a put throws, nothing is
	 * sent and apiRequest receives no call from this method.
	 */
	public void getGuiderAchievements(String storeId, int pageIndex, int pageSize, int dataType, String YearIndex, String DateIndex, ApiRequest apiRequest) {
		JSONObject params = new JSONObject();
		try {
			params.put("StoreId", storeId);
			params.put("PageIndex", pageIndex);
			params.put("PageSize", pageSize);
			params.put("DataType", dataType);
			if (dataType == 1) {
				params.put("DateIndex", DateIndex);
				params.put("YearIndex", YearIndex);
			}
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
		// The request is made from inside the try, not after it as in getConfirmSellRecords. A put
		// that throws therefore skips the request altogether, and the callback is never invoked by
		// this method.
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
		// The body is StoreId alone. As in getStoreMessages, the request is inside the try, so it
		// goes out only when that single put succeeds.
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
		// codeNumber, storeId and businessId go in unchanged. A null argument removes that key
		// instead of sending JSON null, so the server receives a body without it. The request sits
		// inside the try, so a JSONException stops it.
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
		// The six base keys are added first. The codeType branch below then decides whether the
		// amount travels as Amount, travels as SmallTicket, or is not sent at all.
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("CodeNumber", codeNumber);
			jObj.put("CodeType", codeType);
			jObj.put("StoreId", storeId);
			jObj.put("BusinessId", businessId);
			jObj.put("CustMobile", custMobile);
			jObj.put("GuiderId", guiderId);
			// Types "1", "3" and "5" always add Amount, and add SmallTicket when ticketFlag is "1"
			// or CommonUtils.isEmpty(smallTicket) is false. For example, codeType "3", ticketFlag
			// "1", smallTicket "A1" and amount "120" give Amount "120" and SmallTicket "A1".
			// codeType must be non-null: equals on null throws a NullPointerException, and the
			// JSONException handler does not catch it.
			if (codeType.equals("1") || codeType.equals("3") || codeType.equals("5")) {
				jObj.put("Amount", amount);
				if (ticketFlag.equals("1") || !CommonUtils.isEmpty(smallTicket)) {
					jObj.put("SmallTicket", smallTicket);
				}
			} else if (codeType.equals("2") || codeType.equals("4")) {
				// Types "2" and "4" send no Amount key. The amount argument is sent under
				// SmallTicket instead, when ticketFlag is "1" or CommonUtils.isEmpty(amount) is
				// false; for example, codeType "2", ticketFlag "1" and amount "88" give
				// SmallTicket "88". Any other codeType, such as "6", sends only the base keys.
				// ticketFlag is read only inside these two branches and must be non-null when one
				// of them runs.
				if (ticketFlag.equals("1") || !CommonUtils.isEmpty(amount)) {
					jObj.put("SmallTicket", amount);
				}
			}

			// The request is inside the try, so a JSONException from any put means no submission
			// is made and the handler receives nothing from this method.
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
		// The device model, system name, system version and app version all come from the caller;
		// this method reads nothing from the device. The request follows the try, so feedback is
		// sent even if a put failed, minus any keys not yet added.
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
		// AppType is fixed to "android", so callers supply only the version and the role.
		// LoginRole travels as a JSON number, while LoginRoleId and Version travel as strings.
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("Version", version);
			jObj.put("LoginRole", loginRole);
			jObj.put("LoginRoleId", loginRoleId);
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
		// Only MessageId is sent. Unlike deleteStoreMessage, this body carries no StoreId, so the
		// message id alone identifies the record to the server.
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
		// Both the store id and the message id go into the body. This method does not call onStart
		// on the handler before sending, unlike the list methods further down.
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

		// All five values are Strings, including DataType and DateType, which
		// getGuiderAchievements and others send as ints. The server therefore receives quoted
		// values such as "1" from this method, not the number 1.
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
		// The page size is not a parameter: every page is requested with 20 rows, and only
		// PageIndex varies between calls. Callers that need to tell whether more pages remain can
		// compare the number of rows returned with 20.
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
		// Looks up a customer by mobile within one store. The handler catches any Exception, and
		// the request is sent either way.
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
		// SmallTicket and Amount are both sent as the strings given. There is no codeType
		// branching here as there is in submitConfirmSell, so both keys appear whenever their
		// arguments are non-null; a null one is left out by org.json's put.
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
		// customerId is a String here but an int in getStoreCustomerInfo. This method sends the id
		// as a quoted value such as "15", while that one sends the bare number 15.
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
		// The month is sent as a number under Month, not as the YearIndex and DateIndex pair that
		// several of the report methods use. The pageIndex and pageSize parameters are final but
		// are only read here.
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
	 * onStart is called on the handler before the body is built, so it fires even if a put then
	 * fails. The parameter order is pageSize then pageIndex, the reverse of getStoreMessages, so
	 * positional int arguments must follow this signature.
	 */
	public void getStoreApplyUpdates(String storeId, int pageSize, int pageIndex, int applyUpdateType, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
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
		// recordId and applyUpdateType are ints and go out as JSON numbers; Reason is free text
		// and is put unchanged.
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
	 * type is sent under the key Type. The argument list has pageSize before pageIndex, the same
	 * order as getStoreApplyUpdates.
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

	/**
	 * Adds LoginAccount from SellerConfig.getLoginAccount() after the caller's fields, so the body
	 * identifies the current account without the caller passing it in.
	 */
	public void submitDarenGuiderApply(String storeId, int recordId, int applyType, String reason, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("RecordId", recordId);
			jObj.put("ApplyType", applyType);
			jObj.put("Reason", reason);
			jObj.put("LoginAccount", SellerConfig.getLoginAccount());
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.SumbitStoreDarenGuiderApply", jObj, responseHandler);
	}

	/**
	 * customerId is an int here and travels as a JSON number, unlike getCustomerInfoById, where
	 * the same key carries a string.
	 */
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

	/**
	 * The body holds StoreId alone, sent to GetStoreMessageTips. getMsgTips sends StoreId to a
	 * different operation, GetStoreMsgTips, when its roleType is 0.
	 */
	public void getStoreMessageTips(String storeId, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("StoreId", storeId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreMessageTips", jObj, responseHandler);
	}

	/**
	 * dataType is sent as a number under DataType. getNewStoreAllOrders sends the same keys plus
	 * Keyword to a different operation.
	 */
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
	 * Writes into the caller's object: StoreId is replaced by the logged-in store, and CustomerId
	 * is set to 0 whatever the caller put there, so the caller's object holds these values after
	 * the call. If SellerConfig.customer is null, the NullPointerException is caught before either
	 * key is set, and the request goes out with the caller's keys only.
	 */
	public void getStoreOutlineOrders(JSONObject jsonObject, ApiRequest responseHandler) {
		try {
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
		// Same keys as getStoreAllOrders, plus Keyword. A null Keyword removes the key, because
		// org.json drops a mapping whose value is null.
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

	/**
	 * selectIndex picks the operation. 0 selects GetStoreOnlineArchievementList, and any other
	 * value, such as 1 or -1, selects GetOutlineArchievementList; the body is the same in both
	 * cases. Unlike most earlier methods, the callback is an HttpCallback rather than an
	 * ApiRequest.
	 */
	public void getStoreArchievements(String storeId, int pageSize, int pageIndex, int dateType, String dateIndex, int selectIndex, String yearIndex, HttpCallback responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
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

	/**
	 * Builds the same body and calls the same operation as getStoreArchievements with selectIndex
	 * 0. The two methods give the same request for the same arguments.
	 */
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

	/**
	 * The flag key set to 0 here is fixed, not taken from the caller. The id and type are sent
	 * under AchievementId and AchievementType, which differ in spelling from the ArchievementId
	 * and ArchievementType used by getOutlineArchievementDetail.
	 */
	public void getStoreOnlineArchievementDetail(String storeId, String achievementId, String achievementType, HttpCallback responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("IsTabaoOrder", 0);
			jObj.put("AchievementId", achievementId);
			jObj.put("AchievementType", achievementType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreOnlineArchievementDetail", jObj, responseHandler);
	}

	/**
	 * The id and type keys use the Archievement spelling, matching
	 * getGuiderOutlineArchievementDetail. When editing, keep each method's key spelling as it
	 * stands, since the online detail method uses a different one.
	 */
	public void getOutlineArchievementDetail(String storeId, String achievementId, String achievementType, HttpCallback responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("ArchievementId", achievementId);
			jObj.put("ArchievementType", achievementType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetOutlineArchievementDetail", jObj, responseHandler);
	}

	/**
	 * The keyword is sent under KeyWord with a capital W, which differs in case from the Keyword
	 * key used by getNewStoreAllOrders and others. Keep the key as written.
	 */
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

	/**
	 * One of three today-order methods that build the same StoreId, PageIndex and PageSize body;
	 * only the operation name differs among them.
	 */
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

	/**
	 * Same body as getStoreTodayOnlineOrders; the operation is GetTodayStoreOrderList.
	 */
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

	/**
	 * Same three-key body again, sent to GetStoreTodayOutlineOrderList.
	 */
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
	 * dateType is a String here, so DateType travels as a quoted value, whereas
	 * getStoreArchievements takes an int and sends a number for the same key.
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
		// keyWord is sent under GuiderId, not under a keyword key, so whatever text the caller
		// passes arrives at the server as the GuiderId value.
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("GuiderId", keyWord);
			jObj.put("PageIndex", pageIndex);
			jObj.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetGuiderListByStoreId", jObj, responseHandler);
	}

	/**
	 * recordId is a String here, whereas submitApplyUpdate sends RecordId as an int. SmallTicket
	 * and RecordId are both passed through unchanged.
	 */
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
		// The signature takes PageSize before PageIndex, though the keys are written PageIndex
		// first. JSON key order does not matter, but callers passing two ints by position must
		// follow the signature.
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

	/**
	 * The three day filters travel as strings. sendStoreMessageByCondition uses the same LoginDay,
	 * NoLoginDay and BuyDay keys, so the same three values can be passed to both methods.
	 */
	public void getStoreCustomerAnalysisByCondition(String storeId, String loginDay, String noLoginDay, String buyDay, int pageSize, int pageIndex, ApiRequest responseHandler) {
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("LoginDay", loginDay);
			jObj.put("NoLoginDay", noLoginDay);
			jObj.put("BuyDay", buyDay);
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
		// dateIndex is a String, while dateType, orderType and orderIndex are ints. This body has
		// no YearIndex key.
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
	 * @param achievement
	 * @param pageSize
	 * @param pageIndex
	 * @param responseHandler
	 */
	public void getStoreGuiderAnalysisByCondition(String storeId, String jsonTime, String customerContact, String dynamic, String sendCoupon, String achievement, int pageSize, int pageIndex, ApiRequest responseHandler) {
		// achievement is sent under Archivement, and jsonTime is put as a plain string. Any JSON
		// text the caller places in it is therefore escaped and sent as a string value, not as a
		// nested object.
		JSONObject jObj = new JSONObject();
		responseHandler.onStart();
		try {
			jObj.put("StoreId", storeId);
			jObj.put("JsonTime", jsonTime);
			jObj.put("CustomerContact", customerContact);
			jObj.put("Dynamic", dynamic);
			jObj.put("SendCoupon", sendCoupon);
			jObj.put("Archivement", achievement);
			jObj.put("PageIndex", pageIndex);
			jObj.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreGuiderAnalysisByCondition", jObj, responseHandler);
	}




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
        // orderType, orderIndex and dateType are Strings here, while getStoreGuiderAnalysis takes
        // ints for the same keys, so this method sends them as quoted values.
        JSONObject jsonObject = new JSONObject();
        // callback.onStart() runs before the body is built and before the request, so it is called
        // even if a put fails. Several methods below, such as the bank and commission ones, never
        // call it.
        callback.onStart();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("OrderType", orderType);
            jsonObject.put("OrderIndex", orderIndex);
            jsonObject.put("DateType", dateType);
            jsonObject.put("DateIndex", dateIndex);
            jsonObject.put("YearIndex", yearIndex);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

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
        // searchType is sent under Keyword. JsonDate and JsonOrderType are put as plain strings,
        // so any JSON text in them is escaped into a string value rather than nested.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("ChannelId", channelId);
            jsonObject.put("DateType", dateType);
            jsonObject.put("JsonDate", jsonDate);
            jsonObject.put("JsonOrderType", jsonOrderType);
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
        // The business counterpart of fetchChannelStoreAnalysis: the only difference in the body
        // is BusinessId in place of ChannelId.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("DateType", dateType);
            jsonObject.put("JsonDate", jsonDate);
            jsonObject.put("JsonOrderType", jsonOrderType);
            jsonObject.put("Keyword", searchType);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetBusinessStoreAnalysis", jsonObject, callback);
    }

    /**
     * The body holds only StoreId. onStart runs first, so it is signalled even if the put fails.
     */
    public void fetchStoreDetail(String storeId, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", storeId);
        } catch (Exception e) {
            e.printStackTrace();
        }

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
        // Unlike the store-analysis pair above, this body has no Keyword key. Both Json* values
        // travel as strings.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("ChannelId", channelId);
            jsonObject.put("DateType", dateType);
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
        // The business counterpart of fetchChannelItemAnalysisList, with BusinessId in place of
        // ChannelId and otherwise the same keys.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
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
        // FilterStoreId is passed through as given. A null filterStoreId leaves that key out of
        // the body instead of sending null.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("ChannelId", channelId);
            jsonObject.put("DateType", dateType);
            jsonObject.put("JsonDate", jsonDate);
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
        // The business counterpart of fetchChannelCustomerBuyTimesAnalysis; only the id key and
        // the operation name differ.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("DateType", dateType);
            jsonObject.put("JsonDate", jsonDate);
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
        // Contents and the three day filters go in as strings. The day keys match those of
        // getStoreCustomerAnalysisByCondition.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", storeId);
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
        // The operation name starts empty and is chosen by the login role. Role 0 adds StoreId and
        // the isTabaoOrder argument; roles 1 and 2 ignore that argument. For a role outside 0 to
        // 2, interfaceUrl stays the empty string and the body holds only OrderId, and the request
        // is still made. A null SellerConfig.customer throws inside the try, is caught, and the
        // request goes out with the empty name and no OrderId.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        String interfaceUrl = "";
        try {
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
                    jsonObject.put("IsTabaoOrder", isTabaoOrder);
                    break;
            }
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
        // Both ids come from the caller, so this works without reading SellerConfig; onStart is
        // called before the body is built.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", storeId);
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
        // The store id and money id are put as strings and sent to GetStoreRefundInfoByMoneyId.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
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
        // Same shape as fetchStoreRefundInfoByMoneyId, with GoodsId instead of MoneyId.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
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
        // PageIndex is turned into a string by concatenation while PageSize stays numeric. For
        // example, pageIndex 2 and pageSize 10 send "PageIndex":"2" and "PageSize":10.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("CustomerId", customerId);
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
            // callback.onStart() is not called here.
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
        // month and year map to DateIndex and YearIndex. The argument order is month before year,
        // the reverse of the key order, so swapping them at a call site would send the month as
        // the year.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("GuiderId", guiderId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("DateType", dateType);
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
        // Same keys as the online variant, but guiderId, month and year are ints here and travel
        // as JSON numbers rather than strings.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("GuiderId", guiderId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("DateType", dateType);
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
        // Only roles 0 and 2 have cases. For role 1, interfaceUrl stays empty and the body carries
        // only the paging keys, and the request is still made with that empty name.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        String interfaceUrl = "";
        try {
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
        // The handler catches only JSONException, so a null SellerConfig.customer throws out of
        // the method and no request is made. For a role other than 0 or 2, the name and body both
        // stay empty and are sent as they are.
        JSONObject jsonObject = new JSONObject();
        String interfaceUrl = "";

        try {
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
        // WithdrawMoney is the caller's string, unparsed. As in fetchBankInfo, only roles 0 and 2
        // set an operation, and a null customer escapes the JSONException-only handler.
        JSONObject jsonObject = new JSONObject();
        String interfaceUrl = "";

        try {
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
        // The store id comes from the argument rather than from SellerConfig, so this can be
        // called for any store id the caller holds.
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
        // For role 0, StoreId comes from the storeId argument; role 2 takes ChannelId from
        // SellerConfig and ignores storeId. proCode is sent as ProvinceCode, and type as a numeric
        // Type.
        JSONObject jsonObject = new JSONObject();
        String interfaceUrl = "";
        try {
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
        // orderId is sent under CommissionId and commType under CommissionType; isTabaoOrder goes
        // out as a number.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("IsTabaoOrder", isTabaoOrder);
            jsonObject.put("CommissionType", commType);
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
        // articleType is sent under ItemWikipediaType; keyword and the paging values go in
        // unchanged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("Keyword", keyword);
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
        // year and month travel as YearIndex and DateIndex strings, while commType is an int under
        // CommissionType.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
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
        // Unlike fetchBankInfo, this catches any Exception. A null SellerConfig.customer is
        // therefore caught, and the request still goes out with an empty operation name and an
        // empty body.
        JSONObject jsonObject = new JSONObject();
        String interfaceUrl = "";

        try {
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
        // Both ids are taken from the caller and sent as strings; onStart is not called.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StoreId", storeId);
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
        // All three roles are handled. After the role key, the filter keys go in unchanged:
        // classId under JsonItemCategoryId and sort under JsonOrderType. Unlike
        // fetchItemCategoryList, onStart is not called.
        JSONObject jsonObject = new JSONObject();
        String interfaceUrl = "";
        try {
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
        // Only roles 1 and 2 have cases. For a store login, interfaceUrl stays empty and the body
        // is empty, and that is what gets sent.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        String interfaceUrl = "";
        try {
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
        // The channel id comes from the argument; the body holds nothing else.
        JSONObject jsonObject = new JSONObject();
        try {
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
        // loginPwd is put as passed, without the EncryptUtil.encrypt step that loginByAccount
        // applies, and no mobile, verify-code or device key is added, though the operation is the
        // same SjSupport.GetNewLogin. The final modifiers on the account and password have no
        // effect beyond this method.
        JSONObject jsonObject = new JSONObject();
        try {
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
        // period is sent under DateType and date under JsonDate. Neither value is checked here;
        // both go in as strings.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StoreId", storeId);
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
        // The channel counterpart of fetchStoreCustomerNumAnalysis; storeId goes under
        // FilterStoreId rather than StoreId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ChannelId", channelId);
            jsonObject.put("DateType", period);
            jsonObject.put("JsonDate", date);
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
        // The business counterpart; storeId again goes under FilterStoreId and is dropped from the
        // body when null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("DateType", period);
            jsonObject.put("JsonDate", date);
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
        // The body holds only ChannelId, taken from the argument rather than from SellerConfig.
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
        // Same shape with BusinessId.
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
        // Same shape with StoreId.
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

        // Fills the caller's object with ChannelId and the logged-in CustomerId, replacing any
        // values already under those keys. The same object is sent, so the caller sees the added
        // keys afterwards too.
        try {
            jsonObject.put("ChannelId", SellerConfig.customer.getChannelId());
            jsonObject.put("CustomerId", SellerConfig.customer.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetChannelOutlineOrderList", jsonObject, callback);
    }



    /**
     * 获取渠道场外订单详情
     */
    public void getChannelOutlineOrderDetail(String channelId, String recordId, HttpCallback httpCallback) {
        // Both ids come from the arguments; the operation name is held in a local before the call.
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
        // Like fetchChannelOutlineOrderList, this writes BusinessId and CustomerId from
        // SellerConfig into the caller's object, overwriting whatever the caller set for those
        // keys.
        String method = "SjSupport.GetBusinessOutlineOrderList";
        try {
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
        // The business counterpart of getChannelOutlineOrderDetail, with BusinessId and RecordId
        // from the arguments.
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
        // The body holds only ChannelId, from the argument.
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
        // The body holds only BusinessId, from the argument.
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
    public void submitChannelRecruitGuiderSetting(String channelId, boolean isOpenRecruit, boolean isOpenCheck, HttpCallback httpCallback) {
        // The two flags are put as JSON booleans under the lowercase keys isOpenRecruit and
        // isOpenApplyVerity. The business method below uses other keys and a string encoding, so
        // the two are not interchangeable.
        String method = "SjSupport.SubmitChannelRecruitGuiderSetting";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ChannelId", channelId);
            jsonObject.put("isOpenRecruit", isOpenRecruit);
            jsonObject.put("isOpenApplyVerity", isOpenCheck);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject,
                httpCallback);
    }

    /**
     * 商家达人设置信息提交
     */
    public void submitBusinessRecruitGuiderSetting(String businessId, boolean isOpenRecruit, boolean isOpenCheck, HttpCallback httpCallback) {
        // isOpenRecruit maps to IsBusinessOpenRecuitGuider and isOpenCheck maps to
        // IsOpenGuiderApplyVerify, keys that differ from the channel method's isOpenApplyVerity.
        String method = "SjSupport.SubmitBusinessRecruitGuiderSetting";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BusinessId", businessId);
            // Booleans are encoded as "1"/"0" strings, e.g. isOpenRecruit=true sends
            // "IsBusinessOpenRecuitGuider":"1".
            jsonObject.put("IsBusinessOpenRecuitGuider", isOpenRecruit ? "1" : "0");
            jsonObject.put("IsOpenGuiderApplyVerify", isOpenCheck ? "1" : "0");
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
        // The body holds only ChannelId; the operation string ends in LIst and is sent as written.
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
        // Same as the channel list call, keyed by BusinessId.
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
        // Builds the JsonStoreInfo text by hand rather than with JSONObject. Keys come from the
        // map's key set in its iteration order, and each Boolean is formatted with %s, so true
        // becomes the text true. For example, one entry "12" mapped to true gives { "StoreInfo":
        // [{"StoreId":"12","isStoreOpenRecuitGuider":"true"}]}. Store ids are inserted unescaped,
        // so an id containing a double quote would break the text.
        String method = "SjSupport.SubmitChannelRecruitGuiderSetting";
        JSONObject jsonObject = new JSONObject();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{ \"StoreInfo\": [");
        Set<String> set = storeinfo.keySet();
        String[] keys = new String[set.size()];
        set.toArray(keys);
        // Every entry except the last ends with "},", and the last ends with "}]}", which closes
        // both the array and the outer object. With two entries the text therefore reads {
        // "StoreInfo": [{...},{...}]}.
        for (int i = 0; i < keys.length; i++) {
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
        // The built text is logged through ErrorLogger.debug and then put as one string value. The
        // server receives it escaped inside JsonStoreInfo, not as nested JSON.
        ErrorLogger.debug("submitStoreRecruitSetting", stringBuilder.toString());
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
        // Same hand-built shape as the channel method, except that each Boolean is mapped to "1"
        // or "0". For example, the map {"7": false} gives { "StoreInfo":
        // [{"StoreId":"7","isStoreOpenRecuitGuider":"0"}]}. Each value is unboxed for the ternary
        // outside any try, so a null Boolean in the map throws a NullPointerException before any
        // request.
        String method = "SjSupport.SubmitBusinessStoreRecruitGuiderSetting";
        JSONObject jsonObject = new JSONObject();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{ \"StoreInfo\": [");
        // keys is an Object array, so each key is turned back into a String with toString() both
        // for the text and for the map lookup. For String keys this returns the same key, so the
        // lookup finds the original entry.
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
        // Logged under the tag "debug" before the text is put as JsonStoreInfo, so the logged text
        // and the sent text are the same.
        ErrorLogger.debug("debug", stringBuilder.toString());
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
        // Copies five named entries out of the map. A missing entry yields null, and put with null
        // removes the key, so absent entries leave their key out. Any other entries in the map are
        // ignored.
        String method = "SjSupport.GetChannelSaleAmountAnalysis";
        JSONObject jsonObject = new JSONObject();
        try {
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
        // The business counterpart of getChannelSaleAmountAnalysis, reading BusinessId from the
        // map instead of ChannelId.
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
        // Like the sale-amount pair, but the fifth key is OrderNumType; only these five map
        // entries are read.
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
        // The channel counterpart of getBusinessOrderNumAnalysis, with ChannelId in place of
        // BusinessId.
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
        // Paging arrives as strings and is sent as strings. LoginUserId is added last from
        // SellerConfig, so if the customer is not loaded, the caught NullPointerException leaves
        // only that key out.
        String method = "SjSupport.GetChannelAllOrderList";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ChannelId", channelId);
            jsonObject.put("DataType", dataType);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("Keyword", keyword);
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
        // Here LoginUserId is put before Keyword, so a null SellerConfig.customer leaves out both
        // LoginUserId and Keyword, unlike the channel version above, which loses only LoginUserId.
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
        // Both ids come from the arguments; the money id identifies the refund record.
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
        // The business counterpart of getChannelRefundInfo.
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
        // Same shape as getChannelRefundInfo, with GoodsId in place of MoneyId.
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
        // The business counterpart of getChannelReturnGoodsInfo.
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
        // The body holds BusinessId alone, from the argument.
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
        // Both passwords go in as passed, with no encryption step here. The body also carries the
        // device identifier from App and the login account from SellerConfig, as the channel and
        // business password methods below do.
        String method = "SjSupport.ModifyStorePassword";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StoreId", storeId);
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
     * 修改渠道密码
     */
    public void modifyChannelPassword(String channelId, String prePassword, String newPassword, HttpCallback httpCallback) {
        // Same body as modifyStorePassword with ChannelId in place of StoreId.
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
        // Same body again, with BusinessId.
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
        // pageIndex and pageSize are Strings and travel as quoted JSON values.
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
        // The business counterpart of getChannelStoreList.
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
        // Writes ChannelId and CustomerId from SellerConfig into the caller's object, replacing
        // any values the caller set under those keys.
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
        // Same as getChannelCustomerOrderList, with BusinessId in place of ChannelId.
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
        // pageIndex and pageSize are Strings here, unlike getDarenGuiderApplies, where they are
        // ints; type is an int in both. onStart fires before the body is built.
        String method = "SjSupport.GetBusinessDarenGuiderApplyList";
        JSONObject jsonObject = new JSONObject();
        apiRequest.onStart();
        try {
            jsonObject.put("BusinessId", businessId);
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
     * 提交商家达人申请审核
     */
    public void submitBusinessDarenGuiderApply(String businessId, int recordId, int applyType, String reason, ApiRequest apiRequest) {
        // Adds LoginAccount from SellerConfig, like submitDarenGuiderApply, so the body identifies
        // the current account.
        String method = "SjSupport.SumbitBusinessDarenGuiderApply";
        JSONObject jsonObject = new JSONObject();
        apiRequest.onStart();
        try {
            jsonObject.put("BusinessId", businessId);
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
        // The channel counterpart of getBusinessDarenGuiderApplyList.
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
        // The channel counterpart of submitBusinessDarenGuiderApply, also adding LoginAccount.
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
        // Takes explicit arguments and calls onStart first, whereas the business and channel
        // order-number methods read a HashMap and do not call onStart.
        String method = "SjSupport.GetStoreOrderNumAnalysis";
        JSONObject jsonObject = new JSONObject();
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
        // Every value comes from the App context or SellerConfig; the parameter is named
        // apiRequest but is an HttpCallback. A null customer is caught at the first put, leaving
        // the body empty.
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
        // Same four keys as the channel method, with BusinessId.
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
        // The store variant carries no LoginUserId key, unlike the business and channel variants.
        String method = "SjSupport.GetStoreDetailInfo";
        JSONObject jsonObject = new JSONObject();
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
        // Checks store first, then business, then channel. If none of SellerConfig's role tests is
        // true, no request is made and the callback is never touched, not even onStart.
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
        // roleType numbering here differs from getLoginRole as the switches in this class use it:
        // here 1 selects the channel operation and 2 the business one. A value taken straight from
        // getLoginRole would therefore pick the wrong variant for business and channel logins.
        // onStart fires before the switch.
        String method = null;
        JSONObject jsonObject = new JSONObject();
        apiRequest.onStart();

        // For any roleType other than 0, 1 or 2, method stays null and the body stays empty, and
        // that null name is passed to the requester.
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


    /**
     * 提交增长指引一次提醒
     */
    public void submitMsgTips(int type, String id, int freshOrder, int withdrawlCommission, HttpCallback callback) {
        // Uses the same roleType numbering as getMsgTips, not getLoginRole. The store case sends
        // FreshOrder only; channel and business also send WithdrawlCommission, so that argument
        // has no effect when type is 0. For an unknown type, methodName stays null.
        String methodName = null;
        JSONObject jsonObject = new JSONObject();
        callback.onStart();

        try {
            switch (type) {
                case 0:// 门店
                    methodName = "SjSupport.SubmitStoreMsgTips";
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
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, methodName, jsonObject, callback);
    }
    
    /**
     * Although the operation name says Business, the body is keyed by the storeId argument, with
     * no id read from SellerConfig.
     */
    public void getBusinessActivityCustomerList(String storeId, String activityId, int pageIndex, int pageSize, HttpCallback callback ){
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("ActivityId", activityId);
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
        // StoreId comes from SellerConfig rather than from a parameter. The year and date index
        // are strings, while CommissionType is an int.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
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
        // StoreId is taken from SellerConfig as in the list method above; commissionType travels
        // as a number.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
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
        // The code is sent under ActivtyCode, the same key that submitVerificationActivityCode
        // uses, whereas getTslmActivityCheckInfo sends ActivityCode.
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
        // Both paging values are ints; the store id comes from the argument.
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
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
        // Same two keys as getActivityDetailByCode, sent to the submit operation.
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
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
        // Calls the same operation that getStoreArchievements picks for a nonzero selectIndex, but
        // here every paging and date value is a string, so the server receives quoted values.
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
            jsonObject.put("StoreId", storeId);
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
        // Keyed by GuiderId only, with no StoreId, unlike getOutlineArchievementList; the other
        // keys are the same string values.
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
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
        // Uses the ArchievementId and ArchievementType spellings, as getOutlineArchievementDetail
        // does.
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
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
        // The get and submit scan-purchase methods send identical bodies; only the operation name
        // differs.
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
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
        // Same two keys as getStoreScanPurchaseOrderInfo, posted to the submit operation.
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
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
        // The date type, index and year are all strings passed through unchanged.
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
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
        // The body holds the store id and pick-up code; the submit counterpart below sends the
        // same keys.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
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
        // Same body as getStorePickUpCodeInfo, sent to SubmitStorePickUpCode.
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
        // BusinessId comes from SellerConfig, and paging is passed as strings.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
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
        // The channel counterpart, with ChannelId from SellerConfig.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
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
        // The store counterpart, with StoreId from SellerConfig.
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
        // The body holds only the business id read from SellerConfig.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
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
        // The body holds only the channel id read from SellerConfig.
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
        // The body holds only the store id read from SellerConfig.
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
        // Each of roles 0, 1 and 2 gets its own operation and id key. For any other role, method
        // stays empty and the body stays empty, and both are sent.
        String method = "";
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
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
        // The body holds only the store id from SellerConfig.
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
        // Follows the same three-way role switch as getPrintInfo; an unknown role sends an empty
        // operation name.
        String methodName = "";
        JSONObject jsonObject = new JSONObject();
        handler.onStart();
        try {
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
     * @param storeId   门店ID
     * @param handler   处理响应结果
     */
    public void getTslmAccountInfo(String storeId, HttpCallback handler) {
        // Unlike most of the store methods nearby, the store id comes from the argument rather
        // than from SellerConfig.
        JSONObject jsonObject = new JSONObject();
        handler.onStart();
        try {
            jsonObject.put("StoreId", storeId);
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
        // IsOpenMorePoint and JsonPointInfo are added after the switch, whatever the role.
        // pointInfo is a string put as-is, so any JSON text in it is escaped into a string value.
        String methodName = "";
        JSONObject jsonObject = new JSONObject();
        handler.onStart();
        try {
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
        // Only the store case adds BatchNo. Each of the three known roles adds PrintType, and
        // OrderId is added after the switch for any role, including unknown ones.
        String methodName = "";
        JSONObject jsonObject = new JSONObject();
        httpHandler.onStart();
        try {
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
            jsonObject.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requester.request(SellerConfig.easySupportUrl, methodName, jsonObject, httpHandler);
    }

    

    /**
     * 提交门店提现
     *
     * @param storeId        门店ID
     * @param withdrawlMoney 提现金额
     * @param type           提现账号类型
     * @param callBack       回调
     */
    public void submitTslmWithdrawCommission(String storeId, String withdrawlMoney, String type, HttpCallback callBack) {
        // withdrawlMoney goes under WithdrawMoney. type is a String here, whereas
        // getTslmWithdrawCommissionInfo takes an int for the same Type key.
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
            jsonObject.put("StoreId", storeId);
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
        // The body holds only the store id from SellerConfig.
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
        // Uses Year and Month keys rather than the YearIndex and DateIndex of the older report
        // methods. platId is sent as PlatformId, and the paging values as strings.
        JSONObject object = new JSONObject();
        callback.onStart();
        try {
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
        // type is an int here and travels as a JSON number.
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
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
        // Paging values are ints; StoreId comes from SellerConfig.
        JSONObject jsonObject = new JSONObject();
        callBack.onStart();
        try {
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
        // Builds the same seven keys as getTslmCommissionList; only the operation name differs.
        JSONObject object = new JSONObject();
        callback.onStart();
        try {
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
        // No onStart, and the request sits inside a JSONException-only try. A null
        // SellerConfig.customer therefore throws straight out of the method, and a put failure
        // skips the request.
        JSONObject jsonObject = new JSONObject();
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
        // The body holds only the store id from SellerConfig.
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
        // The amount and pay method go in as the caller's strings, unparsed.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId",SellerConfig.customer.getStoreId());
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
        // orderId is sent under OrderId alongside the store id.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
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
        // The body holds only the store id from SellerConfig.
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
        // Paging values are ints, while year, month and platform are strings.
        JSONObject object = new JSONObject();
        callback.onStart();
        try {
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


    /**
     * CheckOperator is filled from the login account, not from an argument. As in
     * getTslmActivityCheckInfo, onStart is not called, and a null customer escapes the
     * JSONException-only handler before any request.
     */
    public void submitActivityCheckIn(String activityId, String activityCode, HttpCallback callback) {
        JSONObject param = new JSONObject();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
            param.put("ActivityId", activityId);
            param.put("CheckOperator", SellerConfig.getLoginAccount());
            param.put("ActivityCode", activityCode);
            requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitTslmActivityCheckIn", param, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * guideId is sent under GuideId, after the paging keys.
     */
    public void getGuideInviteList(String year, String month, String platformId, String guideId, int pageIndex, int pageSize, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
            param.put("Year", year);
            param.put("Month", month);
            param.put("PlatformId", platformId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
            param.put("GuideId", guideId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmGuideInviteList", param, callback);
    }

    /**
     * Same body as getGuideInviteList without the GuideId key.
     */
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
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmStoreInviteList", param, callback);
    }

    /**
     * The body holds only the store id from SellerConfig.
     */
    public void getGuideList(HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmGuideList", param, callback);
    }

    /**
     * The body holds the store id and the platform id.
     */
    public void getInviteMemberPageInfo(String platformId, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
            param.put("PlatformId", platformId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmInviteMemberPageInfo", param, callback);
    }

    /**
     * The body holds only the store id from SellerConfig.
     */
    public void getIsMorePlatform(HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmIsMorePlatform", param, callback);
    }

    /**
     * keywords is sent under the singular key Keyword.
     */
    public void getPlatformReturnMemberList(String keywords, int pageIndex, int pageSize, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
            param.put("Keyword", keywords);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmPlatformReturnMemberList", param, callback);
    }

    /**
     * The body holds only the store id from SellerConfig.
     */
    public void getHomePageInfo(HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmHomePageInfo", param, callback);
    }

    /**
     * A store login sends jsonOrderIds under JsonOrderIds and ignores orderIds; business and
     * channel logins send orderIds and ignore jsonOrderIds. The store branch calls the same
     * operation as submitNewStoreNoPrint.
     */
    public void submitNoPrint(String orderIds, String jsonOrderIds, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        String action = "";
        try {
            // login role: 0 store, 1 business, 2 channel
            switch (SellerConfig.customer.getLoginRole()) {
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
        requester.request(SellerConfig.easySupportUrl, action, param, callback);
    }

    /**
     * When isUnPrinted is true, the paging keys are left out, so the request carries no PageIndex
     * or PageSize; when it is false, both strings are sent.
     */
    public void getNewStoreAllPrintOrderList(boolean isUnPrinted, String orderType, String pageIndex, String pageSize, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
            param.put("OrderType", orderType);
            if (!isUnPrinted) {
                param.put("PageIndex", pageIndex);
                param.put("PageSize", pageSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetNewStoreAllPrintOrderList", param, callback);
    }

    /**
     * Store-only form of the store branch of submitNoPrint, with the same two keys.
     */
    public void submitNewStoreNoPrint(String jsonOrderIds, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
            param.put("JsonOrderIds", jsonOrderIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitNewStoreNoPrint", param, callback);
    }

    /**
     * Paging values are ints; StoreId comes from SellerConfig.
     */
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
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmTransferAmountRecordList", param, callback);
    }

    /**
     * The three-role switch picks both the id key and the operation; for an unknown role the name
     * stays empty and the body is empty.
     */
    public void getShortVideoSetting(HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        String action = "";
        try {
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
        requester.request(SellerConfig.easySupportUrl, action, param, callback);
    }

    /**
     * The role key is set in the switch, and the seven content fields are added after it, for any
     * role. The dimensions are strings, and itemIds is a single string that the caller prepares.
     */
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
        requester.request(SellerConfig.easySupportUrl, action, param, callback);
    }

    /**
     * Paging and keyword are added after the role key, as strings.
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
        requester.request(SellerConfig.easySupportUrl, action, param, callback);
    }

    /**
     * ShortVideoId is added after the switch, whatever the role.
     */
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
            param.put("ShortVideoId", shortVideoId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, action, param, callback);
    }

    /**
     * Store and channel operations are spelled Sumbit and the business one Submit; each string is
     * sent exactly as written.
     */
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
        requester.request(SellerConfig.easySupportUrl, action, param, callback);
    }

    /**
     * likeType is passed through as a string next to ShortVideoId.
     */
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
            param.put("LikeType", likeType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, action, param, callback);
    }

    /**
     * status is an int sent under Type; the keyword goes in as given.
     */
    public void getReservationOrderList(int status, String keyword, int pageIndex, int pageSize, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
            param.put("Keyword", keyword);
            param.put("Type", status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreReservationOrderList", param, callback);
    }

    /**
     * ReserveSeat and Reason are added only when CommonUtils.isEmpty reports them non-empty, so an
     * empty or missing value leaves the key out rather than sending it. flag is sent as the
     * numeric Type.
     */
    public void submitReservationHandle(String orderId, int flag, String reserveSeat, String reason, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
            param.put("OrderId", orderId);
            param.put("Type", flag);
            if (!CommonUtils.isEmpty(reserveSeat)) {
                param.put("ReserveSeat", reserveSeat);
            }
            if (!CommonUtils.isEmpty(reason)) {
                param.put("Reason", reason);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.wxSubmitReservationHandle", param, callback);
    }

    /**
     * Besides refreshStoreInfo, this is the only method that loads the customer when it is
     * missing. It does so inside the try, so if loading still leaves it null, the
     * NullPointerException is caught and the request goes out with no keys.
     */
    public void getReservationOrderDetail(String orderId, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            if (SellerConfig.customer == null) {
                SellerConfig.loadCustomer(App.getContext());
            }
            param.put("StoreId", SellerConfig.customer.getStoreId());
            param.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreReservationOrderDetail", param, callback);
    }

    /**
     * orderCode is sent under ReservationCode.
     */
    public void getReservationOrderByCode(String orderCode, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
            param.put("ReservationCode", orderCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetReservationOrderByCode", param, callback);
    }

    /**
     * Uses a string map and postMap rather than a JSONObject. action defaults to the business
     * operation, and case 1 relies on that default. Any role outside 0 to 2 also falls back to the
     * business operation, with no id added.
     */
    public void submitImage(String imgs, String imageName, HttpCallback callback) {
        String action = "SjSupport.SubmitBusinessImage";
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
            params.put("ImageData", imgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.postMap(SellerConfig.easySupportUrl, action, params, callback);
    }

    /**
     * For an unknown role the operation name stays empty and the body is empty.
     */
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
        requester.request(SellerConfig.easySupportUrl, action, param, callback);
    }

    /**
     * ShortVideoId is added after the switch, whatever the role.
     */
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
        requester.request(SellerConfig.easySupportUrl, action, param, callback);
    }

    /**
     * The id argument is sent under ShortVideoId.
     */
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
        requester.request(SellerConfig.easySupportUrl, action, param, callback);
    }

    /**
     * The body holds only the store id from SellerConfig.
     */
    public void getCommunityCircleList(HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreCommunityCircleList", param, callback);
    }

    /**
     * Reads the fields from the bean. CircleId is added only when CommonUtils.isBlank reports it
     * non-blank, so a bean without an id sends no CircleId key; every other field is always put,
     * and a null value is dropped.
     */
    public void saveCommunityCircle(CircleBean circleBean, HttpCallback callback) {
        JSONObject param = new JSONObject();
        callback.onStart();
        try {
            param.put("StoreId", SellerConfig.customer.getStoreId());
            param.put("CircleName", circleBean.getCircleName());
            param.put("Logo", circleBean.getLogo());
            param.put("CircleProfile", circleBean.getCircleProfile());
            param.put("BaseArea", circleBean.getBaseArea());
            param.put("Hometown", circleBean.getHometown());
            if (!CommonUtils.isBlank(circleBean.getCircleId())) {
                param.put("CircleId", circleBean.getCircleId());
            }
            param.put("CategoryId", circleBean.getCategoryId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SaveStoreCommunityCircle", param, callback);
    }




    /**
     * 轻店贴设置
     *
     * @param bean     轻店贴设置信息
     */
    public void setStoreCommunityCircleAd(CircleBean bean, HttpCallback callBack) {
        // IsJoinNeedAudit is turned from the bean's boolean into the number 1 or 0, unlike the "1"
        // or "0" strings that setAllInPayOpen sends.
        JSONObject jsonData = new JSONObject();
        // onStart() runs before the payload is built, so it is called even when building the
        // payload fails.
        callBack.onStart();
        try {
            jsonData.put("StoreId", SellerConfig.customer.getStoreId());
            jsonData.put("CircleId", bean.getCircleId());
            jsonData.put("AdPicUrl", bean.getAdPicUrl());
            jsonData.put("LinkType", bean.getLinkType());
            jsonData.put("LinkValue", bean.getLinkValue());
            jsonData.put("LinkTitle", bean.getLinkTitle());
            jsonData.put("IsJoinNeedAudit", bean.isJoinNeedAudit() ? 1 : 0);
            jsonData.put("ShowType", bean.getShowType());
            jsonData.put("TopicCommentType", bean.getTopicCommentType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SetStoreCommunityCircleAd",
                jsonData, callBack);
    }

    /**
     * 获取店铺基本信息
     */
    public void getStoreInfo(HttpCallback callBack) {
        // The body holds only the store id from SellerConfig.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        try {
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
        // Paging values are ints; StoreId comes from SellerConfig.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        try {
            jsonData.put("StoreId", SellerConfig.customer.getStoreId());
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
        // Same body as getStoreItemList, sent to a different operation.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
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
        // Year and Month are strings added after the paging ints.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        try {
            jsonData.put("StoreId", SellerConfig.customer.getStoreId());
            jsonData.put("PageIndex", pageIndex);
            jsonData.put("PageSize", pageSize);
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
        // Keyed by the channel id from SellerConfig, so it needs a channel login.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        try {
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
        // circleId comes from the caller; StoreId comes from SellerConfig.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        try {
            jsonData.put("StoreId", SellerConfig.customer.getStoreId());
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
        // The body holds only the store id from SellerConfig.
        JSONObject jsonObject = new JSONObject();
        hCallback.onStart();
        try {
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
        // storeProfile is sent as given under StoreProfile.
        JSONObject jsonObject = new JSONObject();
        hCallback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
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
        // tagLists is a single string sent under TagLists.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        try {
            jsonData.put("StoreId", SellerConfig.customer.getStoreId());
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
        // Only the store case adds BatchNo; OrderId is added after the switch for every role.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        String methodName = "";
        try {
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
        // Three-role switch with no extra keys; an unknown role sends an empty name and an empty
        // body.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        String methodName = "";
        try {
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
        // expressCode goes under ExpressId and expressNo under LogisticsNo, both added after the
        // switch for any role.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        String methodName = "";
        try {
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
        // The body holds only the store id from SellerConfig.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        try {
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
        // OrderId is added after the switch, whatever the role.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        String methodName = "";
        try {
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
        // Same switch and keys as getTslmDeliveryGoodsInfo, sent to the submit operations.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        String methodName = "";
        try {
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
        // The body holds only the store id from SellerConfig.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        try {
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
    public void getCommissionDetails(String tradeId, String operatorType, HttpCallback callBack) {
        // tradeId and operatorType are both strings here, while getTslmCommissionDetails sends
        // OperatorType as an int.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        try {
            jsonData.put("StoreId", SellerConfig.customer.getStoreId());
            jsonData.put("TradeId", tradeId);
            jsonData.put("OperatorType", operatorType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetCommissionDetails", jsonData, callBack);
    }

    /**
     * 获取基地设价订单信息
     */
    public void getBusinessModifyOrderPrice(String orderId, String jsonOrderItemList, HttpCallback callBack) {
        // jsonOrderItemList is put as a string, so any JSON text it holds is escaped, not nested.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        try {
            jsonData.put("BusinessId", SellerConfig.customer.getBusinessId());
            jsonData.put("OrderId", orderId);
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
        // The channel counterpart of getBusinessModifyOrderPrice.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        try {
            jsonData.put("ChannelId", SellerConfig.customer.getChannelId());
            jsonData.put("OrderId", orderId);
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
        // callBack.onStart() before the request. Values go out as given, so jsonOrderItemList is
        // sent as the raw string the caller built.
        Map<String, String> params = new HashMap<>();
        // A null SellerConfig.customer throws here, since nothing in this method catches it, so no
        // request is made.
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
        // BusinessId. onStart() is not called here either.
        Map<String, String> params = new HashMap<>();
        // HashMap accepts null values, so a null orderId is stored as a null entry rather than
        // dropped as org.json would drop it; what happens to it is decided inside the requester.
        params.put("ChannelId", SellerConfig.customer.getChannelId());
        params.put("OrderId", orderId);
        params.put("JsonOrderItemList", jsonOrderItemList);
        params.put("LoginUserId", SellerConfig.customer.getLoginUserId());
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitChannelModifyOrderPrice", params, callBack);
    }

    /**
     * 设价：商家或渠道，按登录角色
     */
    public void getModifyOrderPrice(String orderId, String jsonOrderItemList, HttpCallback callBack) {
        // Business is tested before channel. A store login, or any login where neither test holds,
        // sends nothing and never touches the callback.
        if (SellerConfig.isBusinessRole()) {
            getBusinessModifyOrderPrice(orderId, jsonOrderItemList, callBack);
        } else if (SellerConfig.isChannelRole()) {
            getChannelModifyOrderPrice(orderId, jsonOrderItemList, callBack);
        }
    }

    /**
     * Same dispatch order as getModifyOrderPrice; a login that is neither business nor channel
     * sends nothing.
     */
    public void submitModifyOrderPrice(String orderId, String jsonOrderItemList, HttpCallback callBack) {
        if (SellerConfig.isBusinessRole()) {
            submitBusinessModifyOrderPrice(orderId, jsonOrderItemList, callBack);
        } else if (SellerConfig.isChannelRole()) {
            submitChannelModifyOrderPrice(orderId, jsonOrderItemList, callBack);
        }
    }

    /**
     * 修改配送费：获取与提交，商家或渠道，按登录角色
     */
    public void getModifyOrderFee(String orderId, String fee, HttpCallback callBack) {
        // Get and Submit differ only in the verb passed to modifyOrderFee, so both send an
        // identical body.
        modifyOrderFee("Get", orderId, fee, callBack);
    }

    /**
     * Same body as getModifyOrderFee, with verb "Submit".
     */
    public void submitModifyOrderFee(String orderId, String fee, HttpCallback callBack) {
        modifyOrderFee("Submit", orderId, fee, callBack);
    }

    /**
     * Builds the operation name from a verb and the role. Any login that is not the channel role,
     * a store login included, is treated as business: for example, verb "Get" with a store login
     * produces SjSupport.GetBusinessModifyOrderFee with BusinessId.
     */
    private void modifyOrderFee(String verb, String orderId, String fee, HttpCallback callBack) {
        JSONObject jsonData = new JSONObject();
        String role = SellerConfig.isChannelRole() ? "Channel" : "Business";
        callBack.onStart();
        try {
            if (SellerConfig.isChannelRole()) {
                jsonData.put("ChannelId", SellerConfig.customer.getChannelId());
            } else {
                jsonData.put("BusinessId", SellerConfig.customer.getBusinessId());
            }
            jsonData.put("OrderId", orderId);
            jsonData.put("Fee", fee);
            jsonData.put("LoginUserId", SellerConfig.customer.getLoginUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The operation is assembled as "SjSupport." + verb + role + "ModifyOrderFee"; for
        // example, verb "Submit" with a channel login gives SjSupport.SubmitChannelModifyOrderFee.
        requester.request(SellerConfig.easySupportUrl, "SjSupport." + verb + role + "ModifyOrderFee", jsonData, callBack);
    }

    /**
     * 获取统计页数据
     *
     * @param statisticsType 统计类型
     */
    public void getStatisticsHome(int statisticsType, HttpCallback callBack) {
        // StatisticsType and LoginUserId are added after the switch for any role.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        String methodName = "";
        try {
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
        // LoginUserId is added after the switch; there are no other parameters.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        String methodName = "";
        try {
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
        // ItemId and LoginUserId are added next to the business id from SellerConfig.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        try {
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
        // The channel counterpart of getBusinessEditItemDetail.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        try {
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
        // This method sends a map of strings and does not call onStart(). jsonItemDetailInfo is
        // passed through untouched as the caller's string.
        Map<String, String> params = new HashMap<>();
        // With no try here, a null SellerConfig.customer throws out of the method before the
        // request.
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
        // The channel counterpart of submitBusinessEditItemDetail: a string map, no onStart, and
        // ChannelId from SellerConfig.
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
        // OrderId and LoginUserId are added after the role key for any role.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        String methodName = "";
        try {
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
    public void getDaDaOrderDetail(String orderId, String cargoType, String cargoWeight, HttpCallback callBack) {
        // cargoType and cargoWeight are added after the role key together with OrderId.
        JSONObject jsonData = new JSONObject();
        callBack.onStart();
        String methodName = "";
        try {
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
            // cargoWeight stays a string, with no numeric check here.
            jsonData.put("CargoType", cargoType);
            jsonData.put("CargoWeight", cargoWeight);
            jsonData.put("LoginUserId", SellerConfig.customer.getLoginUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, methodName, jsonData, callBack);
    }



    /**
     * 提交大达订单
     */
    public void submitDadaOrder(String orderId, String remark, String cargoTypeValue, String cargoWeight, HttpCallback callback) {
        // A map body with the switch outside any try, so a null SellerConfig.customer throws out
        // of the method. onStart is not called, unlike the cancel and confirm-return methods that
        // follow.
        Map<String, String> params = new HashMap<>();
        String method = "";
        // 登录角色：0 门店，1 商家，2 渠道
        switch (SellerConfig.customer.getLoginRole()) {
            case 0:
                method = "SjSupport.SubmitStoreDaDaOrder";
                params.put("StoreId", SellerConfig.customer.getStoreId());
                break;
            case 1:
                method = "SjSupport.SubmitBusinessDaDaOrder";
                params.put("BusinessId", SellerConfig.customer.getBusinessId());
                break;
            case 2:
                method = "SjSupport.SubmitChannelDaDaOrder";
                params.put("ChannelId", SellerConfig.customer.getChannelId());
                break;
        }
        params.put("OrderId", orderId);
        params.put("Remark", remark);
        params.put("CargoType", cargoTypeValue);
        params.put("CargoWeight", cargoWeight);
        params.put("LoginUserId", SellerConfig.customer.getLoginUserId());
        // For a role outside 0 to 2, method stays the empty string while the order keys are still
        // added and sent.
        requester.request(SellerConfig.easySupportUrl, method, params, callback);
    }

    /**
     * 提交大达取消订单
     */
    public void cancelDadaOrder(String orderId, String cancelReasonId, String cancelReason, HttpCallback callback) {
        // cancelReasonId and cancelReason are both strings; LoginUserId comes last from
        // SellerConfig.
        JSONObject params = new JSONObject();
        String method = "";
        callback.onStart();
        try {
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:
                    method = "SjSupport.SubmitStoreCancelDaDaOrder";
                    params.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
                case 1:
                    method = "SjSupport.SubmitBusinessCancelDaDaOrder";
                    params.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 2:
                    method = "SjSupport.SubmitChannelCancelDaDaOrder";
                    params.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
            params.put("OrderId", orderId);
            params.put("CancelReasonId", cancelReasonId);
            params.put("CancelReason", cancelReason);
            params.put("LoginUserId", SellerConfig.customer.getLoginUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, params, callback);
    }

    /**
     * 确认退回大达订单
     */
    public void confirmReturnDadaOrder(String orderId, HttpCallback callback) {
        // Only OrderId and LoginUserId follow the role key.
        JSONObject params = new JSONObject();
        String method = "";
        callback.onStart();
        try {
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:
                    method = "SjSupport.SubmitStoreConfirmReturnDaDaOrder";
                    params.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
                case 1:
                    method = "SjSupport.SubmitBusinessConfirmReturnDaDaOrder";
                    params.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 2:
                    method = "SjSupport.SubmitChannelConfirmReturnDaDaOrder";
                    params.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
            params.put("OrderId", orderId);
            params.put("LoginUserId", SellerConfig.customer.getLoginUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, params, callback);
    }

    /**
     * 获取大达取消原因列表
     */
    public void getDadaCancelReasonList(String orderId, HttpCallback callback) {
        // OrderId is added after the switch, with no LoginUserId.
        JSONObject params = new JSONObject();
        String method = "";
        callback.onStart();
        try {
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:
                    method = "SjSupport.GetStoreDaDaCancelReasonList";
                    params.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
                case 1:
                    method = "SjSupport.GetBusinessDaDaCancelReasonList";
                    params.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 2:
                    method = "SjSupport.GetChannelDaDaCancelReasonList";
                    params.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, params, callback);
    }

    /**
     * 获取大达订单状态
     */
    public void getDadaOrderStatus(String orderId, HttpCallback callback) {
        // Same keys as getDadaCancelReasonList, sent to the status operations.
        JSONObject params = new JSONObject();
        String method = "";
        callback.onStart();
        try {
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:
                    method = "SjSupport.GetStoreDaDaOrderStatus";
                    params.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
                case 1:
                    method = "SjSupport.GetBusinessDaDaOrderStatus";
                    params.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 2:
                    method = "SjSupport.GetChannelDaDaOrderStatus";
                    params.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, params, callback);
    }

    /**
     * 获取大达货物类型信息
     */
    public void getDadaCargoTypeInfo(String orderId, String selectCargoType, String cargoWeight, HttpCallback callback) {
        // This body carries no OrderId; selectCargoType is sent under SelectCargoType, and the
        // weight is sent as a string.
        JSONObject params = new JSONObject();
        String method = "";
        callback.onStart();
        try {
            switch (SellerConfig.customer.getLoginRole()) {
                case 0:
                    method = "SjSupport.GetStoreDadaCargoTypeInfo";
                    params.put("StoreId", SellerConfig.customer.getStoreId());
                    break;
                case 1:
                    method = "SjSupport.GetBusinessDadaCargoTypeInfo";
                    params.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 2:
                    method = "SjSupport.GetChannelDadaCargoTypeInfo";
                    params.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
            params.put("SelectCargoType", selectCargoType);
            params.put("CargoWeight", cargoWeight);
            params.put("LoginUserId", SellerConfig.customer.getLoginUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, params, callback);
    }

    /**
     * 获取系统用户id
     */
    public void getLoginUserIdByRoleAccount(HttpCallback callback) {
        // Only business and channel roles have cases; a store login sends an empty operation name
        // with just LoginAccount.
        JSONObject params = new JSONObject();
        String method = "";
        callback.onStart();
        try {
            switch (SellerConfig.customer.getLoginRole()) {
                case 1:
                    method = "SjSupport.GetBusinessLoginUserIdByRoleAccount";
                    params.put("BusinessId", SellerConfig.customer.getBusinessId());
                    break;
                case 2:
                    method = "SjSupport.GetChannelLoginUserIdByRoleAccount";
                    params.put("ChannelId", SellerConfig.customer.getChannelId());
                    break;
            }
            params.put("LoginAccount", SellerConfig.getLoginAccount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, params, callback);
    }

    /**
     * 获取通联支付，是否开通
     */
    public void getStoreAllInPayAuthentic(HttpCallback callback) {
        // The body holds only the store id from SellerConfig.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreAllInPayAuthentic", params, callback);
    }

    /**
     * 设置通联是否开通
     */
    public void setAllInPayOpen(boolean TslmIsOpenAllInPay, HttpCallback callback) {
        // The boolean is sent as the string "1" or "0" under TslmIsOpenAllInPay.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
            params.put("TslmIsOpenAllInPay", TslmIsOpenAllInPay ? "1" : "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreAllInPayAuthentic", params, callback);
    }

    /**
     * 获取通联验证码的短信
     */
    public void getStoreAllInPayVerifyCode(String mobile, HttpCallback callback) {
        // mobile is sent under Mobile together with the store id.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
            params.put("Mobile", mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreAllInPayVerifyCode", params, callback);
    }

    /**
     * 提交门店实名认证
     */
    public void submitStoreRealNameAuthentication(String idCardNumber, String idCardRealName, String verifyCode, String mobile, HttpCallback callback) {
        // The identity fields go in as given. The body carries the same StoreId and Mobile keys as
        // getStoreAllInPayVerifyCode, plus the identity fields and VerifyCode.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
            params.put("IdCardNumber", idCardNumber);
            params.put("IdCardRealName", idCardRealName);
            params.put("VerifyCode", verifyCode);
            params.put("Mobile", mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitStoreRealNameAuthentication", params, callback);
    }

    /**
     * 获取门店签约信息
     */
    public void getStoreSignContract(ApiRequest callback) {
        // The body holds only the store id from SellerConfig.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreSignContract", params, callback);
    }

    /**
     * 获取门店通联绑定银行信息
     *
     * @param bankCardNo 银行卡卡号
     */
    public void getStoreAllInPayBankInfo(String bankCardNo, ApiRequest callback) {
        // bankCardNo is sent as given with the store id.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
            params.put("BankCardNo", bankCardNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreAllInPayBankInfo", params, callback);
    }

    /**
     * 获取绑定银行验证码短信
     */
    public void getStoreBankVerifyCode(String mobile, String bankCardNo, String bankRealName, String isSupportQuicklyCheck, ApiRequest callback) {
        // isSupportQuicklyCheck is a String and travels as a quoted value.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
            params.put("BankCardNo", bankCardNo);
            params.put("Mobile", mobile);
            params.put("BankRealName", bankRealName);
            params.put("IsSupportQuicklyCheck", isSupportQuicklyCheck);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreBankVerifyCode", params, callback);
    }

    /**
     * 提交绑定银行卡
     */
    public void submitStoreBindAllInPayBank(String bankName, String bankCode, String bankCardNo, String bankCardRealName, String mobile, String verifyCode, String tranceNum, HttpCallback callback) {
        // Uses a string map, with the puts inside a try that catches any Exception, so a null
        // customer leaves StoreId out and the request still goes out.
        Map<String, String> params = new HashMap<>();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
            params.put("BankName", bankName);
            params.put("BankCode", bankCode);
            params.put("BankCardNo", bankCardNo);
            params.put("BankCardRealName", bankCardRealName);
            params.put("Mobile", mobile);
            params.put("VerifyCode", verifyCode);
            params.put("TranceNum", tranceNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitStoreBindAllInPayBank", params, callback);
    }

    /**
     * 解绑绑定银行
     */
    public void untieStoreBindBank(ApiRequest callback) {
        // The body holds only the store id from SellerConfig.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitStoreUntieBindBank", params, callback);
    }

    /**
     * 获取提现关联信息
     */
    public void getTslmWithdrawInfo(ApiRequest callback) {
        // The body holds only the store id from SellerConfig.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmWithdrawInfo", params, callback);
    }

    /**
     * 提现申请通联
     */
    public void submitTslmStoreWithdraw(String amount, String bankCardNo, ApiRequest callback) {
        // amount and bankCardNo are sent as the caller's strings.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
            params.put("Amount", amount);
            params.put("BankCardNo", bankCardNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitTslmStoreWithdraw", params, callback);
    }

    /**
     * 获取门店收款明细列表
     */
    public void getStoreCashierOrderList(String year,String month,String cashierCodeId, int pageIndex, int pageSize, HttpCallback callback) {
        // Year and Month are strings; cashierCodeId is sent under CashierCodeId.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
            params.put("Year",year);
            params.put("Month",month);
            params.put("CashierCodeId", cashierCodeId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreCashierOrderList", params, callback);
    }
    /**
     * 获取门店退款明细列表
     */
    public void getStoreCashierRefundOrderList(String year,String month,String cashierCodeId, int pageIndex, int pageSize, HttpCallback callback) {
        // Same six keys as getStoreCashierOrderList, sent to the refund list operation.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
            params.put("Year",year);
            params.put("Month",month);
            params.put("CashierCodeId", cashierCodeId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreCashierRefundOrderList", params, callback);
    }

    /**
     * 门店获取收银员
     */
    public void getStoreCashierList(HttpCallback callback) {
        // The body holds only the store id from SellerConfig.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl,"SjSupport.GetStoreCashierList",params,callback);
    }

    /**
     * 门店获取订单详情
     */
    public void getStoreCashierOrderDetail(String orderId, HttpCallback callback) {
        // orderId goes under OrderId with the store id.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreCashierOrderDetail", params, callback);
    }

    /**
     * 退款单详情
     */
    public void getStoreCashierRefundInfo( String refundId, HttpCallback callback) {
        // refundId goes under RefundId with the store id.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
            params.put("RefundId", refundId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreCashierRefundInfo", params, callback);
    }

    /**
     * 获取退款列表信息
     */
    public void getStoreCashierOrderRefundList(String orderId, int pageIndex, int pageSize, HttpCallback callback) {
        // Paging values are ints, alongside the order id.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
            params.put("OrderId", orderId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreCashierOrderRefundList", params, callback);
    }

    /**
     * 提交退款
     */
    public void submitStoreCashierRefundOrder(String orderId, String backMoney, String remark, HttpCallback callback) {
        // backMoney is the caller's string, unparsed; remark goes in as given.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
            params.put("OrderId", orderId);
            params.put("BackMoney", backMoney);
            params.put("Remark", remark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitStoreCashierRefundOrder", params, callback);
    }

    /**
     * 获取商家账户信息
     */
    public void getBusinessAccount(HttpCallback callback) {
        // The body holds only the business id from SellerConfig.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("BusinessId", SellerConfig.customer.getBusinessId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetBusinessAccount", params, callback);
    }

    /**
     * 获取商家充值信息
     */
    public void getBusinessRechargeInfo(HttpCallback callback) {
        // The body holds only the business id from SellerConfig.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("BusinessId", SellerConfig.customer.getBusinessId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetBusinessRechargeInfo", params, callback);
    }

    /**
     * 账户充值下单
     */
    public void submitBusinessRecharge(String rechargeAmount, HttpCallback callback) {
        // rechargeAmount is sent as the caller's string.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("BusinessId", SellerConfig.customer.getBusinessId());
            params.put("RechargeAmount", rechargeAmount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitBusinessRecharge", params, callback);
    }

    /**
     * 查询是否付款成功
     */

    public void getBusinessAccountPayStatus(String payOrderNo, HttpCallback callback) {
        // payOrderNo is sent under PayOrderNo with the business id.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("BusinessId", SellerConfig.customer.getBusinessId());
            params.put("PayOrderNo", payOrderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetBusinessAccountPayStatus", params, callback);
    }

    /**
     * 获取商家充值列表
     *
     * @param pageIndex 下标
     * @param pageSize  一页显示条数
     */
    public void getBusinessAccountRechargeList(String pageIndex, String pageSize, String type, String dateType, String yearIndex, String monthIndex, HttpCallback callback) {
        // The month is sent under MonthIndex, not DateIndex, and all values are strings.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("BusinessId", SellerConfig.customer.getBusinessId());
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            params.put("Type", type);
            params.put("DateType", dateType);
            params.put("YearIndex", yearIndex);
            params.put("MonthIndex", monthIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetBusinessAccountRechargeList", params, callback);
    }

    /**
     * 获取商家扣款列表
     *
     * @param pageIndex 下标
     * @param pageSize  一页显示条数
     */
    public void getBusinessAccountDeductionList(String pageIndex, String pageSize, String type, String dateType, String yearIndex, String monthIndex, HttpCallback callback) {
        // Same seven keys as getBusinessAccountRechargeList, sent to the deduction list operation.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("BusinessId", SellerConfig.customer.getBusinessId());
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            params.put("Type", type);
            params.put("DateType", dateType);
            params.put("YearIndex", yearIndex);
            params.put("MonthIndex", monthIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetBusinessAccountDeductionList", params, callback);
    }

    /**
     * 商家提交配送限制
     */
    public void submitBusinessDeliveryLimit(String orderId, HttpCallback callback) {
        // The body holds the business id and the order id.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("BusinessId", SellerConfig.customer.getBusinessId());
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitBusinessDeliveryLimit", params, callback);
    }

    /**
     * 获取渠道商的佣金列表
     *
     * @param pageIndex         下标
     * @param pageSize          每页显示条数
     * @param yearIndex         年份下标
     * @param monthIndex        月份下标
     * @param storeId           门店Id
     */
    public void getChannelCommissionList(String pageIndex, String pageSize, String dateType, String yearIndex, String monthIndex, String storeId, String commissionType, String commissionCalType, HttpCallback callback) {
        // commissionType is sent under CommissionSource and commissionCalType under
        // CommissionCalcType.
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("ChannelId", SellerConfig.customer.getChannelId());
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            params.put("DateType", dateType);
            params.put("YearIndex", yearIndex);
            params.put("MonthIndex", monthIndex);
            params.put("StoreId", storeId);
            params.put("CommissionSource", commissionType);
            params.put("CommissionCalcType", commissionCalType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetChannelCommissionList", params, callback);
    }






    /**
     * 查询餐饮桌子列表
     * @param RecordId
     * @param PageIndex
     * @param PageSize
     * @param callback
     */
    public void getSearchCateringTableList(String PageIndex, String PageSize, String KeyWord, String RecordId,String Status, HttpCallback callback) {
        // Every value is a string; StoreId comes from SellerConfig.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("KeyWord", KeyWord);
            jsonObject.put("RecordId", RecordId);
            jsonObject.put("Status", Status);
            jsonObject.put("PageIndex", PageIndex);
            jsonObject.put("PageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetSearchCateringTableList", jsonObject, callback);
    }

    /**
     * 餐饮桌子未支付订单校验
     * @param TableId
     * @param callback
     */
    public void checkCateringUnpaidOrder(String TableId, HttpCallback callback) {
        // TableId is sent with the store id to SubmitCateringUnpaidOrderCheck.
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
        // Same two keys as checkCateringUnpaidOrder, sent to the release operation.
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
        // The body holds only the store id from SellerConfig.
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
        // IsCheckVerifyToken is a String passed through unchanged.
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
        // Year, Month and paging are strings.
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
        // MemberId is sent with the store id.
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
     * Only roles 0 and 2 have cases; a business login sends an empty operation name with the
     * paging keys.
     */
    public void getDonateRecordList(int PageIndex, int PageSize, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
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
            jsonObject.put("PageIndex", PageIndex);
            jsonObject.put("PageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, api, jsonObject, callback);
    }


    /**
     * Same two-role switch as getDonateRecordList, with no extra keys.
     */
    public void getDonateInfo(HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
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
     * Amount is added after the switch for any role, as the caller's string.
     */
    public void submitDonate(String Amount, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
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
        // DonateActivityId and the int paging values follow the role key.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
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
        // Same as getDonateRangeList, except that paging arrives as strings.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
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
        // All four ids come from the arguments, with none read from SellerConfig, so this can run
        // before a customer is loaded. onStart is not called.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StoreId", storeId);
            jsonObject.put("ChannelId", channelId);
            jsonObject.put("BusinessId", businessId);
            jsonObject.put("BusinessMch", businessMch);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The auth reset comes after the body is built and before the request. It is applied to
        // the shared requester, so it is not limited to this call.
        requestDefault();
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetUserPhoneAreaCodeList", jsonObject, callback);
    }


    /**
     * 以空值重置请求器的认证信息
     */
    private void requestDefault(){
        // Called only by getUserPhoneAreaCodeList within this class.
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
        // LoginRole is an int and travels as a number; the other three are strings.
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
        // Checks store, then business, then channel; if no role test holds, nothing is sent.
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
        // The store variant has no LoginUserId key, unlike the business and channel variants.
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
        // Adds LoginUserId from SellerConfig next to the channel id.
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
        // Adds LoginUserId from SellerConfig next to the business id.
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
        // Same dispatch order as getMobileVerify; a login with no matching role sends nothing.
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
        // The request is inside the try, so a failure while building the body means nothing is
        // sent. LoginPwd is put as given.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("LoginPwd", LoginPwd);
            jsonObject.put("Mobile", Mobile);
            jsonObject.put("PhoneAreaCode", PhoneAreaCode);
            jsonObject.put("VerifyCode", VerifyCode);
            jsonObject.put("Type", Type);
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
        // Same as submitStoreMobile, plus LoginUserId, with the request inside the try.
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
        // The business counterpart of submitChannelMobile.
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
        // OrderId is sent with the store id.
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
        // Num is a String, so it travels as a quoted value.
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
        // OrderId is sent with the store id to the cancel operation.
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
        // PeopleNum is a String and travels as a quoted value.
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
     * Every value is a string; SortType and DateType are added last.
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
     * Same eight keys as getStoreTwitterAchievementList, sent to a different operation.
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


    /**
     * ReturnGoodsList is a single string, so any JSON text in it is escaped, not nested.
     */
    public void applyReturnCateringMoney(String OrderId,String ReturnGoodsList,String ReasonId,String RefundAccountType,String Remark, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("OrderId", OrderId);
            jsonObject.put("ReturnGoodsList", ReturnGoodsList);
            jsonObject.put("ReasonId", ReasonId);
            jsonObject.put("RefundAccountType", RefundAccountType);
            jsonObject.put("Remark", Remark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SubmitApplyReturnCateringMoney", jsonObject, callback);
    }


    /**
     * The body holds only the store id from SellerConfig.
     */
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
     * ReturnGoodsList is passed as a string, as in applyReturnCateringMoney.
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


    /**
     * The body holds only the store id from SellerConfig.
     */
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
     * DateType and the paging values are ints; Year, Month and TwitterMemberId are strings.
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


    /**
     * The body holds only the store id from SellerConfig.
     */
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
     * The flag is a caller-supplied string under IsOpenStoreAutoPrint.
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
        // OperatorType and OrderType are ints here, whereas getCommissionDetails sends
        // OperatorType as a string.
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
        // Sends an empty body; nothing here reads SellerConfig, so no customer is needed.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetAllAreaList", jsonObject, callback);
    }

    /**
     * 同步导购订单
     */
    public void syncGuiderOrder(String tid, HttpCallback callback) {
        // tid is sent under Tid with the store id.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("Tid", tid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.SyncGuiderOrder", jsonObject, callback);
    }

    /**
     * 联盟邀请列表（门店推广：时间类型、时间值、平台）
     */
    public void getTslmInviteList(String timeType, String timeValue, String platformId, int pageIndex, int pageSize, HttpCallback callback) {
        // TimeType and TimeValue are strings, and paging values are ints.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("TimeType", timeType);
            jsonObject.put("TimeValue", timeValue);
            jsonObject.put("PlatformId", platformId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmInviteList", jsonObject, callback);
    }

    /**
     * 联盟邀请列表（推客推广：起止时间、推客、时间类型、平台）
     */
    public void getTslmInviteListByTwitter(String beginTime, String endTime, String twitterId, int dateType, String platformId, int pageIndex, int pageSize, HttpCallback callback) {
        // DateType is an int while BeginTime and EndTime are strings.
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("BeginTime", beginTime);
            jsonObject.put("EndTime", endTime);
            jsonObject.put("TwitterId", twitterId);
            jsonObject.put("DateType", dateType);
            jsonObject.put("PlatformId", platformId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetTslmInviteListByTwitter", jsonObject, callback);
    }

    /**
     * 推客业绩列表
     */
    public void getTwitterAchievementList(String endTime, String startTime, String platformId, String numOrder, String dataType, String pageIndex, String pageSize, HttpCallback callback) {
        // Delegates to twitterAchievement with the list operation name; the arguments pass through
        // in the same order.
        twitterAchievement("SjSupport.GetTwitterAchievementList", endTime, startTime, platformId, numOrder, dataType, pageIndex, pageSize, callback);
    }

    /**
     * 推客业绩明细
     */
    public void getTwitterAchievementDetail(String endTime, String startTime, String platformId, String numOrder, String dataType, String pageIndex, String pageSize, HttpCallback callback) {
        // Delegates with the detail operation name, so list and detail send identical bodies.
        twitterAchievement("SjSupport.GetTwitterAchievementDetail", endTime, startTime, platformId, numOrder, dataType, pageIndex, pageSize, callback);
    }

    /**
     * Shared body builder for the two twitter-achievement methods. Every value is a string except
     * StoreId, which comes from SellerConfig. endTime comes before startTime in the argument list.
     */
    private void twitterAchievement(String method, String endTime, String startTime, String platformId, String numOrder, String dataType, String pageIndex, String pageSize, HttpCallback callback) {
        JSONObject jsonObject = new JSONObject();
        callback.onStart();
        try {
            jsonObject.put("StoreId", SellerConfig.customer.getStoreId());
            jsonObject.put("EndTime", endTime);
            jsonObject.put("StartTime", startTime);
            jsonObject.put("PlatformId", platformId);
            jsonObject.put("NumOrder", numOrder);
            jsonObject.put("DataType", dataType);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, method, jsonObject, callback);
    }
}
