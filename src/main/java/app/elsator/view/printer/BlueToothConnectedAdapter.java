/*
 * Binds connected-printer holders to list rows: each row shows the printer name and a print-mode
 * label chosen from the holder's pointType. The label is registered as a child click target, so
 * the host screen's child-click listener handles taps on it.
 */
package app.elsator.view.printer;

import android.widget.TextView;

import app.elsator.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.CommonUtils;

public class BlueToothConnectedAdapter extends BaseQuickAdapter<MyBlueToothConnetedBean.MyBlueToothConnetedBeanHolder, BaseViewHolder> {

    public BlueToothConnectedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBlueToothConnetedBean.MyBlueToothConnetedBeanHolder item) {
        TextView nameTv = helper.getView(R.id.blue_tooth_device_item_connectecd_name);
        TextView printModename = helper.getView(R.id.blue_tooth_device_print_mode_name);
        nameTv.setText(item.getPointName());
        // "1" and "2" select the two fixed mode labels; null, empty or any other value shows the
        // prompt to set a print mode.
        String pointType = item.getPointType();
        if (!CommonUtils.isEmpty(pointType)) {//不为空
            if (pointType.equals("1")) {
                printModename.setText("打印小票专用");
            } else if (pointType.equals("2")) {
                printModename.setText("打印快递单专用");
            } else {
                printModename.setText("设置打印模式");
            }
        } else {
            printModename.setText("设置打印模式");
        }
        // Taps on the label go to the adapter's item-child click listener, not to the row's item
        // click.
        helper.addOnClickListener(R.id.blue_tooth_device_print_mode_name);
    }
}
