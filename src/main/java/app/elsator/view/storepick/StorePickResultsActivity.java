/*
 * Shows the outcome of a pick-up submission and returns on its own after a countdown. The
 * ApiResponse arrives in a sticky StorePickResultEvent, received once onCreate registers with
 * EventBus. It sets the status icon, title and order number, then starts a one-second timer that
 * shows 3, 2, 1, 0 in msg_tv and finishes the screen at zero. Destroy, back press, the continue
 * button and reaching zero all unsubscribe the timer.
 */
package app.elsator.view.storepick;

import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseActivity;
import app.elsator.model.event.StorePickResultEvent;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.module.http.ApiResponse;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class StorePickResultsActivity extends LdySBaseActivity {

    @Bind(R.id.content_layout)
    ConstraintLayout mLayout;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.status_iv)
    ImageView mStatusIv;
    @Bind(R.id.title_tv)
    TextView mTitleTv;
    @Bind(R.id.orderNo_tv)
    TextView mOrderNoTv;
    @Bind(R.id.goOn_tv)
    TextView mGoOnTv;
    @Bind(R.id.msg_tv)
    TextView mMsgTv;
    /**
     * Holds the countdown subscription. It is null until showRx runs, so each exit path checks it
     * before unsubscribing.
     */
    private Subscription mRx;
    private ApiResponse mBaseAnalysis;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(StorePickResultEvent event) {
        // A null response means there is nothing to display, so the else branch closes the screen.
        if (event.getBaseAnalysis() != null) {
            mBaseAnalysis = event.getBaseAnalysis();
            mLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The icon follows isSuccess(), which tells apart the server-side failures
                        // that the presenter forwards as normal responses.
                        mStatusIv.setImageResource(mBaseAnalysis.isSuccess() ? R.drawable.ic_chengg : R.drawable.ic_shibai);
                        // If getString throws JSONException, the remaining steps, including
                        // showRx, are skipped and no countdown starts.
                        mTitleTv.setText(mBaseAnalysis.getString("title"));
                        mOrderNoTv.setText("订单编号：" + mBaseAnalysis.getString("orderNo"));
                        showRx();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            finish();
        }
        // Removing the sticky event stops it from reaching a later instance of this screen.
        EventBus.getDefault().removeStickyEvent(event);
    }


    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_store_pick_results;
    }

    @Override
    protected void onCreate() {
        setU1cityBaseToolBar(mToolbar, "提货结果");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mRx != null) {
            mRx.unsubscribe();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity first; the timer is then stopped so it cannot
        // tick afterwards.
        if (mRx != null) {
            mRx.unsubscribe();
        }
    }

    @OnClick(R.id.goOn_tv)
    public void onViewClicked() {
        if (mRx != null) {
            mRx.unsubscribe();
        }
        finish();
    }

    private void showRx() {
        // interval emits 0, 1, 2 and so on, one value per second starting after the first second,
        // on the io scheduler. Results are observed on the main thread so that the views can be
        // updated.
        mRx = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long second) {
                        // Only ticks 0 to 3 pass. Later ticks still arrive and are dropped until
                        // the subscription is cancelled.
                        return second <= 3;
                    }
                })
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long second) {
                        // Turns tick numbers into seconds remaining: tick 0 gives 3 and tick 3
                        // gives 0, so the text reads 3, 2, 1, 0 at one, two, three and four
                        // seconds.
                        return new Integer((int) (3 - second));
                    }
                })
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer second) {
                        mMsgTv.setText(new SpanUtils()
                                .append("页面将在").append(String.valueOf(second))
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.main_color))
                                .append("秒后自动返回界面").create());

                        // At zero the button is disabled and the timer cancelled before finishing,
                        // unless the screen is already finishing through another exit.
                        if (second == 0) {
                            if (!isFinishing()) {
                                mGoOnTv.setEnabled(false);
                                if (mRx != null) {
                                    mRx.unsubscribe();
                                }
                                finish();
                            }
                        }
                    }
                });
    }
}
