/*
 * Binds each managed goods entry to a list row. The row shows the title, price, sales count,
 * stock, listing status, a picture, an optional trade-type badge and a flowing row of text tags.
 * Status 1 is shown as listed in blue, and every other status is shown as delisted in grey. Badge
 * URLs and sizes come from one GoodsTagHelper made with the adapter. A new TagFlowAdapter is set
 * on each bind, so the tag row always matches the current item.
 */
package app.elsator.view.goodsManage;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.App;
import app.elsator.helper.ViewStyler;
import app.elsator.model.capture.GoodsTagHelper;
import app.elsator.model.javabean.goodsManage.GoodsManageBean;
import app.elsator.view.customView.TagFlowAdapter;
import app.elsator.view.customView.TagFlowLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.util.Collections;
import java.util.List;

public class GoodsManageAdapter extends BaseQuickAdapter<GoodsManageBean, BaseViewHolder> {

    private Context context;
    /**
     * Gives the badge icon URLs and applies the badge sizes. It is created once with the adapter's
     * context.
     */
    private GoodsTagHelper labelHelper;

    public GoodsManageAdapter(Context context) {
        super(R.layout.item_goodsmanager);
        this.context = context;
        labelHelper = new GoodsTagHelper(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsManageBean item) {

        TextView goodsTitle = helper.getView(R.id.tv_title);
        TextView goodsoriginal = helper.getView(R.id.tv_goods_originalPricce);
        TextView goodsCount = helper.getView(R.id.tv_goods_ordercount);
        TextView goodsStore = helper.getView(R.id.tv_goods_storecount);
        TextView goodsStatus = helper.getView(R.id.tv_goods_status);
        ImageView goodsPic = helper.getView(R.id.iv_goods_pic);
        ImageView goodsLable = helper.getView(R.id.iv_goods_lable);
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tag_flow_layout);

        CommonUtils.setText(goodsTitle, item.getTitle());
        // The price is printed as stored, after a yen sign, with no number formatting.
        CommonUtils.setText(goodsoriginal, "¥ " + item.getPrice());
        //只有上架中是蓝色，其他为灰色
        ViewStyler.getInstance().applyColorPair(goodsStatus, 5, item.getItemStatus() == 1 ? R.color.color_D7F2FE : R.color
                .color_EAEAEA);
        goodsStatus.setTextColor(context.getResources().getColor(item.getItemStatus() == 1 ? R.color.color_23B4F3 : R
                .color.light_text_color));
        // Any status other than 1, unknown values included, gets the delisted label.
        CommonUtils.setText(goodsStatus, item.getItemStatus() == 1 ? "上架中" : "已下架");
        CommonUtils.setText(goodsCount, "销量：" + item.getTotalOrderCount());
        CommonUtils.setText(goodsStore, "库存：" + item.getStoreCount());
        ImageLoader2.getInstance().displayImage(item.getPicUrl(), R.drawable.list_loading_goods, goodsPic);

        //商品标识
        String bondedIcon = labelHelper.getBondedIcon();
        String directMailIcon = labelHelper.getDirectMailIcon();
        // Trade type 1 uses the bonded badge and trade type 2 the direct-mail badge, each only
        // when its icon URL is non-empty. Every other case hides the badge, which also clears a
        // badge left from a recycled row.
        if (item.getItemTradeType() == 1 && !CommonUtils.isEmpty(bondedIcon)) {
            goodsLable.setVisibility(View.VISIBLE);
            // The helper adjusts the badge view's layout params to the badge size before the image
            // loads.
            labelHelper.applyBondedIconSize(goodsLable.getLayoutParams());
            ImageLoader2.getInstance().displayImage(bondedIcon, -1, goodsLable);
        } else if (item.getItemTradeType() == 2 && !CommonUtils.isEmpty(directMailIcon)) {
            goodsLable.setVisibility(View.VISIBLE);
            labelHelper.applyDirectMailIconSize(goodsLable.getLayoutParams());
            ImageLoader2.getInstance().displayImage(directMailIcon, -1, goodsLable);
        } else {
            goodsLable.setVisibility(View.GONE);
        }

        //tag
        List<GoodsManageBean.GoodTagBean> labelList = item.getLabelList();
        // A null or empty tag list becomes an empty list, so the flow layout still gets a fresh
        // adapter with zero tags and drops any tags from a recycled row.
        if (CollectionUtils.isEmpty(labelList))
            labelList = Collections.emptyList();
        tagFlowLayout.setAdapter(new TagFlowAdapter<GoodsManageBean.GoodTagBean>(labelList) {
            @Override
            public View getView(TagFlowLayout parent, int position, GoodsManageBean.GoodTagBean labelBean) {
                // Each tag is inflated with a null parent, so no layout params come from a parent.
                // They are built by hand below, with a 3dp left margin between tags.
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_gm_tag, null);
                textView.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.bg_good_mng_tag));
                textView.setText(labelBean.getLabelName());
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams
                        .WRAP_CONTENT, ViewGroup
                        .LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(SizeUtils.dp2px(3.0F), 0, 0, 0);
                textView.setLayoutParams(layoutParams);
                return textView;
            }

        });


    }
}
