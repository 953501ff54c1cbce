/*
 * Shows after-sale orders as two fixed tabs over a ViewPager, reusing the online-orders layout and
 * OrdersOnlineChildFragment with after-sale type codes. initView wires the pager and tabs, widens
 * tab spacing by reflection after layout, registers on EventBus and creates the print helper.
 * GoodsSentEvent and DeliveryTypeEvent can open one reused dialog asking whether to print a
 * courier slip. Bluetooth intents, onStop and view teardown are forwarded to the printer helper,
 * and the EventBus registration is undone in onDestroyView.
 */
package app.elsator.view.order.orderList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseFragment;
import app.elsator.model.event.DeliveryTypeEvent;
import app.elsator.model.event.GoodsSentEvent;
import app.elsator.view.printer.OrderPrintHelper;
import app.elsator.view.printer.printercommon.WorkService;

import butterknife.Bind;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sylarix.androidframe.customView.dialog.BaseConfirmDialog;
import com.sylarix.androidframe.utils.ResourceUtils;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 售后订单列表
 */

public class OrdersServiceFragment extends LdySBaseFragment implements OrderPrintHelper.PrintCallback {

    @Bind(R.id.sliding_tabs)
    TabLayout mSlidingTabs;
    @Bind(R.id.main_vp)
    ViewPager mMainVp;

    private String[] tabTitles = new String[]{"退货单", "退款单"};
    /**
     * Parallel to tabTitles: position i shows tabTitles[i] and loads a child with tabTypes[i], so
     * both arrays must keep the same length and order.
     */
    private int[] tabTypes = {8, 9};
    private String keyWord;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orders_online;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Expects the arguments Bundle set by newInstance; creating the fragment any other way
        // leaves getArguments() null here.
        keyWord = getArguments().getString("keyWord");

        // Read from the host activity's intent with a default of 0. Only 0 and 1 are valid pages
        // here, so the extra must suit this two-tab pager.
        int tabId = getActivity().getIntent().getIntExtra("EXTRA_ORDER_TAB_ID", 0);

        // A limit of 2 keeps both child pages alive while switching tabs.
        mMainVp.setOffscreenPageLimit(tabTitles.length);
        ServicePagerAdapter servicePagerAdapter = new ServicePagerAdapter(getChildFragmentManager());
        mMainVp.setAdapter(servicePagerAdapter);

        mSlidingTabs.setTabMode(TabLayout.MODE_FIXED);
        mSlidingTabs.setupWithViewPager(mMainVp);
        // Uses 60dp on each side, wider than the four-tab online list, so two tabs spread across
        // the fixed-mode strip.
        setTabSpacing(mSlidingTabs, SizeUtils.dp2px(60.0F));
        mMainVp.setCurrentItem(tabId);

        // Paired with unregister in onDestroyView; initView must run once per view, or EventBus
        // would reject the duplicate registration.
        EventBus.getDefault().register(this);

        printer = new OrderPrintHelper(mContext, this);
    }

    /**
     * Posted to the TabLayout's queue so it runs after the tabs exist and have been laid out. For
     * each tab it removes padding, sets the width to the title text's width, and puts spaceWidth
     * on both sides.
     */
    public void setTabSpacing(final TabLayout tabLayout, final int spaceWidth) {

        // 设置TabLayout两边的空隙(接口没开放，反射实现)
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField;
                        try {
                            // The tab view's text field is private and has been named either
                            // "textView" or "mTextView", so both names are tried; if neither
                            // exists the outer catch skips all remaining tabs.
                            mTextViewField = tabView.getClass().getDeclaredField("textView");
                        } catch (NoSuchFieldException e) {
                            mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        }
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A width of 0 means the text has not been laid out yet; measure(0, 0)
                        // passes UNSPECIFIED specs, giving the text's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = spaceWidth;
                        params.rightMargin = spaceWidth;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (Exception e) {
                    // Any reflection or cast failure is only logged, and the tabs keep TabLayout's
                    // default sizing.
                    e.printStackTrace();
                }
            }
        });
    }


    private class ServicePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public ServicePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is created only when the child manager holds no fragment for that
            // position.
            return OrdersOnlineChildFragment.newInstance(tabTypes[position], keyWord);
        }

        @Override
        public int getCount() {
            return tabTitles == null ? 0 : tabTitles.length;
        }
    }

    public static OrdersServiceFragment newInstance(String keyword) {
        OrdersServiceFragment fragment = new OrdersServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    ///==============================================================================================
    ///===================================打印相关======================================================
    ///==============================================================================================

    private OrderPrintHelper printer;
    private BaseConfirmDialog dialog;
    private String currentPrintContent;

    /**
     * A confirmation is shown only when the order id is non-empty, the event asks for printing,
     * and the shared printer work thread exists and is connected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsSentEvent event) {
        if (!StringUtils.isEmpty(event.getOrderId()) && event.isNeedPrint() && WorkService.workThread != null
                && WorkService.workThread.isConnected()) {
            showConfirmDialog(event.getOrderId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeliveryTypeEvent event) {
        if (!StringUtils.isEmpty(event.getOrderId()) && event.isNeedPrint() && WorkService.workThread != null
                && WorkService.workThread.isConnected()) {
            showConfirmDialog(event.getOrderId());
        }
    }

    @Override
    public void printSuccess() {

    }

    /**
     * Builds the dialog on first use and reuses it afterwards. The id is kept in a field so the
     * confirm listener prints the most recent order id, even when a later event arrives while the
     * dialog is showing.
     */
    private void showConfirmDialog(final String printContent) {
        currentPrintContent = printContent;
        if (dialog == null) {
            dialog = new BaseConfirmDialog(mContext);

            dialog.setCancelListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setConfirmListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Prints the order whose id was stored last, passing empty strings for the
                    // other two arguments.
                    printer.fetchAndPrint(currentPrintContent, "", "");
                }
            });

            TextView textView = new TextView(mContext);
            textView.setTextSize(15);
            textView.setGravity(Gravity.CENTER);
            textView.setText("打印快递单？");
            textView.setTextColor(ResourceUtils.getColor(R.color.dark_text_color));
            textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    SizeUtils.dp2px(100.0F)));

            dialog.setBaseDialogContentView(textView);

            dialog.setConfirmTextColor(ResourceUtils.getColor(R.color.color_23B4F3));
            dialog.setCancelTextColor(ResourceUtils.getColor(R.color.light_text_color));
            dialog.setConfirmText("打印");
        }

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Hands every received intent to the print helper, which handles the Bluetooth ones.
     */
    @Override
    public void onReceive(Context context, Intent arg1) {
        super.onReceive(context, arg1);

        if (printer != null) {
            printer.handleBluetoothIntent(arg1);
        }
    }

    /**
     * Stops any printer discovery still running once the fragment is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (printer != null) {
            printer.stopDiscovery();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (printer != null) {
            printer.detachHandler();
        }

        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Nulling the dialog makes the next showConfirmDialog build a new one for the new
            // view.
            dialog = null;
        }

        EventBus.getDefault().unregister(this);
    }
}
