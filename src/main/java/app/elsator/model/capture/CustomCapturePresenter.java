/*
 * Routes a scanned or typed code to the matching lookup and opens the right screen from the host
 * CustomCaptureActivity. dispatchCode classifies the code by regex and calls one private query.
 * Each query calls SjSupportApi with the store from SellerConfig.customer and, on success, starts
 * an activity or hands off to the CouponVerifyService built in the constructor. showInputDialog
 * wires an InputDialog to dialogListener, whose confirm either sends the typed code back through
 * dispatchCode or submits a verification that the shared callback field answers. The fields
 * couponTitle, inputDialog and submitting are shared between these asynchronous callbacks.
 */
package app.elsator.model.capture;

import android.content.Intent;

import app.elsator.couponverify.presenter.CouponVerifyPresenter;
import app.elsator.couponverify.presenter.CouponVerifyService;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.event.StorePickInfoEvent;
import app.elsator.model.javabean.CustomerInfoBean;
import app.elsator.model.javabean.couponVerify.CodeInfoBean;
import app.elsator.model.javabean.storepick.StorePickUpCodeInfoRequest;
import app.elsator.model.javabean.tslm.ActivityCheckInfoBean;
import app.elsator.model.result.ApplyUpdateResult;
import app.elsator.view.couponVerify.CustomCaptureActivity;
import app.elsator.view.couponVerify.InputCustomerInfoActivity;
import app.elsator.view.couponVerify.VerificationCardVoucherActivity;
import app.elsator.view.customView.InputDialog;
import app.elsator.view.storepick.StorePickInfoActivity;
import app.elsator.view.tslm.ActivitySignUpActivity;

import com.android.volley.VolleyError;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.text.ValidateUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiRequest;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.http.HttpCallback;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomCapturePresenter {
	/**
	 * Set by queryCoupon from the lookup result and read later by callback for the success toast.
	 * If it is empty, that toast is skipped.
	 */
	private String couponTitle;
	private static CustomCapturePresenter instance;
	private CouponVerifyService.CouponVerifyCallback verifyService;
	private static final String TAG = "CustomCaptureWork";

	// 用户信息填写弹框
	private InputDialog inputDialog = null;
	private CustomCaptureActivity activity;
	/**
	 * True only while a store pick-up lookup is in flight. While it is set, dialogListener refuses
	 * a code-entry confirm. Each of onError, onSuccess and onFailure in queryStorePickUp clears
	 * it.
	 */
	private boolean submitting = false;

	/**
	 * verifyService is a CouponVerifyPresenter bound to the same activity; it handles the "hd"
	 * sign-up codes and the "smg" codes.
	 */
	public CustomCapturePresenter(CustomCaptureActivity activity) {
		this.activity = activity;
		this.verifyService = new CouponVerifyPresenter(activity);
	}

	/**
	 * 分发解析到的二维码数据
	 */
	public void dispatchCode(String codeVal, boolean isShowTips) {
		// Rules are tried in order, and the first match wins. Every rule after this one matches
		// against the lowercased code, so "HD12" and "hd12" are treated alike. An all-digit code
		// is treated as a phone number if ValidateUtils.isMobile accepts it, and otherwise as a
		// customer id.
		String intValRegx = "^[0-9]*$";
		if (Pattern.compile(intValRegx).matcher(codeVal).matches()) {
			if (ValidateUtils.isMobile(codeVal)) {
				queryCustomerByPhone(codeVal);
			} else {
				queryCustomerById(codeVal);
			}
		} else if (Pattern.compile("^hd+[0-9]*$").matcher(codeVal.toLowerCase()).matches()) {
			// The rule above accepts "h", one or more "d", then digits, e.g. "hd12". Sign-up info
			// loads only when isShowTips is true; otherwise the code is dropped.
			if(isShowTips){
				verifyService.loadSignUpInfo(SellerConfig.customer.getStoreId(), codeVal);
			}
		} else if(Pattern.compile("^smg+[0-9]{8}$").matcher(codeVal.toLowerCase()).matches()){
			// Reached for "sm", one or more "g", then exactly eight digits, e.g. "smg12345678".
			// The code is verified directly through verifyService.
			verifyCode(SellerConfig.customer.getStoreId(), codeVal);
		} else if(Pattern.compile("^[A-Za-z]{5}[A-Za-z0-9]{3}$").matcher(codeVal.toLowerCase()).matches()){
			// Reached for exactly eight characters whose first five are letters, e.g. "abcde12x".
			queryStorePickUp(codeVal);
		} else if(Pattern.compile("^ac+[A-Za-z0-9]{8}").matcher(codeVal.toLowerCase()).matches()){
			// Reached for "a", one or more "c", then exactly eight letters or digits, e.g.
			// "ac1a2b3c4d". matches() requires the whole code to fit even without a trailing $.
			queryActivityCheck(codeVal);
		} else if (Pattern.compile("^dz+[0-9]{16}").matcher(codeVal.toLowerCase()).matches()) {
			// Reached for "d", one or more "z", then exactly sixteen digits.
			queryOrder(codeVal);
		} else {// 普通券码
			queryCoupon(codeVal);// 查询券码信息
		}
	}
	

	private void verifyCode(String storeId, String code) {
		verifyService.verifyScanCode(activity, storeId, code);
	}

	/**
	 * 通过手机号查询用户信息
	 */
	private void queryCustomerByPhone(final String phone){
		// A blank phone returns without a request; this also covers an empty phone passed from
		// onPhoneQuery.
		if(CommonUtils.isEmpty(phone)) return;
		String storeId = SellerConfig.customer.getStoreId();
		SjSupportApi.getInstance().getCustomerInfoByMobile(storeId, phone, new HttpCallback(activity,true){

			@Override
			public void onError(int errorCode) {
				ToastUtil.showRequestError(activity);
			}

			@Override
			public void onSuccess(ApiResponse response) {
				if (response.isSuccess()) {
					String customerStr = response.getResult();
					if(CommonUtils.isEmpty(customerStr)) return;
					CustomerInfoBean customerInfo = GsonHelper.getInstance().fromJson(customerStr, CustomerInfoBean.class);
					// The parsed customer is handed over through SellerConfig, not the Intent, so
					// it is stored before the screen starts.
					SellerConfig.setCustomerInfo(customerInfo);
					activity.startActivity(new Intent(activity,InputCustomerInfoActivity.class), false);
				}
			}
		});
	}
	
	/**
	 * 查询用户信息
	 */
	private void queryCustomerById(final String id) {
		String storeId = SellerConfig.customer.getStoreId();
		SjSupportApi.getInstance().getCustomerInfoById(storeId, id, new HttpCallback(activity,true) {

			@Override
			public void onError(int errorCode) {
				ToastUtil.showRequestError(activity);
			}

			@Override
			public void onSuccess(ApiResponse response) {
				if (response.isSuccess()) {
					String customerStr = response.getResult();
					if (CommonUtils.isEmpty(customerStr))
						return;
					CustomerInfoBean customerInfo = GsonHelper.getInstance().fromJson(customerStr, CustomerInfoBean.class);
					SellerConfig.setCustomerInfo(customerInfo);
					// Unlike the phone lookup, this also passes the scanned id as the "customerId"
					// extra.
					activity.startActivity(new Intent(activity, InputCustomerInfoActivity.class).putExtra("customerId", id), false);
				}
			}

		});
	}
	
	/**
	 * 查询门店提货券
	 */
	private void queryStorePickUp(final String code){
		// Set before the request, so a repeated code-entry confirm is refused until a response
		// arrives.
		submitting = true;
		SjSupportApi.getInstance().getStorePickUpCodeInfo(SellerConfig.customer.getStoreId(), code, new HttpCallback(activity,true) {

			@Override
			public void onError(int errorCode) {
				submitting = false;
			}

			@Override
			public void onSuccess(ApiResponse response) {
				submitting = false;
				if (response.isSuccess()) {
					StorePickUpCodeInfoRequest codeInfo = GsonHelper.getInstance().fromJson(response.getResult(), StorePickUpCodeInfoRequest.class);
					// The pick-up info and code go to EventBus.getDefault().postSticky before
					// StorePickInfoActivity starts. The Intent carries neither.
					EventBus.getDefault().postSticky(new StorePickInfoEvent(codeInfo,code));
					// A sticky event is kept by EventBus, so a subscriber that registers after
					// this post still receives it.
					activity.startActivity(new Intent(activity,StorePickInfoActivity.class));
				}
			}
			
			@Override
			public void onFailure(ApiResponse response) {
				// super runs first so the base failure handling still happens before the flag is
				// cleared.
				super.onFailure(response);
				submitting = false;
			}
		});
	}

	/**
	 * 查询券码信息
	 */
	private void queryCoupon(String couponCode) {
		if (CommonUtils.isEmpty(couponCode))
			return;
		final String storeId = SellerConfig.customer.getStoreId();
		String businessId = SellerConfig.customer.getBusinessId();
		SjSupportApi.getInstance().getInfoByCode(couponCode, storeId, businessId,new ApiRequest(activity) {

			@Override
			public void onError(VolleyError error) {
				ToastUtil.showNetworkError(activity.getApplicationContext());
				inputDialog = null;
			}

			@Override
			public void onResult(JSONObject response) {
				ErrorLogger.log(TAG, "response-=" + response);
				// A null response ends processing without any message.
				if (response == null) {
					return;
				}
				ApplyUpdateResult analysis = new ApplyUpdateResult(response);
				String resultStr = response.optString("Result");
				// An empty "Result" shows a failure toast with the server message, or the default
				// text from showVerifyResult. Processing still goes on to the isSuccess check.
				if (CommonUtils.isEmpty(resultStr)) {
					ErrorLogger.log(TAG, "-----analysis.msg()！----" + analysis.getMessage());
					showVerifyResult(0, analysis.getMessage());// 显示核销结果
				}
				if (analysis.isSuccess()) {
					JSONObject result = null;
					try {
						result = new JSONObject(resultStr);
						CodeInfoBean codeInfo = new CodeInfoBean();
						String codeType = result.optString("codeType");
						// codeType is converted with NumberUtils.toInt only when present;
						// otherwise the bean keeps its default.
						if (!CommonUtils.isEmpty(codeType)) {
							codeInfo.setCodeType(NumberUtils.toInt(codeType));
						}
						couponTitle = result.optString("title");
						codeInfo.setTitle(couponTitle);
						codeInfo.setExchageCode(result.optString("exchageCode"));

						String isNeedSmallTicket = result.optString("isNeedSmallTicket");
						// An absent field becomes -1 so it can be told apart from 0. For example,
						// a missing isNeedAmount gives optString "" and sets -1, while
						// "isNeedAmount":0 sets 0.
						if (!CommonUtils.isEmpty(isNeedSmallTicket)) {
							codeInfo.setIsNeedSmallTicket(result.optInt("isNeedSmallTicket"));
						} else {
							codeInfo.setIsNeedSmallTicket(-1);// -1表示未传该字段
						}
						String isNeedAmount = result.optString("isNeedAmount");
						if (!CommonUtils.isEmpty(isNeedAmount)) {
							codeInfo.setIsNeedAmount(result.optInt("isNeedAmount"));
						} else {
							codeInfo.setIsNeedAmount(-1);// -1表示未传该字段
						}
						codeInfo.setIsActive(result.optInt("isActive"));
						codeInfo.setIsBelongCurrentStore(result.optInt("isBelongCurrentStore"));
						codeInfo.setCustomerName(result.optString("customerName"));
						codeInfo.setGuiderName(result.optString("guiderName"));
						codeInfo.setGuiderId(result.optString("guiderId"));
						codeInfo.setIsPartjobGuider(result.optInt("isPartjobGuider"));

						Intent mIntent = new Intent(activity, VerificationCardVoucherActivity.class);
						mIntent.putExtra("codeInfo", codeInfo);
						activity.startActivity(mIntent, false);
						
						// When the lookup came from the code-entry dialog, the dialog closes once
						// the voucher screen has started.
						if (inputDialog != null) {
							inputDialog.dismiss();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if (analysis.isFailed()) {
					// A failed result shows the server message. A response that is neither success
					// nor failed shows nothing.
					ToastUtil.show(activity, analysis.getMessage());
				}

			}
		});
	}
	
	private void queryActivityCheck(final String code){
		// onError is empty, so a failed request gives no message from this presenter.
		SjSupportApi.getInstance().getTslmActivityCheckInfo(code, new HttpCallback(activity,true,true) {

			@Override
			public void onError(int errorCode) {
			}

			@Override
			public void onSuccess(ApiResponse response) throws Exception {
				ActivityCheckInfoBean activityCheckInfoBean = GsonHelper.getInstance().fromJson(
						response.getResult(), ActivityCheckInfoBean.class);
				// The scanned code is copied onto the bean before the bean goes to
				// ActivitySignUpActivity as the "codeInfo" extra.
				activityCheckInfoBean.setActivityCode(code);
				Intent intent = new Intent(activity, ActivitySignUpActivity.class);
				intent.putExtra("codeInfo", activityCheckInfoBean);
				activity.startActivity(intent, false);
			}
		});
	}
	
	/**
	 * 提交核销
	 */
	private void submitCouponVerify(String exchageCode, String guiderId, String useAmount, String smallNumber, String userCheck, String cardNumber,
			String phone) {
		// The result comes back through the shared callback field, which reads couponTitle and
		// dismisses inputDialog.
		String storeId = SellerConfig.customer.getStoreId();
		String businessId = SellerConfig.customer.getBusinessId();

		SjSupportApi.getInstance().submitConfirmSell(exchageCode, guiderId, smallNumber, useAmount, userCheck, cardNumber, storeId, businessId, phone,
				"",callback);
	}

	/**
	 * 核销结果展示
	 * 
	 * @param result
	 *            核销结果：0失败；否则成功
	 * @param message
	 *            失败时为提示信息，成功时为提示前缀
	 */
	public void showVerifyResult(int result, String message) {
		// Any result other than 0 counts as success and puts the message before the success
		// suffix; a failure with an empty message falls back to the default failure text.
		if (result == 0) {
			ErrorLogger.log(TAG, "--model---核销失败！----");
			if (CommonUtils.isEmpty(message)) {
				message = "核销失败！";
			}
			ToastUtil.show(activity.getApplicationContext(), message);
		} else {
			ErrorLogger.log(TAG, "--model---核销成功！----" + message);
			ToastUtil.showSuccess(activity, message + "核销成功!");
		}
	}

	/**
	 * 弹出输入对话框
	 */
	public void showInputDialog() {
		// The existing dialog is reused until onDismiss or a submit error clears the reference.
		// Flag -5 marks code-entry mode, which dialogListener.onConfirm checks.
		if (inputDialog == null) {
			inputDialog = new InputDialog();
		}
		inputDialog.setActivity(activity);
		inputDialog.setFlag(-5);
		inputDialog.setListener(dialogListener);
	}

	InputDialog.InputDialogListener dialogListener = new InputDialog.InputDialogListener() {

		@Override
		public void onConfirm(InputDialog dialog, String userId, String userNick, String number, String guiderId, String exchageCode,
				int flag, String phone) {
			// In code-entry mode the typed code goes back through dispatchCode with isShowTips
			// true, so typed "hd" codes do load sign-up info.
			if (flag == -5) {
				if(submitting){
					ToastUtil.show(activity.getApplicationContext(), "请勿重复提交！");
				}else {
					dispatchCode(exchageCode,true);
				}
			} else {
				//验证顾客手机号
				if(!CommonUtils.isEmpty(phone)){
					// The phone is optional. An empty phone skips the check, but a non-empty one
					// must pass ValidateUtils.isMobile or nothing is submitted.
					if(!ValidateUtils.isMobile(phone)){
						ToastUtil.show(activity.getApplicationContext(), "请输入正确的手机号！");
						return;
					}
				} 
				// Arguments are passed by position: number becomes the exchange code, the flag as
				// text becomes the use amount, exchageCode becomes the small number, userId
				// becomes the user check and userNick becomes the card number.
				submitCouponVerify(number, guiderId, ""+flag, exchageCode, userId, userNick,phone);
			}
		}

		@Override
		public void onDismiss(InputDialog dialog) {
			// Clearing the reference makes the next showInputDialog create a new dialog.
			inputDialog = null;
		}

		@Override
		public void onPhoneQuery(InputDialog dialog, String phone) {
			queryCustomerByPhone(phone);
		};
	};
	
	/**
	 * One callback instance is shared by every submitCouponVerify call.
	 */
	HttpCallback callback = new HttpCallback(activity) {

		@Override
		public void onError(int errorCode) {
			inputDialog.dismiss();
			ToastUtil.showNetworkError(activity.getApplicationContext());
			inputDialog = null;
		}

		@Override
		public void onSuccess(ApiResponse response) throws Exception {
			if(response.isError()){
				ToastUtil.show(activity.getApplicationContext(), response.getMessage());
			}else if (response.isSuccess()) {
				if(!CommonUtils.isEmpty(couponTitle)){
					// Takes the text between the first "[" and the first "]" of the title. For
					// example, "[Gift] Card" gives "Gift", which is shown before the success
					// suffix.
					String verifyStatus = couponTitle.substring(couponTitle.indexOf("[") + 1, couponTitle.indexOf("]"));
					ToastUtil.showSuccess(activity.getApplicationContext(), verifyStatus + "核销成功!");
				}
				// The dialog is dismissed and released only on success. On an error response it
				// stays open after the message.
				inputDialog.dismiss();
				inputDialog = null;
			}
		}

	};
	
	private void queryOrder(String code){
		SjSupportApi.getInstance().getReservationOrderByCode(code,new HttpCallback(activity,true) {

			@Override
			public void onError(int errorCode) {
				
			}

			@Override
			public void onSuccess(ApiResponse response) throws Exception {
				// "orderId" is read and the detail screen opened without checking isSuccess first.
				String orderId = response.getString("orderId");
				ActivityNavigator.openBookTableDetail(activity, orderId);
			}
		});
	}
}
