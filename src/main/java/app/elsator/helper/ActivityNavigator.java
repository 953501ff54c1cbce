/*
 * Starts the app's screens from anywhere in the code: each static method builds an explicit Intent
 * for one target Activity, puts the values that screen reads under fixed string keys, and starts
 * it. The key strings here and in each target must stay in step, because a misspelled or renamed
 * key arrives as a missing extra rather than an error. Several methods take an Activity because
 * they call startActivityForResult, which delivers the answer to that Activity's onActivityResult
 * with the given request code, or overridePendingTransition for a custom animation. SellerConfig
 * is read only by openWebPageByType, and openBluetoothPrinterSearch is the one method that may
 * show a dialog instead of starting a screen.
 */
package app.elsator.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import app.elsator.R;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.GuiderOrderBean;
import app.elsator.model.javabean.achievement.AchievementDetailBean;
import app.elsator.model.javabean.commission.donate.DonateResultBean;
import app.elsator.model.javabean.goodsManage.GoodsManageBean;
import app.elsator.model.javabean.tslm.CircleBean;
import app.elsator.model.javabean.tslm.StoreCashierOrderBean;
import app.elsator.model.javabean.tslm.TslmStoreCommissionBean;
import app.elsator.view.H5.U1CityWebViewActivity;
import app.elsator.view.account.AccountCutRecordActivity;
import app.elsator.view.account.AccountRechargeActivity;
import app.elsator.view.account.AccountRechargeRecordActivity;
import app.elsator.view.account.AccountRechargeResultActivity;
import app.elsator.view.achievement.AchievementDetailActivity;
import app.elsator.view.achievement.store.StoreAchievementActivity;
import app.elsator.view.bookTable.BookTableActivity;
import app.elsator.view.bookTable.BookTableDetailActivity;
import app.elsator.view.bookTable.BookTableSearchActivity;
import app.elsator.view.commission.CommissionDetailRecordActivity;
import app.elsator.view.commission.RealNameAuthenticationActivity;
import app.elsator.view.commission.SetCompanyInfoActivity;
import app.elsator.view.commission.TongLianBindBankCardActivity;
import app.elsator.view.commission.donate.DonateActivity;
import app.elsator.view.commission.donate.DonateHomeActivity;
import app.elsator.view.commission.donate.DonateRangeActivity;
import app.elsator.view.commission.donate.DonateRecordActivity;
import app.elsator.view.commission.donate.DonateResultActivity;
import app.elsator.view.customView.DialogHelper;
import app.elsator.view.goodsManage.GoodPictureActivity;
import app.elsator.view.goodsManage.GoodsDiscribeUpdateActivity;
import app.elsator.view.goodsManage.GoodsDistributeUpdateActivity;
import app.elsator.view.goodsManage.GoodsInfoUpdateActivity;
import app.elsator.view.order.DeliverGoodsActivity;
import app.elsator.view.order.LogisticsSelectActivity;
import app.elsator.view.order.OffLineOrderDetailActivity;
import app.elsator.view.order.OrderDetailActivity;
import app.elsator.view.order.RefundGoodsOrderDetailActivity;
import app.elsator.view.order.RefundOrderDetailActivity;
import app.elsator.view.order.catering.CateringOrderDetailActivity;
import app.elsator.view.order.catering.CateringReturnGoodsSelectActivity;
import app.elsator.view.order.catering.SubmitApplyReturnCateringActivity;
import app.elsator.view.order.dada.DaDaDeliveryDetailActivity;
import app.elsator.view.order.dada.DdCancelOrderActivity;
import app.elsator.view.order.dada.DdPublishOrderActivity;
import app.elsator.view.order.dada.DdRemarkActivity;
import app.elsator.view.order.orderList.OrderDataUpdateActivity;
import app.elsator.view.order.orderList.OrdersListActivity;
import app.elsator.view.printer.PrinterStatusChecker;
import app.elsator.view.printer.SearchBTActivity;
import app.elsator.view.shortvideo.VideoGoodsAddActivity;
import app.elsator.view.tslm.TslmStoreInfoActivity;
import app.elsator.view.tslm.TslmStoreIntroductionActivity;
import app.elsator.view.tslm.TslmStoreTagActivity;
import app.elsator.view.tslm.cashier.StoreCashierOrderDetailActivity;
import app.elsator.view.tslm.cashier.StoreCashierOrderListActivity;
import app.elsator.view.tslm.cashier.StoreCashierOrderRefundListActivity;
import app.elsator.view.tslm.cashier.StoreCashierRefundInfoActivity;
import app.elsator.view.tslm.cashier.SubmitStoreCashierRefundOrderActivity;
import app.elsator.view.tslm.catering.StoreAllPrintOrderListActivity;
import app.elsator.view.tslm.circle.AdLinksSelectActivity;
import app.elsator.view.tslm.circle.CircleCategoryActivity;
import app.elsator.view.tslm.circle.CircleCreateActivity;
import app.elsator.view.tslm.circle.CircleInputActivity;
import app.elsator.view.tslm.circle.CircleSettingActivity;
import app.elsator.view.tslm.commission.CommissionInfoActivity;
import app.elsator.view.tslm.commission.MyCommissionActivity;
import app.elsator.view.tslm.commission.TransferRecordActivity;
import app.elsator.view.tslm.commission.UnsettledCommissionActivity;
import app.elsator.view.tslm.commission.WithdrawActivity;
import app.elsator.view.tslm.commission.WithdrawRecordActivity;
import app.elsator.view.tslm.commission.WithholdCommissionDetailActivity;
import app.elsator.view.tslm.invite.InviteListActivity;
import app.elsator.view.tslm.invite.InviteMemberListActivity;
import app.elsator.view.tslm.invitecircle.TslmStoreInviteCircleActivity;
import app.elsator.view.tslm.member.PlatformFansActivity;
import app.elsator.view.tslm.member.PlatformFansSearchActivity;
import app.elsator.view.tslm.member.PlatformMemberActivity;
import app.elsator.view.tslm.member.PlatformMemberSearchActivity;
import app.elsator.view.tslm.member.TslmFollowMemberListActivity;
import app.elsator.view.tslm.recharge.RechargeActivity;
import app.elsator.view.tslm.recharge.RechargeFromCommissionActivity;
import app.elsator.view.tslm.recharge.RechargeResultActivity;

import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.module.base.BaseActivity;

import java.util.ArrayList;

/**
 * Holds only static methods and no fields, so nothing needs constructing or resetting between
 * calls; a launch depends on its arguments, plus SellerConfig in openWebPageByType and the
 * Bluetooth state in openBluetoothPrinterSearch.
 */
public class ActivityNavigator {
    /**
     * 打开订单详情
     */
    public static void openOrderDetail(Context context, GuiderOrderBean orderBean) {
        // Reads tid and the Taobao-order marker from the bean, so a null orderBean throws
        // NullPointerException before anything starts. The two keys are the same ones
        // openOrderDetailById and openAchievementOrderDetail fill, so all three reach the same
        // detail screen.
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailActivity.class);
        intent.putExtra("detail_orderId", orderBean.getTid());
        intent.putExtra("IS_TAOBAO_ORDER", orderBean.getIsTabaoOrder());
        context.startActivity(intent);
    }

    /**
     * Variant for callers holding only the order id: IS_TAOBAO_ORDER is fixed at 0 here instead of
     * coming from a bean.
     */
    public static void openOrderDetailById(Context context, String tid) {
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailActivity.class);
        intent.putExtra("detail_orderId", tid);
        intent.putExtra("IS_TAOBAO_ORDER", 0);
        context.startActivity(intent);
    }

    public static void openAchievementOrderDetail(Context context, AchievementDetailBean achievementDetailBean) {
        // Takes only tid from the achievement record and, like openOrderDetailById, sends 0 for
        // IS_TAOBAO_ORDER; a null bean throws before the launch.
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailActivity.class);
        intent.putExtra("detail_orderId", achievementDetailBean.getTid());
        intent.putExtra("IS_TAOBAO_ORDER", 0);
        context.startActivity(intent);
    }

    /**
     * 打开退货详情页面
     */
    public static void openRefundGoodsDetail(Context context, GuiderOrderBean orderBean) {
        // Forwards the bean's goods id, not its tid, because the refund-goods page is keyed by
        // GOODS_ID; a null bean throws here.
        openRefundGoodsDetailById(context, orderBean.getGoodsId());
    }

    public static void openRefundGoodsDetailById(Context context, String id) {
        // Shared by openRefundGoodsDetail and direct callers; the id goes through unchanged under
        // GOODS_ID, with no check for null or empty.
        Intent intent = new Intent();
        intent.setClass(context, RefundGoodsOrderDetailActivity.class);
        intent.putExtra("GOODS_ID", id);
        context.startActivity(intent);
    }

    /**
     * 打开退款详情页面
     */
    public static void openRefundOrderDetail(Context context, GuiderOrderBean orderBean) {
        // Uses the bean's money id, which openRefundOrderDetailById stores under MONEY_ID, so both
        // entry points reach the refund screen the same way.
        openRefundOrderDetailById(context, orderBean.getMoneyId());
    }

    public static void openRefundOrderDetailById(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, RefundOrderDetailActivity.class);
        intent.putExtra("MONEY_ID", id);
        context.startActivity(intent);
    }

    /**
     * 打开线下订单详情页
     */
    public static void openOfflineOrderDetail(Activity context, AchievementDetailBean achievementDetailBean) {
        // Takes any Activity: both the module and the MVP base activities open it.
        Intent intent = new Intent();
        intent.setClass(context, OffLineOrderDetailActivity.class);
        // The order type follows the item list: an empty list gives TYPE_POS and a non-empty one
        // gives TYPE_MANUAL. For example, a record with three items opens as TYPE_MANUAL and a
        // record with none opens as TYPE_POS. The record id travels separately under
        // key_record_id.
        intent.putExtra("key_order_type",
                CollectionUtils.isEmpty(achievementDetailBean.getItemList()) ? OffLineOrderDetailActivity.TYPE_POS : OffLineOrderDetailActivity.TYPE_MANUAL);
        intent.putExtra("key_record_id", achievementDetailBean.getRecordId());
        context.startActivity(intent);
    }

    /**
     * 打开h5页面
     * loadType: 类型，1-商品详情,2-推送文章,3-隐私政策,用于跳转到对应的路由
     */
    public static void openWebPageByType(Activity context, int itemId, int loadType, String title) {
        // Builds the intent in two stages: the fixed extras first, then a loadUrl chosen by
        // loadType. For any loadType other than 1, 2 or 3 the switch puts no loadUrl, and the page
        // starts with only loadId, loadType and title.
        Intent intent = new Intent();
        intent.setClass(context, U1CityWebViewActivity.class);
        intent.putExtra("loadId", itemId); // 商品id/文章id，根据loadType的区别而区别
        intent.putExtra("loadType", loadType); // 直接传递类型，不做转化
        intent.putExtra("title", title);

        switch (loadType) {
            case 1:
                // Example: loadType 1 with itemId 42 gives loadUrl equal to the H5 base followed
                // by /itemDetail?localItemId=42; itemId is appended as a decimal int with no
                // encoding.
                intent.putExtra("loadUrl",
                        SellerConfig.getH5Url() + "/itemDetail?localItemId=" + itemId);
                break;
            case 2:
                // Case 2 also reads the store id from SellerConfig.customer, so that object must
                // be set before the call or this throws NullPointerException. With itemId 7 the
                // path becomes /articleDetail?id=7&storeId= followed by the store id and then
                // &appOrigin=3&app=1.
                intent.putExtra("loadUrl",
                        SellerConfig.getH5Url() + "/articleDetail?id=" + itemId + "&storeId="
                                + SellerConfig.customer.getStoreId() + "&appOrigin=3&app=1");
                break;
            case 3:
                // Case 3 builds a fixed path that ignores itemId, though loadId is still put
                // above.
                intent.putExtra("loadUrl",
                        SellerConfig.getH5Url() + "/privacyPolicy?sjApp=1");
                break;
        }

        context.startActivity(intent);
        // overridePendingTransition applies to the transition started by the startActivity call
        // just before it, which is why it comes after that call and why this method needs an
        // Activity rather than any Context.
        context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public static void openWebPageWithUrl(Activity context, int loadType, String url, String title) {
        // Unlike openWebPageByType, the caller supplies the full URL and no loadId is put;
        // loadType is passed on for the page and also picks the animation below.
        Intent intent = new Intent(context, U1CityWebViewActivity.class);
        intent.putExtra("loadType", loadType);
        intent.putExtra("loadUrl", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
        // 类型4从底部滑入
        if (U1CityWebViewActivity.LOAD_TYPE_SIGH == loadType) {
            // An exit animation of 0 means the current screen plays no exit animation of its own
            // while the new one enters.
            context.overridePendingTransition(R.anim.slide_in_from_bottom, 0);
        } else {
            context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * 打开蓝牙打印搜索界面
     */
    public static void openBluetoothPrinterSearch(final Context context) {
        // The Bluetooth state is checked first: when it is on, the search screen opens directly;
        // when it is off, no search screen starts and the user is only offered the system
        // settings.
        if (PrinterStatusChecker.isBluetoothEnabled()) {
            context.startActivity(new Intent(context, SearchBTActivity.class));
        } else {
            // Declared final so the anonymous listener below can reach and dismiss this same
            // dialog after launching settings.
            final DialogHelper dialogHelper = new DialogHelper(context, DialogHelper.TYPE_ALERT);
            dialogHelper.setTitle("打开蓝牙允许，\"DEMO商家\" 连接配件");
            dialogHelper.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
                @Override
                public void onOkClick(View view) {
                    // 跳转到系统蓝牙设置
                    Intent intent = new Intent();
                    // Opened by action rather than class, so whichever settings screen on the
                    // device handles ACTION_BLUETOOTH_SETTINGS answers it.
                    intent.setAction(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // Dismissal happens only from the OK button, after the settings launch; no
                    // other listener is set on the dialog here.
                    dialogHelper.dismiss();
                }
            });
            dialogHelper.show(false);
        }
    }

    // ================================ 商家通 ==========================================

    /**
     * 佣金
     */
    public static void openMyCommission(Context context, TslmStoreCommissionBean bean) {
        // The whole commission bean is handed over under data; TslmStoreCommissionBean must be
        // Serializable or Parcelable for this putExtra overload to compile.
        Intent intent = new Intent(context, MyCommissionActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    /**
     * 提现
     */
    public static void openWithdraw(Context context) {
        // A plain launch with no extras, like the other single-line launches in this section.
        context.startActivity(new Intent(context, WithdrawActivity.class));
    }

    /**
     * 提现记录
     */
    public static void openWithdrawRecord(Context context) {
        context.startActivity(new Intent(context, WithdrawRecordActivity.class));
    }

    /**
     * 充值
     */
    public static void openRecharge(Context context) {
        context.startActivity(new Intent(context, RechargeActivity.class));
    }

    /**
     * 充值结果
     */
    public static void openRechargeResult(Context context, String orderId, int payMethod, boolean success) {
        // Carries the outcome exactly as given: the order id, the payMethod code and the success
        // flag. Nothing is checked or looked up here.
        Intent intent = new Intent(context, RechargeResultActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("payMethod", payMethod);
        intent.putExtra("success", success);
        context.startActivity(intent);
    }

    /**
     * 从待结算收入充值
     */
    public static void openRechargeFromCommission(Context context) {
        context.startActivity(new Intent(context, RechargeFromCommissionActivity.class));
    }

    /**
     * 待结算收入
     */
    public static void openUnsettledCommission(Context context) {
        context.startActivity(new Intent(context, UnsettledCommissionActivity.class));
    }

    /**
     * 订单列表
     */
    public static void openOrdersList(Context context, int type) {
        // Selects a list type under EXTRA_ORDER_ORDERS_LIST_TYPE, a different key from the tab
        // index that openOrdersListTab sets, so the two methods are not interchangeable.
        Intent intent = new Intent(context, OrdersListActivity.class);
        intent.putExtra("EXTRA_ORDER_ORDERS_LIST_TYPE", type);
        context.startActivity(intent);
    }

    public static void openOrdersListFirstTab(Context context) {
        // Index 0 selects the first tab under EXTRA_ORDER_TAB_ID.
        openOrdersListTab(context, 0);
    }

    /**
     * 指定Tab打开到订单列表
     */
    public static void openOrdersListTab(Context context, int index) {
        // The index is passed as given, with no range check against the number of tabs.
        Intent intent = new Intent(context, OrdersListActivity.class);
        intent.putExtra("EXTRA_ORDER_TAB_ID", index);
        // Starting an activity from a non-Activity context, such as the application context or a
        // service, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws. Among the Context-taking
        // launches here, this one, the cashier order list, the account recharge (both opened by a
        // push) and the Bluetooth settings launch add the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 我的业绩
     */
    public static void openStoreAchievement(Context context, String year, String month, String guiderId, String storeId, int dateType) {
        // Year and month go as strings and dateType as an int; the five keys are capitalised and
        // must match the reading screen exactly.
        Intent intent = new Intent(context, StoreAchievementActivity.class);
        intent.putExtra("Year", year);
        intent.putExtra("Month", month);
        intent.putExtra("GuiderId", guiderId);
        intent.putExtra("StoreId", storeId);
        intent.putExtra("DateType", dateType);
        context.startActivity(intent);
    }

    public static void openAchievementDetail(Context context, String guiderId, String achievementType, String achievementId, boolean isOnlineAchievement) {
        // The ids and the achievement type go as strings, and the online/offline choice goes as a
        // boolean under IsOnlineAchievement.
        Intent intent = new Intent(context, AchievementDetailActivity.class);
        intent.putExtra("GuiderId", guiderId);
        intent.putExtra("AchievementType", achievementType);
        intent.putExtra("AchievementId", achievementId);
        intent.putExtra("IsOnlineAchievement", isOnlineAchievement);
        context.startActivity(intent);
    }

    /**
     * 平台会员
     **/
    public static void openPlatformMember(Context context) {
        // No extras; the member and fan launches below differ only in their target class.
        context.startActivity(new Intent(context, PlatformMemberActivity.class));
    }

    /** 平台成员搜索 */
    public static void openPlatformMemberSearch(Context context) {
        context.startActivity(new Intent(context, PlatformMemberSearchActivity.class));
    }

    /** 平台粉丝 **/
    public static void openPlatformFans(Context context) {
        context.startActivity(new Intent(context, PlatformFansActivity.class));
    }

    /** 平台粉丝搜索 */
    public static void openPlatformFansSearch(Context context) {
        context.startActivity(new Intent(context, PlatformFansSearchActivity.class));
    }

    /**
     * 我的邀请
     */
    public static void openInviteList(Context context, int page) {
        // Uses the target's own CURRENT_SELECTED_PAGE constant as the key, so a rename there
        // carries over here; the page value itself is not checked.
        Intent intent = new Intent(context, InviteListActivity.class);
        intent.putExtra(InviteListActivity.CURRENT_SELECTED_PAGE, page);
        context.startActivity(intent);
    }

    /**
     * 余额转账记录
     */
    public static void openTransferRecord(Context context) {
        context.startActivity(new Intent(context, TransferRecordActivity.class));
    }

    /**
     * 预订桌位详情
     */
    public static void openBookTableDetail(Context context, String orderId) {
        // Plain launch of the booking detail; openBookTableDetailForResult fills the same mOrderId
        // key but also expects a result.
        Intent intent = new Intent(context, BookTableDetailActivity.class);
        intent.putExtra("mOrderId", orderId);
        context.startActivity(intent);
    }

    public static void openBookTableDetailForResult(Activity context, String orderId, int requestCode) {
        // The detail screen's result comes back to this Activity's onActivityResult with
        // requestCode.
        Intent intent = new Intent(context, BookTableDetailActivity.class);
        intent.putExtra("mOrderId", orderId);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 预订桌位搜索页面
     */
    public static void openBookTableSearchForResult(Activity context, int requestCode) {
        // No extras; the search screen's choice returns through onActivityResult under
        // requestCode.
        context.startActivityForResult(new Intent(context, BookTableSearchActivity.class), requestCode);
    }

    /**
     * 预订桌位
     */
    public static void openBookTable(Context context, int tabIndex) {
        // tabIndex is passed unchecked under the key tabIndex.
        Intent intent = new Intent(context, BookTableActivity.class);
        intent.putExtra("tabIndex", tabIndex);
        context.startActivity(intent);
    }

    /**
     * 小视频
     **/
    public static void openVideoGoodsAdd(@NonNull Activity context, @Nullable GoodsManageBean goods, int requestCode) {
        // goods may be null, as annotated, and the add screen then reads null for goods. The
        // result returns to context under requestCode.
        Intent intent = new Intent(context, VideoGoodsAddActivity.class);
        intent.putExtra("goods", goods);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 圈子创建
     */
    public static void openCircleCreate(Activity context, CircleBean circleBean, int requestCode) {
        // circleBean is passed whole under data, the same key openCircleSetting uses.
        Intent intent = new Intent(context, CircleCreateActivity.class);
        intent.putExtra("data", circleBean);
        // A positive requestCode is used as the request code, and a result is expected. Zero or a
        // negative value starts the page without one.
        if (requestCode > 0) {
            context.startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 输入圈子信息
     */
    public static void openCircleInput(Activity context, int type, String oldValue, int requestCode) {
        // The input screen receives a type code and the current value; its answer returns through
        // onActivityResult with requestCode.
        Intent intent = new Intent(context, CircleInputActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("oldValue", oldValue);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 圈子设置
     */
    public static void openCircleSetting(Context context, CircleBean circleBean) {
        // A plain launch with the whole bean under data; no result is expected.
        Intent intent = new Intent(context, CircleSettingActivity.class);
        intent.putExtra("data", circleBean);
        context.startActivity(intent);
    }

    /** 广告链接选择 */
    public static void openAdLinksSelect(Activity context, CircleBean circleBean, int requestCode) {
        // Copies three link fields instead of passing the bean, so a null circleBean throws
        // NullPointerException here. The chosen link returns under requestCode.
        Intent intent = new Intent(context, AdLinksSelectActivity.class);
        intent.putExtra("linkType", circleBean.getLinkType());
        intent.putExtra("linkValue", circleBean.getLinkValue());
        intent.putExtra("linkTitle", circleBean.getLinkTitle());
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 关注用户列表页
     */
    public static void openTslmFollowMemberList(Context context) {
        context.startActivity(new Intent(context, TslmFollowMemberListActivity.class));
    }

    /**
     * 商家信息
     */
    public static void openTslmStoreInfo(Context context) {
        context.startActivity(new Intent(context, TslmStoreInfoActivity.class));
    }

    /** 店铺简介 */
    public static void openTslmStoreIntroduction(Activity context, String storeProfile, int requestCode) {
        // storeProfile is the current text handed to the editor; the edited value returns through
        // onActivityResult under requestCode.
        Intent intent = new Intent(context, TslmStoreIntroductionActivity.class);
        intent.putExtra("storeProfile", storeProfile);
        context.startActivityForResult(intent, requestCode);
    }

    /** 店铺标签选择 */
    public static void openTslmStoreTagSelect(Activity context, ArrayList<String> tagList, int requestCode) {
        // ArrayList<String> matches no list-specific putExtra overload, so this call stores it
        // through the Serializable overload, unlike openGoodPicture, which uses
        // putStringArrayListExtra.
        Intent intent = new Intent(context, TslmStoreTagActivity.class);
        intent.putExtra("tagList", tagList);
        context.startActivityForResult(intent, requestCode);
    }

    /** 商家通订单发货 */
    public static void openDeliverGoods(Context context, String orderId, boolean isAllowPrint, boolean tslPlatform, boolean isSupportDaDaDelivery) {
        // Sends four extras: the order id and three flags. The tslPlatform argument goes under
        // isTslmPlatfrom. Keys are matched as exact strings, so any change must be mirrored where
        // DeliverGoodsActivity reads them.
        Intent intent = new Intent(context, DeliverGoodsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isAllowPrint", isAllowPrint);
        intent.putExtra("isTslmPlatfrom", tslPlatform);
        intent.putExtra("isSupportDaDaDelivery", isSupportDaDaDelivery);
        context.startActivity(intent);
    }

    /** 商家通物流选择 */
    public static void openLogisticsSelect(Activity context, int requestCode) {
        // No extras; the chosen logistics option returns under requestCode.
        context.startActivityForResult(new Intent(context, LogisticsSelectActivity.class), requestCode);
    }

    public static void openCircleCategory(Activity context, int requestCode, String categoryId, String categoryName) {
        // In this signature requestCode comes before the category id and name, while in the other
        // for-result launches it comes last.
        Intent intent = new Intent(context, CircleCategoryActivity.class);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("category_name", categoryName);
        context.startActivityForResult(intent, requestCode);
    }

    /** 待扣佣金详情页-暂扣 or 追扣 */
    public static void openWithholdCommissionDetail(Context context, String tradeId, String operatorType) {
        // operatorType is a String here, while openCommissionInfo takes an int under a different
        // key, so the two are not interchangeable.
        Intent intent = new Intent();
        intent.setClass(context, WithholdCommissionDetailActivity.class);
        intent.putExtra("EXTRA_TRADE_ID", tradeId);
        intent.putExtra("EXTRA_OPERATOR_TYPE", operatorType);
        context.startActivity(intent);
    }

    /** 修改订单数据 */
    public static void openOrderDataUpdate(Context context, String orderId) {
        // The order id goes under the key orderId, the same spelling DeliverGoodsActivity and
        // DaDaDeliveryDetailActivity receive it under.
        Intent intent = new Intent(context, OrderDataUpdateActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /** 修改商品信息 */
    public static void openGoodsInfoUpdate(Context context, String itemId) {
        // The item id goes under itemId; no check is made for null or empty.
        Intent intent = new Intent(context, GoodsInfoUpdateActivity.class);
        intent.putExtra("itemId", itemId);
        context.startActivity(intent);
    }

    /** 商品图片 */
    public static void openGoodPicture(Context context, ArrayList<String> mOriUrls) {
        Intent intent = new Intent(context, GoodPictureActivity.class);
        // Uses putStringArrayListExtra, so ori_urls can be read back with getStringArrayListExtra.
        intent.putStringArrayListExtra("ori_urls", mOriUrls);
        context.startActivity(intent);
    }

    /** 商品描述 */
    public static void openGoodsDescribeUpdate(Context context, boolean enableEdit, String itemContent) {
        // enableEdit travels under isEnableEdit and the description text under content.
        Intent intent = new Intent(context, GoodsDiscribeUpdateActivity.class);
        intent.putExtra("isEnableEdit", enableEdit);
        intent.putExtra("content", itemContent);
        context.startActivity(intent);
    }

    /** 商品规格 */
    public static void openGoodsDistributeUpdate(Context context, boolean isMarketPriceEnable, boolean isItemPriceEnable,
                                                 boolean isStockEnable, boolean isSupplierItem, boolean isShowModifyMarketPriceText,
                                                 boolean isShowModifyItemPriceText, boolean isShowModifyStockText) {
        // The seven booleans are positional, and swapped arguments still compile, so check call
        // sites against the parameter order. The last three keys drop the Text suffix of their
        // parameters, for example isShowModifyStockText becomes isShowModifyStock.
        Intent intent = new Intent(context, GoodsDistributeUpdateActivity.class);
        intent.putExtra("marketPriceEnable", isMarketPriceEnable);
        intent.putExtra("itemPriceEnable", isItemPriceEnable);
        intent.putExtra("stockEnable", isStockEnable);
        intent.putExtra("isSupplierItem", isSupplierItem);
        intent.putExtra("isShowModifyMarketPrice", isShowModifyMarketPriceText);
        intent.putExtra("isShowModifyItemPrice", isShowModifyItemPriceText);
        intent.putExtra("isShowModifyStock", isShowModifyStockText);
        context.startActivity(intent);
    }

    /**
     * 达达配送 - 发布订单
     */
    public static void openDdPublishOrder(Context context, String orderId, boolean isReGet, int deliveryMode) {
        // deliveryMode goes under delivery_type and isReGet under delivery_again. The order id key
        // is order_id, snake case, unlike the orderId key that openDaDaDeliveryDetail uses.
        Intent intent = new Intent(context, DdPublishOrderActivity.class);
        intent.putExtra("delivery_type", deliveryMode);
        intent.putExtra("order_id", orderId);
        intent.putExtra("delivery_again", isReGet);
        context.startActivity(intent);
    }

    /** 达达配送 - 订单备注 */
    public static void openDdRemark(Activity context, String remark, int requestCode) {
        // The current remark is prefilled, and the edited one returns through onActivityResult
        // with requestCode.
        Intent ddRemarkIntent = new Intent(context, DdRemarkActivity.class);
        ddRemarkIntent.putExtra("remark", remark);
        context.startActivityForResult(ddRemarkIntent, requestCode);
    }

    /** 达达配送- 订单取消 */
    public static void openDdCancelOrder(Context context, String orderId, String ddOrderId) {
        // Needs both ids: the order id under order_id and the delivery order id under ddOrderId.
        Intent ddCancelOrderIntent = new Intent(context, DdCancelOrderActivity.class);
        ddCancelOrderIntent.putExtra("order_id", orderId);
        ddCancelOrderIntent.putExtra("ddOrderId", ddOrderId);
        context.startActivity(ddCancelOrderIntent);
    }

    public static void openDaDaDeliveryDetail(Context context, String orderId, String dadaOrderId) {
        // Takes the same two ids as openDdCancelOrder but puts them under the keys orderId and
        // dadaOrderId.
        Intent intent = new Intent(context, DaDaDeliveryDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("dadaOrderId", dadaOrderId);
        context.startActivity(intent);
    }

    /**
     * 实名认证
     */
    public static void openRealNameAuthentication(Context context, boolean isTslm) {
        // is_tslm is the same key openTongLianBindBankCard uses for its isTslm flag.
        Intent intent = new Intent(context, RealNameAuthenticationActivity.class);
        intent.putExtra("is_tslm", isTslm);
        context.startActivity(intent);
    }

    /**
     * 绑定结算卡
     */
    public static void openTongLianBindBankCard(Context context, boolean isNeedDraw, boolean isTslm) {
        // need_to_draw carries isNeedDraw alongside is_tslm.
        Intent intent = new Intent(context, TongLianBindBankCardActivity.class);
        intent.putExtra("need_to_draw", isNeedDraw);
        intent.putExtra("is_tslm", isTslm);
        context.startActivity(intent);
    }

    /**
     * 企业信息
     */
    public static void openSetCompanyInfo(Context context) {
        context.startActivity(new Intent(context, SetCompanyInfoActivity.class));
    }

    /**
     * 收银订单列表
     */
    public static void openStoreCashierOrderList(Context context) {
        Intent intent = new Intent(context, StoreCashierOrderListActivity.class);
        // Applies the same non-Activity guard as openOrdersListTab.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openStoreCashierOrderDetail(Context context, String orderId) {
        // CASHIER_ORDER_ID is shared with openStoreCashierOrderRefundList.
        Intent intent = new Intent(context, StoreCashierOrderDetailActivity.class);
        intent.putExtra("CASHIER_ORDER_ID", orderId);
        context.startActivity(intent);
    }

    public static void openStoreCashierRefundInfo(Context context, String orderId) {
        Intent intent = new Intent(context, StoreCashierRefundInfoActivity.class);
        // The orderId argument goes under CASHIER_REFUND_ID, not the CASHIER_ORDER_ID key used by
        // the detail and refund-list launches.
        intent.putExtra("CASHIER_REFUND_ID", orderId);
        context.startActivity(intent);
    }

    /**
     * 实体卡订单退款列表
     */
    public static void openStoreCashierOrderRefundList(Context context, String orderId) {
        Intent intent = new Intent(context, StoreCashierOrderRefundListActivity.class);
        intent.putExtra("CASHIER_ORDER_ID", orderId);
        context.startActivity(intent);
    }

    /**
     * 实体卡订单提交退款
     */
    public static void openSubmitStoreCashierRefund(Context context, StoreCashierOrderBean orderBean) {
        Intent intent = new Intent(context, SubmitStoreCashierRefundOrderActivity.class);
        // The whole order bean goes under STORE_CASHIER_ORDER_BEAN, so the submit screen receives
        // it without an id lookup here.
        intent.putExtra("STORE_CASHIER_ORDER_BEAN", orderBean);
        context.startActivity(intent);
    }

    /** 企业账户充值 */
    public static void openAccountRecharge(Context context) {
        Intent intent = new Intent(context, AccountRechargeActivity.class);
        // Applies the same non-Activity guard as openOrdersListTab.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 企业账户充值结果 */
    public static void openAccountRechargeResult(Context context, String payOrderNos) {
        Intent intent = new Intent(context, AccountRechargeResultActivity.class);
        // payOrderNos is one String put under the singular key pay_order_no.
        intent.putExtra("pay_order_no", payOrderNos);
        context.startActivity(intent);
    }

    /** 充值记录 */
    public static void openAccountRechargeRecord(Context context) {
        context.startActivity(new Intent(context, AccountRechargeRecordActivity.class));
    }

    /** 扣款记录 */
    public static void openAccountCutRecord(Context context, int recordType) {
        Intent intent = new Intent(context, AccountCutRecordActivity.class);
        // recordType is passed unchecked under record_type.
        intent.putExtra("record_type", recordType);
        context.startActivity(intent);
    }

    /** 佣金相关明细记录 */
    public static void openCommissionDetailRecord(Context context, int commissionType) {
        Intent intent = new Intent(context, CommissionDetailRecordActivity.class);
        // commissionType is passed unchecked as an int under commissionType.
        intent.putExtra("commissionType", commissionType);
        context.startActivity(intent);
    }

    /**
     * 邀请后台圈子
     */
    public static void openTslmStoreInviteCircle(Context context) {
        context.startActivity(new Intent(context, TslmStoreInviteCircleActivity.class));
    }

    /** 公益活动 */
    public static void openDonate(Context context, String activityId) {
        Intent intent = new Intent(context, DonateActivity.class);
        // The activity id is keyed by DonateRangeActivity.DONATE_AC_ID, shared with
        // openDonateResult and openDonateRange, even though the target here is DonateActivity.
        intent.putExtra(DonateRangeActivity.DONATE_AC_ID, activityId);
        context.startActivity(intent);
    }

    /** 公益捐赠成功页 */
    public static void openDonateResult(Context context, DonateResultBean donateResult, String activityId) {
        Intent intent = new Intent(context, DonateResultActivity.class);
        // Sends the result bean under donate_result and the activity id under the shared
        // DONATE_AC_ID key.
        intent.putExtra("donate_result", donateResult);
        intent.putExtra(DonateRangeActivity.DONATE_AC_ID, activityId);
        context.startActivity(intent);
    }

    /** 公益捐赠记录 */
    public static void openDonateRecord(Context context, String activityId) {
        Intent intent = new Intent(context, DonateRecordActivity.class);
        // The record screen takes the activity id under the literal key donateActivityId, not the
        // DONATE_AC_ID constant.
        intent.putExtra("donateActivityId", activityId);
        context.startActivity(intent);
    }

    /** 公益捐赠 */
    public static void openDonateRange(Context context, String activityId) {
        Intent intent = new Intent(context, DonateRangeActivity.class);
        intent.putExtra(DonateRangeActivity.DONATE_AC_ID, activityId);
        context.startActivity(intent);
    }

    /** 公益捐赠首页 */
    public static void openDonateHome(Context context, String activityId) {
        Intent intent = new Intent(context, DonateHomeActivity.class);
        // Uses the same literal donateActivityId key as openDonateRecord.
        intent.putExtra("donateActivityId", activityId);
        context.startActivity(intent);
    }

    /** 餐饮退菜 */
    public static void openCateringReturnGoodsSelect(Context context, String orderId) {
        Intent intent = new Intent(context, CateringReturnGoodsSelectActivity.class);
        // All three catering launches use CATERING_ORDER_ID for the order id.
        intent.putExtra("CATERING_ORDER_ID", orderId);
        context.startActivity(intent);
    }

    /** 餐饮订单详情 */
    public static void openCateringOrderDetail(Context context, String orderId) {
        Intent intent = new Intent(context, CateringOrderDetailActivity.class);
        intent.putExtra("CATERING_ORDER_ID", orderId);
        context.startActivity(intent);
    }

    /** 餐饮提交退货申请 */
    public static void openSubmitApplyReturnCatering(Context context, String mOrderId, String mOrderReturnGoods) {
        Intent intent = new Intent(context, SubmitApplyReturnCateringActivity.class);
        intent.putExtra("CATERING_ORDER_ID", mOrderId);
        // The goods to return are passed as a single String under CATERING_ORDER_RETURN_GOODS,
        // next to the order id.
        intent.putExtra("CATERING_ORDER_RETURN_GOODS", mOrderReturnGoods);
        context.startActivity(intent);
    }

    /** 餐饮口令小票列表 */
    public static void openStoreAllPrintOrderList(Context context) {
        // No extras are put; the list screen starts bare.
        Intent intent = new Intent(context, StoreAllPrintOrderListActivity.class);
        context.startActivity(intent);
    }

    /** 邀请成员列表 */
    public static void openInviteMemberList(Context context, String platformId) {
        Intent intent = new Intent(context, InviteMemberListActivity.class);
        // platformId is passed unchecked under the key platformId.
        intent.putExtra("platformId", platformId);
        context.startActivity(intent);
    }

    /** 佣金详情 */
    public static void openCommissionInfo(Context context, String tradeId, int operatorType, int orderType) {
        Intent intent = new Intent(context, CommissionInfoActivity.class);
        // Here operatorType and orderType are int extras, next to the trade id under tradeId.
        intent.putExtra("tradeId", tradeId);
        intent.putExtra("operatorType", operatorType);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }
}
