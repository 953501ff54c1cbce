package app.elsator.api;

import app.elsator.core.App;
import app.elsator.core.SellerConfig;

import com.sylarix.androidframe.common.system.SystemUtils;
import com.sylarix.module.base.HttpRequester;
import com.sylarix.module.http.ApiRequest;
import com.sylarix.module.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Thin client for the SjSupport methods. Every call goes to SellerConfig.easySupportUrl and reads
 * SellerConfig.customer at call time, so the owner id sent always follows the current login.
 */
public class SjSupportApi {

    /**
     * Built once per instance from the application context and the device info, so
     * App.getContext() must already be set when this class is created.
     */
    private HttpRequester requester = new HttpRequester(App.getContext(), SystemUtils.getDeviceInfo(App.getContext()));
    private static SjSupportApi instance;

    /**
     * 提交大达订单
     */
    public void submitDadaOrder(String orderId, String remark, String cargoTypeValue, String cargoWeight, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Roles other than 0, 1 and 2 match no case. Then method stays empty and no owner id is
        // added.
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
        // The order fields are added after the role id, so one map carries both the owner id and
        // the order data.
        params.put("OrderId", orderId);
        params.put("Remark", remark);
        params.put("CargoType", cargoTypeValue);
        params.put("CargoWeight", cargoWeight);
        params.put("LoginUserId", SellerConfig.customer.getLoginUserId());
        // This method builds a String map rather than a JSONObject and does not call
        // callback.onStart() itself. There is no try block, so an exception from reading
        // SellerConfig.customer reaches the caller and no request is sent.
        requester.request(SellerConfig.easySupportUrl, method, params, callback);
    }

    /**
     * 提交大达取消订单
     */
    public void cancelDadaOrder(String orderId, String cancelReasonId, String cancelReason, HttpCallback callback) {
        JSONObject params = new JSONObject();
        String method = "";
        // onStart() runs before the parameters are built, so the caller is told about the start
        // even if building fails.
        callback.onStart();
        try {
            // An exception inside this try, including a null SellerConfig.customer, is only
            // printed. The request below still goes out with whatever was put so far and possibly
            // an empty method.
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
        // Sent even when building the params stopped part-way. On the JSON path, a null argument
        // leaves that key out of the body, because JSONObject.put with a null value removes the
        // mapping.
        requester.request(SellerConfig.easySupportUrl, method, params, callback);
    }

    /**
     * 确认退回大达订单
     */
    public void confirmReturnDadaOrder(String orderId, HttpCallback callback) {
        JSONObject params = new JSONObject();
        String method = "";
        // As in cancelDadaOrder, the caller is told about the start before the role switch runs.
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
        JSONObject params = new JSONObject();
        String method = "";
        // Unlike the submit calls, this lookup sends no LoginUserId. Only the owner id and OrderId
        // are sent.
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
        JSONObject params = new JSONObject();
        String method = "";
        callback.onStart();
        try {
            // No OrderId is sent here. The cargo info depends only on the owner, the selected type
            // and the weight.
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
        JSONObject params = new JSONObject();
        String method = "";
        callback.onStart();
        try {
            // There is no case for role 0. For a store login, method stays empty and only
            // LoginAccount is sent.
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
            // LoginAccount is added for every role, including one that matched no case above.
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
        JSONObject params = new JSONObject();
        // The store-only calls from here on always send the logged-in customer's StoreId, whatever
        // the login role.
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
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
            // The flag is sent as a string: true becomes "1" and false becomes "0".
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
        JSONObject params = new JSONObject();
        // This callback is an ApiRequest rather than an HttpCallback. It is passed to the same
        // requester.request overload family.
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
        Map<String, String> params = new HashMap<>();
        // A HashMap keeps null values as they are, unlike the JSONObject calls, which drop them.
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
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
            // The amount is passed through as the caller's string, with no parsing or formatting
            // here.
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
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
            params.put("Year",year);
            params.put("Month",month);
            params.put("CashierCodeId", cashierCodeId);
            // PageIndex and PageSize go as JSON numbers here. The business list calls below pass
            // them as strings.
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
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            // Uses the same fields as the order list above. Only the method name differs.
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
    public void getStoreCashierOrderRefundList(String orderId, HttpCallback callback) {
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetStoreCashierOrderRefundList", params, callback);
    }

    /**
     * 提交退款
     */
    public void submitStoreCashierRefundOrder(String orderId, String backMoney, String remark, HttpCallback callback) {
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("StoreId", SellerConfig.customer.getStoreId());
            params.put("OrderId", orderId);
            // BackMoney is sent as the caller's string, unchecked against the order total.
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
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            // The business calls from here on always send the customer's BusinessId, whatever the
            // login role.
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
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("BusinessId", SellerConfig.customer.getBusinessId());
            // PayOrderNo is expected to identify the payment being checked, and it is sent as is.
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
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            params.put("BusinessId", SellerConfig.customer.getBusinessId());
            // Paging and date filters all arrive as strings and are put without conversion.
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
        JSONObject params = new JSONObject();
        callback.onStart();
        try {
            // The owner is always the customer's ChannelId, whatever the login role.
            params.put("ChannelId", SellerConfig.customer.getChannelId());
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
            params.put("DateType", dateType);
            params.put("YearIndex", yearIndex);
            params.put("MonthIndex", monthIndex);
            // StoreId here comes from the caller as a filter. It is not the logged-in customer's
            // store.
            params.put("StoreId", storeId);
            // The keys differ from the parameter names: commissionType goes under
            // "CommissionSource" and commissionCalType goes under "CommissionCalcType".
            params.put("CommissionSource", commissionType);
            params.put("CommissionCalcType", commissionCalType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requester.request(SellerConfig.easySupportUrl, "SjSupport.GetChannelCommissionList", params, callback);
    }

}
