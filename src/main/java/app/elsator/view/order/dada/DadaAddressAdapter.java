/*
 * Shows each delivery address entry as one row of a list, using the BaseQuickAdapter pattern. The
 * constructor fixes the row layout, and convert is called once per visible row. It loads the
 * entry's icon from its URL and copies the address, location detail, contact name and mobile
 * number into the row's text views.
 */
package app.elsator.view.order.dada;

import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.order.DaDaDeliveryDetailAddressBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.text.CommonUtils;

public class DadaAddressAdapter extends BaseQuickAdapter<DaDaDeliveryDetailAddressBean, BaseViewHolder> {

    public DadaAddressAdapter() {
        super(R.layout.item_dada_delivery_detail_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaDaDeliveryDetailAddressBean item) {
        ImageView icon = helper.getView(R.id.iv_item_dada_delivery_detail_address);
        TextView address = helper.getView(R.id.tv_item_dada_delivery_detail_address_name);
        TextView detail = helper.getView(R.id.tv_item_dada_delivery_detail_address_detail);
        TextView name = helper.getView(R.id.tv_item_dada_delivery_detail_name);
        TextView phone = helper.getView(R.id.tv_item_dada_delivery_detail_phone);
        // The icon comes from a URL on the bean and is loaded through the shared ImageLoader2
        // instance rather than set directly.
        ImageLoader2.getInstance().displayImage(item.getAddressIconUrl(), icon);
        // The text fields go through CommonUtils.setText instead of TextView.setText, so each
        // value takes the same path however the helper treats it.
        CommonUtils.setText(address, item.getAddress());
        CommonUtils.setText(detail, item.getLocationAddress());
        CommonUtils.setText(name, item.getName());
        CommonUtils.setText(phone, item.getMobile());
    }


}
