/*
 * Banner telling the user that no Bluetooth printer is connected. It starts hidden. show makes it
 * visible and schedules mRunnable to hide it after five seconds. hide slides it up by 79dp over
 * half a second and then sets it to gone. Touches on the banner either dismiss it with an upward
 * swipe or open the printer search screen on a tap.
 */
package app.elsator.view.printer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.elsator.R;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;

import com.blankj.utilcode.util.SizeUtils;

/**
 * desc   : 蓝牙打印机未连接
 */
public class PrinterUnunitedNoticeView extends LinearLayout{

    private Context mContext;
    /**
     * Y position of the last ACTION_DOWN, compared with the y of ACTION_UP to tell a swipe from a
     * tap.
     */
    private float mDownY;
    /**
     * The latest hide animation, kept so show can stop it.
     */
    private ObjectAnimator mHideAnim;

    /**
     * Posted by show as the five-second auto-hide.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public PrinterUnunitedNoticeView(Context context) {
        this(context, null);
    }

    public PrinterUnunitedNoticeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrinterUnunitedNoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        inflate(context, R.layout.view_printer_ununited_notice, this);

        View bottomLineView = findViewById(R.id.bottom_line_view);
        ViewStyler.getInstance().applyColorPair(bottomLineView,
                SizeUtils.dp2px(1.0F), R.color.light_text_color);

        setVisibility(View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // An upward movement of more than 100px hides the banner at once and drops the
                // pending auto-hide; for example, down at 300 and up at 180 gives 120. Less than
                // 20px, including any downward drag, counts as a tap; for example, 300 to 295
                // gives 5. Between 20 and 100 nothing happens.
                if (mDownY - event.getY() > 100) {
                    removeCallbacks(mRunnable);
                    hide();
                } else if (mDownY - event.getY() < 20) {
                    ActivityNavigator.openBluetoothPrinterSearch(mContext);
                }
                break;
            default:
                break;
        }
        // Consuming every event, including ACTION_DOWN, is what lets the view receive the matching
        // ACTION_UP.
        return true;
    }

    public void show() {
        // A running hide animation is stopped first. Its end listener runs now, before the view is made visible.
        if (mHideAnim != null) {
            mHideAnim.cancel();
        }
        // hide() leaves the view translated upwards
        setTranslationY(0);
        setVisibility(View.VISIBLE);
        // Dropping any pending hide first restarts the five-second timer on each call instead of
        // stacking runnables.
        removeCallbacks(mRunnable);
        postDelayed(mRunnable, 5 * 1000);
    }

    private void hide() {
        // Moves the view up by 79dp from its current position; show sets translationY back to 0.
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "translationY", -SizeUtils.dp2px(79.0F));
        anim.setDuration(500);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(View.GONE);
            }
        });
        mHideAnim = anim;
        anim.start();
    }
}
