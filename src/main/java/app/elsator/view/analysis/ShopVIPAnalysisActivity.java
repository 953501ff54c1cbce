/*
 * Runs the customer analysis screen, where three tab buttons pick a ranking (total spend, order
 * count, level) and each tap on one swaps in a new ShopVipAnalysisFragment for that tab and a sort
 * order. Each button's tag holds 0 or 1, and checkViewTag flips it on every call, so repeated taps
 * on one tab alternate the order. The group listener resets the other tabs' tags. A cursor image
 * slides under the tabs, and a SHOP_VIP_ANALYSIS broadcast from the fragment shows or hides the
 * filter header.
 */
package app.elsator.view.analysis;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.view.customView.DrawableCenterButton;

import com.sylarix.module.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class ShopVIPAnalysisActivity extends BaseActivity implements View.OnClickListener {

	private Context mContext;
	private FragmentManager manager;
	private FragmentTransaction transaction;
	private RadioGroup analysisGroup;
	private LinearLayout headLL;
	/**
	 * Each tag holds the next sort state: with tag 1, checkViewTag requests order 0 and stores 0;
	 * with tag 0, it requests order 1 and stores 1.
	 */
	private DrawableCenterButton totalSpendButton; // 总消费金额
	private DrawableCenterButton totalOrderButton; // 消费次数
	private DrawableCenterButton levelButton; // 等级
	private ImageView tabCursorView;
	/**
	 * Tab the cursor sits under; initTabAnimation reads it as the start point, then overwrites it.
	 */
	private int currIndex = 0;// 当前页卡编号
	/**
	 * Left margin that centres the cursor image inside one third of the screen width.
	 */
	private int offset = 0;// 动画图片偏移量
	private int bmpW;// 动画图片宽度

	@Override
	public void onResume() {

		super.onResume();
		// Paired with the onPause call so Umeng can time this screen's session.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {

		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// manager is set here because checkViewTag uses it for every fragment swap.
		mContext = this;
		manager = getSupportFragmentManager();
		transaction = manager.beginTransaction();
		super.onCreate(savedInstanceState, R.layout.activity_shop_vip_analysis, R.layout.title_default);
	}

	@Override
	public void initView() {

		super.initView();
		IntentFilter filter = new IntentFilter();
		filter.addAction("SHOP_VIP_ANALYSIS");
		// Registers the same action that onReceiveBroadCast matches.
		setIntentFilter(filter);

		((TextView) findViewById(R.id.title_tv)).setText("顾客分析");
		findViewById(R.id.back_iv).setOnClickListener(this);

		headLL = findViewById(R.id.ll_head); // 筛选条件布局

		findViewById(R.id.shop_vip_analysis_screen_ll).setOnClickListener(this);

		analysisGroup = findViewById(R.id.vip_analysis_group);
		totalSpendButton = findViewById(R.id.total_spend_rb);
		totalOrderButton = findViewById(R.id.total_orders_rb);
		levelButton = findViewById(R.id.level_rb);

		totalSpendButton.setOnClickListener(this);
		totalOrderButton.setOnClickListener(this);
		levelButton.setOnClickListener(this);

		// All tags start at 1, so the first checkViewTag on any tab requests order 0.
		totalSpendButton.setTag(1);
		totalOrderButton.setTag(1);
		levelButton.setTag(1);

		totalSpendButton.setChecked(true);

		// 左右滑动的指示器
		tabCursorView = findViewById(R.id.analysis_tab_cursor_iv);
		initTabCursor();

		analysisGroup.setOnCheckedChangeListener(listener);
		// Loads the first tab: tag 1 gives a fragment with order 0, stores 0 and shows the clicked
		// drawable; no animation is needed because initTabCursor already placed the cursor at
		// index 0.
		checkViewTag(totalSpendButton, 0);
	}

	/**
	 * 初始化动画
	 */
	private void initTabCursor() {

		bmpW = 160;// 获取图片宽度
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		// Example: a 1080 px wide screen gives (360 - 160) / 2 = 100 px, so the cursor is centred
		// in the first third.
		offset = (screenW / 3 - bmpW) / 2;// 计算偏移量
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		tabCursorView.setImageMatrix(matrix);// 设置动画初始位置
	}

	/**
	 * 头部导航键动画
	 *
	 * @param index 目标页卡编号
	 */
	private void initTabAnimation(int index) {

		// One tab's width; with offset 100 and bmpW 160 this is 360 px, so moving from tab 0 to
		// tab 2 translates from 0 to 720 px.
		int one = offset * 2 + bmpW;// 两个相邻页面的偏移量
		Animation animation = new TranslateAnimation(one * currIndex, one * index, 0, 0);// 平移动画
		// Updated after the animation is built, so its start uses the old position.
		currIndex = index;
		// Keeps the cursor drawn at its destination once the animation ends.
		animation.setFillAfter(true);
		animation.setDuration(200);
		tabCursorView.startAnimation(animation);// 动画开始
	}

	private RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {

			// Resets the tags of the two unchecked buttons to 1, so a tab chosen later starts
			// again with order 0 instead of its last state.
			switch (checkedId) {
				case R.id.total_spend_rb:
					totalOrderButton.setTag(1);
					levelButton.setTag(1);
					break;
				case R.id.total_orders_rb:
					totalSpendButton.setTag(1);
					levelButton.setTag(1);
					break;
				case R.id.level_rb:
					totalOrderButton.setTag(1);
					totalSpendButton.setTag(1);
					break;
			}
		}
	};

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.back_iv:
				finishAnimation();
				break;
			case R.id.shop_vip_analysis_screen_ll:
				MobclickAgent.onEvent(ShopVIPAnalysisActivity.this, "customerFilterConditionsEvent");
				Intent intent = new Intent(mContext, ShopVipCheckScreenActivity.class);
				startActivity(intent, false);
				break;
			case R.id.total_spend_rb:
				// An unchecked button gets tag 1, so the checkViewTag call below requests order 0.
				if (!totalSpendButton.isChecked()) {
					totalSpendButton.setTag(1);
				}
				initTabAnimation(0);
				checkViewTag(totalSpendButton, 0);
				break;
			case R.id.total_orders_rb:
				if (!totalOrderButton.isChecked()) {
					totalOrderButton.setTag(1);
				}
				initTabAnimation(1);
				checkViewTag(totalOrderButton, 1);
				break;
			case R.id.level_rb:
				if (!levelButton.isChecked()) {
					levelButton.setTag(1);
				}
				initTabAnimation(2);
				checkViewTag(levelButton, 2);
				break;
		}
	}

	/**
	 * 顾客分析上，根据radiobutton按钮的tag来改变顾客分析fragment里面升序降序
	 */
	private void checkViewTag(DrawableCenterButton button, int indexTab) {

		// A new transaction is begun on each call because a FragmentTransaction can be committed
		// only once.
		transaction = manager.beginTransaction();
		ShopVipAnalysisFragment fragment;
		if (((Integer) button.getTag()) == 0) {
			button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(
					R.drawable.analysis_screen_tab), null);
			button.setTag(1);
			fragment = ShopVipAnalysisFragment.getInstance(indexTab, 1);
		} else {
			button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(
					R.drawable.analysis_screen_tab_click), null);
			button.setTag(0);
			fragment = ShopVipAnalysisFragment.getInstance(indexTab, 0);
		}
		// Replacing drops the previous tab's fragment, so only one list is ever loaded.
		transaction.replace(R.id.vip_analysis_content_fl, fragment);
		transaction.commit();
	}

	@Override
	public void onReceiveBroadCast(Context context, Intent intent) {

		super.onReceiveBroadCast(context, intent);
		String action = intent.getAction();
		// A missing extra reads as 0 and hides the header; only 1 shows it, and other values leave
		// it as is.
		int type = intent.getIntExtra("type", 0);
		if (action.equals("SHOP_VIP_ANALYSIS")) {
			if (type == 1) {
				headLL.setVisibility(View.VISIBLE);
			} else if (type == 0) {
				headLL.setVisibility(View.GONE);
			}
		}
	}


}
