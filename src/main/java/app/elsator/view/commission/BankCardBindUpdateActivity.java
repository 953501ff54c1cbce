/*
 * Shows the user's bound bank card, or a prompt to bind one, based on a server lookup. Setup in
 * onCreate finds the views and hides both state layouts, and onResume runs the lookup each time
 * the screen comes back. The lookup callbacks pick which of the two layouts is visible and fill
 * the card's name, masked number, bank name and images. The two buttons open BankCardBindActivity,
 * either to bind a first card or, with a type extra, to change the current one.
 */
package app.elsator.view.commission;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseActivity;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡绑定信息页面
 */
public class BankCardBindUpdateActivity extends LdySBaseActivity implements View.OnClickListener {

    private Toolbar toolbar;

    /**
     * Shown when no card is bound; it swaps visibility with hasBindCardLayout and only one of the
     * two is shown once a response arrives.
     */
    private LinearLayout hasNotBindLayout;
    private LinearLayout hasBindCardLayout;
    private TextView bankCardUserNameView;
    private TextView bankCardNoView;
    private TextView bankNameView;
    private ImageView bankCardLogoView;
    private ImageView bankCardBgView;


    @Override
    protected void onResume() {
        // The lookup runs on every resume rather than once, so returning from BankCardBindActivity
        // redisplays the card that was just bound or changed.
        super.onResume();

        getBankCardInfo();
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_bank_card_bind_update;
    }

    @Override
    protected void onCreate() {

        initToolbar();
        // setImmersion reads the toolbar field, so it must run after initToolbar has assigned it.
        setImmersion();
        initView();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText("绑定银行卡");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化控件
     */
    public void initView() {
        // Both layouts start hidden, so neither state flashes before the lookup answers.
        hasNotBindLayout = findViewById(R.id.no_bankcard_bind_ll);
        hasNotBindLayout.setVisibility(View.GONE);
        hasBindCardLayout = findViewById(R.id.has_bank_bind_ll);
        hasBindCardLayout.setVisibility(View.GONE);

        bankCardLogoView = findViewById(R.id.bank_card_logo_iv);
        bankCardBgView = findViewById(R.id.bank_card_bg_iv);
        bankNameView = findViewById(R.id.bank_name_tv);
        bankCardUserNameView = findViewById(R.id.bank_username_tv);
        bankCardNoView = findViewById(R.id.bank_no_tv);

        findViewById(R.id.go_to_bind_btn).setOnClickListener(this);
        findViewById(R.id.change_bank_card_btn).setOnClickListener(this);
    }

    /**
     * 获取银行卡信息
     */
    private void getBankCardInfo() {
        SjSupportApi.getInstance().fetchBankInfo(new HttpCallback(this) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // When the response is not a success, nothing is changed and the layouts keep
                // their current visibility.
                if (response.isSuccess()) {
                    try {
                        String json = response.getResult();
                        JSONObject jsonObject = new JSONObject(json);
                        // An empty recordId is what marks "no card bound"; the other fields are
                        // read only when it is present.
                        if (CommonUtils.isEmpty(jsonObject.optString("recordId"))) {
                            //没有银行卡
                            hasNotBindLayout.setVisibility(View.VISIBLE);
                            hasBindCardLayout.setVisibility(View.GONE);
                        } else {
                            hasNotBindLayout.setVisibility(View.GONE);
                            hasBindCardLayout.setVisibility(View.VISIBLE);
                            bankCardUserNameView.setText(jsonObject.optString("bankRealName"));
                            // For example, "6222 0212 3456 7890" is shown as "**** **** ****
                            // 7890".
                            bankCardNoView.setText("" + bankCardNoReplace(jsonObject.optString("bankCardNo")));
                            bankNameView.setText(jsonObject.optString("bankName"));

                            String logoUrl = jsonObject.optString("bankPic");
                            String bgUrl = jsonObject.optString("bankBackPic");

                            // Both images use the same loading placeholder while they download.
                            ImageLoader2.getInstance().display(logoUrl, R.drawable.list_loading_goods2, bankCardLogoView);
                            ImageLoader2.getInstance().display(bgUrl, R.drawable.list_loading_goods2, bankCardBgView);

                        }
                    } catch (JSONException e) {
                        // A malformed body is only logged, leaving the layouts as they were.
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(ApiResponse response) {
                super.onFailure(response);

                // Only the unbound layout is shown here; the bound layout is hidden.
                hasNotBindLayout.setVisibility(View.VISIBLE);
                hasBindCardLayout.setVisibility(View.GONE);
            }

            @Override
            public void onError(int error) {
                // Any error code is treated the same as having no card, showing the bind prompt.
                hasNotBindLayout.setVisibility(View.VISIBLE);
                hasBindCardLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_bank_card_btn:
                // Changing a card passes type 1 so the bind screen can tell a change apart from a
                // first binding; binding a first card passes no extra.
                finishAnimation();
                startActivity(new Intent(this, BankCardBindActivity.class).putExtra("type", 1), false);
                break;
            case R.id.go_to_bind_btn:
                startActivity(new Intent(this, BankCardBindActivity.class), false);
                break;

        }
    }

    /**
     * 银行卡号码 替换, 只显示后四位
     */
    private String bankCardNoReplace(String mSourceBankCardNo) {
        String bankCardNo = null;
        // Spaces are stripped first so that the last four characters are digits of the number
        // rather than a separator, for example "1234 5678" becomes "12345678" and yields "5678".
        String str = mSourceBankCardNo.replace(" ", "");

        if (!CommonUtils.isEmpty(str)) {
            bankCardNo = "**** **** **** " + str.substring(str.length() - 4, str.length());
        }

        // An empty number returns null.
        return bankCardNo;
    }
}
