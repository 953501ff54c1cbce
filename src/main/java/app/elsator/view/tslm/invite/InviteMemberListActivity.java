/*
 * Shows a pager with one tab per entry in titles. Each page is an InviteMemberListFragment built
 * from its position and the platformId extra of the launching intent. onCreate reads the extra,
 * then sets up the toolbar and the pager, so the bound view fields must already be set when it
 * runs. The right toolbar text opens a period chooser. Picking a period, or a custom range through
 * TslmDatePicker, updates mDataType and the label, then posts an InviteMemberFilterEvent on the
 * default EventBus for the pages to reload. Selected tabs get bold text, and setTabWidth sizes
 * each tab to its label.
 */
package app.elsator.view.tslm.invite;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseActivity;
import app.elsator.model.event.InviteMemberFilterEvent;
import app.elsator.view.customView.tslm.TslmDatePicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * 推客和群主我的成就详情
 */
public class InviteMemberListActivity extends LdySBaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tab_invite_member)
    TabLayout tabInviteMember;
    @Bind(R.id.vp_invite_member)
    ViewPager vpInviteMember;

    /**
     * Tab labels. The length of this array also sets the page count, and page i receives i as its
     * fragment type, so the first label goes with type 0.
     */
    private String[] titles = {"专属推客", "我的群主"};
    /**
     * Stays null when the intent or its platformId extra is absent, and is passed unchanged to
     * every page.
     */
    private String platformId;
    /**
     * Current period filter. It starts at 1, becomes 0 after a custom date range, and otherwise
     * holds the value chosen in InviteMemberTypeTimeDialog. It is handed to that dialog each time
     * the dialog opens.
     */
    private int mDataType = 1;

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_invite_member_list;
    }

    @Override
    protected void onCreate() {
        Intent intent = getIntent();
        // Without an intent, platformId keeps its null default.
        if (intent != null) {
            platformId = intent.getStringExtra("platformId");
        }
        setImmersion();
        initToolbar();
        initView();
    }

    private void initToolbar() {
        toolbarTitle.setText("推广人员");
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setText("本月");
        // dp2px turns 5 dp into pixels for the gap between the label and the down arrow placed at
        // its end.
        toolbarRightTv.setCompoundDrawablePadding(SizeUtils.dp2px(5.0F));
        toolbarRightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon closes this screen.
                InviteMemberListActivity.this.finish();
            }
        });
    }

    private void initView() {
        InviteMemberPagerAdapter inviteMemberPagerAdapter = new InviteMemberPagerAdapter(getSupportFragmentManager());
        vpInviteMember.setAdapter(inviteMemberPagerAdapter);
        tabInviteMember.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager creates one tab per page and takes each tab's text from getPageTitle,
        // so tab order always matches page order.
        tabInviteMember.setupWithViewPager(vpInviteMember);
        // 65 dp, converted to pixels, becomes the margin on each side of every tab.
        setTabWidth(tabInviteMember, SizeUtils.dp2px(65.0F));

        //设置标签点击后的样式
        final LinearLayout linearLayout = (LinearLayout) tabInviteMember.getChildAt(0);
        // The TabLayout's first child is its tab strip, captured once here. Each tab in it is cast
        // to LinearLayout, and its child at index 1 is taken as the label. The typeface change
        // therefore depends on that inner layout, and it returns without effect when a child is
        // missing.
        tabInviteMember.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Guards against a tab position that has no matching child in the strip.
                if (linearLayout == null || linearLayout.getChildAt(tab.getPosition()) == null) {
                    return;
                }
                LinearLayout childAt = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                if (childAt != null && childAt.getChildAt(1) != null) {
                    TextView textView = (TextView) childAt.getChildAt(1);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (linearLayout == null || linearLayout.getChildAt(tab.getPosition()) == null) {
                    return;
                }
                LinearLayout childAt = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                if (childAt != null && childAt.getChildAt(1) != null) {
                    TextView textView = (TextView) childAt.getChildAt(1);
                    textView.setTypeface(Typeface.DEFAULT);
                }
            }

            // Tapping the tab that is already selected changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Posts the work so it runs after the TabLayout has been laid out. Each tab's label is read by
     * reflection through a field named textView, with mTextView as the fallback. Each tab's width
     * is set to the label width, with padding pixels of margin on both sides. For example, a 120
     * px label with padding 195 px (65 dp at 3x density) takes 120 + 2×195 = 510 px. Any exception
     * is only printed, which leaves the tabs at their default size.
     */
    public void setTabWidth(final TabLayout tabLayout, final int padding) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField;
                        try {
                            mTextViewField = tabView.getClass().getDeclaredField("textView");
                        } catch (NoSuchFieldException e) {
                            mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        }
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Removes the tab's own padding so that its width equals the label width.
                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView的宽度
                        int width;
                        width = mTextView.getWidth();
                        // The width is 0 before the label has been laid out. measure(0, 0) passes
                        // UNSPECIFIED specs, so the measured width is the text's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = padding;
                        params.rightMargin = padding;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The toolbar period label and the tip icon share this handler, and it branches on the view
     * id.
     */
    @OnClick({R.id.toolbar_right_tv, R.id.iv_invite_member_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_invite_member_tip:
                InviteMemberTipDialog tipDialog = new InviteMemberTipDialog(this);
                tipDialog.show();
                break;
            case R.id.toolbar_right_tv:
                InviteMemberTypeTimeDialog dialog = new InviteMemberTypeTimeDialog(this);
                dialog.setData(mDataType);
                dialog.setmOnClickListener(new InviteMemberTypeTimeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int dataType, String typeName) {
                        // Type 0 means a custom range. mDataType is left alone here and is set to
                        // 0 only when a date is picked, so closing the picker keeps the previous
                        // filter.
                        if (dataType == 0) {
                            showTimeDialog();
                        } else {
                            mDataType = dataType;
                            toolbarRightTv.setText(typeName);
                            // Every page fragment listening on the default EventBus reloads with
                            // this period.
                            EventBus.getDefault().post(new InviteMemberFilterEvent().setDataType(mDataType));
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    private void showTimeDialog() {
        TslmDatePicker datePicker = new TslmDatePicker(this, true);
        datePicker.setOnDateSelectedListener(new TslmDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String startTime, String endTime, String title) {
                // The label shows the picker's title, and the event carries both ends of the
                // range.
                toolbarRightTv.setText(title);
                mDataType = 0;
                EventBus.getDefault().post(new InviteMemberFilterEvent().setDataType(mDataType).setStartTime(startTime).setEndTime(endTime));
            }
        });
        datePicker.showPicker();
    }

    private class InviteMemberPagerAdapter extends FragmentPagerAdapter {

        public InviteMemberPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The position doubles as the fragment type: 0 for the first title and 1 for the
            // second. FragmentPagerAdapter calls this only when it holds no fragment for that
            // position.
            return InviteMemberListFragment.newInstance(position, platformId);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the base teardown has run.
        ButterKnife.unbind(this);
    }
}
