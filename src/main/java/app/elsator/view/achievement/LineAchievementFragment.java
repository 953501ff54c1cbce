/*
 * Shows one guider's or one store's offline orders for a selected period in a paged
 * pull-to-refresh list, with a pinned header per day of the month. Bundle arguments set the month,
 * year, guider, store and date type. onDataPrepare asks the presenter to load by guider or by
 * store, and the presenter answers through showLineArchievementData. That method writes the total
 * line, groups the page's orders into sections with initSectionMap and hands the page to the base
 * class's paging. EventBus filter events replace the month and year and reload. The fragment
 * subscribes in initView and unsubscribes in onDestroy.
 */
package app.elsator.view.achievement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.achievement.AchievementContract;
import app.elsator.achievement.AchievementPresenter;
import app.elsator.model.javabean.achievement.LineAchievementBean;
import app.elsator.model.javabean.achievement.LineAchievementBean.StoreOrderBean;
import app.elsator.model.javabean.achievement.LineAchievementBean.StoreOrderBean.OrderItemBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.base.BaseAbsFragment;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.pinnedheaderlistview.PinnedHeaderListView;
import com.sylarix.module.pinnedheaderlistview.SectionedBaseAdapter;
import com.sylarix.module.pulltorefresh.PullToRefreshPinnedHeaderListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LineAchievementFragment extends
        BaseAbsFragment<PullToRefreshPinnedHeaderListView> implements
        AchievementContract.IView {
    private PinnedHeaderListView listView;
    public final static String Month = "Month";
    public final static String Year = "Year";
    public final static String GuiderId = "GuiderId";
    public String mCurrentMonth;
    public String mCurrentYear;
    private String mGuiderId;
    private AchievementContract.IPresenter mPresenter;
    /**
     * Maps a section index to that day's orders. Keys run 0 to sectionCount-1 with no gaps, so
     * map.size() equals sectionCount and every index the adapter asks for exists.
     */
    private Map<Integer, List<StoreOrderBean>> map = new HashMap<Integer, List<StoreOrderBean>>();
    int sectionCount = 0;
    /**
     * Maps a two-character day-of-month string to its section index, so orders of the same day
     * share a section even when they arrive on different pages.
     */
    private Map<String, Integer> days = new HashMap<String, Integer>();
    /**
     * Collects every order passed to initSectionMap, including ones too short-dated to be placed
     * in a section.
     */
    private List<StoreOrderBean> orders = new ArrayList<StoreOrderBean>();
    private TextView totalTv;
    /**
     * Sent to the presenter as a string. A value of 0 also makes getSectionHeaderView show an
     * empty header instead of the date.
     */
    private int mDateType = 0;
    public String mStoreId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            mCurrentMonth = mBundle.getString(Month);
            mCurrentYear = mBundle.getString(Year);
            mGuiderId = mBundle.getString(GuiderId);
            mStoreId = mBundle.getString("StoreId");
            mDateType = mBundle.getInt("DateType");
        }

        // The two true flags and the layout are handed to the base fragment, which owns the
        // pull-to-refresh view used in initView.
        return super.onCreateView(inflater, container,
                R.layout.fragment_off_line_performance, true, true);
    }

    @Override
    public void initView() {
        mPresenter = new AchievementPresenter(this);
        EventBus.getDefault().register(this);
        super.initView();
        ErrorLogger.error(mCurrentMonth + "--LineAchievementFragment---" + mCurrentYear + "---" + mGuiderId);
        ((ImageView) findViewById(R.id.image_nogoods)).setImageResource(R.drawable.ic_no_performance);
        ((TextView) findViewById(R.id.textNoneData)).setText("暂无业绩数据");
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_perfermance_list, null);
        // The list is taken from the base class's pull-to-refresh view. Row and header content
        // come only from SectionedAdapter, not from onGetView.
        listView = pullToRefreshAdapterViewBase.getRefreshableView();
        adapter = new SectionedAdapter();
        listView.setAdapter(adapter);
        listView.addHeaderView(headView);
        totalTv = findViewById(R.id.tv_total);
    }

    public class SectionedAdapter extends SectionedBaseAdapter {

        @Override
        public Object getItem(int section, int position) {
            return null;
        }

        @Override
        public long getItemId(int section, int position) {
            return 0;
        }

        @Override
        public int getSectionCount() {
            return map.size();
        }

        @Override
        public int getCountForSection(int section) {
            // Relies on the contiguous keys kept by initSectionMap.
            return map.get(section).size();
        }

        @Override
        public View getItemView(int section, int position, View convertView, ViewGroup parent) {
            // An order whose type is "1" gets a deduction note after its amount, and its status
            // label is shown. An order missing the amount or the type shows an empty achievement
            // line.
            final StoreOrderBean order = map.get(section).get(position);
            View contentView = convertView;
            if (contentView == null) {
                contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line_achievement, null);
            }
            TextView achievementTv = (TextView) ViewFinder.get(contentView, R.id.achievement_tv);
            TextView statusTv = (TextView) ViewFinder.get(contentView, R.id.status_tv);
            TextView titleTv = (TextView) ViewFinder.get(contentView, R.id.title_tv);
            TextView customerNameTv = (TextView) ViewFinder.get(contentView, R.id.customer_name_tv);
            ImageView picIv = (ImageView) ViewFinder.get(contentView, R.id.pic_iv);
            LinearLayout multipleGoodsLl = (LinearLayout) ViewFinder.get(contentView, R.id.multiple_goods_ll);
            LinearLayout singleGoodsLl = (LinearLayout) ViewFinder.get(contentView, R.id.single_goods_ll);
            singleGoodsLl.setOnClickListener(new OrderClickListener(order));
            multipleGoodsLl.setOnClickListener(new OrderClickListener(order));

            if (CommonUtils.isNotEmpty(order.getArchievementAmount()) && CommonUtils.isNotEmpty(order.getArchievementType())) {
                if (order.getArchievementType().equals("1")) {
                    achievementTv.setText("业绩：¥" + order.getArchievementAmount() + "（业绩已扣减）");
                } else {
                    achievementTv.setText("业绩：¥" + order.getArchievementAmount());
                }
            } else {
                achievementTv.setText("");
            }

            if (CommonUtils.isNotEmpty(order.getArchievementType()))
                statusTv.setVisibility(order.getArchievementType().equals("1") ? View.VISIBLE : View.GONE);
            else statusTv.setVisibility(View.GONE);
            // An empty customer name falls back to the guest label.
            if (CommonUtils.isNotEmpty(order.getCustomerName())) customerNameTv.setText(order.getCustomerName());
            else customerNameTv.setText("游客");

            // Recycled rows keep the thumbnails of the order they showed before, so they are
            // removed before new ones are added.
            if (multipleGoodsLl.getChildCount() > 0) {
                multipleGoodsLl.removeAllViews();
            }

            List<OrderItemBean> itemBeenList = order.getItemList();
            if (CollectionUtils.isNotEmpty(itemBeenList)) {
                // One item shows the single layout with picture and title. More than one shows up
                // to three thumbnails, plus a "more" image when there are over three. For example,
                // five items give 3 thumbnails and the "more" image, 4 views in all. No items
                // hides both layouts.
                int goodsCount = itemBeenList.size();
                multipleGoodsLl.setVisibility(goodsCount > 1 ? View.VISIBLE : View.GONE);
                singleGoodsLl.setVisibility(goodsCount == 1 ? View.VISIBLE : View.GONE);
                if (goodsCount == 1) {
                    OrderItemBean item = itemBeenList.get(0);
                    ImageLoader2.getInstance().displayImage(item.getPicPath(), picIv);
                    titleTv.setText(item.getTitle());
                } else {
                    for (int i = 0; i < 3 && i < goodsCount; i++) {
                        ImageView imageView = createImageView(multipleGoodsLl
                                .getContext());
                        ViewGroup parent1 = (ViewGroup) imageView.getParent();
                        if (parent1 != null) {
                            parent1.removeAllViews();// 移除原有的view
                        }
                        multipleGoodsLl.addView(imageView);
                        ImageLoader2.getInstance().displayImage(itemBeenList.get(i).getPicPath(), imageView);
                    }
                    if (goodsCount > 3) {
                        ImageView imageView = createImageView(multipleGoodsLl
                                .getContext());
                        imageView.setImageResource(R.drawable.img_more);
                        ViewGroup parent1 = (ViewGroup) imageView.getParent();
                        if (parent1 != null) {
                            parent1.removeAllViews();// 移除原有的view
                        }
                        multipleGoodsLl.addView(imageView);
                    }
                }
            } else {
                singleGoodsLl.setVisibility(View.GONE);
                multipleGoodsLl.setVisibility(View.GONE);
            }
            return contentView;
        }

        @Override
        public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
            LinearLayout layout = null;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                layout = (LinearLayout) inflater.inflate(
                        R.layout.item_performance_detail_head, null);
            } else {
                layout = (LinearLayout) convertView;
            }
            LinearLayout linearLayout = null;
            // Every section holds at least one order with a time of 10 or more characters, so
            // index 0 and parseTime's substrings are always in range.
            String time = map.get(section).get(0).getTime();
            // For date type 0, the inflated header is discarded and an empty LinearLayout is
            // returned, so no date appears.
            if (mDateType == 0) {
                linearLayout = new LinearLayout(getActivity());
            } else {
                TextView tvDate = layout.findViewById(R.id.tv_month);
                parseTime(time, tvDate);
                linearLayout = layout;
            }
            return linearLayout;
        }
    }

    private ImageView createImageView(Context context) {
        // Each thumbnail is a 70dp square with a 10dp right margin, centre-cropped.
        int width = DensityUtils.dpToPx(context, 70.0F);
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
        lp.setMargins(0, 0,
                DensityUtils.dpToPx(context, 10.0F), 0);
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * Builds "dd/MM月" from characters 8–9 as the day and 5–6 as the month of a yyyy-MM-dd… string.
     * For "dd/MM月", span 0–2 sets the day to 20dp and span 3 to end sets the month and 月 to 11dp.
     * The slash at index 2 keeps the view's size.
     */
    private void parseTime(String time, TextView tvDate) {
        String str_date = time.substring(8, 10) + "/"
                + time.substring(5, 7) + "月";
        SpannableString ss = new SpannableString(str_date);
        ss.setSpan(new AbsoluteSizeSpan(20, true), 0, 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(11, true), 3, str_date.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDate.setText(ss);
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * Captures the row's order, so each click opens that order's detail page even after the row
     * view is recycled for another order.
     */
    public class OrderClickListener implements View.OnClickListener {
        private StoreOrderBean order;

        public OrderClickListener(StoreOrderBean order) {
            super();
            this.order = order;

        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), AchievementDetailActivity.class);
            intent.putExtra("AchievementType", order.getArchievementType());
            intent.putExtra("AchievementId", order.getRecordId());
            intent.putExtra(GuiderId, mGuiderId);
            // Marks the detail request as offline, matching this fragment's data.
            intent.putExtra("IsOnlineAchievement", false);
            startActivity(intent);
        }

    }

    @Override
    protected void onDataPrepare(boolean refresh) {
        // An empty guider id, or one that NumberUtils turns into 0, loads store-wide data for
        // mStoreId. Any other id loads that guider's orders. For example, "0" goes to loadByStore.
        // Page index and size come from the base class and are sent as strings.
        if (!CommonUtils.isNotEmpty(mGuiderId) || NumberUtils.toInt(mGuiderId) == 0) {
            mPresenter.loadByStore(mStoreId, "" + getIndexPage(), "" + getPageSize(), "" + mDateType, mCurrentYear, mCurrentMonth);
        } else {
            mPresenter.loadByGuider(mGuiderId, "" + getIndexPage(), "" + getPageSize(), "" + mDateType, mCurrentYear, mCurrentMonth);
        }
    }

    @Override
    @Deprecated
    public void onRefresh() {

    }

    @Override
    public BaseActivity getAppContext() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void toast(String message) {
        ToastUtil.show(getActivity(), message);
    }

    @Override
    public void showLineArchievementData(LineAchievementBean lineAchievementBean) {
        // The total line is hidden when the total is 0 or less.
        totalTv.setText("本月有" + lineAchievementBean.getTotal() + "笔线下消费，"
                + "共获得业绩¥" + CommonUtils.formatPrice(lineAchievementBean.getTotalOutlineAmount()));
        totalTv.setVisibility(lineAchievementBean.getTotal() > 0 ? View.VISIBLE : View.GONE);
        // The same isDrawDown() result both resets the section map and goes to the base paging
        // call, so the sections and the base list are cleared together. The map already holds this
        // page when the base class takes the list.
        initSectionMap(isDrawDown(), lineAchievementBean.getStoreOrderList());
        executeOnLoadDataSuccess(lineAchievementBean.getStoreOrderList(), lineAchievementBean.getTotal(), isDrawDown());
    }

    /**
     * Walks the page in order and opens a new section the first time a day string appears. For
     * example, with reSetData true and days 15, 15, 14, days becomes {15:0, 14:1}, map becomes
     * {0:[first, second], 1:[third]} and sectionCount becomes 2. Orders whose time has fewer than
     * 10 characters are kept in orders but left out of every section.
     */
    public void initSectionMap(boolean reSetData, List<StoreOrderBean> list) {
        if (reSetData) {
            map.clear();
            days.clear();
            orders.clear();
            sectionCount = 0;
        }

        // An empty page adds no sections; sections from earlier pages stay.
        if (list.isEmpty()) {
            return;
        }
        orders.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            StoreOrderBean orderBean = list.get(i);
            if (orderBean.getTime().length() < 10) continue;
            String time = orderBean.getTime().substring(8, 10);
            if (days.get(time) == null) {
                days.put(time, sectionCount);
                map.put(sectionCount, new ArrayList<StoreOrderBean>());
                sectionCount++;
            }
            map.get(days.get(time)).add(orderBean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. It reloads with getData(true) only when the event reports a changed
     * filter, and it keeps the guider, store and date type unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AchievementFilterEvent event) {
        if (event.isFilterChanged()) {
            mCurrentMonth = event.getMonth();
            mCurrentYear = event.getYear();
            getData(true);
        }
    }

}
