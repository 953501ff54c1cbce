/*
 * A small centered loading dialog that shows a title and a round progress bar. The constructor
 * passes the layout to the base dialog, binds the two views, disables dismissal by an outside
 * touch and sizes the window to its content before calling init(). After that, callers update the
 * dialog through setTitle and setProgress, which write straight into the bound views.
 */
package app.elsator.view.shortvideo.videoplay;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.view.customView.RoundProgressBarTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.module.widget.BaseDialog;

public class ShorVideoDownDialog extends BaseDialog {

    @Bind(R.id.progress_bar)
    RoundProgressBarTextView progressBar;
    @Bind(R.id.tv_loading_title)
    TextView tvLoadingTitle;

    public ShorVideoDownDialog(Activity activity) {
        super(activity, R.layout.layout_short_video_down_loading);
        // The dialog is both the target and the view source, so both ids must exist in
        // layout_short_video_down_loading; binding comes before init() so the fields are already
        // set when it runs.
        ButterKnife.bind(this, this);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // Centering on both axes with WRAP_CONTENT width and height keeps the dialog as a
            // small box in the middle of the screen.
            window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        init();
    }

    public void setTitle(String title) {
        tvLoadingTitle.setText(title);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void onClick(View view) {

    }
}
