package app.elsator.view.couponVerify;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * Viewfinder whose cut-out can be moved: setTopDistance puts the top of the scan frame at the
 * given y, so it follows the crop area of the screen layout. Until then it draws like its parent.
 */
public class ScannerFinderView extends ViewfinderView {
    private int topDistance = -1;

    public ScannerFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTopDistance(int topDistance) {
        if (this.topDistance != topDistance) {
            this.topDistance = topDistance;
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        refreshSizes();
        if (framingRect == null || topDistance < 0) {
            super.onDraw(canvas);
            return;
        }
        Rect frame = new Rect(framingRect);
        frame.offsetTo(frame.left, topDistance);
        int width = getWidth();
        int height = getHeight();
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
    }
}
