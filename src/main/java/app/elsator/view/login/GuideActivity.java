/*
 * Shows a three-page swipeable introduction and then opens the login screen. initView builds the
 * pages up front: two bare image views and an inflated last page that holds a go button, each
 * backed by a guide drawable scaled to the screen size. A page-change listener records the current
 * page and reveals the button on the last page. A touch listener measures fling speed, so a fast
 * left swipe on the last page also leads to login.
 */
package app.elsator.view.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import app.elsator.R;
import app.elsator.view.RealBaseActivity;

import com.sylarix.androidframe.common.bitmap.BitmapUtil;
import com.sylarix.module.common.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends RealBaseActivity {
    /**
     * Holds the page views in display order; the adapter and both listeners index into it, with
     * the last entry being the page with the button.
     */
    private List<View> datas = new ArrayList();
    private ViewPager viewPager;
    private Button goBtn;
    /**
     * Set by onPageSelected and read by the touch listener to know whether the user is on the last
     * page.
     */
    private int currentPosition;
    private boolean isLoading = false;
    /**
     * Fling threshold in pixels per second, matching the 1000 ms units passed to
     * computeCurrentVelocity.
     */
    public static final int SNAP_VELOCITY = 600;
    LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_guide, 0);
    }

    @Override
    public void initView() {
        inflater = LayoutInflater.from(this);
        // The last page is inflated with a null parent, so its own layout params are not applied;
        // the adapter adds every page with MATCH_PARENT in both directions instead.
        setFirstLoading(false);
        viewPager = findViewById(R.id.view_pager);
        View guideView = inflater.inflate(R.layout.item_guide, null);
        ImageView iv1 = new ImageView(this);
        ImageView iv2 = new ImageView(this);
        ImageView iv3 = guideView.findViewById(R.id.iv);
        goBtn = guideView.findViewById(R.id.btn_go);
        goBtn.setOnClickListener(onClickListener);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int mHeight = dm.heightPixels;
        int mWidth = dm.widthPixels;
        Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_one);
        Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_second);
        Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_three);
        // Each guide image is scaled to the full screen width and height in pixels before becoming
        // a page background.
        BitmapDrawable one = new BitmapDrawable(getResources(), BitmapUtil.scaleBitmap(bitmap1, mWidth, mHeight));
        BitmapDrawable two = new BitmapDrawable(getResources(), BitmapUtil.scaleBitmap(bitmap2, mWidth, mHeight));
        BitmapDrawable third = new BitmapDrawable(getResources(), BitmapUtil.scaleBitmap(bitmap3, mWidth, mHeight));
        iv1.setBackgroundDrawable(one);
        iv2.setBackgroundDrawable(two);
        iv3.setBackgroundDrawable(third);
        // The decoded originals are released here; the drawables hold only the bitmaps that
        // scaleBitmap returned.
        bitmap1.recycle();
        bitmap2.recycle();
        bitmap3.recycle();
        datas.add(iv1);
        datas.add(iv2);
        datas.add(guideView);
        viewPager.setAdapter(new GuidePagerAdapter(datas));
        viewPager.setOnPageChangeListener(onPageChangeListener);
        viewPager.setOnTouchListener(mTListener);
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Fires during scrolling once the last page becomes the scrolled position, so the
            // button appears as that page arrives; the GONE check keeps it from being set again on
            // every scroll frame.
            if (position == datas.size() - 1 && goBtn.getVisibility() == View.GONE) {
                goBtn.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageSelected(int position) {
            ErrorLogger.debug("GuideActivity", "onPageSelected");
            currentPosition = position;
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Login is opened only when not loading, but the activity finishes either way.
            if (!isLoading) {
                Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                startActivity(intent);
            }
            finish();
        }
    };

    /**
     * Pages are created once and kept in the list, so the adapter only attaches and detaches them.
     * A page removed from the pager can be added back later without rebuilding it.
     */
    private class GuidePagerAdapter extends PagerAdapter {

        private List<View> views;

        public GuidePagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(View view, int position) {
            ((ViewPager) view).addView(views.get(position), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return views.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }

    /**
     * Lazily obtained on touch down or move and recycled on up or cancel, so it exists only during
     * a gesture.
     */
    private VelocityTracker tracker = null;

    private View.OnTouchListener mTListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (tracker == null) {
                        // A tracker left over from an unfinished gesture is cleared rather than
                        // replaced, so old samples do not skew the new velocity.
                        tracker = VelocityTracker.obtain();
                    } else {
                        tracker.clear();
                    }
                    tracker.addMovement(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Obtain x-velocity
                    if (tracker == null) {
                        tracker = VelocityTracker.obtain();
                    }
                    tracker.addMovement(ev);
                    tracker.computeCurrentVelocity(1000);
                    break;
                case MotionEvent.ACTION_UP:
                    if (tracker != null) {
                        // With 1000 as the unit, velocityX is in pixels per second; negative means
                        // the finger moved left. For example, -800 on page index 2 of 3 is below
                        // -600, so login opens; -400 is ignored.
                        tracker.computeCurrentVelocity(1000);
                        int velocityX = (int) tracker.getXVelocity();
                        // Recycled before deciding, so the tracker is released even when the
                        // activity finishes below.
                        tracker.recycle();
                        tracker = null;
                        if (velocityX > SNAP_VELOCITY) {
                        } else if (velocityX < -SNAP_VELOCITY) {
                            if (currentPosition == datas.size() - 1) {
                                Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                                startActivity(intent);
                                GuideActivity.this.finish();
                            }

                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (tracker != null) {
                        tracker.recycle();
                        tracker = null;
                    }
                    break;

                default:
                    break;

            }
            // Returning false leaves the event unconsumed, so the ViewPager still handles the
            // swipe and pages normally.
            return false;
        }
    };
}
