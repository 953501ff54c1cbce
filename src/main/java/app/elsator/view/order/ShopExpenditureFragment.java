/*
 * Shows one customer's offline store purchases as a paged, pull-to-refresh list grouped under
 * month headers, with a summary line giving the record count and the total spent. initViews reads
 * the customer id and the views, initData creates the adapter and loads page 1, and the listeners
 * either reload from page 1 or request the next page when the last row shows. Each successful
 * response is folded into the sections map by groupByMonth, and SectionedAdapter reads that map
 * directly for section counts, rows and headers. A refresh replaces the loaded sections and a
 * load-more appends to them, so sections and sectionIndex are state shared by loading, grouping
 * and rendering.
 */
package app.elsator.view.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.response.performance.PerformanceResponse;
import app.elsator.model.javabean.PerformanceBean;
import app.elsator.view.analysis.U1CityFragment;

import com.android.volley.VolleyError;
import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.http.ApiRequest;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.pinnedheaderlistview.PinnedHeaderListView;
import com.sylarix.module.pinnedheaderlistview.SectionedBaseAdapter;
import com.sylarix.module.pulltorefresh.PullToRefreshBase;
import com.sylarix.module.pulltorefresh.PullToRefreshPinnedHeaderListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ShopExpenditureFragment extends U1CityFragment {
    /**
     * Maps a section index to one month's records in load order; the keys run from 0 to
     * sectionIndex with no gaps, because the adapter asks for sections 0 to size()-1.
     */
    private Map<Integer, List<PerformanceBean>> sections = new HashMap<Integer, List<PerformanceBean>>();
    private SectionedAdapter adapter;
    private TextView totalView;
    private PullToRefreshPinnedHeaderListView listView;
    private View emptyView;

    private int customerId;

    /**
     * 1-based number of the last page requested; it is advanced before a load-more request and
     * rolled back if that request fails.
     */
    private int pageIndex = 1;
    private static final int pageSize = 20;
    /**
     * Server-reported total record count, used to decide whether another page exists.
     */
    private int totalCount = 0;
    /**
     * Key of the newest section; groupByMonth continues from it when the next page arrives.
     */
    int sectionIndex = 0;

    /**
     * Tracks whether the end-of-list footer is attached, so it is added at most once and removed
     * on refresh.
     */
    public boolean hasFooter = false;
    private View footerView;

    private int totalRecords;
    private double totalAmount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, R.layout.fragment_cust_expenditure, true, true);
    }

    @Override
    public void initViews() {
        emptyView = findViewById(R.id.custom_empty_view);
        ((ImageView) findViewById(R.id.image_nogoods)).setImageResource(R.drawable.empty_image_order);
        ((TextView) findViewById(R.id.textNoneData)).setText("\u6682\u65e0\u6d88\u8d39\u8bb0\u5f55");
        listView = (PullToRefreshPinnedHeaderListView) findViewById(R.id.pull_to_refresh_adapter_view);
        // Defaults to 0 when the starting intent carries no customer id.
        customerId = getActivity().getIntent().getIntExtra("customerId", 0);
        totalView = (TextView) findViewById(R.id.tv_total);
    }

    /**
     * When no section exists, hides the list and the summary and shows the empty placeholder
     * instead.
     */
    private void updateEmptyState() {
        if (sections.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            totalView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            totalView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests page pageIndex for the current customer; refresh means the result replaces the
     * loaded sections instead of extending them. The adapter must exist before this is called,
     * since the success path notifies it.
     */
    public void loadData(final boolean refresh) {

        SjSupportApi.getInstance().fetchStoreCustomerOutlineArchievementList(
                SellerConfig.customer.getStoreId(), "" + customerId, pageIndex, pageSize,
                new ApiRequest(ShopExpenditureFragment.this) {
                    @Override
                    public void onResult(JSONObject response) {
                        // Clearing happens here, when the response arrives, so the old list stays
                        // visible while the request is in flight.
                        if (refresh) {
                            sections.clear();
                            sectionIndex = 0;
                        }
                        ErrorLogger.info("门店线下消费", response.toString());
                        PerformanceResponse buyRecord = new PerformanceResponse(response);
                        if (buyRecord.isSuccess()) {
                            totalCount = buyRecord.getTotalCount();
                            totalRecords = buyRecord.getTotalCount();
                            totalAmount = buyRecord.getTotalAmount();

                            // Two fixed decimals, so a total of 12.5 shows as 12.50.
                            DecimalFormat df = new DecimalFormat("0.00");
                            totalView.setText("有" + totalCount + "笔线下消费记录，总共消费\u00A5"
                                    + df.format(NumberUtils.toDouble(totalAmount + "")));

                            groupByMonth(buyRecord.getList());
                            adapter.notifyDataSetChanged();
                            updateEmptyState();
                        }
                        // Runs after both a successful response and a server-side failure, so the
                        // pull indicator stops in either case.
                        listView.onRefreshComplete();
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // A load-more request incremented pageIndex before it was sent; undoing
                        // that lets the next scroll to the bottom ask for the same page again.
                        if (!refresh) {
                            pageIndex -= 1;
                        }
                        listView.onRefreshComplete();
                    }
                });
    }

    @Override
    public void initData() {
        adapter = new SectionedAdapter();
        listView.setAdapter(adapter);
        // Needs listView from initViews, and sets the adapter before the first load because the
        // success path calls notifyDataSetChanged.
        loadData(true);
    }

    @Override
    public void initListeners() {
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PinnedHeaderListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<PinnedHeaderListView> refreshView) {
                String time = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(time);
                // Removes the end-of-list footer so paging can resume after reloading from page 1.
                if (hasFooter) {
                    listView.getRefreshableView().removeFooterView(footerView);
                    hasFooter = false;
                }
                pageIndex = 1;
                loadData(true);
            }
        });

        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // A totalCount of 0 means nothing has loaded yet, so there is no paging and no
                // footer.
                if (ShopExpenditureFragment.this.totalCount > 0) {
                    // Another page exists while pages loaded times page size is below the total.
                    // With 45 records, pages 2 and 3 are requested; then 3 * 20 = 60 is not below
                    // 45, so the footer is shown instead.
                    if (pageIndex * pageSize < totalCount) {
                        pageIndex += 1;
                        loadData(false);
                    } else {
                        if (!hasFooter) {
                            showFooter();
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends one page of records to sections, grouping consecutive records by the first seven
     * characters of their time string. It assumes records arrive ordered by month and that every
     * time string has at least seven characters; an empty list leaves sections unchanged. For
     * records in months A, A, B on a fresh load, the first goes into a new section 0, the second
     * joins it, and the third starts section 1, which the last-item check stores.
     */
    private void groupByMonth(List<PerformanceBean> list) {
        List<PerformanceBean> mList = null;
        for (int i = 0; i < list.size(); i++) {
            PerformanceBean mData = list.get(i);

            if (i == 0) {
                // For a page's first record, compares with the last record of the newest section
                // to find out whether the month spans the page boundary.
                List<PerformanceBean> lastList = sections.get(sectionIndex);
                if (lastList != null && !lastList.isEmpty() && lastList.get(lastList.size() - 1).getTime()
                        .substring(0, 7).equals(mData.getTime().substring(0, 7))) {
                    // The page continues the last loaded month, so its first run joins that section.
                    mList = lastList;
                    mList.add(mData);
                } else {
                    // On a fresh load section 0 is used as-is; otherwise the new month gets the
                    // next key.
                    if (!sections.isEmpty()) {
                        sectionIndex++;
                    }
                    mList = new ArrayList<PerformanceBean>();
                    mList.add(mData);
                    sections.put(sectionIndex, mList);
                }
            } else {
                PerformanceBean lastData = list.get(i - 1);
                String currentMonth = mData.getTime().substring(0, 7);
                String lastMonth = lastData.getTime().substring(0, 7);

                if (currentMonth.equals(lastMonth)) {
                    mList.add(mData);
                } else {
                    // Stores the finished run again; this does no harm when the run is already in
                    // the map, and it covers the list started at i == 0.
                    sections.put(sectionIndex, mList);
                    mList = new ArrayList<PerformanceBean>();
                    mList.add(mData);
                    sectionIndex++;
                }

                // A month change never stores the run in progress, so the final run is stored
                // here; a one-record page was already stored in the i == 0 branch.
                if (i == list.size() - 1) {
                    sections.put(sectionIndex, mList);
                }
            }
        }
    }

    /**
     * Reads sections directly, so after notifyDataSetChanged it shows whatever loadData last
     * grouped.
     */
    public class SectionedAdapter extends SectionedBaseAdapter {

        @Override
        public int getSectionCount() {
            return sections.size();
        }

        @Override
        public int getCountForSection(int section) {
            // Relies on sections holding every key below getSectionCount().
            return sections.get(section).size();
        }

        @Override
        public Object getItem(int section, int position) {
            return null;
        }

        @Override
        public long getItemId(int section, int position) {
            return 0;
        }

        @Override
        public View getItemView(int section, int position, View convertView, ViewGroup parent) {

            final PerformanceBean item = sections.get(section).get(position);
            // A new row is inflated on every call, so the divider below only ever needs hiding and
            // never needs restoring.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_expenditure_record_shop,
                    null);
            TextView storeName = (TextView) ViewFinder.find(convertView, R.id.tv_shop_name);
            TextView tv_sales = (TextView) ViewFinder.find(convertView, R.id.tv_sales);
            TextView tv_coupon = (TextView) ViewFinder.find(convertView, R.id.tv_coupon);
            TextView ticket_num = (TextView) ViewFinder.find(convertView, R.id.ticket_num);
            TextView order_date_time = (TextView) ViewFinder.find(convertView, R.id.order_date_time);
            View line2 = ViewFinder.find(convertView, R.id.line2);

            // The last row of a month hides its divider line.
            if (position == sections.get(section).size() - 1) {
                line2.setVisibility(View.GONE);
            }
            storeName.setText(item.getStoreName());
            if (item.getConsumpMoney() != null) {
                // Keeps at least one integer digit and two decimals, so 5.5 becomes 5.50; a
                // missing amount shows as zero.
                DecimalFormat df = new DecimalFormat("######0.00");
                tv_sales.setText("\u00A5" + df.format(item.getConsumpMoney()));
            } else {
                tv_sales.setText("\u00A50.00");
            }

            // Without coupon info, the layout's own text stays in place.
            if (!CommonUtils.isEmpty(item.getUseCouponInfo())) {
                tv_coupon.setText(item.getUseCouponInfo());
            }

            if (!CommonUtils.isEmpty(item.getSmallTicket())) {
                ticket_num.setText("小票号:" + item.getSmallTicket());
            } else {
                ticket_num.setText("小票号:");
            }
            // Shows the first 16 characters of the time string, so that string must be at least 16
            // characters long.
            order_date_time.setText(item.getTime().substring(0, 16));
            return convertView;
        }

        @Override
        public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
            LinearLayout layout = null;
            // A header view is reused when one is offered; only its month text is replaced.
            if (convertView == null) {
                LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                layout = (LinearLayout) inflator.inflate(R.layout.item_head_customer_expenditure_record, null);

            } else {
                layout = (LinearLayout) convertView;
            }
            TextView textView = (TextView) layout.findViewById(R.id.tv_month);

            try {
                // The header is built from the first record's time split on hyphens: the first
                // part, a slash, the second part, then the month suffix.
                PerformanceBean data = sections.get(section).get(0);
                String[] dateParts = data.getTime().split("-");

                String str = dateParts[0] + "/" + dateParts[1] + "月";
                SpannableString styledText = new SpannableString(str);

                // Characters 0 to 3 (the first part, taken to be four characters long) are drawn
                // at 32 px and everything from index 5 at 16 px; the slash at index 4 keeps the
                // view's own size.
                styledText.setSpan(new AbsoluteSizeSpan(32), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                styledText.setSpan(new AbsoluteSizeSpan(16), 5, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(styledText);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return layout;
        }
    }

    /**
     * Adds the no-more-data footer and remembers it so that onRefresh can remove it.
     */
    private void showFooter() {
        hasFooter = true;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.footer_adapterview_none_data, null);
        view.setBackgroundColor(Color.parseColor("#F8F8F8"));
        footerView = view;
        listView.getRefreshableView().addFooterView(view);
    }
}
