/*
 * Binds two kinds of list rows for store achievement records: a day header showing the day and
 * month of a timestamp, and an info row with customer, goods thumbnails and an achievement amount.
 * The isOnline flag is fixed at construction and selects which bean fields each row reads and
 * which labels it shows. convert routes each row to its binder by view type. Views are recycled,
 * so every branch sets visibility explicitly rather than relying on layout defaults.
 */
package app.elsator.view.achievement.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.achievement.StoreAchievementBean;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.util.CollectionUtils;

import java.text.DecimalFormat;
import java.util.List;

public class StoreAchievementAdapter extends BaseMultiItemQuickAdapter<StoreAchievementBean, BaseViewHolder> {
    private boolean isOnline;
    /**
     * Formats online amounts with exactly two decimals, so 12.5 becomes 12.50 and 3 becomes 3.00.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Type 1 rows inflate the head layout and type 2 rows the info layout; the fragment builds the
     * type 1 beans itself when it groups rows by day.
     */
    public StoreAchievementAdapter(List<StoreAchievementBean> data, boolean isOnline) {
        super(data);
        this.isOnline = isOnline;
        addItemType(1, R.layout.item_store_achievement_head);
        addItemType(2, R.layout.item_store_achievement_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreAchievementBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                bindDayHeader(helper, item);
                break;
            case 2:
                bindInfo(helper, item);
                break;
            // Any other view type binds nothing.
            default:
                break;
        }
    }

    /**
     * Reads fixed character positions from a timestamp shaped like yyyy-MM-dd: characters 8-9 are
     * the day, drawn larger, and 5-6 are the month. The string must hold at least ten characters
     * or substring throws; the fragment gives a header bean only a timestamp that passed that
     * length check.
     */
    private void bindDayHeader(BaseViewHolder helper, StoreAchievementBean item) {
        String s = isOnline ? item.getCreateDate() : item.getTime();

        helper.setText(R.id.day_tv, new SpanUtils()
                .append(s.substring(8, 10)).setFontSize(20, true)
                .append("/").append(s.substring(5, 7)).append("月")
                .create());
    }

    private void bindInfo(BaseViewHolder helper, StoreAchievementBean item) {
        // The customer block is shown only for offline records, and the name is bound only then,
        // with a fixed placeholder when it is empty.
        helper.setGone(R.id.customer_ll, !isOnline);
        if (!isOnline) {
            if (StringUtils.isEmpty(item.getCustomerName())) {
                helper.setText(R.id.customer_name_tv, "游客");
            } else {
                helper.setText(R.id.customer_name_tv, item.getCustomerName());
            }
        }

        // Picks the goods layout by item count: none hides both layouts, one shows the single
        // layout with picture and title, and more shows a row of thumbnails.
        if (CollectionUtils.isEmpty(item.getItemList())) {
            helper.setGone(R.id.single_goods_ll, false);
            helper.setGone(R.id.multiple_goods_ll, false);
        } else {
            if (item.getItemList().size() == 1) {
                helper.setGone(R.id.single_goods_ll, true);
                helper.setGone(R.id.multiple_goods_ll, false);
                StoreAchievementBean.GoodsItemBean goodsItem = item.getItemList().get(0);
                ImageView imageView = helper.getView(R.id.pic_iv);
                ImageLoader2.getInstance().displayImage(goodsItem.getPicPath(), R.drawable.list_loading_goods, imageView);
                helper.setText(R.id.title_tv, goodsItem.getTitle());
            } else {
                helper.setGone(R.id.single_goods_ll, false);
                LinearLayout llGoods = helper.getView(R.id.multiple_goods_ll);
                llGoods.setVisibility(View.VISIBLE);
                // Rows are recycled, so the old thumbnails must be removed or each bind would
                // append more.
                llGoods.removeAllViews();
                // There are at most three slots, and the third always shows the more icon. Five
                // items therefore show two pictures and the icon, three items do the same, and two
                // items show two pictures.
                int count = item.getItemList().size() > 3 ? 3 : item.getItemList().size();
                for (int i = 0; i < count; i++) {
                    ImageView goodsImg = createGoodsImageView();
                    llGoods.addView(goodsImg);
                    if (i == 2) {
                        goodsImg.setImageResource(R.drawable.img_more);
                    } else {
                        ImageLoader2.getInstance().displayImage(item.getItemList().get(i).getPicPath(),
                                R.drawable.list_loading_goods, goodsImg);
                    }
                }
            }
        }

        TextView tvAchievement = helper.getView(R.id.achievement_tv);
        TextView tvStatus = helper.getView(R.id.status_tv);

        // Online rows format the amount with two decimals. An empty status means a plain credited
        // amount. Otherwise the status text is appended in parentheses, and the label depends on
        // which id the record carries, with the goods id checked before the money id.
        if (isOnline) {
            if (StringUtils.isEmpty(item.getArchiveMentStatus())) {
                tvStatus.setVisibility(View.GONE);
                tvAchievement.setText("业绩：+" + decimalFormat.format(item.getArchiveMent()));
            } else {
                tvStatus.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(item.getGoodsId())) {
                    tvStatus.setText("退货单");
                } else if (!StringUtils.isEmpty(item.getMoneyId())) {
                    tvStatus.setText("退款单");
                } else {
                    tvStatus.setText("");
                }

                String achievement = decimalFormat.format(item.getArchiveMent());
                String status = " （" + item.getArchiveMentStatus() + "）";
                tvAchievement.setText("业绩：" + achievement + status);
            }
        } else {
            // Offline amounts are shown as returned, without decimalFormat. Type 1 also shows the
            // status label and a note that the amount was deducted.
            if ("1".equals(item.getArchievementType())) {//退款单
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("退款单");
                tvAchievement.setText("业绩：¥" + item.getArchievementAmount() + "（业绩已扣减）");
            } else {
                tvStatus.setVisibility(View.GONE);
                tvAchievement.setText("业绩：¥" + item.getArchievementAmount());
            }
        }
    }

    /**
     * Builds one 70dp square, center-cropped thumbnail with a 10dp gap on its right; a new view is
     * created for each slot on every bind.
     */
    private ImageView createGoodsImageView() {
        int size = SizeUtils.dp2px(70);
        ImageView goodsImg = new ImageView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(0, 0, SizeUtils.dp2px(10), 0);
        goodsImg.setLayoutParams(params);
        goodsImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return goodsImg;
    }
}
