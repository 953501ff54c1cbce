/*
 * Lets the user build a customer filter from day-count conditions of three kinds (has logged in,
 * has not logged in, has bought), then saves it to history and opens the result screen. A row tap
 * in onClick checks for a login/not-login conflict and then calls showCheckDialog, which records
 * the condition type in showDialogType and shows the shared input dialog. The dialog's confirm
 * handler checks the days, puts them in inputResult and calls updateUI to store them in checkMap.
 * Its dismiss listener writes the days into that row's label and clears inputResult. The confirm
 * button serializes checkMap to JSON for history and passes the map on to
 * ShopVipScreenResultActivity.
 */
package app.elsator.view.analysis;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.LocalDbManager;
import app.elsator.core.SellerConfig;

import com.google.gson.Gson;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.system.KeyboardUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.widget.BaseDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class ShopVipCheckScreenActivity extends BaseActivity implements View.OnClickListener {

    // 登录
    private RelativeLayout loginLayout;
    private ImageView loginView;
    private TextView hasLoginView;

    // 没登录
    private RelativeLayout notLoginLayout;
    private ImageView notLoginImgView;
    private TextView notLoginView;

    // 消费
    private TextView hasBuyView;

    /**
     * One dialog instance is built in initDialog and reused for all three condition types;
     * showDialogType decides how its result is applied.
     */
    private BaseDialog checkDialog;
    private EditText dialogInputText;
    private TextView dialogTitleView;
    /**
     * Days text accepted by the dialog's confirm handler; empty means nothing was accepted, and
     * the dismiss listener resets it to empty after each close.
     */
    private String inputResult = "";
    private int showDialogType;// 0--登次，1--没登录，2消费
    /**
     * Chosen conditions keyed "login", "notLogin" and "buy", each mapped to its days text; this
     * map is both saved as history JSON and sent to the result screen.
     */
    private HashMap<String, String> checkMap = new HashMap<>();
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first because the dialog and click handlers pass mContext to toasts and
        // LocalDbManager.
        mContext = this;
        super.onCreate(savedInstanceState, R.layout.activity_vip_analysis_check_screen, R.layout.title_default);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so Umeng analytics can time this page.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void initView() {
        super.initView();

        ((TextView) findViewById(R.id.title_tv)).setText("选择筛选条件");
        TextView history = findViewById(R.id.title_right_tv);
        history.setText("筛选历史");
        history.setVisibility(View.VISIBLE);
        history.setOnClickListener(this);

        loginLayout = findViewById(R.id.analysis_vip_login_rl);
        notLoginLayout = findViewById(R.id.analysis_vip_not_login_rl);

        loginView = findViewById(R.id.analysis_vip_login_iv);
        notLoginImgView = findViewById(R.id.analysis_vip_not_login_iv);

        hasLoginView = findViewById(R.id.screen_days_has_login_tv);
        hasBuyView = findViewById(R.id.screen_days_has_buy_tv);
        notLoginView = findViewById(R.id.screen_days_not_login_tv);

        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.check_screen_overtime_ll).setOnClickListener(this);
        findViewById(R.id.check_screen_not_login_ll).setOnClickListener(this);
        findViewById(R.id.check_screen_buy_ll).setOnClickListener(this);
        findViewById(R.id.confirm_check_screen_btn).setOnClickListener(this);

        setFirstLoading(false);

        // The dialog is built once here; showCheckDialog later only retitles and shows it.
        initDialog();
    }

    private void initDialog() {
        checkDialog = new BaseDialog(this, R.layout.dialog_check_screen_vip, R.style.dialog_common) {
            @Override
            public void initView() {
                super.initView();

                findViewById(R.id.dialog_cancel_tv).setOnClickListener(this);
                findViewById(R.id.dialog_confirm_tv).setOnClickListener(this);
                dialogTitleView = findViewById(R.id.dialog_screen_type_title_tv);
                dialogInputText = findViewById(R.id.dialog_screen_day_et);
            }

            @Override
            public void onClick(View v) {
                // Buttons inside the dialog route here, not to the activity's onClick, because
                // their listeners were set with the dialog as this.
                switch (v.getId()) {
                    case R.id.dialog_cancel_tv:
                        // Cancel leaves inputResult empty, so the dismiss listener changes no
                        // label and checkMap is untouched.
                        KeyboardUtils.hideKeyboard(dialogInputText, ShopVipCheckScreenActivity.this);
                        checkDialog.dismiss();
                        break;

                    case R.id.dialog_confirm_tv:
                        String content = dialogInputText.getText().toString().trim();
                        // Empty input only gets a toast and the dialog stays open; otherwise the
                        // text is parsed and zero is refused the same way, e.g. "0" or "00" keeps
                        // the dialog up while "7" is accepted.
                        if (CommonUtils.isEmpty(content)) {
                            ToastUtil.showToast(ShopVipCheckScreenActivity.this.mContext, "请输入天数");
                        } else {
                            int days = Integer.parseInt(content);
                            if (days == 0) {
                                ToastUtil.showToast(ShopVipCheckScreenActivity.this.mContext, "请输入大于0的整数");
                            } else {
                                KeyboardUtils.hideKeyboard(dialogInputText, ShopVipCheckScreenActivity.this);
                                // The field is cleared for the next opening; the typed value has
                                // already been captured in content and goes into inputResult.
                                dialogInputText.setText("");
                                inputResult = content;
                                checkDialog.dismiss();
                                // updateUI depends on inputResult still holding the days; the
                                // dismiss listener is the step that resets it to empty.
                                updateUI();
                            }
                        }
                        break;
                }
            }
        };
        checkDialog.init();

        // Width is the screen width from DensityUtils minus 60; height wraps the content.
        checkDialog.getWindow().setLayout(DensityUtils.getScreenWidth(this) - 60, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        checkDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs after every close, confirm or cancel; only a non-empty, positive
                // inputResult updates the label chosen by showDialogType, e.g. type 2 with "30"
                // shows 一段时间内有购买(30天). Integer.valueOf drops leading zeros, so "007" is shown as 7
                // while checkMap keeps "007".
                if (!CommonUtils.isEmpty(inputResult)) {
                    if (Integer.valueOf(inputResult) > 0) {
                        switch (showDialogType) {
                            case 0:
                                hasLoginView.setText("一段时间内有登录(" + Integer.valueOf(inputResult) + "天)");
                                break;

                            case 1:
                                notLoginView.setText("一段时间内没有登录(" + Integer.valueOf(inputResult) + "天)");
                                break;

                            case 2:
                                hasBuyView.setText("一段时间内有购买(" + Integer.valueOf(inputResult) + "天)");
                                break;

                        }
                    }
                }
                // Reset on every close so a later cancel cannot reapply the previous value.
                inputResult = "";
            }
        });
        checkDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Opens the soft keyboard on the input as soon as the dialog appears.
                KeyboardUtils.showKeyboard(dialogInputText, ShopVipCheckScreenActivity.this);
            }
        });
    }

    /**
     * Records the accepted days under the key for showDialogType; choosing the same row again
     * overwrites its earlier value.
     */
    private void updateUI() {
        if (Integer.valueOf(inputResult) > 0) {
            switch (showDialogType) {
                case 0:
                    // Choosing has-login restyles the not-login row with the neutral background,
                    // default icon and text color, matching the conflict warning onClick gives for
                    // that row.
                    notLoginLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    notLoginImgView.setImageResource(R.drawable.ic_userv2_def);
                    notLoginView.setTextColor(Color.parseColor("#666666"));
                    checkMap.put("login", inputResult);
                    break;
                case 1:
                    // Mirror of case 0: choosing not-login restyles the has-login row.
                    loginLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    loginView.setImageResource(R.drawable.ic_userv1_def);
                    hasLoginView.setTextColor(Color.parseColor("#666666"));
                    checkMap.put("notLogin", inputResult);
                    break;
                case 2:
                    // Buy has no conflicting row, so only the map changes.
                    checkMap.put("buy", inputResult);
                    break;
            }
        }
    }

    /**
     * The type is stored before showing so that both updateUI and the dismiss listener apply the
     * result to this condition; any value other than 0 or 1 is titled as the buy condition.
     */
    private void showCheckDialog(int showDialogType) {
        this.showDialogType = showDialogType;
        if (showDialogType == 0) {
            dialogTitleView.setText("多少天内有登录");
        } else if (showDialogType == 1) {
            dialogTitleView.setText("多少天内没有登录");
        } else {
            dialogTitleView.setText("多少天内有购买");
        }
        checkDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.check_screen_overtime_ll:
                MobclickAgent.onEvent(this, "customerSomeTimeLoginEvent");
                // Login and not-login exclude each other: once one is in checkMap, tapping the
                // other row only shows a warning.
                if (checkMap.containsKey("notLogin")) {
                    ToastUtil.showWarning(mContext, "无法设置与一段时间内没有登录冲突的条件");
                } else {
                    showCheckDialog(0);
                }
                break;
            case R.id.check_screen_not_login_ll:
                MobclickAgent.onEvent(this, "customerSomeTimeNoLoginEvent");
                if (checkMap.containsKey("login")) {
                    ToastUtil.showWarning(mContext, "无法设置与一段时间内有登录冲突的条件");
                } else {
                    showCheckDialog(1);
                }
                break;
            case R.id.check_screen_buy_ll:
                MobclickAgent.onEvent(this, "customerSomeTimeBuyEvent");
                showCheckDialog(2);
                break;
            case R.id.confirm_check_screen_btn:
                MobclickAgent.onEvent(this, "customerSelectButtonEvent");
                // An empty filter is neither saved nor searched.
                if (checkMap.isEmpty()) {
                    ToastUtil.showWarning(mContext, "请先选择条件");
                    return;
                }

                // 保存
                String json = new Gson().toJson(checkMap);
                // Gson turns checkMap into a flat JSON object such as {"login":"7","buy":"30"},
                // which ShopVipScreenHistoryActivity parses back into a map; it is saved under the
                // store id from SellerConfig.customer before the result screen opens.
                LocalDbManager.getInstance(mContext).saveScreenHistory(json, SellerConfig.customer.getStoreId());

                Intent intent = new Intent(mContext, ShopVipScreenResultActivity.class);
                // The HashMap travels as a Serializable extra under "checkMap", the same key the
                // history screen uses.
                intent.putExtra("checkMap", checkMap);
                startActivity(intent, false);
                break;
            case R.id.title_right_tv:
                Intent toHistory = new Intent(mContext, ShopVipScreenHistoryActivity.class);
                startActivity(toHistory, false);
                break;
        }
    }

}
