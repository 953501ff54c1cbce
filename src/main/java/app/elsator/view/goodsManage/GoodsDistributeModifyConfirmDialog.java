/*
 * A centered dialog that cannot be cancelled collects a market price, retail price and stock for a
 * list of goods. It checks the retail price against per-item limits depending on the login role,
 * then passes the three strings to a ConfirmListener. Callers construct it, call setData to choose
 * enabled and visible fields and supply the items, set the listener, then show it. show clears all
 * three inputs. A soft-keyboard listener reformats the number in mCurrentEditText when the
 * keyboard closes. Confirm ends without calling the listener when the retail price is zero, when
 * no field is enabled, or when a limit check fails.
 */
package app.elsator.view.goodsManage;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.goodsManage.EdittItemDetailModularBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.utils.MoneyInputFilter;
import com.sylarix.module.widget.BaseDialog;

import java.util.List;

/**
 * 批量设置商品市场价、零售价、库存的对话框
 */
public class GoodsDistributeModifyConfirmDialog extends BaseDialog {

    @Bind(R.id.et_goods_distribute_market)
    ClearEditText etGoodsDistributeMarket;
    @Bind(R.id.et_goods_distribute_price)
    ClearEditText etGoodsDistributePrice;
    @Bind(R.id.et_goods_distribute_stock)
    ClearEditText etGoodsDistributeStock;
    @Bind(R.id.tv_order_modify_cancel)
    TextView tvOrderModifyCancel;
    @Bind(R.id.view_order_modify_confirm)
    View viewOrderModifyConfirm;
    @Bind(R.id.tv_order_modify_confirm)
    TextView tvOrderModifyConfirm;

    /**
     * May stay null; confirm then just closes the dialog.
     */
    private ConfirmListener onViewClickListener;
    private EditText mCurrentEditText;
    private boolean mIsSupplierItem;//是否是供应商的商品
    private boolean marketPriceEnable;//市场价是否可编辑
    private boolean mItemPriceEnable;//零售价是否可编辑
    private boolean mStockEnable;//库存是否可编辑
    /**
     * Items checked on confirm. setData must run before a confirm that enters a retail price under
     * login role 1 or 2, because those checks loop over this list.
     */
    private List<EdittItemDetailModularBean> mData;
    /**
     * Kept so the keyboard can be hidden through the owning Activity on either button.
     */
    private Context context;

    public GoodsDistributeModifyConfirmDialog(Activity activity) {
        super(activity, R.layout.layout_goods_distribute_modify_confirm_dialog, R.style.dialog_common);
        context = activity;
        // Binds fields from the dialog's own content view, which the super constructor has already
        // inflated from the given layout.
        ButterKnife.bind(this, this);
        Window window = getWindow();
        // Both flags off, so the dialog closes only through the cancel or confirm buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        init();
        KeyboardUtils.registerSoftInputChangedListener(activity, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height of 0 means the soft keyboard was hidden. Focus is then cleared and
                // non-empty text is rewritten by NumberUtils.format, with the cursor moved back to
                // the end.
                if (height == 0) {
                    if (mCurrentEditText == null) {
                        return;
                    }
                    mCurrentEditText.clearFocus();
                    if (CommonUtils.isEmpty(mCurrentEditText.getText().toString())) {
                        return;
                    }
                    mCurrentEditText.setText(NumberUtils.format(mCurrentEditText.getText().toString()));
                    mCurrentEditText.setSelection(mCurrentEditText.getText().length());
                }
            }
        });
    }

    /**
     * Enabling and visibility are set independently: a field can be shown yet disabled. The enable
     * flags also decide which values confirm reads.
     */
    public void setData(List<EdittItemDetailModularBean> data, boolean marketPriceEnable, boolean itemPriceEnable, boolean itemStockEnable, boolean isSupplierItem,
                        boolean isMarketExtra, boolean isItemPriceExtra, boolean isItemStockExtra) {
        mIsSupplierItem = isSupplierItem;
        this.marketPriceEnable = marketPriceEnable;
        mItemPriceEnable = itemPriceEnable;
        mStockEnable = itemStockEnable;
        mData = data;
        etGoodsDistributeMarket.setEnabled(marketPriceEnable);
        etGoodsDistributePrice.setEnabled(itemPriceEnable);
        etGoodsDistributeStock.setEnabled(itemStockEnable);
        etGoodsDistributeMarket.setVisibility(isMarketExtra ? View.VISIBLE : View.GONE);
        etGoodsDistributePrice.setVisibility(isItemPriceExtra ? View.VISIBLE : View.GONE);
        etGoodsDistributeStock.setVisibility(isItemStockExtra ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView() {
        super.initView();
        // The same money filter restricts all three inputs, stock included.
        etGoodsDistributeMarket.setFilters(new InputFilter[]{new MoneyInputFilter()});
        etGoodsDistributePrice.setFilters(new InputFilter[]{new MoneyInputFilter()});
        etGoodsDistributeStock.setFilters(new InputFilter[]{new MoneyInputFilter()});
    }

    public void setOnViewClickListener(ConfirmListener listener) {
        onViewClickListener = listener;
    }

    @Override
    @OnClick({R.id.tv_order_modify_cancel, R.id.tv_order_modify_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_modify_cancel:
                KeyboardUtils.hideSoftInput((Activity) context);
                dismiss();
                break;
            case R.id.tv_order_modify_confirm:
                KeyboardUtils.hideSoftInput((Activity) context);
                // A disabled field contributes "", so the listener can tell an untouched value
                // from an entered one.
                String marketValue = marketPriceEnable ? etGoodsDistributeMarket.getText().toString() : "";
                String priceValue = mItemPriceEnable ? etGoodsDistributePrice.getText().toString() : "";
                String stockValue = mStockEnable ? etGoodsDistributeStock.getText().toString() : "";
                // Runs before the all-disabled check. An entered "0" or "0.00" parses to 0, shows
                // the toast, clears the price, and keeps the dialog open.
                if (!CommonUtils.isEmpty(priceValue) && NumberUtils.parseDouble(priceValue) == 0) {
                    ToastUtil.show(context, "零售价不允许为0！");
                    etGoodsDistributePrice.getText().clear();
                    return;
                }

                // With every field disabled there is nothing to submit, so the dialog stays open
                // and no listener is called.
                if (!marketPriceEnable && !mItemPriceEnable && !mStockEnable) {
                    return;
                }

                // 按登录角色校验零售价是否在各商品的限价范围内
                boolean isError = false;
                // Role 1 checks only items whose priceType is 1. Because && binds tighter than ||,
                // the maxPrice bound applies only when maxPrice is non-empty, but the minPrice
                // bound always applies. With max "100" and min "10", a price of 120 or 5 fails and
                // 50 passes. The first failing item stops the loop with a single toast.
                if (!CommonUtils.isEmpty(priceValue) && SellerConfig.customer.getLoginRole() == 1) {
                    for (int i = 0; i < mData.size(); i++) {
                        EdittItemDetailModularBean detailDa = mData.get(i);
                        if ((!CommonUtils.isEmpty(detailDa.getMaxPrice()) && NumberUtils.parseDouble(etGoodsDistributePrice.getText().toString()) > NumberUtils.parseDouble(detailDa.getMaxPrice())
                                || NumberUtils.parseDouble(etGoodsDistributePrice.getText().toString()) < NumberUtils.parseDouble(detailDa.getMinPrice()))
                                && NumberUtils.parseInt(detailDa.getPriceType()) == 1) {
                            ToastUtil.show(context, "零售价需在限制零售价范围内");
                            isError = true;
                            break;
                        }
                    }
                } else if (!CommonUtils.isEmpty(priceValue) && SellerConfig.customer.getLoginRole() == 2) {
                    for (int i = 0; i < mData.size(); i++) {
                        EdittItemDetailModularBean detailDa = mData.get(i);
                        if (NumberUtils.parseDouble(etGoodsDistributePrice.getText().toString()) < NumberUtils.parseDouble(detailDa.getChannelLowestPrice())
                                && NumberUtils.parseInt(detailDa.getPriceType()) == 1) {
                            ToastUtil.show(context, "零售价需大于渠道最低价");
                            isError = true;
                            break;
                        } else if ((!CommonUtils.isEmpty(detailDa.getMaxPrice()) && NumberUtils.parseDouble(etGoodsDistributePrice.getText().toString()) > NumberUtils.parseDouble(detailDa.getMaxPrice())
                                || NumberUtils.parseDouble(etGoodsDistributePrice.getText().toString()) < NumberUtils.parseDouble(detailDa.getMinPrice()))
                                && NumberUtils.parseInt(detailDa.getPriceType()) == 1) {
                            ToastUtil.show(context, "零售价需在限制零售价范围内");
                            isError = true;
                            break;
                        }
                    }
                }
                // Returning here leaves the dialog open with the entered values kept so the user
                // can correct the price.
                if (isError) {
                    return;
                }

                // The listener gets the values before dismiss, so it runs while the dialog is
                // still showing.
                if (null != onViewClickListener) {
                    onViewClickListener.onConfirm(marketValue, priceValue, stockValue);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // Fields are cleared after super.show, so every opening starts empty while enable states
        // and filters from setData remain.
        super.show();
        etGoodsDistributeStock.getText().clear();
        etGoodsDistributeMarket.getText().clear();
        etGoodsDistributePrice.getText().clear();
    }

    /**
     * Receives the raw strings from onClick. A disabled field arrives as "", and a non-empty price
     * has already passed the zero and limit checks.
     */
    public interface ConfirmListener {
        /**
         * 确定按钮被点击.
         */
        void onConfirm(String market, String price, String stock);
    }

}
