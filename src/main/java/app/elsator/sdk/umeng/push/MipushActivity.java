/*
 * Handles a tap on a push notification. It parses the intent's "body" string as JSON, takes its
 * "extra" object, and opens a screen chosen from those fields; every navigation path finishes this
 * activity. A non-empty noti_type selects between the order list and the main screen. When
 * noti_type is empty, specific keys are checked in a fixed priority order. A body that fails to
 * parse as JSON is only logged, and no screen is opened.
 */
package app.elsator.sdk.umeng.push;

import android.content.Intent;
import android.os.Bundle;

import app.elsator.helper.ActivityNavigator;
import app.elsator.view.customerUpgrade.MessageApplyActivity;
import app.elsator.view.login.MainActivity;
import app.elsator.view.message.SysMessageActivity;
import app.elsator.view.order.OrderDetailActivity;

import com.sylarix.androidframe.common.text.CommonUtils;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Desc 小米推送相关
 */

public class MipushActivity extends UmengNotifyClickActivity {
    /**
     * The only noti_type value given its own route; any other non-empty type opens the main
     * screen.
     */
    private static final String NOTIFY_TYPE_SEND_ORDER = "sendOrder"; //订单消息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        try {
            String body = intent.getStringExtra("body");
            JSONObject jsonObj = new JSONObject(body);
            JSONObject extra = jsonObj.optJSONObject("extra");
            if (extra == null) {
                extra = new JSONObject();
            }
            // The payload should carry an "extra" object. optJSONObject returns null when it is
            // absent, so an empty object is used and the main screen opens.
            String notiType = extra.optString("noti_type"); //消息类型
            // With no noti_type, the first non-empty key wins, in this order: apply message, then
            // order detail, then withdrawal commission, then the main screen. For example, an
            // extra that has both noti_applyUpdate and noti_CustomerOrder opens
            // MessageApplyActivity.
            if (CommonUtils.isEmpty(notiType)) {
                //跳转申请消息
                String applyUpdateId = extra.optString("noti_applyUpdate");
                if (!CommonUtils.isEmpty(applyUpdateId)) {
                    Intent applyIntent = new Intent();
                    // Each of these targets is started in a new task; the main-screen fallbacks
                    // below do not set this flag.
                    applyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    applyIntent.putExtra("messageId", applyUpdateId);
                    applyIntent.setClass(this, MessageApplyActivity.class);
                    startActivity(applyIntent);
                    finish();
                    return;
                }

                //跳转到订单详情
                String orderId = extra.optString("noti_CustomerOrder");
                if (!CommonUtils.isEmpty(orderId)) {
                    Intent orderIntent = new Intent(this, OrderDetailActivity.class);
                    orderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // OrderDetailActivity reads the order id under the key "detail_orderId".
                    orderIntent.putExtra("detail_orderId", orderId);
                    startActivity(orderIntent);
                    finish();
                    return;
                }

                //跳转到消息列表页面
                String wCommission = extra.optString("noti_widthDrawlCommission");
                if (!CommonUtils.isEmpty(wCommission)) {
                    Intent messageIntent = new Intent(this, SysMessageActivity.class);
                    messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(messageIntent);
                    finish();
                    return;
                }
                //跳首页
                Intent mainIntent = new Intent(this, MainActivity.class);
                startActivity(mainIntent);
                finish();
            } else {
                // Reached only when noti_type is non-empty; a new-order message opens the first
                // tab of the order list through ActivityNavigator.
                switch (notiType) {
                    case NOTIFY_TYPE_SEND_ORDER: //新订单消息
                    {
                        ActivityNavigator.openOrdersListFirstTab(this); //进入订单列表
                        finish();
                        return;
                    }
                    default: {
                        //默认跳首页
                        Intent mainIntent = new Intent(MipushActivity.this, MainActivity.class);
                        startActivity(mainIntent);
                        finish();
                    }
                }
            }
        } catch (JSONException e) {
            // No finish() is called here, so a malformed payload leaves this activity on screen.
            e.printStackTrace();
        }
    }
}
