/*
 * Shows one full-screen drop-down list of strings at a time, keeping the popup and the click
 * listener in static fields shared by every caller. show dismisses any visible popup, builds a new
 * one under decorView, binds the items, and posts TitlePopupEvent(false). dismiss posts
 * TitlePopupEvent(true), and it runs after an item tap, a backdrop tap or an explicit call.
 * Because the listener is static, setListener affects every later popup until it is replaced.
 */
package app.elsator.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.elsator.R;
import app.elsator.core.AppEvents;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 数据图表选择的弹窗
 */
public class DataChartPopup {

    /**
     * Holds the current popup, and is null once it has been dismissed through dismiss.
     */
    private static PopupWindow popupWindow;
    /**
     * Shared by all popups; if it is null, tapping an item neither notifies anyone nor closes the
     * popup.
     */
    private static OnListItemClickListener listener;

    public static void show(View decorView, List<String> list) {

        View view = LayoutInflater.from(decorView.getContext()).inflate(R.layout.layout_data_chart_popup, null);

        // Closing the previous popup posts TitlePopupEvent(true) before this show posts false
        // below.
        if (popupWindow != null && popupWindow.isShowing()) {
            dismiss();
        }

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(decorView);

        ListView list_view = view.findViewById(R.id.list_view);

        list_view.setAdapter(new CommonAdapter<String>(decorView.getContext(), R.layout.item_data_chart_popup, list) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                bindItem(holder, item, position);
            }

            protected void bindItem(ViewHolder holder, final String item, final int position) {
                holder.setText(R.id.title_list_item, item);
                holder.setOnClickListener(R.id.title_list_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onListItemClick(item, position);
                            dismiss();
                        }
                    }
                });
            }
        });

        //大于6项，则显示listView高度固定为300DP
        if (list.size() > 6) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(decorView.getContext(), 300f));
            list_view.setLayoutParams(params);
        }

        LinearLayout data_chart_popup = view.findViewById(R.id.data_chart_popup);
        // The root layout fills the screen around the list, so a tap outside the items closes the
        // popup.
        data_chart_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Posted last, so a previous popup's true event (sent by the dismiss above) always comes
        // before this false.
        EventBus.getDefault().post(new AppEvents(). new TitlePopupEvent(false));

    }

    /**
     * Posts its event only when a popup was actually showing, so repeated calls send no extra
     * TitlePopupEvent.
     */
    public static void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
            EventBus.getDefault().post(new AppEvents(). new TitlePopupEvent(true));
        }
    }

    /**
     * Reports false both when no popup exists and when the window has already closed.
     */
    public static boolean isShowing() {
        return popupWindow == null ? false : popupWindow.isShowing();
    }

    public static void setListener(OnListItemClickListener l) {
        listener = l;
    }

    public interface OnListItemClickListener {
        void onListItemClick(String data, int position);
    }

}
