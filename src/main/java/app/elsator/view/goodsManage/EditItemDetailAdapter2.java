/*
 * Binds each SKU row of an item editor to its bean, showing market price, retail price and stock
 * inputs, and writes the user's edits back into the bean when a field loses focus. The constructor
 * flags decide which inputs are editable and which are shown, and which title wording is used;
 * every row gets the same settings. The shared focusedEditText field records the input that last
 * gained focus. The keyboard listener registered in the constructor clears that focus when the
 * keyboard hides, which fires the focus-loss handlers that check and save the value. Retail prices
 * are checked against empty, zero and per-role limits, and a rejected entry is reset to the bean's
 * current price.
 */
package app.elsator.view.goodsManage;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.goodsManage.EdittItemDetailModularBean;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.MoneyInputFilter;
import com.sylarix.androidframe.utils.ResourceUtils;

public class EditItemDetailAdapter2 extends BaseQuickAdapter<EdittItemDetailModularBean, BaseViewHolder> {

    /**
     * Passed to setEnabled on the market price input of every row during convert; the price and
     * stock flags below work the same way for their inputs.
     */
    private boolean marketPriceEnabled;

    private boolean priceEnabled;

    private boolean stockEnabled;

    /**
     * 是否固定市场价价格
     */
    private boolean marketPriceFixed;

    /**
     * Chooses VISIBLE or GONE for the market price container of every row; the price and stock
     * flags below work the same way for their containers.
     */
    private boolean marketPriceVisible;

    private boolean priceVisible;

    private boolean stockVisible;

    /**
     * The input of any row that most recently gained focus. It stays null until the first focus
     * and is never reset when focus leaves.
     */
    private EditText focusedEditText;

    /**
     * The context is cast to Activity for the keyboard listener, so passing any other kind of
     * Context throws ClassCastException here.
     */
    public EditItemDetailAdapter2(Context context, boolean marketPriceEnabled, boolean priceEnabled, boolean
            stockEnabled, boolean marketPriceFixed, boolean marketPriceVisible, boolean priceVisible, boolean
                                          stockVisible) {

        // Every row is inflated from this one layout.
        super(R.layout.item_goods_info_distribute);

        this.marketPriceEnabled = marketPriceEnabled;
        this.priceEnabled = priceEnabled;
        this.stockEnabled = stockEnabled;

        this.marketPriceFixed = marketPriceFixed;

        this.marketPriceVisible = marketPriceVisible;
        this.priceVisible = priceVisible;
        this.stockVisible = stockVisible;

        // 软键盘收起时清除当前输入框的焦点
        KeyboardUtils.registerSoftInputChangedListener((Activity) context, new KeyboardUtils.OnSoftInputChangedListener() {

            @Override
            public void onSoftInputChanged(int keyboardHeight) {

                // A height of zero is taken as the keyboard being hidden. Clearing focus then runs
                // that input's focus-loss listener, so the typed value is checked and saved
                // without the user tapping elsewhere.
                if (keyboardHeight == 0) {

                    // No input has gained focus yet, so there is nothing to clear.
                    if (focusedEditText == null) {
                        return;
                    }

                    focusedEditText.clearFocus();
                }
            }

        });
    }

    /**
     * Runs for each row that is bound. Titles, states, texts, filters and listeners are all set
     * again each time, and setting a listener replaces the old one, so a recycled holder cannot
     * keep writing into the previous row's bean.
     */
    @Override
    protected void convert(BaseViewHolder helper, final EdittItemDetailModularBean item) {

        final TextView sizeTv = helper.getView(R.id.tv_goods_info_distribute_size);
        final TextView marketTitleTv = helper.getView(R.id.tv_market_price_title);
        final TextView priceTitleTv = helper.getView(R.id.tv_item_price_title);
        final TextView stockTitleTv = helper.getView(R.id.tv_stock_title);
        final EditText marketEt = helper.getView(R.id.et_goods_info_distribute_market);
        final LinearLayout marketLl = helper.getView(R.id.ll_goods_info_distribute_market);
        final EditText priceEt = helper.getView(R.id.et_goods_info_distribute_price);
        final LinearLayout priceLl = helper.getView(R.id.ll_goods_info_distribute_price);
        final EditText stockEt = helper.getView(R.id.et_goods_info_distribute_stock);
        final LinearLayout stockLl = helper.getView(R.id.ll_goods_info_distribute_stock);
        final View lineView = helper.getView(R.id.view_goods_info_distribute);
        final TextView tips = helper.getView(R.id.tv_goods_info_distribute_price_tips);

        // The retail price title always starts with a required star in the main color, whatever
        // marketPriceFixed is.
        CharSequence priceSpanString = new SpanUtils().append("*").setForegroundColor(ResourceUtils.getColor(R.color.main_color)).append
                ("输入零售价:").setForegroundColor(ResourceUtils.getColor(R.color.dark_text_color)).create();
        priceTitleTv.setText(priceSpanString);

        // With a fixed market price, the market and stock titles are plain labels and stock has no
        // star. Otherwise the market title asks for input and stock is marked as required.
        if (marketPriceFixed) {
            CharSequence marketPriceSpanString = new SpanUtils().append("市场价:").setForegroundColor(ResourceUtils.getColor(R
                    .color.dark_text_color)).create();
            marketTitleTv.setText(marketPriceSpanString);

            // stock部分文字显示规则不同
            CharSequence stockSpanString = new SpanUtils().append("库存:").setForegroundColor(ResourceUtils.getColor
                    (R.color.dark_text_color)).create();
            stockTitleTv.setText(stockSpanString);

        } else {
            CharSequence marketPriceSpanString = new SpanUtils().append("输入市场价:").setForegroundColor(ResourceUtils.getColor(R
                    .color.dark_text_color)).create();
            marketTitleTv.setText(marketPriceSpanString);

            // stock部分文字显示规则不同
            CharSequence stockSpanString = new SpanUtils().append("*").setForegroundColor(ResourceUtils.getColor
                    (R.color.main_color)).append("输入库存:").setForegroundColor(ResourceUtils.getColor(R.color.dark_text_color)).create();
            stockTitleTv.setText(stockSpanString);
        }

        // The enabled state comes only from the constructor flags, so it is the same on every row.
        marketEt.setEnabled(marketPriceEnabled);
        priceEt.setEnabled(priceEnabled);
        stockEt.setEnabled(stockEnabled);

        //设置输入框显示或隐藏
        marketLl.setVisibility(marketPriceVisible ? View.VISIBLE : View.GONE);
        priceLl.setVisibility(priceVisible ? View.VISIBLE : View.GONE);
        stockLl.setVisibility(stockVisible ? View.VISIBLE : View.GONE);

        // 显示sku
        sizeTv.setVisibility(CommonUtils.isEmpty(item.getSkuName()) ? View.GONE : View.VISIBLE);
        // Price tips, like the SKU name above, are shown only when their text is non-empty.
        tips.setVisibility(CommonUtils.isEmpty(item.getPriceTips()) ? View.GONE : View.VISIBLE);

        CommonUtils.setText(sizeTv, item.getSkuName());
        // Prices go through NumberUtils.format, but stock is set as stored. A rejected price is
        // reset with the same format call, so the reset text matches what was first bound.
        CommonUtils.setText(marketEt, NumberUtils.format(item.getMarketPrice()));
        CommonUtils.setText(priceEt, NumberUtils.format(item.getPrice()));
        CommonUtils.setText(stockEt, item.getStock());

        CommonUtils.setText(tips, item.getPriceTips());

        // The divider is hidden only on the last row. With 3 rows, positions 0 and 1 show it and
        // position 2 does not.
        lineView.setVisibility(helper.getAdapterPosition() == (getData().size() - 1) ? View.GONE : View.VISIBLE);

        // A new MoneyInputFilter is installed on all three inputs, stock included, and replaces
        // whatever filters the view had before.
        marketEt.setFilters(new InputFilter[]{new MoneyInputFilter()});
        priceEt.setFilters(new InputFilter[]{new MoneyInputFilter()});
        stockEt.setFilters(new InputFilter[]{new MoneyInputFilter()});

        // Market price is saved on focus loss with no check, so an empty entry is stored as empty
        // text.
        marketEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    focusedEditText = (EditText) v;
                } else {
                    item.setMarketPrice(marketEt.getText().toString());
                }
            }
        });

        priceEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    focusedEditText = (EditText) v;
                } else {

                    // Empty text and text that parses to zero are both rejected with a toast. The
                    // input is reset to the bean's stored price, and the bean is left unchanged.
                    if (CommonUtils.isEmpty(focusedEditText.getText().toString())) {
                        ToastUtil.show(mContext, "零售价不能为空！");
                        priceEt.setText(NumberUtils.format(item.getPrice()));
                    } else if (NumberUtils.parseDouble(focusedEditText.getText().toString()) == 0) {
                        ToastUtil.show(mContext, "零售价不允许为0！");
                        priceEt.setText(NumberUtils.format(item.getPrice()));
                    } else {

                        // Role 1 checks limits only when a max or min price is set, and only for
                        // priceType "1". Other price types accept any non-zero entry.
                        if (SellerConfig.customer.getLoginRole() == 1 && (!CommonUtils.isEmpty(item
                                .getMaxPrice()) || !CommonUtils.isEmpty(item.getMinPrice()))) {

                            if ("1".equals(item.getPriceType())) {

                                // Because && binds tighter than ||, the max check runs only when a
                                // max exists, while the min check runs whenever this branch is
                                // reached. With max 100 and min 50, an entry of 120 is rejected
                                // and an entry of 80 is saved.
                                if (!CommonUtils.isEmpty(item.getMaxPrice()) && NumberUtils.parseDouble(focusedEditText.getText().toString())
                                        > NumberUtils.parseDouble(item.getMaxPrice()) ||

                                        NumberUtils.parseDouble(focusedEditText.getText()
                                                .toString()) < NumberUtils.parseDouble(item.getMinPrice())) {
                                    ToastUtil.show(mContext, "零售价需在限制零售价范围内");
                                    priceEt.setText(NumberUtils.format(item.getPrice()));
                                } else {
                                    item.setPrice(priceEt.getText().toString());
                                }
                            } else {
                                item.setPrice(priceEt.getText().toString());
                            }
                        } else if (SellerConfig.customer.getLoginRole() == 2 &&
                                (!CommonUtils.isEmpty(item.getChannelLowestPrice()) || !CommonUtils
                                        .isEmpty(item.getMaxPrice()) || !CommonUtils
                                        .isEmpty(item.getMinPrice()))) {

                            // Role 2 first requires the entry to be at least the channel lowest
                            // price, and then applies the same range check as role 1 for priceType
                            // "1". With a channel lowest price of 30, an entry of 25 is rejected
                            // before the range is looked at.
                            if (NumberUtils.parseDouble(focusedEditText.getText().toString()) <
                                    NumberUtils.parseDouble(item.getChannelLowestPrice())) {
                                ToastUtil.show(mContext, "零售价需大于渠道最低价");
                                priceEt.setText(NumberUtils.format(item.getPrice()));
                            } else {
                                if ("1".equals(item.getPriceType())) {

                                    if (!CommonUtils.isEmpty(item.getMaxPrice()) && NumberUtils.parseDouble(focusedEditText.getText().toString()) >
                                            NumberUtils.parseDouble(item.getMaxPrice()) ||

                                            NumberUtils.parseDouble(focusedEditText.getText().toString()) <
                                                    NumberUtils.parseDouble(item.getMinPrice())) {
                                        ToastUtil.show(mContext, "零售价需在限制零售价范围内");
                                        priceEt.setText(NumberUtils.format(item.getPrice()));
                                    } else {
                                        item.setPrice(priceEt.getText().toString());
                                    }
                                } else {
                                    item.setPrice(priceEt.getText().toString());
                                }
                            }

                        } else {
                            // Any other role, or an item with no limits set, stores the entry
                            // without checking it.
                            item.setPrice(priceEt.getText().toString());
                        }
                    }
                }
            }
        });


        stockEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    focusedEditText = (EditText) v;
                } else {

                    // Stock rejects only empty text and then restores the bean's stock. Any other
                    // value, zero included, is stored.
                    if (CommonUtils.isEmpty(stockEt.getText().toString())) {
                        ToastUtil.show(mContext, "库存不能为空！");
                        stockEt.setText(item.getStock());
                    } else {
                        item.setStock(stockEt.getText().toString());
                    }
                }
            }
        });
    }

}
