/*
 * Edits the store introduction, limited to 30 trimmed characters, and submits it to the server.
 * initViews sets up the toolbar, then installs a watcher that truncates the input and updates the
 * counter, then preloads the text passed in under "storeProfile". A tap on the toolbar's right
 * text goes to onViewClicked, which rejects empty input and calls submitTslmStoreIntroduction. On
 * success the screen returns RESULT_OK with the submitted text under the same key.
 */
package app.elsator.view.tslm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class TslmStoreIntroductionActivity extends LdySBaseActivity {

    @Bind(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.input_et)
    EditText mInputEt;
    @Bind(R.id.word_count_tv)
    TextView mWordCountTv;

    /**
     * Maximum trimmed length. When the field is empty, the counter shows this value alone.
     */
    private static final int Max_Word = 30;

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_tslm_store_introdution;
    }

    @Override
    protected void onCreate() {
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFF8F8F8));
        setImmersion();
        initViews();
    }

    private void initViews() {
        setU1cityBaseToolBar(mToolbar, "设置店铺简介");
        mToolbarRightTv.setText("完成");
        mToolbarRightTv.setVisibility(View.VISIBLE);
        mWordCountTv.setText(String.valueOf(Max_Word));
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is measured after trimming. Pasting 35 characters sets the first 30 of
                // the trimmed text, which runs this method again with 30 characters and shows
                // "30/30". Truncation also drops leading spaces. Empty or all-space input resets
                // the counter to "30".
                String str = s.toString().trim();
                if (str.length() > 0) {
                    if (str.length() > Max_Word) {
                        mInputEt.setText(str.substring(0, Max_Word));
                        // Index 30 is valid here because the new text is exactly Max_Word
                        // characters long.
                        mInputEt.setSelection(Max_Word);
                    } else {
                        mWordCountTv.setText(str.length() + "/" + Max_Word);
                    }
                } else {
                    mWordCountTv.setText(String.valueOf(Max_Word));
                }
            }
        });
        // The text is preloaded after the watcher is added, so the counter reflects it and an
        // over-long profile is truncated. The cursor is then moved to the end.
        String info = getIntent().getStringExtra("storeProfile");
        if (!CommonUtils.isEmpty(info)) {
            mInputEt.setText(info);
            mInputEt.setSelection(mInputEt.getText().length());
        }
    }

    @OnClick(R.id.toolbar_right_tv)
    public void onViewClicked() {
        // The untrimmed text is what gets checked and submitted.
        final String introduction = mInputEt.getText().toString();
        if (CommonUtils.isEmpty(introduction)) {
            showToast("请输入简介");
            return;
        }
        submitTslmStoreIntroduction(introduction);
    }

    private void submitTslmStoreIntroduction(final String introduction) {
        // Same callback-to-Observable bridge as the info screen. The raw response is emitted, and
        // an error code becomes the Throwable's message.
        Observable<ApiResponse> observable = Observable.create(new Observable.OnSubscribe<ApiResponse>() {
            @Override
            public void call(final Subscriber<? super ApiResponse> subscriber) {
                SjSupportApi.getInstance().submitTslmStoreIntroduction(introduction, new HttpCallback(mContext, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable(String.valueOf(errorCode)));
                    }
                });
            }
        });

        observable.compose(RxTransformers.<ApiResponse>bindActivityWithLoading(this, this))
                .subscribe(new RequestSubscriber<ApiResponse>(this) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        showToast("设置成功");
                        Intent intent = new Intent();
                        // The "storeProfile" key must match the one
                        // TslmStoreInfoActivity.onActivityResult reads. That screen then shows
                        // this exact, untrimmed text without refetching.
                        intent.putExtra("storeProfile", introduction);
                        setResult(Activity.RESULT_OK, intent);
                        finishAnimation();
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }
}
