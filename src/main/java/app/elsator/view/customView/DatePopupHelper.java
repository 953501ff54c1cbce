/*
 * Shows a drop-down popup under an anchor view that offers two choices, sized to the minimum
 * dimensions of img_drop_box and drawn on that drawable. The constructor creates the single
 * PopupWindow and adds a touch interceptor that closes it on a touch outside. Each showDatePopup
 * call inflates fresh content and routes both option clicks to the caller's listener, which can
 * tell them apart by view id. dismiss closes the same window.
 */
package app.elsator.view.customView;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.elsator.R;

import com.sylarix.module.base.BaseActivity;

/**
 * 时间下拉选择框
 */
public class DatePopupHelper {

    private BaseActivity activity;

    private WindowManager windowManager;

    protected PopupWindow popupWindow;

    public DatePopupHelper(BaseActivity activity) {
        this.activity = activity;

        popupWindow = new PopupWindow(activity);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Outside touches arrive here because showDatePopup enables outside touch;
                // returning true consumes the touch after dismissing.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        windowManager = (WindowManager) activity.getSystemService(BaseActivity.WINDOW_SERVICE);
    }

    public void showDatePopup(View view, View.OnClickListener onClickListener) {
        popupWindow.setWidth(activity.getResources().getDrawable(R.drawable.img_drop_box).getMinimumWidth());
        popupWindow.setHeight(activity.getResources().getDrawable(R.drawable.img_drop_box).getMinimumHeight());
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.img_drop_box));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A new content view is built on every call, so the listener from the latest call is the
        // only one wired to the options.
        View pop = activity.getLayoutInflater().inflate(R.layout.pop_choose_date, null);
        pop.findViewById(R.id.tv_sevenday).setOnClickListener(onClickListener);
        pop.findViewById(R.id.tv_mothdata).setOnClickListener(onClickListener);
        popupWindow.setContentView(pop);
        popupWindow.showAsDropDown(view);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
