/*
 * Shows a customer's consumption records on two pages, online and in-store, each its own fragment
 * in a ViewPager, with two radio buttons and a sliding indicator image kept in step. A tab click
 * only moves the pager; PageChangeListener then sets the checked state and colors and slides the
 * indicator from currIndex to the new page. The indicator's start offset and step come from the
 * screen width and a fixed image width, so they must be computed before the listener is created.
 * The intent extra "currentTab" chooses the opening page, falling back to the first.
 */
package app.elsator.view.order;

import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.view.RealBaseActivity;

import java.util.ArrayList;

public class CustomerExpenditureRecordActivity extends RealBaseActivity implements View.OnClickListener {
	protected ImageView tab;
	protected RadioGroup tabRg;
	protected RadioButton tabFirstRb, tabSecondRb;
	private ViewPager pager;
	/**
	 * Page the indicator currently sits on; the next animation starts from this slot.
	 */
	private int currIndex;// 当前页编号
	/**
	 * Replaced in initView; getItem returns these instances by position, so it must hold one
	 * fragment per entry in tabTitle.
	 */
	private ArrayList<Fragment> list = new ArrayList<Fragment>();
	private final String[] tabTitle = new String[] { "线上消费", "门店消费" };
	private TabPagerAdapter adapter;
	/**
	 * Fixed at 160 pixels in initView rather than measured from the image.
	 */
	private int bmpW;// 动画图片宽度
	private int offset;// 动画图片偏移量
	protected FragmentManager manager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.activity_customer_expenditure_record2, R.layout.title_default);
	}

	@Override
	public void initView() {
		setFirstLoading(false);
		super.initView();
		list = new ArrayList<Fragment>();
		list.add(new OnLineExpenditureFragment());
		list.add(new ShopExpenditureFragment());
		TextView title = findViewById(R.id.title_tv);
		title.setText("消费记录");
		title.setTextSize(20);
		ImageButton tvBack = findViewById(R.id.back_iv);
		tvBack.setOnClickListener(this);
		pager = findViewById(R.id.my_income_pager);
		adapter = new TabPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(adapter);
		tabRg = findViewById(R.id.tab_rg);
		tabFirstRb = findViewById(R.id.tab_first_rb);
		tabFirstRb.setText("线上消费");
		tabSecondRb = findViewById(R.id.tab_second_rb);
		tabSecondRb.setText("门店消费");
		tabFirstRb.setOnClickListener(new TabClickListener(0));
		tabSecondRb.setOnClickListener(new TabClickListener(1));
		tab = findViewById(R.id.tab_select);
		bmpW = 160;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		// Centers the indicator in half the screen: with a width of 1080, offset = (540 - 160) / 2
		// = 190.
		offset = (screenW / 2 - bmpW) / 2;// 计算偏移量
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		tab.setImageMatrix(matrix);// 设置动画初始位置
		// The listener is attached before the initial setCurrentItem, so a start on the second tab
		// moves the tab buttons and the indicator with it.
		pager.setOnPageChangeListener(new PageChangeListener());
		// -1 stands for an absent extra and selects the first page.
		int currentTab = getIntent().getIntExtra("currentTab",-1);
		if (currentTab != -1){
			pager.setCurrentItem(currentTab);
		}else{
			pager.setCurrentItem(0);
		}
	}

	/**
	 * 
	 * 消费记录分页适配器
	 * 
	 */
	private class TabPagerAdapter extends FragmentPagerAdapter {
		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Titles and page count both come from tabTitle, so adding a page needs a title there
			// and a fragment in list.
			return tabTitle[position];
		}

		@Override
		public int getCount() {
			return tabTitle.length;
		}

		@Override
		public Fragment getItem(int position) {
			return list.get(position);
		}
	}

	class TabClickListener implements View.OnClickListener {
		int position = 0;

		public TabClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Checked state and colors are not touched here; onPageSelected updates them after the
			// page changes.
			pager.setCurrentItem(position);
		}
	}

	public class PageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Read once when the listener is built; with offset 190 and bmpW 160 this gives 540, half
		 * a 1080 screen, so moving to page 1 slides the indicator from 0 to 540.
		 */
		private int pageWidth = offset * 2 + bmpW;

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// TranslateAnimation does not move the view itself, so fillAfter is what keeps the
			// indicator at the new slot after the 200 ms slide.
			Animation animation = new TranslateAnimation(pageWidth * currIndex, pageWidth * position, 0, 0);
			currIndex = position;
			animation.setFillAfter(true);
			animation.setDuration(200);
			tab.startAnimation(animation);
			// Any position other than 0 is treated as the second tab.
			if (position == 0) {
				tabFirstRb.setChecked(true);
				tabFirstRb.setTextColor(Color.parseColor("#23b4f3"));
				tabSecondRb.setChecked(false);
				tabSecondRb.setTextColor(Color.parseColor("#444444"));
			}else{
				tabFirstRb.setChecked(false);
				tabFirstRb.setTextColor(Color.parseColor("#444444"));
				tabSecondRb.setChecked(true);
				tabSecondRb.setTextColor(Color.parseColor("#23b4f3"));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the back arrow is handled here; the tab buttons use their own TabClickListener
		// instances.
		case R.id.back_iv:
			finishAnimation();
			break;
		default:
			break;
		}

	}
}
