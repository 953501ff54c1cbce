/*
 * Shows and edits two account-wide settings, recruiting open and application review, and links to
 * the per-store page. initView labels the rows with the guider alias and wires the switches.
 * initData loads the saved flags for the login role, and onFreshViewByContent draws them. Each tap
 * flips one flag and its icon locally, then submitSetting sends both flags together. Taps are
 * ignored until a load succeeds, and the icon views must be looked up in initView before any load
 * result is drawn.
 */
package app.elsator.view.guideRecruit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.capture.GoodsTagHelper;
import app.elsator.view.RealBaseActivity;

import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.http.HttpCallback;

import org.json.JSONException;

public class RecruitSettingActivity extends RealBaseActivity {
	private ImageView ivRecruitFlag, ivCheckFlag;// 达人导购招募开关，导购申请审核开关
	/**
	 * These hold the current switch states. Every submit sends both, so toggling one also resends
	 * the other's present value.
	 */
	private boolean isOpenRecruit, isOpenCheck;
	private GoodsTagHelper goodsTagModelWork;
	private String guiderAlias;

	private static final int TITLE_ACTION_TAG_BACK = 1;// actionTag返回

	/**
	 * Starts true and is cleared only by a successful load, so taps before that, or after a failed
	 * load, do nothing.
	 */
	private boolean isLoadding = true;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle, R.layout.activity_recruit_setting, R.layout.title_default);
	}

	@Override
	public void initView() {
		goodsTagModelWork = new GoodsTagHelper(this);
		guiderAlias = goodsTagModelWork.getGuiderAlias();
		initTitle();
		((TextView) findViewById(R.id.recruit_guiderAlias_tv)).setText(CommonUtils.isEmpty(guiderAlias) ? "达人导购招募" : guiderAlias + "招募");
		((TextView) findViewById(R.id.audit_guiderAlias_tv)).setText(CommonUtils.isEmpty(guiderAlias) ? "导购申请审核" : guiderAlias + "申请审核");
		((TextView) findViewById(R.id.set_guiderAlias_tv)).setText(CommonUtils.isEmpty(guiderAlias) ? "门店招募导购设置" : "门店招募" + guiderAlias + "设置");
		((TextView) findViewById(R.id.closed_msg_tv))
				.setText(CommonUtils.isEmpty(guiderAlias) ? "关闭后，用户提交达人导购申请无需审核，即可成为达人导购" : "关闭后，用户提交" + guiderAlias + "申请无需审核，即可成为" + guiderAlias);
		// 达人导购招募开关
		View recruitSwitchView = findViewById(R.id.ll_recruit_switch);
		ivRecruitFlag = recruitSwitchView.findViewById(R.id.iv_recruit_flag);
		recruitSwitchView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isLoadding) {
					return;
				}
				// The flag and icon change before the request is sent. If the request fails, the
				// error callback reloads and redraws from the server.
				if (isOpenRecruit) {
					isOpenRecruit = false;
					ivRecruitFlag.setImageResource(R.drawable.ic_switch_close);
				} else {
					isOpenRecruit = true;
					ivRecruitFlag.setImageResource(R.drawable.ic_switch_open);
				}
				submitSetting();
			}
		});
		// 导购申请审核开关
		View checkSwitchView = findViewById(R.id.ll_check_switch);
		ivCheckFlag = findViewById(R.id.iv_check_flag);
		checkSwitchView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isLoadding) {
					return;
				}
				if (isOpenCheck) {
					isOpenCheck = false;
					ivCheckFlag.setImageResource(R.drawable.ic_switch_close);
				} else {
					isOpenCheck = true;
					ivCheckFlag.setImageResource(R.drawable.ic_switch_open);
				}
				submitSetting();
			}
		});

		View storeSettingView = findViewById(R.id.ll_to_store_setting);
		storeSettingView.setVisibility(View.VISIBLE);
		storeSettingView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RecruitSettingActivity.this, StoreRecruitSettingActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Role 1 submits by business id and role 2 by channel id. Any other role sends nothing. A
	 * failed request tells the user and reloads the saved settings.
	 */
	private void submitSetting() {
		HttpCallback httpCallback = new HttpCallback(this) {
			@Override
			public void onError(int responseErrorCode) {
				Toast.makeText(RecruitSettingActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
				// Reloading is needed because the local flag was already flipped before the
				// request.
				initData();
			}

			@Override
			public void onSuccess(ApiResponse response) throws Exception {
				ErrorLogger.debug("RecruitSettingActivity", "设置成功");
			}
		};
		int loginRole = SellerConfig.customer.getLoginRole();
		// 连锁商户(总部)
		if (loginRole == 1) {
			SjSupportApi.getInstance().submitBusinessRecruitGuiderSetting(SellerConfig.customer.getBusinessId(), isOpenRecruit, isOpenCheck, httpCallback);
		}
		// 连锁门店
		else if (loginRole == 2) {
			SjSupportApi.getInstance().submitChannelRecruitGuiderSetting(SellerConfig.customer.getChannelId(), isOpenRecruit, isOpenCheck, httpCallback);
		}
	}

	@Override
	public void initData() {
		HttpCallback httpCallback = new HttpCallback(this) {
			@Override
			public void onError(int responseErrorCode) {

			}

			@Override
			public void onSuccess(ApiResponse response) throws Exception {
				// The guard is cleared only after real values arrive, so a tap cannot submit the
				// default false flags over the saved ones.
				isLoadding = false;
				onFreshViewByContent(response);
			}
		};
		// 连锁商户(总部)
		int loginRole = SellerConfig.customer.getLoginRole();
		// Role 1 loads by business id and role 2 by channel id. Any other role sends no request,
		// so isLoadding stays true and the switches stay inert.
		if (loginRole == 1) {
			SjSupportApi.getInstance().getBusinessRecruitGuiderSetting(SellerConfig.customer.getBusinessId(), httpCallback);
		}
		// 连锁门店
		else if (loginRole == 2) {
			SjSupportApi.getInstance().getChannelRecruitGuiderSetting(SellerConfig.customer.getChannelId(), httpCallback);
		}
	}

	private void onFreshViewByContent(ApiResponse response) {
		try {
			// Only the value 1 means on, so 0 or any other number is off. If reading the key
			// throws, the flag is also off.
			isOpenRecruit = response.getInt("isBusinessOpenRecruitGuider") == 1;
		} catch (JSONException e) {
			e.printStackTrace();
			isOpenRecruit = false;
		}

		// Each key is parsed in its own try, so a bad review key does not reset the recruit flag.
		try {
			isOpenCheck = response.getInt("isOpenGuiderApplyVerify") == 1;
		} catch (Exception e) {
			e.printStackTrace();
			isOpenCheck = false;
		}

		// The icons are redrawn from the parsed flags, so the screen matches the server after a
		// load or a failed submit.
		if (isOpenRecruit) {
			ivRecruitFlag.setImageResource(R.drawable.ic_switch_open);
		} else {
			ivRecruitFlag.setImageResource(R.drawable.ic_switch_close);
		}

		if (isOpenCheck) {
			ivCheckFlag.setImageResource(R.drawable.ic_switch_open);
		} else {
			ivCheckFlag.setImageResource(R.drawable.ic_switch_close);
		}
	}

	/**
	 * Only the back tag is handled, and it closes the screen through finishAnimation. Any other
	 * tag is ignored.
	 */
	private void onTitleBarActionClick(int actionTag) {
		switch (actionTag) {
		case TITLE_ACTION_TAG_BACK://返回
			finishAnimation();
			break;
		default:
			break;
		}
	}

	private void initTitle() {
		((TextView) findViewById(R.id.title_tv)).setText(guiderAlias + "招募");
		findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onTitleBarActionClick(TITLE_ACTION_TAG_BACK);
			}
		});
	}
}
