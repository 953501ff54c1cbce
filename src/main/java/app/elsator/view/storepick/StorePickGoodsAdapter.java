/*
 * Renders each goods line of a pick-up order as a list row: a sized product image with a loading
 * placeholder, then title, SKU, price and quantity text, all taken from one StorePickGoodsItem.
 */
package app.elsator.view.storepick;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import app.elsator.R;
import app.elsator.model.javabean.storepick.StorePickGoodsItem;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.image.ImageUrlUtils;

import java.util.List;

public class StorePickGoodsAdapter extends BaseQuickAdapter<StorePickGoodsItem, BaseViewHolder> {

    /**
     * Pixel size of the 67dp thumbnail, computed once when the class loads and passed to the URL
     * helper so an image of matching size is requested.
     */
    private static final int imageSize = SizeUtils.dp2px(67.0F);

    public StorePickGoodsAdapter() {
        super(R.layout.item_store_pick_info);
    }

    @Override
    public void setNewData(@Nullable List<StorePickGoodsItem> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StorePickGoodsItem item) {
        // Builds a URL for an image scaled to imageSize, then shows the loading drawable in pic_iv
        // until that image arrives.
        String imgUrl = ImageUrlUtils.getSizedUrl(mContext, item.getPicUrl(), imageSize);
        ImageLoader2
                .getInstance()
                .displayImage(
                        imgUrl,
                        R.drawable.list_loading_goods2,
                        (ImageView) helper.getView(R.id.pic_iv)
                );
        // The price text gets a ¥ prefix and the quantity an "x " prefix, so an item count of 2
        // reads "x 2".
        helper.setText(R.id.title_tv, item.getTitle())
                .setText(R.id.sku_tv, item.getProductSKU())
                .setText(R.id.price_tv, "¥" + item.getPromotionPrice())
                .setText(R.id.itemNum_tv, "x " + item.getItemNum());
    }
}
