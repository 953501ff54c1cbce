/*
 * Shows a customer avatar in a dialog sized to the display's full pixel width and height. The
 * caller creates it, calls setLogoUrl to load the image from a URL into the icon view with a
 * default avatar drawable, then shows it. The dialog closes on a click on the icon, on a touch
 * outside, or on any touch that reaches the dialog itself because no child view consumed it.
 */
package app.elsator.view.customView;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.elsator.R;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.customView.ScaleImageView;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.widget.BaseDialog;

/**
 * @类描述：显示客户头像的dialog
 */
public class CustomerLogoDialog extends BaseDialog {
    private ScaleImageView imageView;

    /**
     * The window size comes from the activity's display metrics, so width and height equal the
     * screen's pixel size rather than a layout-defined size.
     */
    public CustomerLogoDialog(BaseActivity activity) {
        super(activity, R.layout.guide_item, R.style.dialog_common);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = displayMetrics.widthPixels;
        attributes.height = displayMetrics.heightPixels;
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Dialog receives touches that no view inside it handled; each such touch dismisses the dialog
     * and is reported as consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dismiss();
        return true;
    }

    @Override
    public void initView(){
        super.initView();
        findViewById(R.id.icon).setOnClickListener(this);
    }

    /**
     * Returns this so the call can be chained with show().
     */
    public CustomerLogoDialog setLogoUrl(String url){

        ErrorLogger.error("--------url--------" + url);

        // The cast requires that R.id.icon in guide_item is a ScaleImageView.
        ImageLoader2.getInstance().loadImage(url,R.drawable.ic_default_avatar_customer,(ScaleImageView)findViewById(R.id.icon));
        return this;
    }

    @Override
    public void show() {
        super.show();
        // BaseDialog's init runs only after the window has been shown.
        super.init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.icon:
                dismiss();
                break;
        }

    }
}
