/*
 * Shows the detail of one return-goods order. initData takes the goods id from the launching
 * intent and sends it to the fetch call that matches the logged-in role. The shared callback
 * parses the reply into orderModel, and iniReverseOrderView then fills every widget from it and
 * scrolls back to the top. orderModel stays null until that callback succeeds, so every setter and
 * the long-press copy depend on a reply having arrived. initView must have stored scrollView
 * before the reply is handled, because the delayed scroll uses it.
 */
package app.elsator.view.order;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.GoodsInfoBean;
import app.elsator.model.javabean.GuiderOrderBean;
import app.elsator.view.RealBaseActivity;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 退货单详情
 */
public class RefundGoodsOrderDetailActivity extends RealBaseActivity implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Always two decimals, so a refund of 12.5 shows as 12.50 and one of 3 shows as 3.00.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Parsed server reply; it is null before the fetch succeeds and is replaced whole on each
     * success.
     */
    private GuiderOrderBean orderModel;

    private ScrollView scrollView;

    /**
     * All three role-specific fetches share this callback; an error leaves the screen as laid out,
     * with no data filled in.
     */
    private HttpCallback refundGoodsCallback = new HttpCallback(this) {
        @Override
        public void onError(int t) {

        }

        @Override
        public void onSuccess(ApiResponse res) throws Exception {
            // The result payload is parsed into the order bean before any view is touched, so
            // every setter reads the same snapshot.
            orderModel = GsonHelper.getInstance().fromJson(res.getResult(), GuiderOrderBean.class);
            iniReverseOrderView();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_refund_goods_order_detail, R.layout.title_default);
    }

    /**
     * Maps the numeric return state to an icon. -1 and 3 share the refund icon, while 0, 1 and 2
     * each get their own; any other value leaves the image the layout set.
     */
    private void setGoodsStatusImage(int returnGoodsStatus) {
        ImageView imageView = findViewById(R.id.refund_goods_order_detail_status_iv);
        if (returnGoodsStatus == -1) {
            imageView.setImageResource(R.drawable.ic_refund);
        } else if (returnGoodsStatus == 0) {
            imageView.setImageResource(R.drawable.ic_to_be_refunded);
        } else if (returnGoodsStatus == 1) {
            imageView.setImageResource(R.drawable.ic_to_be_returned);
        } else if (returnGoodsStatus == 2) {
            imageView.setImageResource(R.drawable.ic_returned_goods);
        } else if (returnGoodsStatus == 3) {
            imageView.setImageResource(R.drawable.ic_refund);
        }
    }

    /**
     * 设置订单状态
     */
    private void setOrderStatus() {
        TextView statusTv = findViewById(R.id.refund_goods_order_detail_status_tv);
        statusTv.setText(orderModel.getStatus());
    }

    /**
     * 设置退货原因
     */
    private void setBackReason() {
        TextView reasonTv = findViewById(R.id.refund_goods_order_detail_reason_tv);
        reasonTv.setText(CommonUtils.nullToEmpty(orderModel.getBackReason()));
    }

    /**
     * 设置退货说明
     */
    private void setBackRemark() {
        TextView remarkTv = findViewById(R.id.refund_goods_order_detail_remark_tv);
        remarkTv.setText(CommonUtils.nullToEmpty(orderModel.getBackRemark()));
    }

    /**
     * 申请时间
     */
    private void setApplyTime() {
        TextView applyTimeTv = findViewById(R.id.refund_goods_order_detail_apply_time_tv);
        applyTimeTv.setText(CommonUtils.nullToEmpty(orderModel.getApplyTime()));
    }

    /**
     * 设置退货单号
     */
    private void setRefundGoodsOrderNum() {
        TextView numTv = findViewById(R.id.refund_goods_order_detail_num_tv);
        numTv.setText("退货单号：" + CommonUtils.nullToEmpty(orderModel.getGoodsNo()));
        // The listener is attached only after the order has loaded, so a long press always finds
        // orderModel set.
        numTv.setOnLongClickListener(this);// 长按复制退货单号
    }

    /**
     * 填充退货单详情
     */
    private void iniReverseOrderView() {
        // Each setter reads orderModel directly, so this must run only after orderModel is
        // assigned.
        setGoodsStatusImage(orderModel.getReturnGoodsStatus());
        setOrderStatus();
        setBackReason();
        setBackRemark();
        setApplyTime();
        setRefundGoodsOrderNum();
        setGoodsList();
        setGoodsNum();
        setBackMoney();
        setReceiverName();
        setReceiverPhone();
        setReceiverAddress();
        // new Handler() binds to the looper of the calling thread; the 100 ms delay makes the
        // scroll to the top run after the list and text updates above instead of in the same pass.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        }, 100);
    }

    /**
     * 设置商品数量
     */
    private void setGoodsNum() {
        TextView tv = findViewById(R.id.refund_goods_order_detail_goods_num_tv);
        // Counts returned units, not rows: items with return counts 2 and 3 give 共5件商品.
        tv.setText(String.format("共%d件商品", getReturnNum(orderModel)));
        // INVISIBLE hides the count but keeps its space in the layout, unlike GONE.
        tv.setVisibility(View.INVISIBLE);
    }

    /**
     * 商品列表
     */
    private void setGoodsList() {
        ListView listView = findViewById(R.id.refund_goods_order_detail_goods_lv);
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(RefundGoodsOrderDetailActivity.this, orderModel
                .getItemList());
        // Both adapter settings are applied before setAdapter, so the first bind of each row sees
        // them.
        orderGoodsAdapter.setIntegralOrderNum(orderModel.getIntegralOrderNum());
        orderGoodsAdapter.setIsBackOrder(true);
        listView.setAdapter(orderGoodsAdapter);
    }

    /**
     * 设置退款金额
     */
    private void setBackMoney() {
        TextView moneyTv = findViewById(R.id.refund_goods_order_detail_money_tv);
        moneyTv.setText(String.format("¥%s", df.format(NumberUtils.toDouble(orderModel.getBackMoney()))));
    }

    /**
     * 填充收货人名字
     */
    private void setReceiverName() {
        TextView receiverNameTv = findViewById(R.id.refund_goods_order_detail_receiver_name_tv);
        // The name row is hidden only when both name and mobile are empty; with a mobile but no
        // name it still shows the label with an empty name.
        if (CommonUtils.isEmpty(orderModel.getReceiverName()) && CommonUtils.isEmpty(orderModel.getReceiverMobile())) {
            receiverNameTv.setVisibility(View.GONE);
        } else {
            receiverNameTv.setText(String.format("收货人：%s", CommonUtils.nullToEmpty(orderModel.getReceiverName())));
        }
    }

    /**
     * 填充收货人联系电话
     */
    private void setReceiverPhone() {
        TextView receiverPhoneTv = findViewById(R.id.refund_goods_order_detail_receiver_phone_tv);
        if (CommonUtils.isEmpty(orderModel.getReceiverMobile())) {
            receiverPhoneTv.setVisibility(View.GONE);
        } else {
            receiverPhoneTv.setText(CommonUtils.nullToEmpty(orderModel.getReceiverMobile()));
        }
    }

    /**
     * 填充收货人地址
     */
    private void setReceiverAddress() {
        TextView receiverAddressTv = findViewById(R.id.refund_goods_order_detail_receiver_address_tv);
        String receiverAddress = orderModel.getReceiverAddress();
        // An address that is null or only whitespace hides both the address row and the bottom
        // divider line.
        if (receiverAddress == null || CommonUtils.isEmpty(receiverAddress.trim())) {
            receiverAddressTv.setVisibility(View.GONE);
            findViewById(R.id.vw_bottom_line).setVisibility(View.GONE);
        } else {
            // The address is shown untrimmed; trimming only decides visibility.
            receiverAddressTv.setText(CommonUtils.nullToEmpty(orderModel.getReceiverAddress()));
        }
    }

    /**
     * 获取退货数量
     */
    private int getReturnNum(GuiderOrderBean bean) {
        // Sums getReturnNum over all items; a null item list yields 0.
        int returnNum = 0;
        List<GoodsInfoBean> itemList = bean.getItemList();
        if (itemList != null) {
            for (int i = 0; i < itemList.size(); i++) {
                returnNum += itemList.get(i).getReturnNum();
            }
        }
        return returnNum;
    }

    @Override
    public void onClick(View view) {
        // Only the title bar's back button is routed here.
        switch (view.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        initTitle();
        // This must be set before the order reply arrives, because the delayed scroll in
        // iniReverseOrderView dereferences it.
        scrollView = findViewById(R.id.order_detail_sv);
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText("退货详情");
        View backBn = findViewById(R.id.back_iv);
        backBn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        String reverseOrderId = getIntent().getStringExtra("GOODS_ID");
        // Roles 0, 2 and 1 pick the store, channel and business fetch. The three flags test
        // distinct values, so at most one request goes out; any other role sends none and leaves
        // the screen unfilled.
        boolean isStore = SellerConfig.customer.getLoginRole() == 0;
        boolean isChannel = SellerConfig.customer.getLoginRole() == 2;
        boolean isBusiness = SellerConfig.customer.getLoginRole() == 1;
        if (isStore) {
            SjSupportApi.getInstance().fetchStoreReturnGoodsInfoByGoodsId(SellerConfig.customer.getStoreId(), reverseOrderId, refundGoodsCallback);
        }
        if (isChannel) {
            SjSupportApi.getInstance().getChannelReturnGoodsInfo(SellerConfig.customer.getChannelId(), reverseOrderId, refundGoodsCallback);
        }
        if (isBusiness) {
            SjSupportApi.getInstance().getBusinessReturnGoodsInfo(SellerConfig.customer.getBusinessId(), reverseOrderId, refundGoodsCallback);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.refund_goods_order_detail_num_tv:
                ClipboardManager cm = (ClipboardManager) getSystemService(RefundGoodsOrderDetailActivity.CLIPBOARD_SERVICE);
                cm.setText(orderModel.getGoodsNo());
                ToastUtil.showToast(RefundGoodsOrderDetailActivity.this, "复制成功");
                break;

            default:
                break;
        }
        // Returning false leaves the long press unconsumed, so other handling of the event still
        // proceeds.
        return false;
    }

}
