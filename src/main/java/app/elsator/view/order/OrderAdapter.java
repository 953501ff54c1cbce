/*
 * Renders each GuiderOrderBean as an order row showing the customer name, a date, a goods preview,
 * commission, and either catering details or status with an amount. mDataType, set through
 * setDataType, switches which date and which amount appear: 8 and 9 show the apply time and refund
 * amounts, 1 labels a catering payment as pending, and the default of -1 gives the normal order
 * view. The goods preview uses a single-item layout for one item and two thumbnails for two or
 * more, with an ellipsis marker once there are more than two. Every branch sets visibility on both
 * competing views, so a recycled row shows no leftovers from its previous order.
 */
package app.elsator.view.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.GoodsInfoBean;
import app.elsator.model.javabean.GuiderOrderBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.base.U1CityAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class OrderAdapter extends U1CityAdapter {
    /**
     * 餐饮订单
     */
    public static final int IS_TSLM_CATERING_ORDER = 1;

    /**
     * Two-decimal format shared by every price, payment, refund and commission shown.
     */
    private DecimalFormat mDf = new DecimalFormat("0.00");
    /***
     * 列表类型：1 显示待付款，8、9 为退款列表
     */
    private int mDataType = -1;

    public OrderAdapter(Context context) {
        super(context);
    }

    public void setDataType(int dataType) {
        mDataType = dataType;
    }

    @Override
    public View getView(int position, View reuseView, ViewGroup parent) {
        // The row's bean is read from the base class's model list at the same position.
        GuiderOrderBean guiderOrderBean = (GuiderOrderBean) getModels().get(position);
        View layout;
        if (reuseView == null) {
            // Only inflated when there is no recycled view. Every field below is then overwritten
            // or toggled, because a reused view still holds the previous row's values.
            layout = inflater.inflate(R.layout.item_customers_order, null);
        } else {
            layout = reuseView;
        }
        TextView custNameTv = (TextView) ViewFinder.find(layout, R.id.customers_order_name_tv);
        TextView orderDateTv = (TextView) ViewFinder.find(layout, R.id.customers_order_date_tv);
        RelativeLayout singleGoodsRl = (RelativeLayout) ViewFinder.find(layout, R.id.customers_order_single_goods_rl);
        LinearLayout moreGoodsLl = (LinearLayout) ViewFinder.find(layout, R.id.customers_order_more_goods_ll);

        custNameTv.setText(CommonUtils.nullToEmpty(guiderOrderBean.getCustomerName()));
        //判断显示创建时间还是申请时间
        if (mDataType == 8 || mDataType == 9) {
            orderDateTv.setText(CommonUtils.nullToEmpty(guiderOrderBean.getApplyTime()));
        } else {
            orderDateTv.setText(CommonUtils.nullToEmpty(guiderOrderBean.getCreateDate()));
        }

        List<GoodsInfoBean> goodsInfoBeans = guiderOrderBean.getItemList();
        // A null or empty item list hides both preview layouts and skips the ellipsis check
        // entirely.
        if (goodsInfoBeans != null && goodsInfoBeans.size() > 0) {
            //如果只有一个商品，则使用单个商品的布局
            if (goodsInfoBeans.size() == 1) {
                singleGoodsRl.setVisibility(View.VISIBLE);
                moreGoodsLl.setVisibility(View.GONE);
                //商品信息
                TextView singleTitleTv = (TextView) ViewFinder.find(layout, R.id.customers_order_title_tv);
                singleTitleTv.setText(goodsInfoBeans.get(0).getTitle());
                TextView singleSkuTv = (TextView) ViewFinder.find(layout, R.id.customers_order_sku_tv);
                singleSkuTv.setText(goodsInfoBeans.get(0).getProductSKU());
                TextView singlePriceTv = (TextView) ViewFinder.find(layout, R.id.customers_order_price_tv);
                TextView singleIntegrationTv = (TextView) ViewFinder.find(layout, R.id.customers_order_integration_tv);

                // Despite its name, singlePriceRp holds the integral text view's params. Integral
                // orders give that view wrap height and a 10dp bottom margin; otherwise a height
                // of 0 and no margin collapse it, so INVISIBLE takes no space.
                RelativeLayout.LayoutParams singlePriceRp = (RelativeLayout.LayoutParams) singleIntegrationTv.getLayoutParams();
                int margin = DensityUtils.dpToPx(getContext(), 10f);
                //判断是否为积分订单
                if (guiderOrderBean.isIntegralOrder()) {
                    singleSkuTv.setVisibility(View.GONE);

                    singlePriceTv.setVisibility(View.GONE);
                    singleIntegrationTv.setVisibility(View.VISIBLE);

                    singlePriceRp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    singlePriceRp.bottomMargin = margin;
                } else {
                    singleSkuTv.setVisibility(View.VISIBLE);

                    singlePriceTv.setVisibility(View.VISIBLE);
                    singleIntegrationTv.setVisibility(View.INVISIBLE);

                    singlePriceRp.height = 0;
                    singlePriceRp.bottomMargin = 0;
                    // For example, a price of 9.9 with a quantity of 2 displays "¥9.90 × 2".
                    String price = mDf.format(goodsInfoBeans.get(0).getProductPrice());
                    //如果是退款，列表显示的是退款产品的数量
                    if (mDataType == 8) {
                        singlePriceTv.setText("¥" + price + " × " + goodsInfoBeans.get(0).getReturnNum());
                    } else {
                        singlePriceTv.setText("¥" + price + " × " + goodsInfoBeans.get(0).getNum());
                    }

                }
                //商品图片
                ImageView singlePicIv = (ImageView) ViewFinder.find(layout, R.id.customers_order_single_iv);
                ImageLoader2.getInstance().displayImage(goodsInfoBeans.get(0).getPicPath(), R.drawable.list_loading_goods2, singlePicIv);
            } else if (goodsInfoBeans.size() >= 2) {
                //多个商品则使用多个商品布局
                moreGoodsLl.setVisibility(View.VISIBLE);
                singleGoodsRl.setVisibility(View.GONE);
                //第一个商品图片
                ImageView firstPicIv = (ImageView) ViewFinder.find(layout, R.id.customers_order_first_pic_iv);
                //第二个商品图片
                ImageView secondPicIv = (ImageView) ViewFinder.find(layout, R.id.customers_order_second_pic_iv);

                ImageLoader2.getInstance().displayImage(goodsInfoBeans.get(0).getPicPath(), R.drawable.list_loading_goods2, firstPicIv);
                ImageLoader2.getInstance().displayImage(goodsInfoBeans.get(1).getPicPath(), R.drawable.list_loading_goods2, secondPicIv);

            }
            //商品多于两个则显示....
            View  ellipsizeLl = ViewFinder.find(layout, R.id.customers_order_ellipsize_ll);
            // Exactly one or two items leave the marker INVISIBLE, so it keeps its space; three or
            // more show it.
            if (goodsInfoBeans.size() <= 2) {
                ellipsizeLl.setVisibility(View.INVISIBLE);
            } else {
                ellipsizeLl.setVisibility(View.VISIBLE);
            }
        } else {
            singleGoodsRl.setVisibility(View.GONE);
            moreGoodsLl.setVisibility(View.GONE);
        }

        //显示佣金
        double serverCommission = guiderOrderBean.getStoreServerCommission();
        double spreadCommission = guiderOrderBean.getStoreSpreadCommission();

        View  commissionLl = ViewFinder.find(layout, R.id.item_customers_order_commission_ll);

        boolean isShowCommission = false;
        // Commission appears only when either part is positive, the seller is in the store role,
        // and the list is not a refund list.
        if (serverCommission > 0 || spreadCommission > 0) {
            isShowCommission = true;
        }
        if (isShowCommission && SellerConfig.isStoreRole()) {
            if (mDataType == 8 || mDataType == 9) {
                commissionLl.setVisibility(View.GONE);
            } else {
                commissionLl.setVisibility(View.VISIBLE);
            }

        } else {
            commissionLl.setVisibility(View.GONE);
        }
        TextView commissionTv = (TextView) ViewFinder.find(layout, R.id.item_customers_order_commission_tv);
        // The text is set even while the row hides it. It shows the sum of both commissions, for
        // example 1.5 and 2 show ¥3.50.
        commissionTv.setText("佣金：¥" + mDf.format(guiderOrderBean.getStoreServerCommission() + guiderOrderBean.getStoreSpreadCommission()));
        //餐饮订单
        View  cateringLayout = ViewFinder.find(layout, R.id.rlyt_catering);
        View  statusPriceLl = ViewFinder.find(layout, R.id.llyt_status_price);
        if (IS_TSLM_CATERING_ORDER == guiderOrderBean.getIsCateringOrder()) {
            cateringLayout.setVisibility(View.VISIBLE);
            statusPriceLl.setVisibility(View.GONE);
            TextView tvTableAreaNum = (TextView) ViewFinder.find(layout, R.id.tv_table_area_num);
            // Area name and table number are joined with no separator between them.
            tvTableAreaNum.setText("餐桌：" + guiderOrderBean.getCateringData().getAreaName() + guiderOrderBean.getCateringData().getTableNumber());
            TextView tvStatus = (TextView) ViewFinder.find(layout, R.id.tv_status);
            tvStatus.setText(guiderOrderBean.getStatus());
            TextView tvPeopleNum = (TextView) ViewFinder.find(layout, R.id.tv_people_num);
            tvPeopleNum.setText("用餐人数：" + guiderOrderBean.getCateringData().getPeopleNum());
            TextView tvPayment = (TextView) ViewFinder.find(layout, R.id.tv_payment);

            // Type 1 labels the payment as still pending; every other type labels the same value
            // as paid.
            if (1 == mDataType) {//待付款
                tvPayment.setText("待付款：¥" + mDf.format(guiderOrderBean.getPayment()));
            } else {
                tvPayment.setText("实付款：¥" + mDf.format(guiderOrderBean.getPayment()));
            }
        } else {
            cateringLayout.setVisibility(View.GONE);
            statusPriceLl.setVisibility(View.VISIBLE);
            TextView statueTv = (TextView) ViewFinder.find(layout, R.id.customers_order_statue_tv);
            statueTv.setText(guiderOrderBean.getStatus());

            TextView allPriceTv = (TextView) ViewFinder.find(layout, R.id.customers_order_all_price_tv);
            if (mDataType == 8) {
                allPriceTv.setText("退款金额：¥" + mDf.format(NumberUtils.toDouble(guiderOrderBean.getBackMoney())));
            } else if (mDataType == 9) {
                allPriceTv.setText("退款金额：¥" + mDf.format(guiderOrderBean.getRefundMoney()));
            } else {
                allPriceTv.setText("共 " + guiderOrderBean.getTotalItemNum() + " 件商品，" + "实付款：¥" + mDf.format(guiderOrderBean.getPayment()));
            }
        }

        return layout;
    }
}
