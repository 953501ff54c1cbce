/*
 * Shows the commission detail of one record passed in through the intent. initView binds the views
 * and reads the "orderBean", "online" and "storeId" extras. initData turns the bean's moneyId or
 * tid into an order type and id, then requests the detail from an online or offline endpoint. On
 * success it parses the result into orderModel, derives the hasGoodsId and hasMoneyId refund
 * flags, and calls iniOrderView to fill the header and the goods list. Those flags are shared by
 * the header rendering, the GoodsAdapter rows and the order-detail click, and initData reads
 * orderBean, so initView must have run first.
 */
package app.elsator.view.commission;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.App;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.capture.GoodsTagHelper;
import app.elsator.model.javabean.GoodsInfoBean;
import app.elsator.model.javabean.GuiderOrderBean;
import app.elsator.model.javabean.commission.CommissionListBean;
import app.elsator.view.RealBaseActivity;
import app.elsator.view.analysis.CustomerInfoActivity;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.image.ImageUrlUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Handles clicks for the back icon, the customer row and the order-detail row, which initView all
 * register on this activity.
 */
public class CommissionInformationActivity extends RealBaseActivity implements View.OnClickListener {
    private ListView lvGoods;
    private TextView tvOrderStatus;
    private TextView tvCustomerName;
    private TextView tvComission;
    private LinearLayout secondCommissionLayout;
    private TextView tvIncomeStatus;
    private TextView tvComission2;
    private TextView tvIncomeStatus2;
    private RelativeLayout rlCustomerName;

    private RelativeLayout rlGotoOrderDetail;
    private TextView mTvInviteCommissionStatus;

    /**
     * Stays null until a detail request succeeds; the customer click checks it before use.
     */
    private GuiderOrderBean orderModel;
    /**
     * True when the loaded goodsId is non-empty and parses to a value above 0, so a goodsId of "0"
     * leaves it false; marks a goods-return record.
     */
    private boolean hasGoodsId;
    /**
     * True whenever the loaded moneyId is non-empty; together with hasGoodsId it marks a record as
     * a refund rather than a normal sale.
     */
    private boolean hasMoneyId;

    /**
     * Shared two-decimal pattern used by the goods rows, e.g. 12.5 is shown as "12.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    private CommissionListBean orderBean;
    private boolean mIsOnline;
    private String storeId; // 门店id
    private TextView mTvInviteCommission;

    /**
     * 导购别名
     */
    private String mGuiderAlias;
    private LinearLayout mLlInviteCommission;
    private TextView mTvRecommendGuider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_commission_information, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        getGuiderAlias();
        ((TextView) findViewById(R.id.title_tv)).setText("佣金详情");

        tvComission = findViewById(R.id.tv_comission);
        rlCustomerName = findViewById(R.id.rl_goto_customer);
        rlGotoOrderDetail = findViewById(R.id.rl_goto_order_detail);
        rlCustomerName.setOnClickListener(this);
        rlGotoOrderDetail.setOnClickListener(this);
        lvGoods = findViewById(R.id.list_view);
        tvOrderStatus = findViewById(R.id.tv_order_status);
        tvCustomerName = findViewById(R.id.tv_customer_name);
        secondCommissionLayout = findViewById(R.id.llyt_commission2);
        tvIncomeStatus = findViewById(R.id.tv_income_status);
        tvComission2 = findViewById(R.id.tv_comission2);
        tvIncomeStatus2 = findViewById(R.id.tv_income_status1);
        findViewById(R.id.back_iv).setOnClickListener(this);

        mLlInviteCommission = findViewById(R.id.commission_info_invite_commission_ll);
        mTvInviteCommission = findViewById(R.id.commission_info_invite_commission_tv);
        mTvInviteCommissionStatus = findViewById(R.id.commission_info_invite_commission_status_tv);
        mTvRecommendGuider = findViewById(R.id.commission_info_recommend_guider_tv);
        // The extras are read here rather than in onCreate; initData dereferences orderBean, so it
        // must be present by then.
        Intent intent = getIntent();
        orderBean = (CommissionListBean) intent.getSerializableExtra("orderBean");
        mIsOnline = intent.getBooleanExtra("online", false);
        storeId = intent.getStringExtra("storeId");
    }

    /**
     * The alias is stored once and spliced into every invite-reward label, both in the header and
     * in each goods row.
     */
    private void getGuiderAlias() {
        mGuiderAlias = new GoodsTagHelper(this).getGuiderAlias();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.rl_goto_customer:
                // Navigation happens only after the detail has loaded and carries a customer id,
                // which is passed on as an Integer extra.
                if (orderModel != null && orderModel.getCustomerId() != null) {
                    Intent intent = new Intent(this, CustomerInfoActivity.class);
                    intent.putExtra("customerId", Integer.valueOf(orderModel.getCustomerId()));
                    startActivity(intent, false);
                }
                break;
            case R.id.rl_goto_order_detail:
                //如果是退货或者退款则跳转退货退款订单详情
                if (hasGoodsId || hasMoneyId) {
                    ActivityNavigator.openRefundOrderDetail(this, orderModel);
                } else {
                    ActivityNavigator.openOrderDetail(this, orderModel);
                }
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // A moneyId that parses to 0 selects the tid-based lookup below.
        int moneyId = NumberUtils.toInt(orderBean.getMoneyId());
        String tid = orderBean.getTid();

        // moneyId 为 0 时 orderType 为 1，按 tid 查询；否则 orderType 为 0，按 moneyId 查询
        int orderType = moneyId == 0 ? 1 : 0;
        // Example: moneyId "57" gives orderType 0 and orderId "57"; moneyId "0" with tid "T1"
        // gives orderType 1 and orderId "T1".
        String orderId;
        if (orderType == 1) {
            orderId = String.valueOf(tid);
        } else {
            orderId = String.valueOf(moneyId);
        }

        // Online records use the store endpoint, falling back to the logged-in customer's store id
        // when no storeId extra was given.
        if (mIsOnline) {
            SjSupportApi.getInstance().fetchStoreCommissionDetail(
                    CommonUtils.isEmpty(storeId) ? SellerConfig.customer.getStoreId() : storeId,
                    0, orderType, orderId, new HttpCallback(this) {
                @Override
                public void onSuccess(ApiResponse response) {
                    // A response that is not successful leaves the screen at its layout defaults,
                    // because iniOrderView is never called.
                    if (response.isSuccess()) {
                        orderModel = GsonHelper.getInstance().fromJson(response.getResult(), GuiderOrderBean.class);
                        // Both callbacks derive the flags the same way, so the refund checks in
                        // iniOrderView, the adapter and onClick behave the same online and
                        // offline.
                        hasGoodsId = !CommonUtils.isEmpty(orderModel.getGoodsId()) && NumberUtils.toInt(orderModel.getGoodsId()) > 0;
                        hasMoneyId = !CommonUtils.isEmpty(orderModel.getMoneyId());
                        iniOrderView();
                    }
                }

                // Network errors are ignored, so the views keep their layout defaults.
                @Override
                public void onError(int errorCode) {

                }
            });
        } else {
            // The offline endpoint takes the order id before the order type, the reverse of the
            // online call's argument order.
            SjSupportApi.getInstance().getStoreOutlineCommissionDetail(orderId, orderType, new HttpCallback(this) {
                @Override
                public void onSuccess(ApiResponse response) {
                    if (response.isSuccess()) {
                        orderModel = GsonHelper.getInstance().fromJson(response.getResult(), GuiderOrderBean.class);
                        hasGoodsId = !CommonUtils.isEmpty(orderModel.getGoodsId()) && NumberUtils.toInt(orderModel.getGoodsId()) > 0;
                        hasMoneyId = !CommonUtils.isEmpty(orderModel.getMoneyId());
                        iniOrderView();
                    }
                }

                @Override
                public void onError(int errorCode) {

                }
            });
        }
    }

    private void iniOrderView() {
        //判断是正常单还是退货退款单
        boolean isRefund = !(!hasGoodsId && !hasMoneyId);

        //正常单
        DecimalFormat formatDouble = new DecimalFormat("0.00");
        if (!isRefund) {
            tvOrderStatus.setTextColor(Color.parseColor("#f25d56"));
            tvOrderStatus.setText(orderModel.getIncomeStatus());

            // When both commissions are non-zero, sales goes in the first line and spread in the
            // second. When only one is non-zero it takes the first line under its own label, e.g.
            // server 3.2 and spread 0 gives "销售佣金：¥3.20". When neither is non-zero, the first line
            // is hidden.
            if (0 != orderModel.getStoreServerCommission() && 0 != orderModel.getStoreSpreadCommission()) {
                secondCommissionLayout.setVisibility(View.VISIBLE);
                tvComission.setText("销售佣金：¥" + formatDouble.format(orderModel.getStoreServerCommission()));
                tvComission2.setText("推广佣金：¥" + formatDouble.format(orderModel.getStoreSpreadCommission()));
            } else if (0 != orderModel.getStoreServerCommission()) {
                tvComission.setText("销售佣金：¥" + formatDouble.format(orderModel.getStoreServerCommission()));
            } else if (0 != orderModel.getStoreSpreadCommission()) {
                tvComission.setText("推广佣金：¥" + formatDouble.format(orderModel.getStoreSpreadCommission()));
            } else {
                tvComission.setVisibility(View.GONE);
            }

            // 邀请佣金不为空，显示出来
            if (isCommissionValid(orderModel.getInviteCommission())) {
                mLlInviteCommission.setVisibility(View.VISIBLE);
                mTvInviteCommission.setText("邀请" + mGuiderAlias + "奖励：¥" + formatDouble.format(NumberUtils.toDouble(orderModel.getInviteCommission())));
            } else {
                mLlInviteCommission.setVisibility(View.GONE);
                mTvInviteCommission.setText("");
            }
        } else {
            //退货退款单
            //有goodsId为退货单，否则为退款单
            if (hasGoodsId) {
                tvOrderStatus.setText("退货单");
            } else {
                tvOrderStatus.setText("退款单");
            }

            // Refund records also show the income-status labels and prefix each amount with a
            // minus sign, e.g. server 3.2 gives "销售佣金：-¥3.20".
            if (0 != orderModel.getStoreServerCommission() && 0 != orderModel.getStoreSpreadCommission()) {
                secondCommissionLayout.setVisibility(View.VISIBLE);
                tvIncomeStatus.setVisibility(View.VISIBLE);
                tvIncomeStatus2.setVisibility(View.VISIBLE);
                // 退单佣金前加负号显示
                tvComission.setText("销售佣金：-¥" + formatDouble.format(orderModel.getStoreServerCommission()));
                tvComission2.setText("推广佣金：-¥" + formatDouble.format(orderModel.getStoreSpreadCommission()));
            } else {
                tvIncomeStatus.setVisibility(View.VISIBLE);
                tvIncomeStatus2.setVisibility(View.GONE);
                // 退单佣金前加负号显示
                if (0 != orderModel.getStoreServerCommission()) {
                    tvComission.setText("销售佣金：-¥" + formatDouble.format(orderModel.getStoreServerCommission()));
                } else if (0 != orderModel.getStoreSpreadCommission()) {
                    tvComission.setText("推广佣金：-¥" + formatDouble.format(orderModel.getStoreSpreadCommission()));
                } else {
                    // With no commission at all, the status label is hidden along with the amount.
                    tvIncomeStatus.setVisibility(View.GONE);
                    tvComission.setVisibility(View.GONE);
                }
            }

            // 邀请佣金不为空，显示出来
            if (isCommissionValid(orderModel.getInviteCommission())) {
                mLlInviteCommission.setVisibility(View.VISIBLE);
                mTvInviteCommission.setText("邀请" + mGuiderAlias + "奖励：-¥" + formatDouble.format(NumberUtils.toDouble(orderModel.getInviteCommission())));
                // The invite status label is made visible only on this refund path; the
                // normal-sale path never touches it.
                mTvInviteCommissionStatus.setVisibility(View.VISIBLE);
            } else {
                mLlInviteCommission.setVisibility(View.GONE);
                mTvInviteCommission.setText("");
            }
        }

        // 客户信息部分显示
        if (CommonUtils.isEmpty(orderModel.getCustomerBelongGuiderId()) || orderModel.getIsSelfPurchaseOrder().equals("1")) {
            CommonUtils.setText(tvCustomerName, "游客");
            findViewById(R.id.iv_goto_customer).setVisibility(View.GONE);
        } else {
            CommonUtils.setText(tvCustomerName, orderModel.getCustomerName());
            findViewById(R.id.iv_goto_customer).setVisibility(View.VISIBLE);
        }

        // A missing guider name shows "无" without the "推荐导购" prefix.
        if (TextUtils.isEmpty(orderModel.getGuiderName())) {
            mTvRecommendGuider.setText("无");
        } else {
            mTvRecommendGuider.setText(String.format("推荐导购：%s", orderModel.getGuiderName()));
        }

        // 商品列表部分显示
        List<GoodsInfoBean> list = orderModel.getItemList();
        // A null item list leaves the ListView without an adapter, so no rows appear.
        if (list != null) {
            GoodsAdapter adapter = new GoodsAdapter(list);
            lvGoods.setAdapter(adapter);
        }
    }

    /**
     * Renders each item of orderModel's item list and reads hasGoodsId, hasMoneyId, mGuiderAlias
     * and df from the enclosing activity.
     */
    class GoodsAdapter extends BaseAdapter {
        private List<GoodsInfoBean> goodsList;

        public GoodsAdapter(List<GoodsInfoBean> goodsList) {
            this.goodsList = goodsList;
        }

        @Override
        public int getCount() {
            return goodsList.size();
        }

        @Override
        public Object getItem(int position) {
            return goodsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so the list has no stable per-item ids.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GoodsInfoBean modal = goodsList.get(position);
            // Rows are recycled; a new one is inflated only when no convertView is offered, with
            // no parent attached.
            if (convertView == null) {
                convertView = LayoutInflater.from(CommissionInformationActivity.this).inflate(R.layout.item_commission_goods, null);
            }
            // Child views are looked up through ViewFinder on every bind instead of through a
            // holder set in this method.
            ImageView ivPic = (ImageView) ViewFinder.find(convertView, R.id.iv_goods_pic);
            TextView tvTitle = (TextView) ViewFinder.find(convertView, R.id.tv_title);
            TextView tvSize = (TextView) ViewFinder.find(convertView, R.id.tv_goods_size);
            TextView tvPrice = (TextView) ViewFinder.find(convertView, R.id.tv_goods_price);
            TextView tvNumber = (TextView) ViewFinder.find(convertView, R.id.tv_goods_number);
            TextView tvServiceCommission = (TextView) ViewFinder.find(convertView, R.id.tv_goods_service_commission);
            TextView tvSpreadCommission = (TextView) ViewFinder.find(convertView, R.id.tv_goods_spread_commission);
            LinearLayout layoutService = (LinearLayout) ViewFinder.find(convertView, R.id.llyt_goods_service);
            LinearLayout layoutSpread = (LinearLayout) ViewFinder.find(convertView, R.id.llyt_goods_spread);
            // 邀请佣金控件，根据数据动态展示
            TextView tvInviteTitle = (TextView) ViewFinder.find(convertView, R.id.commission_detail_invite_title_tv);
            TextView tvInviteCommission = (TextView) ViewFinder.find(convertView, R.id.commission_detail_invite_commission_tv);


            // The picture path is converted to a thumbnail URL with size argument 200 before
            // loading, with a loading drawable shown meanwhile.
            String picPath = ImageUrlUtils.getThumbUrl(App.getContext(), modal.getPicPath(), 200);
            ImageLoader2.getInstance().display(picPath, R.drawable.list_loading_goods2, ivPic);
            CommonUtils.setText(tvTitle, modal.getTitle());
            CommonUtils.setText(tvPrice, "¥" + df.format(modal.getProductPrice()));
            CommonUtils.setText(tvSize, modal.getProductSKU());
            // Refund rows show the return count and normal rows the bought count, e.g. returnNum 2
            // gives "(退货 x2)" and num 3 gives "x3".
            if (hasGoodsId) {
                CommonUtils.setText(tvNumber, "(退货 x" + modal.getReturnNum() + ")");
            } else if (hasMoneyId) {
                CommonUtils.setText(tvNumber, "(退款 x" + modal.getReturnNum() + ")");
            } else {
                CommonUtils.setText(tvNumber, "x" + modal.getNum());
            }

            // 隐藏该商品不存在的佣金项
            // 销售佣金
            if (modal.getStoreServerCommission() == 0) {
                layoutService.setVisibility(View.GONE);
            } else {
                layoutService.setVisibility(View.VISIBLE);
            }
            // 推广佣金
            if (modal.getStoreSpreadCommission() == 0) {
                layoutSpread.setVisibility(View.GONE);
            } else {
                layoutSpread.setVisibility(View.VISIBLE);
            }

            // 邀请佣金0时不显示
            if (modal.getInviteCommission() == 0) {
                tvInviteTitle.setText("");
                tvInviteCommission.setText("");
                tvInviteTitle.setVisibility(View.GONE);
                tvInviteCommission.setVisibility(View.GONE);
            } else {
                tvInviteTitle.setVisibility(View.VISIBLE);
                tvInviteCommission.setVisibility(View.VISIBLE);
                tvInviteTitle.setText(String.format("邀请%s奖励：", mGuiderAlias));
                tvInviteCommission.setText(String.format("¥%s", df.format(modal.getInviteCommission())));
            }

            // Amounts are written even when their layouts are hidden, so the text is always up to
            // date for that row.
            tvServiceCommission.setText(df.format(modal.getStoreServerCommission()));
            tvSpreadCommission.setText(df.format(modal.getStoreSpreadCommission()));

            return convertView;
        }

    }

    /**
     * 邀请佣金是否需要显示：佣金不为空且佣金值不为0
     */
    private boolean isCommissionValid(String inviteCommission) {
        // The empty check runs first, so null or "" returns false before parsing; "0.00" returns
        // false and "1.5" returns true.
        return !CommonUtils.isEmpty(inviteCommission) && 0.0 != NumberUtils.toDouble(inviteCommission);
    }
}
