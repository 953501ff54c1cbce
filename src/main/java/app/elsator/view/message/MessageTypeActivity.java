package app.elsator.view.message;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseActivity;
import app.elsator.core.SellerConfig;
import app.elsator.model.capture.GoodsTagHelper;
import app.elsator.view.article.InformationActivity;
import app.elsator.view.customerUpgrade.MessageApplyActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;
import com.umeng.analytics.MobclickAgent;

public class MessageTypeActivity extends LdySBaseActivity {
    @Bind(R.id.sys_message_content_tv1)
    TextView sysTv;
    @Bind(R.id.sys_message_num_tv)
    TextView messageNumTv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.tvMsgContent)
    TextView tvMsgContent;
    @Bind(R.id.ic_msg_store_information_time_tv)
    TextView darenGuiderTv;
    @Bind(R.id.sys_message_level_num_tv)
    TextView levelNumTv;
    @Bind(R.id.ic_msg_store_information_content_tv)
    TextView storeInfoTv;
    @Bind(R.id.sys_message_shopping_guide_tv)
    TextView shoppingGuideTv;
    private GoodsTagHelper goodsTagModelWork;


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_messagetype;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        initToolBar();
        initView();
        initData();
    }


    private void initToolBar() {
        toolbarTitle.setText("消息提醒");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }


    public void initView() {
        goodsTagModelWork = new GoodsTagHelper(this);
        String guiderAlias = goodsTagModelWork.getGuiderAlias();
        guiderAlias = CommonUtils.isEmpty(guiderAlias)?"达人导购" : guiderAlias;
        shoppingGuideTv.setText(guiderAlias + "申请");
    }

    public void initData() {
        SjSupportApi.getInstance().getStoreMessageTips(SellerConfig.customer.getStoreId(), new HttpCallback(mContext) {
            @Override
            public void onSuccess(ApiResponse response)throws Exception {
                int unReadMsgNum = response.getInt("unReadMsgNum");//未读的系统消息数
                int unReadApplyUpdateMsgNum = response.getInt("unReadApplyUpdateMsgNum");//未读的的申请反馈数
                String lastApplyUpdateMsg = response.getString("lastApplyUpdateMsg");//最近一条申请反馈
                String lastApplyDarenGuiderMsg = response.getString("lastApplyDarenGuiderMsg");//最近一条申请达人导购

                //系统
                messageNumTv.setText(unReadMsgNum > 0 ?
                        ("+" + String.valueOf(unReadMsgNum)) : "");
                messageNumTv.setVisibility(unReadMsgNum > 0 ? View.VISIBLE:View.GONE);

                //申请反馈
                levelNumTv.setText(unReadApplyUpdateMsgNum > 0 ?
                        ("" + String.valueOf(unReadApplyUpdateMsgNum)) : (""));
                levelNumTv.setVisibility(unReadApplyUpdateMsgNum > 0 ? View.VISIBLE:View.GONE);

                //门店资料审核通知
                CommonUtils.setText(darenGuiderTv, CommonUtils.isEmpty(lastApplyDarenGuiderMsg) ?
                        "" : lastApplyDarenGuiderMsg);

                darenGuiderTv.setVisibility(CommonUtils.isEmpty(lastApplyDarenGuiderMsg) ? View.GONE : View.VISIBLE);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) storeInfoTv.getLayoutParams(); //取控件textView当前的布局参数
                params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                params.addRule(CommonUtils.isEmpty(lastApplyDarenGuiderMsg)?RelativeLayout.CENTER_VERTICAL :
                        RelativeLayout.ALIGN_PARENT_TOP);
                storeInfoTv.setLayoutParams(params);

                tvMsgContent.setText(CommonUtils.isNotEmpty(lastApplyUpdateMsg) ? lastApplyUpdateMsg : "");

                RelativeLayout.LayoutParams sysTvParams = (RelativeLayout.LayoutParams) sysTv.getLayoutParams(); //取控件textView当前的布局参数
                sysTvParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                sysTvParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                sysTvParams.addRule(CommonUtils.isNotEmpty(lastApplyUpdateMsg)?RelativeLayout.ALIGN_PARENT_TOP :
                        RelativeLayout.CENTER_VERTICAL);
                sysTv.setLayoutParams(sysTvParams);
            }

            @Override
            public void onError(int errorType) {
            }
        });
    }

    @OnClick({R.id.rlytSysMsg, R.id.rlytApplyMsg, R.id.rl_daren_guider, R.id.activity_message_type_information_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlytSysMsg:
                startActivityForResult(new Intent(this, SysMessageActivity.class),1, false);
                break;
            case R.id.rlytApplyMsg: // 会员升级
                MobclickAgent.onEvent(this, "messageAlertsUpgradeEvent");
                startActivityForResult(new Intent(this, MessageApplyActivity.class),1, false);
                break;
            case R.id.rl_daren_guider: //达人导购
                MobclickAgent.onEvent(this, "messageAlertsUpgradeEvent");
               Intent intent = new Intent(this, MessageApplyActivity.class);
                intent.putExtra("type",MessageApplyActivity.GUIDER_APPLY_UPDATE);
                startActivityForResult(intent,1, false);
                break;
            case R.id.activity_message_type_information_rl:
                startActivity(new Intent(this, InformationActivity.class), false);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        initData();
    }
}
