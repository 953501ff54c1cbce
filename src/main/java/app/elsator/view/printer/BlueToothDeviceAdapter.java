/*
 * Binds discovered Bluetooth device holders to list rows, showing each device's name and routing
 * taps on that name to the host's child-click listener.
 */
package app.elsator.view.printer;

import android.widget.TextView;

import app.elsator.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BlueToothDeviceAdapter extends BaseQuickAdapter<MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder, BaseViewHolder> {

    public BlueToothDeviceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder item) {
        TextView nameTv = helper.getView(R.id.blue_tooth_device_item_name);
        nameTv.setText(item.getPointName());
        // The click is routed through BaseQuickAdapter's child click listener.
        helper.addOnClickListener(R.id.blue_tooth_device_item_name);
    }
}
