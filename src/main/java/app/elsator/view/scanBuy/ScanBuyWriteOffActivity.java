/*
 * Shows the details of a scanned purchase order passed in the launching intent and lets the store
 * confirm, or write off, that order on the server. initData reads the serialized
 * ScanPurchaseOrderBean from the intent extras, fills the buyer header and total, and feeds the
 * item list to the inner adapter. The click handler sends the order's scan purchase code with the
 * current store id. On success it swaps the confirm panel for the success panel and shows the
 * scan-again button. The bean is the only state shared between loading and submitting.
 */
package app.elsator.view.scanBuy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.scanBuy.ScanPayProductBean;
import app.elsator.model.javabean.scanBuy.ScanPurchaseOrderBean;
import app.elsator.view.RealBaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

public class ScanBuyWriteOffActivity extends RealBaseActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.tv_item_num)
    TextView itemNumTv;
    @Bind(R.id.tv_write_off_item_num)
    TextView writeOffItemTv;
    @Bind(R.id.iv_pic)
    ImageView logoIv;
    @Bind(R.id.tv_total)
    TextView totalTv;
    @Bind(R.id.tv_name)
    TextView nameTv;
    @Bind(R.id.tv_level)
    TextView levelTv;
    @Bind(R.id.llyt_write_off)
    LinearLayout writeOffLayout;
    @Bind(R.id.tv_write_off)
    TextView writeOffTv;
    @Bind(R.id.llyt_write_off_success)
    LinearLayout writeOffLayoutSuccess;
    @Bind(R.id.tv_scnan_again)
    TextView scanAgainTv;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Order received from the intent; it stays null when the extra is absent, and both initData
     * and the write-off click check it before use.
     */
    private ScanPurchaseOrderBean scanPurchaseOrderBean;

    private WriteOffProductAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_scan_buy_write_off, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        titleTv.setText("核销明细");
    }

    /**
     * Relies on ButterKnife.bind in initView having run first, since every view field used here is
     * injected there.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            scanPurchaseOrderBean = (ScanPurchaseOrderBean) intent.getExtras().getSerializable("scanPurchaseOrderBean");
        }
        // Without an order, the method returns before any view is filled or the adapter is
        // created, so the screen keeps its layout defaults.
        if (scanPurchaseOrderBean == null) {
            return ;
        }
        writeOffTv.setVisibility(View.VISIBLE);
        writeOffLayout.setVisibility(View.VISIBLE);
        // The same count fills both the summary and the write-off panel; an empty value leaves
        // both texts as the layout defines them.
        if (!CommonUtils.isEmpty(scanPurchaseOrderBean.getItemNum())) {
            itemNumTv.setText(scanPurchaseOrderBean.getItemNum());
            writeOffItemTv.setText(scanPurchaseOrderBean.getItemNum());
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new WriteOffProductAdapter(R.layout.item_write_off_product);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Rows are produced by the adapter's convert, one per ScanPayProductBean in the order's
        // item list.
        adapter.setNewData(scanPurchaseOrderBean.getItemList());
        ImageLoader2.getInstance().displayIcon(scanPurchaseOrderBean.getLogo(), logoIv);
        CommonUtils.setText(nameTv, scanPurchaseOrderBean.getNick());
        // The level is appended after a fixed prefix, so a level of 3 shows as "lv3".
        levelTv.setText("lv" + scanPurchaseOrderBean.getLevel());
        // A total amount of 12.5 is shown as "¥12.5".
        totalTv.setText("¥" + scanPurchaseOrderBean.getTotalAmount());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Back and scan again both just close this screen.
     */
    @OnClick({R.id.back_iv, R.id.tv_write_off, R.id.tv_scnan_again})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
            case R.id.tv_scnan_again:
                finishAnimation();
                break;
            case R.id.tv_write_off:
                // Guards the case where initData returned early because no order was passed.
                if (scanPurchaseOrderBean == null) {
                    return ;
                }
                // The write-off is keyed by the logged-in store id and the order's scan purchase
                // code.
                SjSupportApi.getInstance().submitStoreScanPurchaseOrder(SellerConfig.customer.getStoreId(), scanPurchaseOrderBean.getScanPurchaseCode(), new
                        HttpCallback(this, true, true) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                // Only a successful response switches the panels, so the confirm
                                // button disappears and the order cannot be submitted twice from
                                // this screen.
                                writeOffLayoutSuccess.setVisibility(View.VISIBLE);
                                writeOffLayout.setVisibility(View.GONE);
                                writeOffTv.setVisibility(View.GONE);
                                scanAgainTv.setVisibility(View.VISIBLE);
                            }

                            // An error changes nothing on screen, so the confirm button stays
                            // visible for another try.
                            @Override
                            public void onError(int statusCode) {
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Binds each ScanPayProductBean to one row of item_write_off_product.
     */
    class WriteOffProductAdapter extends BaseQuickAdapter<ScanPayProductBean, BaseViewHolder> {

        public WriteOffProductAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ScanPayProductBean item) {
            ImageView pictureIv = helper.getView(R.id.iv_product_pic);
            ImageLoader2.getInstance().display(item.getPicUrl(), pictureIv);
            helper.setText(R.id.tv_product_name, item.getTitle());
            helper.setText(R.id.tv_product_sku, item.getProductSKU());
            helper.setText(R.id.tv_product_price, item.getPromotionPrice());
            // The quantity gets an "x" prefix, so 2 shows as "x2".
            helper.setText(R.id.tv_product_num, "x" + item.getItemNum());
        }
    }
}
