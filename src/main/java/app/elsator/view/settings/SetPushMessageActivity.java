/*
 * Shows and edits two on/off push settings, new orders and withdrawal commission, for the
 * logged-in account. initData picks the account id and a numeric login type from the current role.
 * It then loads both values into the switches and into snapshot fields. Taps only flip the local
 * values. Leaving through the back icon or the back key compares them to the snapshots and sends
 * both values in one request only if either changed, closing the screen whatever the outcome.
 */
package app.elsator.view.settings;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.view.RealBaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.http.HttpCallback;

public class SetPushMessageActivity extends RealBaseActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.fresh_order_view)
    ImageView freshOrderView;
    @Bind(R.id.fresh_daogou_money_view)
    ImageView freshDaogouMoneyView;
    @Bind(R.id.relativeLayout2)
    RelativeLayout relativeLayout2;
    private int freshOrder = 0;
    private int freshDaogou = 0;
    /**
     * Both stay at null and 0 if the customer has none of the three roles. They are reused for the
     * submit call.
     */
    private String storeID = null;
    private int loginType = 0;
    /**
     * Values as first loaded, used to tell whether the user changed anything before leaving.
     */
    private int firstFreshOrder;
    private int firstFreshDaogou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_set_push_message, R.layout.title_default);

    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        titleTv.setText("消息提醒设置");
        stopLoading();

    }

    @Override
    public void initData() {
        super.initData();
        // Roles are checked in the order business, store, channel, and the first match wins,
        // giving login types 2, 0 and 1. The store role also hides relativeLayout2.
        if (SellerConfig.isBusinessRole()) {
            storeID = SellerConfig.customer.getBusinessId();
            loginType = 2;
        } else if (SellerConfig.isStoreRole()) {
            storeID = SellerConfig.customer.getStoreId();
            loginType = 0;
            relativeLayout2.setVisibility(View.GONE);
        } else if (SellerConfig.isChannelRole()) {
            storeID = SellerConfig.customer.getChannelId();
            loginType = 1;
        }
        SjSupportApi.getInstance().getMsgTips(loginType, storeID, callback);


    }

    //获取消息
    private HttpCallback callback = new HttpCallback(this,false, false) {
        @Override
        public void onSuccess(ApiResponse analysis) throws Exception {
            // Zero means off and any other integer means on; the switch image follows that rule,
            // and the raw value is kept as the snapshot.
            freshOrder = analysis.getInt("freshOrder");
            ErrorLogger.log("pushsettings", "analysis.getIntFromResult,freshOrder=" + freshOrder);
            firstFreshOrder = freshOrder;
            if (freshOrder == 0) {
                freshOrderView.setImageResource(R.drawable.ic_switch_close);
            } else {
                freshOrderView.setImageResource(R.drawable.ic_switch_open);
            }
            // The second switch is backed by the withdrawlCommission field of the response.
            freshDaogou = analysis.getInt("withdrawlCommission");
            ErrorLogger.log("pushsettings", "analysis.getIntFromResult,freshDaogou=" + freshDaogou);
            firstFreshDaogou = freshDaogou;
            if (freshDaogou == 0) {
                freshDaogouMoneyView.setImageResource(R.drawable.ic_switch_close);
            } else {
                freshDaogouMoneyView.setImageResource(R.drawable.ic_switch_open);
            }

        }

        // On failure both switches and snapshots stay at 0 and the switches are disabled, so
        // leaving sends nothing.
        @Override
        public void onError(int errorCode) {
            freshOrderView.setEnabled(false);
            freshDaogouMoneyView.setEnabled(false);
            Toast.makeText(SetPushMessageActivity.this, "获取消息提醒设置失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(ApiResponse analysis) {
            // A failed response is handled the same as an error, with code 0.
            onError(0);
        }
    };


    /**
     * The back icon saves before leaving instead of just finishing.
     */
    @OnClick({R.id.back_iv, R.id.fresh_order_view, R.id.fresh_daogou_money_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                submitFreshOrder();

                break;
            case R.id.fresh_order_view:
                switchOrder(freshOrderView);
                break;
            case R.id.fresh_daogou_money_view:
                switchDaogou(freshDaogouMoneyView);
                break;
            default:
                break;
        }
    }

    /**
     * Toggles between exactly 0 and 1. A loaded value of 2 shows as on, and one tap makes it 0.
     */
    private void switchOrder(ImageView view) {
        if (freshOrder == 0) {
            freshOrder = 1;
            view.setImageResource(R.drawable.ic_switch_open);
        } else {
            freshOrder = 0;
            view.setImageResource(R.drawable.ic_switch_close);
        }
    }

    private void switchDaogou(ImageView view) {
        if (freshDaogou == 0) {
            freshDaogou = 1;
            view.setImageResource(R.drawable.ic_switch_open);
        } else {
            freshDaogou = 0;
            view.setImageResource(R.drawable.ic_switch_close);
        }
    }


    private void submitFreshOrder() {
        // Both values must match their snapshots to skip the request, so toggling a switch twice
        // counts as no change.
        if (firstFreshOrder == freshOrder && firstFreshDaogou == freshDaogou) {
            finishAnimation();
            ErrorLogger.log("pushsettings", "finishAnimation()");
        } else {
            // The screen closes after a success, an error or a failed response alike. A save that
            // does not go through is not reported to the user.
            SjSupportApi.getInstance().submitMsgTips(loginType, storeID, freshOrder, freshDaogou, new HttpCallback(this, false, false) {
                @Override
                public void onSuccess(ApiResponse analysis) throws Exception {
                    finishAnimation();
                    freshOrder = analysis.getInt("freshOrder");
                    ErrorLogger.log("pushsettings", "保存完的freshOrder=" + freshOrder);
                }

                @Override
                public void onError(int errorCode) {
                    finishAnimation();
                }

                @Override
                public void onFailure(ApiResponse analysis) {
                    finishAnimation();
                }
            });
        }
    }

    private void submitFreshDaogou() {
        if (firstFreshDaogou == freshDaogou) {
            finishAnimation();
        } else {
            SjSupportApi.getInstance().submitMsgTips(loginType, storeID, freshDaogou, freshDaogou, new HttpCallback(this, false, false) {
                @Override
                public void onSuccess(ApiResponse analysis) throws Exception {
                    finishAnimation();

                }

                @Override
                public void onError(int errorCode) {
                    finishAnimation();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            submitFreshOrder();
            // Returning true consumes the back key, so only submitFreshOrder closes the activity,
            // not the default back handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
