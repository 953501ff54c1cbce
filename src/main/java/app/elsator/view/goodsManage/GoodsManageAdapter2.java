/*
 * Binds each goods-management row: title, price with a yuan sign in front, sales and stock counts,
 * cover image, an on-sale or off-sale status badge, and an optional trade-type label icon. The
 * single GoodsTagHelper built in the constructor is shared by every row and supplies both the
 * label icon URLs and the sizes to give them.
 */
package app.elsator.view.goodsManage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.helper.ViewStyler;
import app.elsator.model.capture.GoodsTagHelper;
import app.elsator.model.javabean.goodsManage.GoodsManageBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.text.CommonUtils;

public class GoodsManageAdapter2 extends BaseQuickAdapter<GoodsManageBean, BaseViewHolder> {
    private Context context;
    private GoodsTagHelper labelHelper;

    public GoodsManageAdapter2(Context ctx) {
        super(R.layout.item_goodsearch);
        this.context = ctx;

        // Created once per adapter and reused on every convert call, not rebuilt per row.
        labelHelper = new GoodsTagHelper(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsManageBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvStatus = helper.getView(R.id.tv_goods_status);
        TextView tvPrice = helper.getView(R.id.tv_goods_originalPricce);
        TextView tvSoldQty = helper.getView(R.id.tv_goods_ordercount);
        TextView tvStoreQty = helper.getView(R.id.tv_goods_storecount);
        ImageView ivCover = helper.getView(R.id.iv_goods_pic);
        ImageView ivLabel = helper.getView(R.id.iv_goods_lable);

        // 标题
        CommonUtils.setText(tvTitle, item.getTitle());
        // 价格
        CommonUtils.setText(tvPrice, "¥ " + item.getPrice());
        // 销量
        CommonUtils.setText(tvSoldQty, "销量：" + item.getTotalOrderCount());
        // 库存
        CommonUtils.setText(tvStoreQty, "库存：" + item.getStoreCount());
        // 封面图片
        ImageLoader2.getInstance().loadImage(item.getPicUrl(), R.drawable.list_loading_goods, ivCover);

        // 上架状态
        ViewStyler.getInstance().applyColorPair(tvStatus, 5,
                item.getItemStatus() == 1 ? R.color.color_D7F2FE : R.color.color_EAEAEA);
        // Status 1 selects the blue pair and the 上架中 text; any other value, including 0 or a
        // negative, gets the grey pair and 已下架, so a new status code would display as off-sale.
        tvStatus.setTextColor(context.getResources().getColor(item.getItemStatus() == 1 ? R.color.color_23B4F3 : R.color.light_text_color));
        CommonUtils.setText(tvStatus, item.getItemStatus() == 1 ? "上架中" : "已下架");

        // Both icon URLs are read again for each row; when the one matching the row's trade type
        // is empty, no label is shown for that row.
        String bondedIcon = labelHelper.getBondedIcon();
        String directMailIcon = labelHelper.getDirectMailIcon();
        // Trade type 1 uses the bonded icon and type 2 the direct-mail icon; the size is written
        // into the view's existing layout params before the image is loaded.
        if (item.getItemTradeType() == 1 && !CommonUtils.isEmpty(bondedIcon)) {
            ivLabel.setVisibility(View.VISIBLE);
            labelHelper.applyBondedIconSize(ivLabel.getLayoutParams());
            ImageLoader2.getInstance().displayImage(bondedIcon, -1, ivLabel);
        } else if (item.getItemTradeType() == 2 && !CommonUtils.isEmpty(directMailIcon)) {
            ivLabel.setVisibility(View.VISIBLE);
            labelHelper.applyDirectMailIconSize(ivLabel.getLayoutParams());
            ImageLoader2.getInstance().displayImage(directMailIcon, -1, ivLabel);
        } else {
            // Rows are recycled, so the label has to be hidden explicitly; without this, a row
            // with no label would keep the icon from the row that last used the view.
            ivLabel.setVisibility(View.GONE);
        }
    }
}
