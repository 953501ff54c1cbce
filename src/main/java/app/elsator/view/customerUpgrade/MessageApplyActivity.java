/*
 * Shows a paged list of pending applications and lets the user approve or refuse each one, in one
 * of two modes: customer level upgrades for a store, or guide applications. The mode is read once
 * from the launching intent into type. Every later branch checks it: which list request is sent,
 * how rows are drawn, which dialog text and refusal reasons appear, and which submit call is made.
 * In guide mode the login role (0 store, 1 business, 2 channel) picks the backend id and endpoint.
 * A successful approve or refuse sends the user back to page one and reloads the list through
 * onDataPrepare.
 */
package app.elsator.view.customerUpgrade;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.App;
import app.elsator.core.SellerConfig;
import app.elsator.model.analysis.GuiderApplyAnalysis;
import app.elsator.model.analysis.StoreApplyAnalysis;
import app.elsator.model.result.ApplyUpdateResult;
import app.elsator.model.capture.GoodsTagHelper;
import app.elsator.model.javabean.customerUpgrade.GuiderApplyUpdateBean;
import app.elsator.model.javabean.customerUpgrade.StoreApplyUpdateBean;
import app.elsator.view.analysis.CustomerInfoActivity;
import app.elsator.view.guideRecruit.GuideCheckRecordActivity;
import app.elsator.view.login.MainActivity;

import com.android.volley.VolleyError;
import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.http.ApiRequest;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.base.BaseAbsActivity;
import com.sylarix.module.pulltorefresh.PullToRefreshListView;
import com.sylarix.module.widget.BaseDialog;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * The base activity supplies the adapter, paging through getIndexPage, getPageSize and
 * setIndexPage, and executeOnLoadDataSuccess. This class fills the list through onDataPrepare and
 * draws each row in onGetView.
 */
public class MessageApplyActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener {
    private static final String TAG = MessageApplyActivity.class.getSimpleName();
    public static final String TYPE_KEY = "type";
    /**
     * Made visible only when a successful response reports a total of zero or less; nothing in
     * this class hides it again.
     */
    private RelativeLayout emptyLayout;

    /** 类型(0-门店升级，1-导购升级) */
    private int type;
    /**
     * Any type other than 1 is drawn with the store row layout in onGetView, but gets no request
     * in onDataPrepare.
     */
    public final static int STORE_APPLY_UPDATE = 0; //门店升级界面
    public final static int GUIDER_APPLY_UPDATE = 1; //导购升级界面

    /**
     * Hold the most recently parsed list response for the current mode; the other one stays null.
     */
    private StoreApplyAnalysis storeAnalysis = null;
    private GuiderApplyAnalysis guiderAnalysis = null;
    /**
     * Free-text refusal dialog; kept as a field so SubmitApplyUpdate can dismiss it after a
     * successful submit.
     */
    AlertDialog alertDialog;
    /**
     * Holds the approve or refuse dialog shown most recently. Each show call replaces it, and the
     * inner click handlers dismiss whatever this field holds when they run.
     */
    private BaseDialog dialog = null;
    private int deletePosition;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // If the app has not gone through its normal start, back opens MainActivity instead of
            // just closing. Otherwise it returns result code 1 to the caller.
            case R.id.back_iv:
                if (!App.getContext().isAppStart()) {
                    startActivity(new Intent(this, MainActivity.class), true);
                } else {
                    setResult(1);
                    finishAnimation();
                }
                break;
            case R.id.title_right_tv:
                // The record screen receives the mode as "key", 0 for store and 1 for guide. Any
                // other type sends no extra at all.
                Intent intent = new Intent(this, GuideCheckRecordActivity.class);
                if(type == STORE_APPLY_UPDATE){
                    intent.putExtra("key", 0);
                }
                if(type == GUIDER_APPLY_UPDATE){
                    intent.putExtra("key", 1);
                }

                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Falls back to store mode when the intent has no "type" extra. It is read before the base
        // setup call, so the mode is already set before any view work begins.
        type = getIntent().getIntExtra(TYPE_KEY, STORE_APPLY_UPDATE);
        super.onCreate(savedInstanceState, R.layout.activity_sys_message, R.layout.title_default);
        ErrorLogger.debug(TAG, "------type = " + type + "------");
    }

    private String guiderAlias;

    private GoodsTagHelper goodsTagModelWork;


    @Override
    public void initView() {
        super.initView();
        // Supplies the configured guide alias; when it is empty, the fixed label below is used in
        // the title instead.
        goodsTagModelWork = new GoodsTagHelper(this);
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.title_right_tv).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_right_tv)).setText("招募记录");
        TextView tv = findViewById(R.id.title_tv);
        tv.setText("顾客升级申请");
        if (type == GUIDER_APPLY_UPDATE) {
            guiderAlias = goodsTagModelWork.getGuiderAlias();
            if(CommonUtils.isEmpty(guiderAlias)){
                guiderAlias = "达人导购";
            }
            tv.setText(guiderAlias + "申请");
        }

        emptyLayout = findViewById(R.id.custom_empty_view);
        TextView textView = findViewById(R.id.textNoneData);
        textView.setText("暂无申请记录");
        ((ImageView) findViewById(R.id.empty_iv)).setBackgroundResource(R.drawable.ic_no_apply);
        // Runs last, after the title and empty-state views are set up.
        initAdapter();
    }

    @Override
    protected void onDataPrepare(final boolean isRefresh) {
        // One callback serves both modes and branches on type. If isSuccess is false, the result
        // is ignored without any message or refresh reset.
        ApiRequest callback = new ApiRequest(this) {
            @Override
            public void onResult(JSONObject response) {
                ErrorLogger.info(TAG, response.toString());
                if (type == STORE_APPLY_UPDATE) {
                    storeAnalysis = new StoreApplyAnalysis(response);
                    if (storeAnalysis.isSuccess()) {
                        // A total of zero shows the empty view, and the empty list is still passed
                        // on so the base class can finish the load.
                        if (storeAnalysis.getTotal() <= 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                        executeOnLoadDataSuccess(storeAnalysis.getList(), storeAnalysis.getTotal(), isRefresh);
                    }
                }

                if (type == GUIDER_APPLY_UPDATE) {
                    guiderAnalysis = new GuiderApplyAnalysis(response);
                    if (guiderAnalysis.isSuccess()) {
                        if (guiderAnalysis.getTotal() <= 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                        executeOnLoadDataSuccess(guiderAnalysis.getList(), guiderAnalysis.getTotal(), isRefresh);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Ends the pull-to-refresh spinner on a network failure, since
                // executeOnLoadDataSuccess is never reached on this path.
                pullToRefreshAdapterViewBase.onRefreshComplete();
                ToastUtil.showNetworkError(MessageApplyActivity.this);
            }
        };

        if (type == STORE_APPLY_UPDATE) {
            // Store and store-role guide requests take page size before page index, as ints. The
            // business and channel variants take page index first, as strings.
            SjSupportApi.getInstance().getStoreApplyUpdates(SellerConfig.customer.getStoreId(), getPageSize(), getIndexPage(), 0, callback);
        }

        if (type == GUIDER_APPLY_UPDATE) {
            // Role 0 uses the store id, role 1 the business id, role 2 the channel id. Any other
            // role sends no request.
            int loginRole = SellerConfig.customer.getLoginRole();
            if (loginRole == 0) {
                SjSupportApi.getInstance().getDarenGuiderApplies(SellerConfig.customer.getStoreId(), getPageSize(), getIndexPage(), 0, callback);
            } else if (loginRole == 1) {
                SjSupportApi.getInstance().getBusinessDarenGuiderApplyList(SellerConfig.customer.getBusinessId(), getIndexPage() + "", getPageSize() + "", 0, callback);
            } else if (loginRole == 2) {
                SjSupportApi.getInstance().getChannelDarenGuiderApplyList(SellerConfig.customer.getChannelId(), getIndexPage() + "", getPageSize() + "", 0, callback);
            }
        }

    }

    @Override
    public View onGetView(int index, View convertView, ViewGroup parent) {
        // Rows are recycled, so the bind methods set every view they use on each call, including
        // text, visibility, tags and listeners.
        if (convertView == null) {
            convertView = LayoutInflater.from(this).inflate(R.layout.item_message_apply, null);
        }

        if (type == GUIDER_APPLY_UPDATE) {
            // The cast must match what the current mode's analysis list holds. The mode selects
            // both the list and the row type, so they stay in step.
            GuiderApplyUpdateBean bean = (GuiderApplyUpdateBean) adapter.getItem(index);
            bindGuiderData(bean, convertView);
        } else {
            StoreApplyUpdateBean bean = (StoreApplyUpdateBean) adapter.getItem(index);
            bindStoreData(bean, convertView);
        }

        return convertView;
    }

    private void bindStoreData(StoreApplyUpdateBean bean, View view) {
        TextView tv_applyUpdateMsg = (TextView) ViewFinder.find(view, R.id.tv_applyUpdateMsg);
        TextView tv_reason = (TextView) ViewFinder.find(view, R.id.tv_reason);
        TextView tv_refuse = (TextView) ViewFinder.find(view, R.id.tv_refuse);
        TextView tv_consent = (TextView) ViewFinder.find(view, R.id.tv_consent);

        if (bean != null) {
            String guiderName = bean.getGuiderName();
            // A missing real name becomes an empty string, so the text has nothing between the
            // space after the label and the level text, and the name highlight is skipped.
            String customerName = !CommonUtils.isEmpty(bean.getRealName()) ? bean.getRealName() : "";
            String applyUpdateMsg = guiderName + "申请将顾客 " + customerName + "从LV" + bean.getCurrentVIPLevel() + "升级到LV" + bean.getApplyUpdateVIPLevel();

            SpannableString mSpannableString = new SpannableString(applyUpdateMsg);
            // Colours the guide name at the start of the message. Example: guide "Amy" gives span
            // 0 to 3.
            mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa72d")), 0, guiderName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            if (!CommonUtils.isEmpty(customerName)) {
                // Starts five characters after the name, where the space after the six-character
                // label sits, and ends just after the customer name. Example: guide "Amy" and
                // customer "Bob" give span 8 to 12, which covers the space and "Bob".
                mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa72d")), guiderName.length() + 5, guiderName.length() + customerName.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_applyUpdateMsg.setText(mSpannableString);
            // Each clickable view carries its bean as its tag. rowClickListener reads the tag back
            // to learn which record was tapped.
            tv_applyUpdateMsg.setTag(bean);
            tv_applyUpdateMsg.setOnClickListener(rowClickListener);

            tv_reason.setTag(bean);
            tv_reason.setOnClickListener(rowClickListener);
            String reason = bean.getReason();
            // Long reasons are cut to 35 characters plus "...". Example: a 40-character reason is
            // shown as 38 characters.
            if (!CommonUtils.isEmpty(reason) && reason.length() > 35) {
                reason = reason.substring(0, 35) + "...";
            }
            tv_reason.setText(reason);
            tv_refuse.setTag(bean);
            tv_refuse.setOnClickListener(rowClickListener);
            tv_consent.setTag(bean);
            tv_consent.setOnClickListener(rowClickListener);
        }
    }

    private void bindGuiderData(GuiderApplyUpdateBean bean, View view) {
        View div = ViewFinder.find(view, R.id.div);
        // Guide rows hide the divider and the reason line and relabel the two buttons. A recycled
        // view therefore always shows the guide layout in this mode.
        div.setVisibility(View.GONE);
        TextView tv_applyUpdateMsg = (TextView) ViewFinder.find(view, R.id.tv_applyUpdateMsg);
        TextView tv_reason = (TextView) ViewFinder.find(view, R.id.tv_reason);
        TextView tv_refuse = (TextView) ViewFinder.find(view, R.id.tv_refuse);
        TextView tv_consent = (TextView) ViewFinder.find(view, R.id.tv_consent);

        TextView tv_parent_guide = (TextView) ViewFinder.find(view, R.id.tv_parent_guide);
        tv_refuse.setText("拒绝申请");
        tv_consent.setText("同意申请");
        tv_reason.setVisibility(View.GONE);

        if (bean != null) {
            String guiderName = bean.getDarenGuiderName();
            String mobile = bean.getDarenGuiderMobile();
            String applyUpdateMsg = bean.getDarenGuiderApplyMsg();

            SpannableString mSpannableString = new SpannableString(applyUpdateMsg);
            // Colours the first name length plus mobile length plus 2 characters of the server
            // message. Example: a 2-character name and an 11-digit mobile colour the first 15
            // characters. The message must be at least that long, or setSpan throws.
            mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#77C9DD")), 0, guiderName.length() + mobile.length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_applyUpdateMsg.setText(mSpannableString);
            tv_applyUpdateMsg.setTag(bean);
            // The parent guide line is shown only when a parent name is present. Its text is set
            // either way.
            tv_parent_guide.setVisibility(!CommonUtils.isEmpty(bean.getParentGuiderName()) ? View.VISIBLE : View.GONE);
            CommonUtils.setText(tv_parent_guide, "上级导购：" + bean.getParentGuiderName());
            tv_refuse.setTag(bean);
            tv_refuse.setOnClickListener(rowClickListener);
            tv_consent.setTag(bean);
            tv_consent.setOnClickListener(rowClickListener);
        }

    }

    /**
     * Shared by every clickable view in every row. It gets the record from the view's tag and the
     * action from the view's id.
     */
    private View.OnClickListener rowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (type == STORE_APPLY_UPDATE) {
                handleStoreClick(v);
            }
            if (type == GUIDER_APPLY_UPDATE) {
                handleGuiderClick(v);
            }

        }

        public void handleGuiderClick(View v) {
            GuiderApplyUpdateBean guiderApplyUpdateBean = (GuiderApplyUpdateBean) v.getTag();
            // Only the consent and refuse ids act; other views with a guide tag are ignored. Guide
            // approval passes the guide name as the second argument, which the dialog puts into
            // its message.
            if (guiderApplyUpdateBean == null) return;

            int id = v.getId();
            if (id == R.id.tv_consent) {//同意升级
                showAgreeDialog(guiderApplyUpdateBean.getRecordId(), guiderApplyUpdateBean.getDarenGuiderName());
            } else if (id == R.id.tv_refuse) {//拒绝升级
                showRefuseDialog(guiderApplyUpdateBean.getRecordId());
            }
        }

        public void handleStoreClick(View v) {
            StoreApplyUpdateBean applyUpdateBean = (StoreApplyUpdateBean) v.getTag();
            if (applyUpdateBean == null) return;

            switch (v.getId()) {
                // Tapping the message and tapping the reason both fall through to the same branch,
                // which opens the customer's detail screen.
                case R.id.tv_applyUpdateMsg:
                    /**申请升级信息*/
                case R.id.tv_reason:
                    /**申请原因*/
                    Intent intent = new Intent(MessageApplyActivity.this, CustomerInfoActivity.class);
                    intent.putExtra("customerId", applyUpdateBean.getCustomerId());
                    startActivity(intent, false);
                    break;
                case R.id.tv_refuse:
                    /**拒绝升级*/
                    showRefuseDialog(applyUpdateBean.getRecordId());
                    break;
                case R.id.tv_consent:
                    /**同意升级*/
                    showAgreeDialog(applyUpdateBean.getRecordId(), applyUpdateBean.getApplyUpdateVIPLevel());
                    break;
            }
        }
    };

    /**
     * 同意申请弹出框
     *
     * @param applyUpdateVip
     */
    private void showAgreeDialog(final int recordId, final String applyUpdateVip) {
        // The inner onClick dismisses through the dialog field, which is assigned the new instance
        // on this line before any click can happen.
        dialog = new BaseDialog(this, R.layout.dialog_common, R.style.dialog_common) {
            @Override
            public void initView() {
                super.initView();
                TextView dialog_message_tv = findViewById(R.id.dialog_message_tv);
                if (type == STORE_APPLY_UPDATE) {
                    dialog_message_tv.setText(String.format("确定将顾客升级到Lv.%s吗?", applyUpdateVip));
                }
                if (type == GUIDER_APPLY_UPDATE) {
                    dialog_message_tv.setText(String.format("确定同意%s成为达人导购吗", applyUpdateVip));
                }

                ((Button) findViewById(R.id.dialog_confirm_btn)).setOnClickListener(this);
                ((Button) findViewById(R.id.dialog_cancel_btn)).setOnClickListener(this);
            }

            @Override public void onClick(View view) {
                int i = view.getId();
                if (i == R.id.dialog_cancel_btn) {
                    dialog.dismiss();

                } else if (i == R.id.dialog_confirm_btn) {
                    //业务逻辑
                    SubmitApplyUpdate(recordId, 1, "");
                    dialog.dismiss();
                }
            }
        };

        dialog.init();
        dialog.show();
        dialog.setCancelable(true);
        dialog.init();
        dialog.show();
        dialog.setCancelable(true);
    }

    /**
     * 拒绝升级弹出框
     *
     * @param recordId
     */
    private void showRefuseDialog(final int recordId) {
        // Store mode offers three fixed reasons plus "other". Guide mode offers two reasons and
        // hides the last two options.
        dialog = new BaseDialog(this, R.layout.dialog_apply_refuse_reason_select, R.style.dialog_common) {
            @Override
            public void initView() {
                super.initView();
                TextView tv_reason1 = findViewById(R.id.tv_reason1);
                tv_reason1.setOnClickListener(this);
                TextView tv_reason2 = findViewById(R.id.tv_reason2);
                tv_reason2.setOnClickListener(this);
                TextView tv_reason3 = findViewById(R.id.tv_reason3);
                tv_reason3.setOnClickListener(this);
                TextView tv_reason4 = findViewById(R.id.tv_reason4);
                tv_reason4.setOnClickListener(this);
                TextView tv_cancel = findViewById(R.id.tv_cancel);
                tv_cancel.setOnClickListener(this);

                if (type == STORE_APPLY_UPDATE) {
                    tv_reason1.setText("申请等级太高");
                    tv_reason2.setText("会员资质不足");
                    tv_reason3.setText("申请原因不明确");
                    tv_reason4.setText("其他");
                }
                if (type == GUIDER_APPLY_UPDATE) {
                    tv_reason1.setText("招募人数已满");
                    tv_reason2.setText("门店停止招募导购");
                    tv_reason3.setVisibility(View.GONE);
                    tv_reason4.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClick(View view) {
                if (type == STORE_APPLY_UPDATE) {
                    handleStoreReason(view);
                }
                if (type == GUIDER_APPLY_UPDATE) {
                    handleGuiderReason(view);
                }
            }

            // Each fixed reason submits status 0 with that reason text and closes the dialog right
            // away.
            private void handleGuiderReason(View view) {
                switch (view.getId()) {
                    case R.id.tv_reason1:
                        //招募人数已满
                        SubmitApplyUpdate(recordId, 0, "招募人数已满");
                        dialog.dismiss();
                        break;

                    case R.id.tv_reason2:
                        //门店停止招募
                        SubmitApplyUpdate(recordId, 0, "门店停止招募");
                        dialog.dismiss();
                        break;
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                }
            }

            private void handleStoreReason(View view) {
                switch (view.getId()) {
                    case R.id.tv_reason1:
                        SubmitApplyUpdate(recordId, 0, "申请等级太高");
                        dialog.dismiss();
                        break;
                    case R.id.tv_reason2:
                        SubmitApplyUpdate(recordId, 0, "会员资质不足");
                        dialog.dismiss();
                        break;
                    case R.id.tv_reason3:
                        SubmitApplyUpdate(recordId, 0, "申请原因不明确");
                        dialog.dismiss();
                        break;
                    // "Other" opens the free-text dialog and closes this one. The free-text dialog
                    // stays open until a submit succeeds.
                    case R.id.tv_reason4:
                        //其他
                        showAddReasonDialog(recordId);
                        dialog.dismiss();
                        break;
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                }
            }
        };

        dialog.init();
        dialog.show();
        dialog.setCancelable(true);
        dialog.init();
        dialog.show();
        dialog.setCancelable(true);
        // Applied after show, so the window exists; it sets the dialog width to the full display
        // width.
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度设置为屏幕
        dialog.getWindow().setAttributes(p);
    }

    /***
     * 拒绝申请理由
     * @param recordId
     */
    private void showAddReasonDialog(final int recordId) {
        alertDialog = new AlertDialog.Builder(MessageApplyActivity.this).create();
        final Window window = alertDialog.getWindow();
        // The window has to be shown before setContentView can replace its content with the custom
        // layout.
        alertDialog.show();
        alertDialog.setCancelable(true);
        // AlertDialog sets this flag when it has no text input of its own, which keeps the
        // keyboard from opening. Clearing it lets the custom reason field take typed input.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_apply_refuse_reason);
        final TextView reasonView = window.findViewById(R.id.et_reason);

        reasonView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Asks for the soft keyboard each time the field gains focus.
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });

        window.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        window.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty: the user gets a prompt and the dialog
                // stays open. Non-empty text is sent as a refusal, and SubmitApplyUpdate closes
                // the dialog only if the server accepts it.
                String reason = reasonView.getText().toString().trim();
                if (reason.length() == 0) {
                    ToastUtil.show(MessageApplyActivity.this, "请填写原因");
                    return;
                }
                SubmitApplyUpdate(recordId, 0, reason);
            }
        });
    }

    /**
     * Status 1 approves and status 0 refuses, as the callers use it; the reason is empty for
     * approvals. Each request routes by mode and role in the same way as the list request.
     */
    private void SubmitApplyUpdate(int recordId, int status, String reason) {

        ApiRequest callback = new ApiRequest(this) {
            @Override
            public void onResult(JSONObject response) {
                ErrorLogger.info(TAG, response.toString());
                ApplyUpdateResult applyUpdateResult = new ApplyUpdateResult(response);
                if (applyUpdateResult.isSuccess()) {
                    // Resets to page one and reloads as a refresh, so the record just handled
                    // drops out of the list if the server no longer returns it.
                    setIndexPage(1);
                    onDataPrepare(true);
                    if (status == 0) {
                        ToastUtil.show(MessageApplyActivity.this, "已拒绝申请");
                    } else {
                        ToastUtil.show(MessageApplyActivity.this, "已同意申请");
                    }

                    // Closes the free-text refusal dialog if one was ever created; for the other
                    // dialogs, which have already closed themselves, this has no visible effect.
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                } else {
                    String message = applyUpdateResult.getMessage();
                    // A rejected submit shows the server's message and leaves the list as it was.
                    ToastUtil.showError(MessageApplyActivity.this, message);
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.showNetworkError(MessageApplyActivity.this);
            }
        };

        if (type == STORE_APPLY_UPDATE) {
            SjSupportApi.getInstance().submitApplyUpdate(SellerConfig.customer.getStoreId(), recordId, status, reason, callback);
        }
        if (type == GUIDER_APPLY_UPDATE) {
            int loginRole = SellerConfig.customer.getLoginRole();
            // Roles other than 0, 1 or 2 make no request in guide mode, so nothing happens and no
            // message appears.
            switch (loginRole) {
                case 0:
                    SjSupportApi.getInstance().submitDarenGuiderApply(SellerConfig.customer.getStoreId(), recordId, status, reason, callback);
                    break;
                case 1:
                    SjSupportApi.getInstance().submitBusinessDarenGuiderApply(SellerConfig.customer.getBusinessId(), recordId, status, reason, callback);
                    break;
                case 2:
                    SjSupportApi.getInstance().submitChannelDarenGuiderApply(SellerConfig.customer.getChannelId(), recordId, status, reason, callback);
                    break;
            }
        }
    }

    /**
     * The hardware back key always returns result 1 and finishes. Unlike the title-bar back
     * button, it never checks whether the app has started normally.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1);
            finishAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Paired with onResume so the analytics library records time spent on this screen.
     */
    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancels requests made with this activity as their context, so no callback touches views
        // after the activity is destroyed.
        SjSupportApi.getInstance().cancelRequests(this);
    }

    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
