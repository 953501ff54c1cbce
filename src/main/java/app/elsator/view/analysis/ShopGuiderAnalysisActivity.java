/*
 * Hosts one ShopGuiderAnalysisFragment in guider_analysis_content and rebuilds it from four
 * fields: orderType, orderIndex, dateType and dateIndex. The title's right label opens a popup
 * with three date choices. The last-day and seven-day choices reload the fragment at once, while
 * the monthly choice first opens a bottom dialog with pickers. The three tab buttons each store a
 * 1 or 0 tag as a sort flag. Clicking a tab goes through checkViewTag, which flips that flag into
 * orderIndex and swaps the fragment. The radio group listener resets the other tabs' tags and
 * moves the cursor image under the checked tab.
 */
package app.elsator.view.analysis;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.view.RealBaseActivity;
import app.elsator.view.customView.DrawableCenterButton;
import com.sylarix.androidframe.customView.picker.PickerView;

import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Desction:导购分析主Activity
 */

public class ShopGuiderAnalysisActivity extends RealBaseActivity implements View.OnClickListener {

    private FragmentManager manager;
    /**
     * Reassigned before every swap because a transaction can be committed only once; the one begun
     * in onCreate is the one initView commits.
     */
    private FragmentTransaction transaction;
    private Fragment analysisFragment;
    private RadioGroup group;
    /**
     * Each tab's tag is 1 or 0 and decides the next orderIndex in checkViewTag; the radio group
     * listener zeroes the tags of unchecked tabs.
     */
    private DrawableCenterButton performanceButton, ticketButton, dynamicButton;
    private TextView rightView;
    private ImageView tabCursorView;
    private PopupWindow popwindow;
    private BaseDialog monthDialog;
    private PickerView yearView, monthView;
    private Context mContext;
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();

    /**
     * 0 for the last day, 1 for the last seven days, 2 for monthly data, as set by the popup and
     * dialog handlers.
     */
    private int dateType = 0;
    /**
     * "0" for the two fixed ranges; after monthly confirmation it holds the selected month label.
     */
    private String dateIndex = "0";
    /**
     * Index of the tab last clicked: 0, 1 or 2, passed to the fragment as its position.
     */
    private int orderType = 0;
    /**
     * Sort flag passed to the fragment as its type: 1 after moving to a tab whose tag is 0, 0
     * after clicking it again.
     */
    private int orderIndex = 1;

    /**
     * Cursor image width taken as 160 px; offset is the margin that centers it within one third of
     * the screen width.
     */
    private int bmpW;
    private int offset;
    private int currIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        manager = getSupportFragmentManager();
        // Begun before super.onCreate so that it exists when initView replaces and commits the
        // first fragment.
        transaction = manager.beginTransaction();
        super.onCreate(savedInstanceState, R.layout.activity_shop_guider_analysis, R.layout.title_guider_analysis);
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.back_iv).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_tv)).setText("导购分析");
        findViewById(R.id.title_analysis_index_iv).setVisibility(View.VISIBLE);

        rightView = findViewById(R.id.title_right_tv);
        rightView.setText("最近一天");
        rightView.setTextColor(Color.WHITE);
        rightView.setOnClickListener(this);
        rightView.setVisibility(View.VISIBLE);

        findViewById(R.id.shop_vip_analysis_screen_ll).setOnClickListener(this);

        group = this.findViewById(R.id.guider_analysis_group);
        performanceButton = this.findViewById(R.id.performance_rb);
        ticketButton = this.findViewById(R.id.total_vouchers_rb);
        dynamicButton = this.findViewById(R.id.dynamic_rb);

        performanceButton.setOnClickListener(this);
        ticketButton.setOnClickListener(this);
        dynamicButton.setOnClickListener(this);

        // Performance starts checked with tag 1, so its first click takes the else branch of
        // checkViewTag and sets orderIndex to 0.
        performanceButton.setTag(1);
        ticketButton.setTag(0);
        dynamicButton.setTag(0);

        performanceButton.setChecked(true);
        tabCursorView = findViewById(R.id.analysis_tab_cursor_iv);
        initTabCursor();
        group.setOnCheckedChangeListener(listener);

        // First load uses the defaults: orderType 0, orderIndex 1, dateType 0, dateIndex "0".
        analysisFragment = ShopGuiderAnalysisFragment.getInstance(orderType, orderIndex, dateType, dateIndex + "");
        transaction.replace(R.id.guider_analysis_content, analysisFragment);
        transaction.commit();

        datePopup();
        initMonthDialog();
    }

    private void datePopup() {
        popwindow = new PopupWindow(mContext);
        // Width comes from the drop-box drawable's minimum width, so the popup matches its
        // background image.
        popwindow.setWidth(mContext.getResources().getDrawable(R.drawable.img_drop_box).getMinimumWidth());
        popwindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popwindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.img_drop_box));
        popwindow.setTouchable(true);
        // Focusable and outside-touchable with a background set, so a tap outside the popup
        // dismisses it.
        popwindow.setFocusable(true);
        popwindow.setOutsideTouchable(true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_guider_analysis, null);
        view.findViewById(R.id.analysis_last_day_tv).setOnClickListener(this);
        view.findViewById(R.id.analysis_seven_day_tv).setOnClickListener(this);
        view.findViewById(R.id.analysis_month_tv).setOnClickListener(this);

        popwindow.setContentView(view);
    }

    private void initMonthDialog() {
        // Five year labels, counting up by one from the start year in the loop.
        for (int i = 0; i < 5; i++) {
            yearList.add((2013 + i) + "年");
        }

        for (int i = 0; i < 12; i++) {
            monthList.add((1 + i) + "月");
        }

        monthDialog = new BaseDialog(this, R.layout.dialog_guider_analysis_month, R.style.dialog_common) {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialog_month_confirm_btn:
                        monthDialog.dismiss();
                        rightView.setText("月度数据");
                        dateType = 2;
                        // The month picker's selected index picks a label, e.g. index 2 gives the
                        // third label; that label becomes dateIndex.
                        dateIndex = monthList.get(monthView.getCurrentSelected()) + "";
                        reloadAnalysisFragment();
                        break;
                }
            }

            @Override
            public void initView() {
                super.initView();
                yearView = findViewById(R.id.dialog_year_pv);
                monthView = findViewById(R.id.dialog_month_pv);

                yearView.setData(yearList);
                monthView.setData(monthList);

                findViewById(R.id.dialog_month_confirm_btn).setOnClickListener(this);
            }
        };
        // init must run before getWindow is used on the next line.
        monthDialog.init();
        monthDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private void initTabCursor() {
        bmpW = 160;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: width 1080 gives (360 - 160) / 2 = 100 px, so the cursor sits 100 px into the
        // first third.
        offset = ((dm.widthPixels / 3) - bmpW) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        tabCursorView.setImageMatrix(matrix);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.title_right_tv:
                // Drops below the title label, shifted 60 px left and 10 px down.
                popwindow.showAsDropDown(rightView, -60, 10);
                break;
            case R.id.shop_vip_analysis_screen_ll:
                startActivity(new Intent(mContext, ShopGuiderAnalysisIndexActivity.class), false);
                break;
            // Each date choice rebuilds the fragment; the monthly choice does so when the month
            // dialog is confirmed.
            case R.id.analysis_last_day_tv:
                popwindow.dismiss();
                rightView.setText("最近一天");
                dateType = 0;
                dateIndex = "0";
                reloadAnalysisFragment();
                break;
            case R.id.analysis_seven_day_tv:
                popwindow.dismiss();
                rightView.setText("最近七天");
                dateType = 1;
                dateIndex = "0";
                reloadAnalysisFragment();
                break;
            case R.id.analysis_month_tv:
                popwindow.dismiss();
                // The label, dateType 2 and dateIndex change when the dialog is confirmed.
                monthDialog.show();
                break;
            // The tab index becomes orderType before checkViewTag flips that tab's sort flag and
            // swaps the fragment.
            case R.id.performance_rb:
                orderType = 0;
                if (!performanceButton.isChecked()) performanceButton.setTag(1);
                checkViewTag(performanceButton, orderType);
                break;
            case R.id.total_vouchers_rb:
                orderType = 1;
                if (!ticketButton.isChecked()) ticketButton.setTag(1);
                checkViewTag(ticketButton, orderType);
                break;
            case R.id.dynamic_rb:
                orderType = 2;
                if (!dynamicButton.isChecked()) dynamicButton.setTag(1);
                checkViewTag(dynamicButton, orderType);
                break;
        }
    }

    /**
     * Resets the other two tags to 0 and moves the cursor; the tab's click swaps in its fragment.
     */
    private RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // One tab's width. With offset 100 and bmpW 160 this is 360, exactly a third of a 1080
            // px screen.
            int one = offset * 2 + bmpW;
            switch (checkedId) {
                case R.id.performance_rb:
                    currIndex = 0;
                    ticketButton.setTag(0);
                    dynamicButton.setTag(0);
                    break;
                case R.id.total_vouchers_rb:
                    currIndex = 1;
                    performanceButton.setTag(0);
                    dynamicButton.setTag(0);
                    break;
                case R.id.dynamic_rb:
                    currIndex = 2;
                    performanceButton.setTag(0);
                    ticketButton.setTag(0);
                    break;
            }

            // Start and end X are equal, so the cursor jumps to one * currIndex (720 for the third
            // tab in the example); setFillAfter keeps it there once the 200 ms finishes.
            Animation animation = new TranslateAnimation(one * currIndex, one * currIndex, 0, 0);
            animation.setFillAfter(true);
            animation.setDuration(200);
            tabCursorView.startAnimation(animation);
        }
    };

    private void reloadAnalysisFragment() {
        // A new transaction is needed each time because a committed one cannot be reused.
        transaction = manager.beginTransaction();
        transaction.replace(R.id.guider_analysis_content,
                ShopGuiderAnalysisFragment.getInstance(orderType, orderIndex, dateType, dateIndex));
        // commitAllowingStateLoss does not throw if the activity has already saved its state,
        // though that swap can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    //筛选选中状态
    private void checkViewTag(DrawableCenterButton view, int orderType) {
        transaction = manager.beginTransaction();
        Fragment fragment;
        Drawable drawable;
        // Tag 0 (a tab just switched to): shows the click drawable, sets tag 1 and orderIndex 1.
        // Tag 1: shows the plain drawable, sets tag 0 and orderIndex 0. Repeated clicks therefore
        // alternate 1, 0, 1.
        if ((int) (view.getTag()) == 0) {
            drawable = getResources().getDrawable(R.drawable.analysis_screen_tab_click);
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            view.setTag(1);
            orderIndex = 1;
            fragment = ShopGuiderAnalysisFragment.getInstance(orderType, orderIndex, dateType, dateIndex);
        } else {
            drawable = getResources().getDrawable(R.drawable.analysis_screen_tab);
            // setCompoundDrawables draws nothing without bounds, unlike
            // setCompoundDrawablesWithIntrinsicBounds in the branch above, so the bounds are set
            // here.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(null, null, drawable, null);
            view.setTag(0);
            orderIndex = 0;
            fragment = ShopGuiderAnalysisFragment.getInstance(orderType, orderIndex, dateType, dateIndex);
        }
        transaction.replace(R.id.guider_analysis_content, fragment);
        transaction.commitAllowingStateLoss();
    }
}
