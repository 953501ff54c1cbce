/*
 * Handles WeChat's reply to a payment. onCreate and onNewIntent hand the incoming intent to the
 * IWXAPI, which calls back onReq or onResp. onResp passes a pay result's errCode to
 * WechatPayHelper's callback and then closes the activity.
 */
package app.elsator.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.elsator.sdk.pay.PayResultCallback;
import app.elsator.sdk.pay.WechatPayHelper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页: WeChat returns here after a payment started by WechatPayHelper; the result code
 * goes to that helper's callback.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created without an app id, because here the object is used only to read incoming
        // intents.
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when an existing instance receives a new reply.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        PayResultCallback callback = WechatPayHelper.getCallback();
        // Other response types are ignored, as is a pay result when no callback is set. errCode is
        // passed on unchanged.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && callback != null) {
            callback.onPayResult(resp.errCode);
        }
        // finish runs for every response, so this screen never stays open.
        finish();
    }
}
