/*
 * Static helpers for shipping an order and for reading delivery state from a GuiderOrderBean.
 * handleDelivery branches on the delivery type. Type 1 opens the deliver-goods screen. Type 2 asks
 * for confirmation, or first offers a two-way choice when supported, and then calls markDelivered,
 * which submits the shipment and posts GoodsSentEvent. Types 3, 5, 6 and 7 only show a notice.
 * checkTslmDelivery runs in front of handleDelivery and, for trade sources 12 to 14, asks the
 * server whether the platform delivers before opening the screen. The isDada* predicates share one
 * id and role gate and differ only in the status codes they accept.
 */
package app.elsator.delivery;

import android.app.Activity;
import android.view.View;

import app.elsator.R;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.event.GoodsSentEvent;
import app.elsator.model.javabean.GuiderOrderBean;
import app.elsator.model.javabean.tslm.TslmDeliveryGoodsBean;
import app.elsator.api.SjSupportApi;
import app.elsator.view.customView.DialogHelper;
import app.elsator.view.order.dialog.DdConfirmDialog;
import app.elsator.view.order.dialog.SendDdGoodDialog;
import app.elsator.view.printer.printercommon.WorkService;

import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单发货/配送流程工具类
 */
public class OrderDeliveryHelper {

    /**
     * 已有达达配送单时返回 false，否则返回 isEnableLdyDeliver()
     */
    public static boolean isLdyDeliverable(GuiderOrderBean bean) {
        if (CommonUtils.isNotEmpty(bean.getDadaOrderId()))
            return false;

        return bean.isEnableLdyDeliver();
    }

    /********************************************************************************************************* 处理 发货 **/

    /**
     * 处理 发货(根据 不同的类型)
     *
     * @param activity 上下文
     * @param bean 当前选择的发货单实例
     */
    public static void handleDelivery( final Activity activity, GuiderOrderBean bean) {

        // Only the exact value 1 enables point deduction; 0 or any other number gives false. The
        // flag is passed on to the deliver-goods screen.
        final boolean allowPoint = ( 1 == bean.getIsAllowPoint() );//积分抵扣标志位
        final String tid = bean.getTid();
        // Type 4 and any unknown type fall to default and do nothing, so the user gets no feedback
        // for them.
        switch (bean.getDeliveryType()) {
            case 1:
                // The fourth argument is the platform-delivery flag, fixed to false here. Only
                // checkTslmDelivery can pass true.
                ActivityNavigator.openDeliverGoods( activity, tid, allowPoint, false, bean.isSupportDaDaDelivery());
                break;
            case 2: //自配送
                if (bean.isSupportDaDaDelivery()) {
                    showSendDdGoodDialog(activity, tid, allowPoint, bean.isSupportDaDaDelivery());
                } else {
                    final DialogHelper confirmDialog = new DialogHelper(activity, DialogHelper.TYPE_ALERT);
                    confirmDialog.setTitle("确认配送后订单置为发货状态，请确认商品已送出。");
                    confirmDialog.setOkText("确定配送");
                    confirmDialog.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
                        @Override
                        public void onOkClick(View v) {
                            // markDelivered is asynchronous, so the dialog closes right away and
                            // the result appears later as a toast.
                            markDelivered(activity, tid);
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                }
                break;

            case 3: //门店自提
                // Putting the constant first keeps a null trade source from throwing. Source 11
                // changes the wording only for business-role users; store-role users see the
                // generic pickup notice.
                if ("11".equals(bean.getTradeSource()) && SellerConfig.isBusinessRole()) {
                    showConfirmDialog(activity, "社区团购订单暂不支持APP处理，请前往后台核销");
                } else {
                    showConfirmDialog(activity, "门店自提订单请通过扫码核销完成发货");
                }
                break;
            case 5: //扫码购
                showConfirmDialog(activity, "扫码购订单请通过扫码核验完成");
                break;
            case 6: //堂食
                showConfirmDialog(activity, "堂食订单请前往Upos端处理");
                break;
            case 7: //打包
                showConfirmDialog(activity, "打包订单请前往Upos端处理");
                break;
            default:
                break;
        }
    }

    /**
     * tvLeft leads to the same confirm-then-markDelivered flow that a type 2 order without this
     * option uses. tvRight opens the publish screen for tradeId, with false and 0 as its other
     * arguments.
     */
    private static void showSendDdGoodDialog( final Activity activity, final String tradeId, final boolean allowPoint, final boolean supportDaDaDelivery ){
        final SendDdGoodDialog dialog = new SendDdGoodDialog(activity);
        dialog.setOnViewClickListener(new SendDdGoodDialog.OnViewClickListener() {

            @Override public void onViewClick( View view ) {
                if( R.id.tvLeft == view.getId() ){//确认配送
                    final DialogHelper confirmDialog = new DialogHelper(activity, DialogHelper.TYPE_ALERT);
                    confirmDialog.setTitle("确认配送后订单置为发货状态，请确认商品已送出。");
                    confirmDialog.setOkText("确定配送");
                    confirmDialog.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
                        @Override
                        public void onOkClick( View v ) {
                            markDelivered(activity, tradeId);
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                } else if( R.id.tvRight == view.getId() ){//达达配送
                    ActivityNavigator.openDdPublishOrder( activity, tradeId, false, 0 );
                }
            }
        });
        // A dialog cannot be shown on a missing or finishing activity, so the method returns
        // before show() in that case.
        if(null == activity || activity.isFinishing()) return;
        dialog.show();
    }

    /**
     * 功能描述：无操作 警告框
     *
     * @param context 上下文
     * @param title 内容
     */
    public static void showConfirmDialog(Activity context, String title) {
        // Builds a one-button notice: the fixed title "提示", the given text as content, and a "确定"
        // button with no action attached here.
        new DdConfirmDialog(context)
                .setTitle("提示")
                .setContent(title)
                .oneBtn("确定")
                .show();
    }

    /******************************************************************************************************** 静态方法 **/
    // 可用积分 + 打印机连接状态
    public static boolean isPointDeliveryAvailable( GuiderOrderBean bean ) {
        // workThread is checked for null before isConnected() is called, so a missing worker
        // simply gives false. All three conditions have to hold: points allowed but a disconnected
        // printer still gives false.
        return bean.getIsAllowPoint() == 1 && WorkService.workThread != null && WorkService.workThread.isConnected();
    }

    // 订单余额
    public static boolean hasPositiveAccountAmount( GuiderOrderBean bean ) {
        // Refunds are subtracted first. For example, 10.0 paid and 10.0 refunded leaves 0 and
        // returns false, while 10.0 and 3.5 leaves 6.5 and returns true.
        final double accountAmount = bean.getAccountAmount() - bean.getRefundAccountAmount();
        return accountAmount > 0;
    }

    /** 判断是否为 TSLM 订单（tradeSource 12/13/14） */
    public static boolean isTslmTradeSource(String tradeSource) {
        // Comparing from the literal side makes a null tradeSource return false instead of
        // throwing.
        return "12".equals(tradeSource) || "13".equals(tradeSource) || "14".equals(tradeSource);
    }

    /** TSLM 订单发货前预校验：调用接口判断是否由平台配送后打开发货页；其他订单直接按配送方式处理 */
    public static void checkTslmDelivery(final Activity activity, GuiderOrderBean bean) {
        final boolean allowPoint = (1 == bean.getIsAllowPoint());
        final String tid = bean.getTid();

        if (!isTslmTradeSource(bean.getTradeSource())) {
            handleDelivery(activity, bean);
            return;
        }

        // For these orders the delivery type is not consulted at all. The server's answer alone
        // decides, and the screen always opens with the last flag set to false.
        SjSupportApi.getInstance().getTslmDeliveryGoodsInfo(tid, new HttpCallback(activity, true) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // The body is parsed before isSuccess() is checked, but the screen opens only for
                // a successful response. onError is empty, so a failed check shows nothing from
                // this method.
                TslmDeliveryGoodsBean tslmBean = GsonHelper.getInstance().fromJson(response.getResult(), TslmDeliveryGoodsBean.class);
                if (response.isSuccess()) {
                    // Only the exact string "1" counts as platform delivery; any other value opens
                    // the screen in the normal mode.
                    boolean isDeliveryByPlatform = "1".equals(tslmBean.getIsDeliveryByPlatform());
                    ActivityNavigator.openDeliverGoods(activity, tid, allowPoint, isDeliveryByPlatform, false);
                }
            }

            @Override
            public void onError(int code) {
            }
        });
    }

    /**
     * This predicate and its three siblings share a gate: a non-empty dadaOrderId, plus either a
     * business role or a store role on a type 2 order. They differ only in which dadaOrderStatus
     * values they accept, and the sets overlap. Status 4 makes both isDadaActive and
     * isDadaCompleted true, and status 6 makes both isDadaActive and isDadaNotAssigned true.
     */
    public static boolean isDadaActive(GuiderOrderBean bean) {
        final int status = bean.getDadaOrderStatus();
        return CommonUtils.isNotEmpty(bean.getDadaOrderId())
                && (SellerConfig.isBusinessRole() || (SellerConfig.isStoreRole() && bean.getDeliveryType() == 2))
                && (6 == status || 1 == status || 4 == status || 2 == status);
    }

    public static boolean isDadaNotAssigned(GuiderOrderBean bean) {
        final int status = bean.getDadaOrderStatus();
        return CommonUtils.isNotEmpty(bean.getDadaOrderId())
                && (SellerConfig.isBusinessRole() || (SellerConfig.isStoreRole() && bean.getDeliveryType() == 2))
                && (status == 0 || 6 == status);
    }

    /**
     * Adds a condition the other three lack: isEnableLdyDeliver() must also be true, so status 3
     * with that flag off gives false.
     */
    public static boolean isDadaDelivering(GuiderOrderBean bean) {
        final int status = bean.getDadaOrderStatus();
        return CommonUtils.isNotEmpty(bean.getDadaOrderId())
                && (SellerConfig.isBusinessRole() || (SellerConfig.isStoreRole() && bean.getDeliveryType() == 2))
                && bean.isEnableLdyDeliver() && (3 == status || 5 == status || 7 == status);
    }

    public static boolean isDadaCompleted(GuiderOrderBean bean) {
        final int status = bean.getDadaOrderStatus();
        return CommonUtils.isNotEmpty(bean.getDadaOrderId())
                && (SellerConfig.isBusinessRole() || (SellerConfig.isStoreRole() && bean.getDeliveryType() == 2))
                && 4 == status;
    }


    /** 确认发货 */
    public static void markDelivered(final Activity activity, final String tid) {
        // The three empty strings fill the request's other delivery fields. On success, a
        // GoodsSentEvent for this tid is posted on the default EventBus so registered subscribers
        // learn of the shipment. On failure, only a toast is shown and no event is posted.
        SjSupportApi.getInstance().submitDeliveryGoods(tid, "", "", "", new HttpCallback(activity, true) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                ToastUtil.show(activity, "发货成功！");
                EventBus.getDefault().post(new GoodsSentEvent(tid, false));
            }

            @Override
            public void onError(int code) {
                ToastUtil.show(activity, "发货失败！");
            }
        });
    }

    /** 配送方式是否为门店自提/扫码购/堂食/打包（3/5/6/7） */
    public static boolean isNotShippableDeliveryType(int deliveryType) {
        // These are exactly the types for which handleDelivery shows a notice instead of shipping.
        return 3 == deliveryType || 5 == deliveryType || 6 == deliveryType || 7 == deliveryType;
    }

}
