/*
 * Wraps a PopupWindow that is set up once from a Builder and afterwards only shown, queried and
 * dismissed. The Builder starts with wrap-content size and with focus and outside touch both on,
 * and each setter can change one of these. create copies the settings into a new PopupWindow, so
 * one Builder can make several independent windows.
 */
package app.elsator.view.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow built in one chain: content view, size, focus and outside-touch behaviour, and a
 * dismiss listener.
 */
public class CustomPopWindow {
    /**
     * Created in the constructor and never replaced; every other method hands its work to it.
     */
    private final PopupWindow popupWindow;

    private CustomPopWindow(Builder builder) {
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height);
        popupWindow.setFocusable(builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // A background is needed for outside touches and back to reach the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A null listener leaves the window without one.
        popupWindow.setOnDismissListener(builder.onDismissListener);
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Does nothing when the window is hidden, so it can be called more than once.
     */
    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** Closes the window; used when the dimmed area around the content is tapped. */
    public void onDismiss() {
        dismiss();
    }

    public static class Builder {
        private final Context context;
        private View view;
        /**
         * WRAP_CONTENT by default; setSize accepts the layout constants or sizes in pixels.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * On by default, so the window takes key events such as back.
         */
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        private PopupWindow.OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
