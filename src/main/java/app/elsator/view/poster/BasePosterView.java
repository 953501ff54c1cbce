/*
 * Base for the poster views that the poster dialog hosts. Subclasses override setData to fill
 * themselves from a share bean, destroy to release their resources, and getPrintLayout to pick the
 * child that is rendered to a bitmap. adaptivePic scales an image to a fixed fraction of screen
 * width, keeping its aspect ratio, and after layout caps the enclosing scroll view at the height
 * limit.
 */
package app.elsator.view.poster;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.blankj.utilcode.util.ScreenUtils;

import moncity.umengcenter.share.SharePoster;

public class BasePosterView extends LinearLayout {

    /**
     * Height cap for the scroll view, computed once per instance from screen height: a 1920 px
     * screen gives 1248.
     */
    protected int mMaxHeight = (int) (ScreenUtils.getScreenHeight() * 0.65f);
    protected int mPicWidth;
    protected int mPicHeight;

    public BasePosterView(Context context) {
        super(context);
    }

    public BasePosterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePosterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void setData(SharePoster bean) {

    }

    /**
     * 自适应图片，包含长图，略缩图
     */
    protected void adaptivePic(final Bitmap bitmap, final ImageView pic, final ScrollView base_sv) {
        if (bitmap == null) {
            return;
        }
        mPicWidth = (int) (ScreenUtils.getScreenWidth() * PosterDialog.WIDTH_RATIO);
        // Integer math keeps the bitmap's aspect ratio. On a 1080 px wide screen the width is 948
        // (1080 * 0.878, truncated), so a 600x1200 bitmap gets a height of 948 * 1200 / 600 =
        // 1896.
        mPicHeight = mPicWidth * bitmap.getHeight() / bitmap.getWidth();
        pic.getLayoutParams().width = mPicWidth;
        pic.getLayoutParams().height = mPicHeight;
        pic.setImageBitmap(bitmap);
        if (base_sv != null) {
            base_sv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Unregistering first makes the check run on one layout pass only, because
                    // setLayoutParams below triggers another layout.
                    base_sv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (base_sv.getHeight() > mMaxHeight) {
                        ViewGroup.LayoutParams params = base_sv.getLayoutParams();
                        params.height = mMaxHeight;
                        base_sv.setLayoutParams(params);
                    }
                }
            });
        }
    }

    protected void destroy() {

    }

    /**
     * Null tells the dialog to render the whole poster view.
     */
    protected View getPrintLayout() {
        return null;
    }

}
