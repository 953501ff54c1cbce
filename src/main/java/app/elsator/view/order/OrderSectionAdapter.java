/*
 * Groups orders into day sections and draws them in a pinned-header list. initSectionMap buckets
 * orders by the first 10 characters of createDate and gives each new day the next section index,
 * recording the pairing in mDaysMap, so later pages can be appended or everything cleared for a
 * fresh load. getSectionHeaderView formats the day from a section's first order. getItemView draws
 * one order with a single-goods, several-goods or no-goods block and a catering or normal summary.
 * OrderClickListener opens the catering detail screen or the standard order detail screen.
 */
package app.elsator.view.order;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.GoodsInfoBean;
import app.elsator.model.javabean.GuiderOrderBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.pinnedheaderlistview.SectionedBaseAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSectionAdapter extends SectionedBaseAdapter {

    private Context mContext;
    /**
     * Keys are section indexes starting at 0, each mapped to that day's orders in arrival order.
     */
    private Map<Integer, List<GuiderOrderBean>> mOrderBeanListMap = new HashMap<>();
    /**
     * Maps a 10-character day key to its section index, so a day that appears again on a later
     * page joins its existing section.
     */
    private Map<String, Integer> mDaysMap = new HashMap<>();
    private DecimalFormat mDf = new DecimalFormat("0.00");
    public static final int IS_TSLM_CATERING_ORDER = 1;

    /**
     * Replaces the sections wholesale; mDaysMap, mOrdersList and sectionIndex are not touched
     * here.
     */
    public void setMap(Map<Integer, List<GuiderOrderBean>> map) {
        mOrderBeanListMap = map;
        notifyDataSetChanged();
    }

    public OrderSectionAdapter(Context mContext) {
        this.mContext = mContext;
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
    public int getSectionCount() {
        // A null map counts as zero sections.
        return mOrderBeanListMap == null ? 0 : mOrderBeanListMap.size();
    }

    @Override
    public int getCountForSection(int section) {
        // Assumes a list exists under every index from 0 to getSectionCount() − 1; initSectionMap
        // creates indexes in that gapless order.
        return mOrderBeanListMap.get(section).size();
    }

    /**
     * 显示订单列表ListView的item
     * */
    @Override
    public View getItemView(int section, int position, View convertView,
                            ViewGroup parent) {
        // The view is recycled as is, so every branch below sets the visibility of each block it
        // toggles; otherwise a stale layout would remain.
        GuiderOrderBean orderBean = mOrderBeanListMap.get(section).get(position);
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_customers_order, null);
        }else{
            view = convertView;
        }
        // A new listener is made on each bind, so a recycled view opens the order it shows now.
        view.setOnClickListener(new OrderClickListener(orderBean));

        ViewFinder.findView(view, R.id.customers_order_top_border_view).setVisibility(View.GONE);
        View dividerView = ViewFinder.findView(view, R.id.customers_order_divider_view);
        dividerView.setVisibility(View.VISIBLE);

        ((TextView) ViewFinder.findView(view, R.id.customers_order_name_tv)).setText("订单号："
                + orderBean.getTaobaoTradeId());

        ((TextView) ViewFinder.findView(view, R.id.customers_order_date_tv)).setText(CommonUtils.formatDate(orderBean.getCreateDate()));

        RelativeLayout singleIsShowImageRl = (RelativeLayout) ViewFinder.findView(
                view, R.id.customers_order_single_goods_rl);
        LinearLayout moreIsShowImageLl = (LinearLayout) ViewFinder.findView(view,
                R.id.customers_order_more_goods_ll);

        List<GoodsInfoBean> itemList = orderBean.getItemList();

        if (itemList != null && itemList.size() > 0) {
            // One goods item shows its picture, title and SKU with price, while two or more show
            // only the first two pictures.
            if (itemList.size() == 1) {
                singleIsShowImageRl.setVisibility(View.VISIBLE);
                moreIsShowImageLl.setVisibility(View.GONE);

                ((TextView) ViewFinder.findView(view, R.id.customers_order_title_tv))
                        .setText(itemList.get(0).getTitle());

                TextView tvSku = (TextView) ViewFinder.findView(view, R.id.customers_order_sku_tv);
                tvSku.setText(itemList.get(0).getProductSKU());

                TextView tvPrice = (TextView) ViewFinder.findView(view, R.id.customers_order_price_tv);
                //积分订单
                TextView tvIntegration = (TextView) ViewFinder.findView(view, R.id.customers_order_integration_tv);
                RelativeLayout.LayoutParams lpIntegrationTv = (RelativeLayout.LayoutParams) tvIntegration.getLayoutParams();
                int margin10 = DensityUtils.dip2px(mContext, 10.0F);
                // For integral orders the SKU and price are hidden and the integration text takes
                // its natural height with a 10dp bottom margin. Otherwise that text is made
                // invisible and given zero height and margin, so it takes no space.
                if (orderBean.isIntegralOrder()) {
                    tvSku.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.GONE);
                    tvIntegration.setVisibility(View.VISIBLE);
                    lpIntegrationTv.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    lpIntegrationTv.bottomMargin = margin10;
                } else {
                    tvSku.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvIntegration.setVisibility(View.INVISIBLE);
                    lpIntegrationTv.height = 0;
                    lpIntegrationTv.bottomMargin = 0;
                    // For example, a price of 8 with a count of 2 shows "¥8.00 × 2".
                    tvPrice.setText("¥" + mDf.format(itemList.get(0).getProductPrice()) + " × " + itemList.get(0).getNum());
                }

                ImageView ivSherFirst = (ImageView) ViewFinder.findView(view, R.id.customers_order_single_iv);
                ImageLoader2.getInstance().displayImage(itemList.get(0).getPicPath(), R.drawable.list_loading_goods2, ivSherFirst);
            } else if (itemList.size() >= 2) {
                moreIsShowImageLl.setVisibility(View.VISIBLE);
                singleIsShowImageRl.setVisibility(View.GONE);

                ImageView ivFirst = (ImageView) ViewFinder.findView(view, R.id.customers_order_first_pic_iv);
                ImageView ivSecond = (ImageView) ViewFinder.findView(view, R.id.customers_order_second_pic_iv);

                ImageLoader2.getInstance().displayImage(itemList.get(0).getPicPath(), R.drawable.list_loading_goods2, ivFirst);
                ImageLoader2.getInstance().displayImage(itemList.get(1).getPicPath(), R.drawable.list_loading_goods2, ivSecond);
            }

            View ellipsIv = ViewFinder.findView(view, R.id.customers_order_ellipsize_ll);
            // The ellipsis is shown only for three or more items, hinting at goods beyond the two
            // pictures. INVISIBLE keeps its space in the layout.
            if (itemList.size() <= 2) {
                ellipsIv.setVisibility(View.INVISIBLE);
            } else {
                ellipsIv.setVisibility(View.VISIBLE);
            }
        } else {
            // With no goods, both picture blocks are hidden and the ellipsis visibility is not
            // changed.
            singleIsShowImageRl.setVisibility(View.GONE);
            moreIsShowImageLl.setVisibility(View.GONE);
        }

        // 餐饮订单
        View rlytCatering = ViewFinder.findView(view, R.id.rlyt_catering);
        View llytStatusPrice = ViewFinder.findView(view, R.id.llyt_status_price);
        // Only an order whose catering flag equals 1 uses the catering summary: table area and
        // number, status, party size and payment. Every other value uses the normal status and
        // item-count line.
        if (IS_TSLM_CATERING_ORDER == orderBean.getIsCateringOrder()) {
            rlytCatering.setVisibility(View.VISIBLE);
            llytStatusPrice.setVisibility(View.GONE);
            ((TextView) ViewFinder.findView(view, R.id.tv_table_area_num)).setText("餐桌：" + orderBean.getCateringData().getAreaName() + orderBean.getCateringData().getTableNumber());
            ((TextView) ViewFinder.findView(view, R.id.tv_status)).setText(orderBean.getStatus());
            ((TextView) ViewFinder.findView(view, R.id.tv_people_num)).setText("用餐人数：" + orderBean.getCateringData().getPeopleNum());
            ((TextView) ViewFinder.findView(view, R.id.tv_payment)).setText("实付款：¥" + mDf.format(orderBean.getPayment()));
        } else {
            rlytCatering.setVisibility(View.GONE);
            llytStatusPrice.setVisibility(View.VISIBLE);
            ((TextView) ViewFinder.findView(view, R.id.customers_order_statue_tv)).setText(orderBean.getStatus());
            ((TextView) ViewFinder.findView(view, R.id.customers_order_all_price_tv))
                    .setText("共 " + orderBean.getTotalItemNum()
                            + " 件商品，实付款：¥" + mDf.format(orderBean.getPayment()));
        }
        return view;
    }

    /**
     * 显示订单列表ListView的Section
     * */
    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        LinearLayout layout = null;
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (LinearLayout) inflator.inflate(R.layout.item_performance_detail_head,
                    null);
        } else {
            layout = (LinearLayout) convertView;
        }

        // All orders in a section share the same first 10 characters of createDate, so the first
        // one stands for the day. An empty or missing section leaves a recycled header's text
        // unchanged.
        if (!CollectionUtils.isEmpty(mOrderBeanListMap.get(section))){
            parseTime(mOrderBeanListMap.get(section).get(0).getCreateDate(),
                    (TextView)layout.findViewById(R.id.tv_month));
        }
        return layout;
    }

    /**
     * Next section index to hand out; it keeps counting across appended pages until a clearing
     * call resets it to 0.
     */
    int sectionIndex = 0;
    private List<GuiderOrderBean> mOrdersList = new ArrayList<>();
    /**
     * For example, days A, B, A give sections 0 = [first, third] and 1 = [second], with
     * sectionIndex 2. A following page with B and C then adds to section 1 and creates section 2
     * for C.
     */
    public void initSectionMap(boolean isClearMap, List<GuiderOrderBean> listOrder) {
        if (isClearMap) {
            mOrderBeanListMap.clear();
            mDaysMap.clear();
            mOrdersList.clear();
            sectionIndex = 0;
        }

        // An empty page adds nothing and leaves the shown sections, mOrdersList and sectionIndex
        // as they were. The list is still notified in case isClearMap emptied it.
        if (listOrder.isEmpty()){
            notifyDataSetChanged();
            return;
        }

        // Every order in the page is kept in mOrdersList, including ones whose createDate is too
        // short to be placed in a section.
        mOrdersList.addAll(listOrder);
        for (int i = 0; i < listOrder.size(); i++) {
            GuiderOrderBean orderData = listOrder.get(i);

            // Orders whose createDate has fewer than 10 characters are left out of every section.
            if (orderData.getCreateDate().length() >= 10) {
                String timeString = orderData.getCreateDate().substring(0, 10);
                if (mDaysMap.get(timeString) == null) {
                    mDaysMap.put(timeString, sectionIndex);
                    mOrderBeanListMap.put(sectionIndex, new ArrayList<GuiderOrderBean>());
                    sectionIndex++;
                }
                mOrderBeanListMap.get(mDaysMap.get(timeString)).add(orderData);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 设置列表项sectionView里日和月的显示
     * */
    private void parseTime(String allTime, TextView textView){
        // Reads characters 8–9 and then 5–6 of the timestamp, so s is six characters: two, a
        // slash, two and 月. The caller passes a createDate that initSectionMap has already checked
        // is at least 10 long.
        String s = allTime.substring(8, 10) + "/" + allTime.substring(5, 7) + "月";
        Spannable spannable = new SpannableString(s);
        // Characters 0–1 are drawn at 20dp and characters 3 to the end at 11dp. The slash at index
        // 2 keeps the view's own size.
        spannable.setSpan(new AbsoluteSizeSpan(20, true), 0, 2, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(11, true),
                3, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    public class OrderClickListener implements View.OnClickListener {
        /**
         * Holds the order captured when the row was bound, not an index, so the click needs no
         * lookup in the map.
         */
        private GuiderOrderBean orderBean;

        public OrderClickListener(GuiderOrderBean orderBean) {
            this.orderBean = orderBean;
        }

        @Override
        public void onClick(View v) {
            if (IS_TSLM_CATERING_ORDER == orderBean.getIsCateringOrder()) {
                ActivityNavigator.openCateringOrderDetail(mContext, orderBean.getTid());
            } else {
                Intent intent = new Intent();
                intent.setClass(mContext, OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // The standard detail screen gets the whole order serialized under "orderModel",
                // plus its tid and its Taobao flag as separate extras.
                bundle.putSerializable("orderModel", orderBean);
                intent.putExtras(bundle);
                intent.putExtra("detail_orderId", orderBean.getTid());
                intent.putExtra("IS_TAOBAO_ORDER", orderBean.getIsTabaoOrder());
                mContext.startActivity(intent);
            }
        }
    }
}
