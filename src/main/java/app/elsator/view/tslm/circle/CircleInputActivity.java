/*
 * Screen for typing one circle text value, either a name capped at 10 characters or an intro
 * capped at 50, chosen by the "type" extra. An optional "oldValue" extra pre-fills the box. A text
 * watcher enforces the cap and shows or hides the confirm and clear controls. Confirm returns the
 * trimmed text under "data" with RESULT_OK.
 */
package app.elsator.view.tslm.circle;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylarix.androidframe.common.text.CommonUtils;

/**
 * @title：圈子名称输入页面
 */

public class CircleInputActivity extends LdySBaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.input_et)
    EditText mInputEt;
    @Bind(R.id.clear_iv)
    ImageView mClearIv;
    @Bind(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;

    private int mInputType;            //输入类型：0为名称，其他为简介
    private int mMaxWords;

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected void onCreate() {
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFF8F8F8));
        // A missing extra falls back to 0, which is the name mode.
        mInputType = getIntent().getIntExtra("type", 0);
        setImmersion();
        initViews();
    }


    private void initViews() {

        // Example: type 0 gives 10, so typing an 11th character triggers the truncation in the
        // watcher; any other type gives 50.
        mMaxWords = mInputType == 0 ? 10 : 50;

        setU1cityBaseToolBar(mToolbar, mInputType == 0 ? "填写名称" : "填写简介");

        mToolbarRightTv.setText("确定");

        mInputEt.setHint(mInputType == 0 ? "请输入名称" : "请输入简介");
        // The watcher is attached before the pre-fill below, so setting oldValue also runs it and
        // shows the confirm and clear controls.
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (CommonUtils.isEmpty(text)) {
                    mToolbarRightTv.setVisibility(View.GONE);
                    showClearView(false);
                } else {
                    mToolbarRightTv.setVisibility(View.VISIBLE);
                    showClearView(true);
                    // Length is checked on the trimmed text. Truncating calls setText, which
                    // re-enters this method with exactly mMaxWords characters, so the second pass
                    // stops here. Example: with a max of 10, "abcdefghijk" becomes "abcdefghij"
                    // with the cursor at 10.
                    if (text.length() > mMaxWords) {
                        showToast(String.format("最多输入%d字", mMaxWords));
                        mInputEt.setText(text.substring(0, mMaxWords));
                        mInputEt.setSelection(mMaxWords);
                    }
                }
            }
        });

        String oldValue = getIntent().getStringExtra("oldValue");
        if (!CommonUtils.isEmpty(oldValue)) {
            // The pre-fill is cut to the cap first, so opening the screen never shows the
            // over-limit toast.
            if (oldValue.length() > mMaxWords) {
                oldValue = oldValue.substring(0, mMaxWords);
            }
            mInputEt.setText(oldValue);
            mInputEt.setSelection(oldValue.length());
        }

    }

    private void showClearView(boolean isShow) {
        // Only the name mode uses the clear icon. In intro mode its visibility is left as the
        // layout sets it.
        if (mInputType != 0) return;
        mClearIv.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.clear_iv, R.id.toolbar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.clear_iv:

                // Emptying the box fires the watcher, which hides both the confirm and clear
                // controls.
                mInputEt.setText("");
                break;
            case R.id.toolbar_right_tv:

                String content = mInputEt.getText().toString().trim();
                // The watcher already hides confirm while the trimmed text is blank, so this check
                // is a second guard before a result is returned.
                if (CommonUtils.isEmpty(content)) {
                    showToast(mInputType == 0 ? "请输入名称" : "请输入简介");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("data", content);
                setResult(RESULT_OK, intent);

                finishAnimation();

                break;
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_circle_input;
    }
}
