/*
 * Hosts one DataChartFragment under a toolbar whose title, filter button and store popup steer the
 * chart through sticky EventBus events. initView reads the statistic type, an optional fixed title
 * and a store id from the intent, sets the title, adds the fragment and then wires the clicks.
 * Picking a month posts a DateRangeEvent, and picking a store posts a StoreChangedEvent. A
 * StoreChangedEvent that carries a channel store list refills the name and id lists that the popup
 * shows. DataChartPopup is used through static calls, so the back button and back key dismiss it
 * first, and onDestroy clears its listener.
 */
package app.elsator.view.dataChart;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.AppEvents;
import app.elsator.core.SellerConfig;
import app.elsator.model.capture.GoodsTagHelper;
import app.elsator.model.javabean.dataChart.ChannelStoreListBean;
import app.elsator.util.DataChartPopup;
import app.elsator.view.RealBaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.wheelview.DateOrCityChooseLdy;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.system.DateUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DataChartActivity extends RealBaseActivity {
    /**
     * Read from the intent, default 0. Values 1 to 4 pick the title in initTitle. Any other value
     * leaves the title unset unless TITLE_TYPE supplies one.
     */
    private int VIEW_TYPE = 0;//统计类型 1:总销售额 2：顾客数 3.订单数4.导购数
    public static final String INTENT_KEY_STORE_ID = "store_id";
    /**
     * Filled only when VIEW_TYPE is 4, so getCurStoreId returns null for every other type.
     */
    private String mStoreId;//店铺id
    /**
     * A non-empty value also turns off the store popup: initToolbar adds no arrow and bindEvent
     * binds no title click.
     */
    private String TITLE_TYPE;//标题的名字 不为空时直接显示为标题
    private String mGuiderAlias;
    @Bind(R.id.title_tv)
    TextView mToolbarTitle;
    @Bind(R.id.title_right_tv)
    TextView mToolbarRightTxt;
    @Bind(R.id.back_iv)
    ImageButton mBackBtn;
    /**
     * Parallel lists where index i of the names matches index i of the ids. The popup's click
     * position indexes both, so they are always cleared and filled together.
     */
    List<String> mChannelStoreNameList = new ArrayList<>();
    List<String> mChannelStoreIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_data_chart, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Registering here delivers any sticky StoreChangedEvent already posted, so the store
        // lists can fill before the popup is first opened.
        EventBus.getDefault().register(this);
        // Must run before initTitle, because type 4 formats the alias into the title.
        getGuiderAlias();
        // Must run before initToolbar, initTitle and bindEvent, which all branch on VIEW_TYPE or
        // TITLE_TYPE.
        getIntentData();
        initToolbar();
        initTitle();
        getSupportFragmentManager().beginTransaction().add(R.id.root, new DataChartFragment()).commit();
        bindEvent();
    }

    private void getGuiderAlias() {
        mGuiderAlias = new GoodsTagHelper(this).getGuiderAlias();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        VIEW_TYPE = intent.getIntExtra("VIEW_TYPE", 0);
        TITLE_TYPE = intent.getStringExtra("TITLE_TYPE");
        if (4 == VIEW_TYPE) {
            mStoreId = intent.getStringExtra(INTENT_KEY_STORE_ID);
        }
    }

    private void initTitle() {
        switch (VIEW_TYPE) {
            case 1:
                mToolbarTitle.setText("总销售额");
                break;
            case 2:
                mToolbarTitle.setText("顾客数");
                break;
            case 3:
                mToolbarTitle.setText("订单数");
                break;
            case 4:
                // With an alias of 导购 the title reads 导购数.
                mToolbarTitle.setText(String.format("%s数", mGuiderAlias));
                break;
        }
        // A fixed title replaces whatever the switch set and is clamped to one line of at most 450
        // pixels, ending in an ellipsis.
        if (!CommonUtils.isEmpty(TITLE_TYPE)) {
            mToolbarTitle.setMaxWidth(450);
            mToolbarTitle.setMaxLines(1);
            mToolbarTitle.setEllipsize(TextUtils.TruncateAt.END);
            mToolbarTitle.setText(TITLE_TYPE);
        }
    }

    private void bindEvent() {
        // throttleFirst keeps the first tap and drops any others within one second. The popup is
        // dismissed before finishing so it is not left showing over a closing screen.
        RxView.clicks(mBackBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object aVoid) {
                if (DataChartPopup.isShowing()) {
                    DataChartPopup.dismiss();
                }
                finishAnimation();
            }
        });
        RxView.clicks(mToolbarRightTxt).throttleFirst(1, TimeUnit.SECONDS).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object aVoid) {
                showDateFilterDialog();
            }
        });
        // The title toggles the store popup only when no fixed title was given.
        if (CommonUtils.isEmpty(TITLE_TYPE)) {
            RxView.clicks(mToolbarTitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new rx.functions.Action1() {
                @Override
                public void call(Object aVoid) {
                    if (!DataChartPopup.isShowing()) {
                        DataChartPopup.show(mToolbarTitle, mChannelStoreNameList);
                    } else {
                        DataChartPopup.dismiss();
                    }
                }
            });
        }
        // The position indexes both parallel lists. The posted event has null as its first
        // argument and carries the chosen store's id and name for subscribers such as the chart.
        DataChartPopup.setListener(new DataChartPopup.OnListItemClickListener() {
            @Override
            public void onListItemClick(String text, int position) {
                com.orhanobut.logger.Logger.e(text, new Object[0]);
                // The title switches to the chosen store name, replacing the statistic name.
                mToolbarTitle.setText(mChannelStoreNameList.get(position));
                EventBus.getDefault().postSticky(new AppEvents().new StoreChangedEvent(null, mChannelStoreIdList.get(position),
                        mChannelStoreNameList.get(position)));
            }
        });

    }


    /**
     * A new dialog is built on each tap. It offers years from 2014 on and opens on the current
     * year and month.
     */
    private void showDateFilterDialog() {
        DateOrCityChooseLdy dateOrCityChoose = new DateOrCityChooseLdy(this, R.style.FullScreenDialog, true, 2014,
                DateUtils.getCurrentMonth());
        dateOrCityChoose.setMinYear(2014);
        dateOrCityChoose.setLastViewVisible(View.GONE);
        dateOrCityChoose.setTitle("选择月份");
        dateOrCityChoose.setRightColor(Color.parseColor("#23b4f3"));
        dateOrCityChoose.setMonth(DateUtils.getCurrentMonth());
        dateOrCityChoose.setYear(DateUtils.getCurrentYear());
        dateOrCityChoose.setDateOrCityChooseListener(new DateOrCityChooseLdy.DateOrCityChooseListener() {
            @Override
            public void onConfirm(String province, DateOrCityChooseLdy dialog) {
                // The chosen year and month go out as a DateRangeEvent. The dialog itself keeps
                // no filter state.
                EventBus.getDefault().postSticky(new AppEvents().new DateRangeEvent(dialog.getCurrentYear(), dialog.getCurrentMonth()));
                dialog.dismiss();
            }

            @Override
            public void onCancel(DateOrCityChooseLdy dialog) {
                dialog.dismiss();
            }
        });
        // Full width, bottom gravity and zero decor padding make the dialog sit along the bottom
        // edge. These attributes are applied before show.
        Window window = dateOrCityChoose.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dateOrCityChoose.show();
    }

    private void initToolbar() {
        mToolbarRightTxt.setText("筛选");
        mToolbarRightTxt.setVisibility(View.VISIBLE);
        // The arrow is shown only when the title can open the store popup.
        if (CommonUtils.isEmpty(TITLE_TYPE)) {
            setTitleRightDrawable(false);
        }
    }

    /**
     * isOpen picks the up arrow and otherwise the down arrow. Login role 0 hides the arrow and
     * disables the title, and a disabled view takes no clicks, so that role cannot open the popup.
     */
    private void setTitleRightDrawable(boolean isOpen) {
        Drawable draw;
        if (isOpen) {
            draw = getResources().getDrawable(
                    R.drawable.ic_up_fill);
        } else {
            draw = getResources().getDrawable(
                    R.drawable.ic_down_fill);
        }
        if (SellerConfig.customer.getLoginRole() == 0) {
            mToolbarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mToolbarTitle.setEnabled(false);
        } else {
            mToolbarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, draw, null);
            mToolbarTitle.setEnabled(true);
        }
        // 设置图片间距
        mToolbarTitle.setCompoundDrawablePadding(DensityUtils.dip2px(this, 3.0F));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // The listener is held statically on DataChartPopup and refers to this activity's lists
        // and title, so it is cleared here.
        DataChartPopup.setListener(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the popup is open, Back only closes it and is consumed. When it is closed, Back
        // takes the default path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (DataChartPopup.isShowing()) {
                DataChartPopup.dismiss();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppEvents.TitlePopupEvent event) {
        // The arrow points up while the popup is open, that is, when isDismissed is false.
        setTitleRightDrawable(!event.isDismissed);
    }

    /**
     * Because this subscriber is sticky, it also receives the last posted event on registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN , sticky = true)
    public void onEvent(AppEvents.StoreChangedEvent event) {
        // Only events carrying a channel store list rebuild the lists. The first entry is always
        // 全部 with id "0", followed by each store in list order. Events without a list leave both
        // lists as they were.
        if(event.channelStoreList !=null){
            mChannelStoreNameList.clear();
            mChannelStoreIdList.clear();
            mChannelStoreNameList.add("全部");
            mChannelStoreIdList.add("0");
            for(ChannelStoreListBean.ChannelStore store :event.channelStoreList.getStoreList()){
                mChannelStoreNameList.add(store.getStoreName());
                mChannelStoreIdList.add(store.getStoreId());
            }
        }
    }

    /**
     * Returns null unless the screen was opened with VIEW_TYPE 4.
     */
    public String getCurStoreId() {
        return mStoreId;
    }
}
