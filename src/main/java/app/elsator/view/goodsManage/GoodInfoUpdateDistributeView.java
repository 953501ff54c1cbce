/*
 * Shows the price and stock block of a goods editing form and keeps the edited values in the
 * EditItemDetailBean handed to setData. setData decides from the bean's show flags whether the
 * block, each row and the arrow are visible, and with exactly one entry in the modular list it
 * fills the market price, retail price and stock fields from that entry. Each field's focus-loss
 * listener writes its text back into entry 0, and the keyboard-hidden listener clears focus so
 * that write-back runs, then formats the price fields. With more than one entry, a tap on the
 * container opens a separate screen and posts the list as a sticky event. No edit is written back
 * until setData has stored a bean.
 */
package app.elsator.view.goodsManage;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.event.ItemDetailModularEvent;
import app.elsator.model.javabean.goodsManage.EditItemDetailBean;
import app.elsator.model.javabean.goodsManage.EdittItemDetailModularBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.utils.MoneyInputFilter;
import com.sylarix.androidframe.utils.ResourceUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class GoodInfoUpdateDistributeView extends FrameLayout {
    private Context mContext;
    @Bind(R.id.tv_goods_info_distribute_title)
    TextView tvGoodsInfoDistributeTitle;
    @Bind(R.id.tv_goods_info_distribute_hint)
    TextView tvGoodsInfoDistributeHint;
    @Bind(R.id.iv_goods_info_distribute_right)
    ImageView ivGoodsInfoDistributeRight;
    @Bind(R.id.tv_goods_info_distribute_size)
    TextView tvGoodsInfoDistributeSize;
    @Bind(R.id.et_goods_info_distribute_market)
    EditText etGoodsInfoDistributeMarket;
    @Bind(R.id.et_goods_info_distribute_price)
    EditText etGoodsInfoDistributePrice;
    @Bind(R.id.et_goods_info_distribute_stock)
    EditText etGoodsInfoDistributeStock;
    @Bind(R.id.ll_goods_info_distribute_market)
    LinearLayout llGoodsInfoDistributeMarket;
    @Bind(R.id.ll_goods_info_distribute_price)
    LinearLayout llGoodsInfoDistributePrice;
    @Bind(R.id.ll_goods_info_distribute_stock)
    LinearLayout llGoodsInfoDistributeStock;
    @Bind(R.id.ll_goods_info_distribute_size)
    LinearLayout llGoodsInfoDistributeSize;
    @Bind(R.id.tv_goods_info_distribute_price_tips)
    TextView tvGoodsInfoDistributePriceTips;
    @Bind(R.id.tv_market_price_title)
    TextView tvMarketPriceTitle;
    @Bind(R.id.tv_item_price_title)
    TextView tvItemPriceTitle;
    @Bind(R.id.tv_stock_title)
    TextView tvStockTitle;

    /**
     * Assigned by setData only when at least one show flag is non-zero; it stays null until then,
     * and every listener checks it before writing back.
     */
    private EditItemDetailBean mBean;
    /**
     * The field that most recently gained focus; the keyboard listener uses it to know which field
     * to clear and format, and it is not reset when focus leaves.
     */
    private EditText mCurrentEdittext;

    public GoodInfoUpdateDistributeView(@NonNull Context context) {
        this(context, null);
    }

    public GoodInfoUpdateDistributeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this FrameLayout and binds before initView, because initView
     * installs listeners on the bound fields.
     */
    public GoodInfoUpdateDistributeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate(context, R.layout.layout_goods_info_update_distribute, this);
        ButterKnife.bind(this, this);
        initView();
    }

    /**
     * Requires the context given to the constructor to be an Activity, since the keyboard listener
     * is registered on it through a cast.
     */
    private void initView() {
        etGoodsInfoDistributeMarket.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Remembered so that hiding the keyboard can clear focus from this field.
                    mCurrentEdittext = (EditText) v;
                } else {
                    if (mBean != null && !CollectionUtils.isEmpty(mBean.getModularDataList())) {
                        // Written to entry 0 exactly as typed, with no formatting or validation.
                        mBean.getModularDataList().get(0).setMarketPrice(etGoodsInfoDistributeMarket.getText().toString());
                    }
                }
            }
        });
        etGoodsInfoDistributePrice.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mCurrentEdittext = (EditText) v;
                } else {
                    if (mBean != null && !CollectionUtils.isEmpty(mBean.getModularDataList())) {
                        // Non-empty text that parses to zero, such as "0" or "0.00", is rejected:
                        // a toast is shown and the field is restored from the price stored in
                        // entry 0. Empty text is not rejected and is stored as an empty price.
                        if (!CommonUtils.isEmpty(etGoodsInfoDistributePrice.getText().toString())
                                && NumberUtils.toDouble(etGoodsInfoDistributePrice.getText().toString()) == 0) {
                            ToastUtil.show(mContext, "零售价不允许为0！");
                            etGoodsInfoDistributePrice.setText(mBean.getModularDataList().get(0).getPrice());
                        } else {
                            mBean.getModularDataList().get(0).setPrice(etGoodsInfoDistributePrice.getText().toString());
                        }
                    }
                }
            }
        });
        etGoodsInfoDistributeStock.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mCurrentEdittext = (EditText) v;
                } else {
                    if (mBean != null && !CollectionUtils.isEmpty(mBean.getModularDataList())) {
                        // Stock is stored as raw text, with no zero check.
                        mBean.getModularDataList().get(0).setStock(etGoodsInfoDistributeStock.getText().toString());
                    }
                }
            }
        });

        // 软键盘收起时清除焦点并格式化金额
        KeyboardUtils.registerSoftInputChangedListener((Activity) mContext, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height of 0 is taken as the keyboard having closed; clearFocus then fires the
                // focused field's listener above, so the bean receives the text as typed before
                // any formatting below.
                if (height == 0) {
                    if (null != mCurrentEdittext) {
                        mCurrentEdittext.clearFocus();
                        if (CommonUtils.isEmpty(mCurrentEdittext.getText().toString())) {
                            // Empty text is left alone, so formatAmount never receives an empty
                            // string.
                            return;
                        }
                        switch (mCurrentEdittext.getId()) {
                            // Only the two price fields are formatted; the stock field matches no
                            // case and stays unchanged.
                            case R.id.et_goods_info_distribute_market:
                            case R.id.et_goods_info_distribute_price:
                                // The formatted text is set after the focus-loss write-back, so
                                // the bean keeps the unformatted value until the field loses focus
                                // again.
                                String amount = NumberUtils.formatAmount(mCurrentEdittext.getText().toString());
                                mCurrentEdittext.setText(amount);
                                // setText leaves the cursor at the start, so it is moved back to
                                // the end of the new text.
                                mCurrentEdittext.setSelection(mCurrentEdittext.getText().length());
                                break;
                        }

                    }
                }
            }
        });
    }

    public void setData(EditItemDetailBean bean) {
        // Example: flags "0", "0", "0" hide the block and return before mBean is assigned, so a
        // bean from an earlier call stays stored; any flag that parses to non-zero shows it.
        if (NumberUtils.toInt(bean.getIsShowModifyMarketPrice()) == 0
                && NumberUtils.toInt(bean.getIsShowModifyItemPrice()) == 0
                && NumberUtils.toInt(bean.getIsShowModifyStock()) == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mBean = bean;
        // An empty title falls back to a fixed label.
        CommonUtils.setText(tvGoodsInfoDistributeTitle, CommonUtils.isEmpty(bean.getModularTypeTitle()) ? "商品规格" : bean.getModularTypeTitle());
        CommonUtils.setText(tvGoodsInfoDistributeHint, bean.getModularTypeSummary());
        List<EdittItemDetailModularBean> list = bean.getModularDataList();
        // With an empty list only the header is filled; the arrow, rows and fields keep whatever
        // state they had before.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Example: 3 entries show the arrow and hide the size row, then return without filling the
        // fields, leaving editing to the screen opened by onClick; 1 entry hides the arrow and
        // shows the size row.
        ivGoodsInfoDistributeRight.setVisibility(list.size() > 1 ? VISIBLE : GONE);
        llGoodsInfoDistributeSize.setVisibility(list.size() > 1 ? GONE : VISIBLE);
        if (list.size() != 1) {
            return;
        }
        tvGoodsInfoDistributeSize.setVisibility(CommonUtils.isEmpty(list.get(0).getSkuName()) ? GONE : VISIBLE);
        tvGoodsInfoDistributePriceTips.setVisibility(CommonUtils.isEmpty(list.get(0).getPriceTips()) ? GONE : VISIBLE);
        // Each field is editable only when its enable flag parses to 1; show and enable flags are
        // separate, so a row can be visible but read-only.
        etGoodsInfoDistributePrice.setEnabled(NumberUtils.toInt(bean.getIsEnableModifyItemPrice()) == 1);
        etGoodsInfoDistributeMarket.setEnabled(NumberUtils.toInt(bean.getIsEnableModifyMarketPrice()) == 1);
        etGoodsInfoDistributeStock.setEnabled(NumberUtils.toInt(bean.getIsEnableModifyStock()) == 1);
        CommonUtils.setText(tvGoodsInfoDistributeSize, list.get(0).getSkuName());
        CommonUtils.setText(tvGoodsInfoDistributePriceTips, list.get(0).getPriceTips());
        // Prices are shown formatted while stock is shown as stored.
        etGoodsInfoDistributeMarket.setText(NumberUtils.formatAmount(list.get(0).getMarketPrice()));
        etGoodsInfoDistributePrice.setText(NumberUtils.formatAmount(list.get(0).getPrice()));
        etGoodsInfoDistributeStock.setText(list.get(0).getStock());

        // The filters are installed after the initial texts, so those texts are not run through
        // MoneyInputFilter; only later edits are.
        etGoodsInfoDistributeMarket.setFilters(new InputFilter[]{new MoneyInputFilter()});
        etGoodsInfoDistributePrice.setFilters(new InputFilter[]{new MoneyInputFilter()});
        // The stock field gets the same money filter, so its later input is limited the same way
        // as the prices.
        etGoodsInfoDistributeStock.setFilters(new InputFilter[]{new MoneyInputFilter()});

        // Unlike the whole-block check, a row needs a flag of exactly 1; a value such as 2 keeps
        // the block visible but hides that row.
        llGoodsInfoDistributeMarket.setVisibility(NumberUtils.toInt(bean.getIsShowModifyMarketPrice()) == 1 ? VISIBLE
                : GONE);
        llGoodsInfoDistributePrice.setVisibility(NumberUtils.toInt(bean.getIsShowModifyItemPrice()) == 1 ? VISIBLE
                : GONE);
        llGoodsInfoDistributeStock.setVisibility(NumberUtils.toInt(bean.getIsShowModifyStock()) == 1 ? VISIBLE
                : GONE);
        String isSupplierItem = bean.getIsSupplierItem();

        // The retail price title always carries the marker in main_color; the market price title
        // never does.
        tvItemPriceTitle.setText(new SpanUtils()
                .append("*").setForegroundColor(ResourceUtils.getColor(R.color.main_color))
                .append("输入零售价:").setForegroundColor(ResourceUtils.getColor(R.color.dark_text_color))
                .create());
        // Here the flag is compared as the string "1", while onClick parses it with toInt;
        // supplier items get plain titles and lose the stock marker.
        if ("1".equals(isSupplierItem)) {
            tvMarketPriceTitle.setText(new SpanUtils()
                    .append("市场价:").setForegroundColor(ResourceUtils.getColor(R.color.dark_text_color))
                    .create());
            tvStockTitle.setText(new SpanUtils()
                    .append("库存:").setForegroundColor(ResourceUtils.getColor(R.color.dark_text_color))
                    .create());
        } else {
            tvMarketPriceTitle.setText(new SpanUtils()
                    .append("输入市场价:").setForegroundColor(ResourceUtils.getColor(R.color.dark_text_color))
                    .create());
            tvStockTitle.setText(new SpanUtils()
                    .append("*").setForegroundColor(ResourceUtils.getColor(R.color.main_color))
                    .append("输入库存:").setForegroundColor(ResourceUtils.getColor(R.color.dark_text_color))
                    .create());
        }
    }

    @OnClick({R.id.ll_goods_info_distribute})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_goods_info_distribute:
                // Same size rule as setData: the container acts only with more than one entry, so
                // with a single entry a tap does nothing.
                if (mBean != null && !CollectionUtils.isEmpty(mBean.getModularDataList()) && mBean.getModularDataList().size() > 1) {
                    // The bean's flags are passed on as booleans, each true only when its value
                    // parses to 1.
                    ActivityNavigator.openGoodsDistributeUpdate(mContext, NumberUtils.toInt(mBean.getIsEnableModifyMarketPrice()) == 1,
                            NumberUtils.toInt(mBean.getIsEnableModifyItemPrice()) == 1,
                            NumberUtils.toInt(mBean.getIsEnableModifyStock()) == 1,
                            NumberUtils.toInt(mBean.getIsSupplierItem()) == 1,
                            NumberUtils.toInt(mBean.getIsShowModifyMarketPrice()) == 1,
                            NumberUtils.toInt(mBean.getIsShowModifyItemPrice()) == 1,
                            NumberUtils.toInt(mBean.getIsShowModifyStock()) == 1
                    );
                    // A sticky post keeps the list available to a subscriber that registers after
                    // this call, such as the screen just started, which subscribes only once it
                    // has been created.
                    EventBus.getDefault().postSticky(new ItemDetailModularEvent().setItemList(mBean.getModularDataList()));
                }
                break;
        }
    }
}
