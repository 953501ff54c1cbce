/*
 * Shows the outcome of a donation from a DonateResultBean passed in the launching intent. State 1
 * is drawn as success and every other state as failure. Each text comes from the bean and falls
 * back to a fixed default when the bean's value is blank. When state is 0 the first button reopens
 * the donate page, and for any other state it opens the ranking page; the back button opens a
 * commission page chosen by login role. Both buttons close this screen.
 */
package app.elsator.view.commission.donate;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseActivity;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;
import app.elsator.model.javabean.commission.donate.DonateResultBean;
import app.elsator.view.commission.ChannelCommissionActivity;
import app.elsator.view.commission.StoreCommissionActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

public class DonateResultActivity extends LdySBaseActivity {
	@Bind(R.id.toolbar_title)
	TextView toolbarTitle;
	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.iv_donate_result)
	ImageView ivDonateResult;
	@Bind(R.id.tv_donate_result_state)
	TextView tvDonateResultState;
	@Bind(R.id.tv_donate_result_amount)
	TextView tvDonateResultAmount;
	@Bind(R.id.tv_donate_result_title)
	TextView tvDonateResultTitle;
	@Bind(R.id.tv_donate_result_content)
	TextView tvDonateResultContent;
	@Bind(R.id.btn_donate_result_rank)
	Button btnDonateResultRank;
	@Bind(R.id.btn_donate_result_back)
	Button btnDonateResultBack;
	@Bind(R.id.ll_donate_result)
	LinearLayout llDonateResult;
	@Bind(R.id.iv_donate_result_bg)
	ImageView ivDonateResultBg;

	/**
	 * Read from the intent under DonateRangeActivity's key and passed on unchanged to whichever
	 * page the first button opens.
	 */
	private String mDonateAcId;

	public static final String DONATE_RESULT = "donate_result";
	/**
	 * Stays 0 when the intent carries no result bean, so the first button then opens the donate
	 * page.
	 */
	private  int state;

	@Override
	public void setImmersion() {
		getImmersion().titleBar(toolbar, true);
	}

	@Override
	protected void onCreate() {
		mDonateAcId = getIntent().getStringExtra(DonateRangeActivity.DONATE_AC_ID);
		setImmersion();
		initToolbar();
		initView();
		initData();
	}

	private void initView() {
		// The corner radius is converted from 5 dp to pixels before it is passed to
		// applyColorPair.
		ViewStyler.getInstance().applyColorPair(btnDonateResultRank, SizeUtils.dp2px(5f), R.color.color_FF5252);
		ViewStyler.getInstance().applyStyle(btnDonateResultBack, R.color.white, R.color.color_FF5252, 5);
	}

	private void initToolbar() {
		toolbarTitle.setText("爱心捐赠");
		toolbar.setBackgroundColor(getResources().getColor(R.color.white));
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	private void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			// A null intent or a missing extra leaves the layout's own texts in place and state at
			// 0.
			DonateResultBean mDonateResult = (DonateResultBean) intent.getSerializableExtra(DONATE_RESULT);
			if (mDonateResult != null) {
				state = mDonateResult.getState();
				btnDonateResultRank.setText(state == 1 ? "查看爱心排行" : "重新捐赠");
				tvDonateResultTitle.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
				// On failure the background is cleared, and the result image switches to the
				// failure drawable.
				ivDonateResultBg.setBackground(state == 1 ? getDrawable(R.drawable.ing_chenggongbeijing) : null);
				ivDonateResult.setImageResource(state == 1 ? R.drawable.ic_donate_chenggong : R.drawable.ic_donate_shibai);
				// A non-blank title from the bean takes priority; otherwise the default depends on
				// whether state is 1.
				CommonUtils.setText(tvDonateResultState, CommonUtils.isEmpty(mDonateResult.getTitle()) ? (state == 1 ? "捐赠成功！" : "捐赠失败") : mDonateResult.getTitle());
				// The span has three segments with their own colours, and only the amount uses the
				// highlight colour. A blank amount is shown as "0.00".
				tvDonateResultAmount.setText(new SpanUtils()
						.append("捐赠金额：")
						.setForegroundColor(getResources().getColor(R.color.dark_text_color))
						.append(CommonUtils.isEmpty(mDonateResult.getAmount()) ? "0.00" : mDonateResult.getAmount())
						.setForegroundColor(getResources().getColor(R.color.color_FF5252))
						.append("元")
						.setForegroundColor(getResources().getColor(R.color.dark_text_color))
						.create());
				CommonUtils.setText(tvDonateResultTitle, CommonUtils.isEmpty(mDonateResult.getSubTitle()) ? "感谢您为公益事业贡献一份力量" : mDonateResult.getSubTitle());
				// A non-blank summary is wrapped in curly quotes by the format call, so "abc" is
				// shown as “abc”.
				CommonUtils.setText(tvDonateResultContent, CommonUtils.isEmpty(mDonateResult.getSummary()) ? (state == 1 ? "“一份爱心，一份温暖”" : "爱心信号走丢了，可尝试重新捐赠~") : String.format("“%s”", mDonateResult.getSummary()));
			}
		}
	}


	@OnClick({R.id.btn_donate_result_rank, R.id.btn_donate_result_back})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_donate_result_rank:
				// Navigation starts before finish, so this screen closes behind the page that was
				// opened.
				if (state == 0) {
					ActivityNavigator.openDonate(DonateResultActivity.this, mDonateAcId);
				} else {
					ActivityNavigator.openDonateRange(DonateResultActivity.this, mDonateAcId);
				}
				finish();
				break;
			case R.id.btn_donate_result_back:
				// 按登录角色返回对应的佣金页面
				if(SellerConfig.customer.getLoginRole() == 2){
					startActivity(new Intent(this, ChannelCommissionActivity.class));
				}else if(SellerConfig.customer.getLoginRole() == 0) {
					startActivity(new Intent(this, StoreCommissionActivity.class));
				}
				finish();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passes through the generated ViewBinder's unbind, which nulls every bound field.
		ButterKnife.unbind(this);
	}

	@Override
	protected int setLayoutResId() {
		return R.layout.activity_donate_result;
	}
}
