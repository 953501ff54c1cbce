/*
 * Shows a goods description in a text field that is editable or read-only, with a live character
 * counter, and returns the edited text through EventBus. onCreate reads the edit flag and initial
 * text from the launching Intent. It enables the field to match, shows the confirm button only
 * when editing, and labels the back button to match. initView's text watcher recomputes the
 * counter on every change. onClick either just closes the screen or first posts a ContentEvent
 * carrying the text.
 */
package app.elsator.view.goodsManage;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseActivity;
import app.elsator.model.event.ContentEvent;
import app.elsator.model.javabean.goodsManage.EditItemDetailBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.utils.ResourceUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品描述二级页面
 */
public class GoodsDiscribeUpdateActivity extends LdySBaseActivity {

    @Bind(R.id.et_goods_discribe_update)
    EditText etGoodsDiscribeUpdate;
    @Bind(R.id.tv_goods_discribe_update_back)
    TextView tvGoodsDiscribeUpdateBack;
    @Bind(R.id.tv_goods_discribe_update_title)
    TextView tvGoodsDiscribeUpdateTitle;
    @Bind(R.id.tv_goods_discribe_update_confirm)
    TextView tvGoodsDiscribeUpdateConfirm;
    @Bind(R.id.toolbar_goods_discribe_update)
    Toolbar toolbarGoodsDiscribeUpdate;
    @Bind(R.id.tv_goods_discribe_update_count)
    TextView tvGoodsDiscribeUpdateCount;
    /**
     * Intent extra keys: callers put a boolean under TEXT_ENABLE_EDIT and the description under
     * CONTENT.
     */
    public static final String TEXT_ENABLE_EDIT = "isEnableEdit";
    public static final String CONTENT = "content";

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbarGoodsDiscribeUpdate, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_goods_discribe_update;
    }

    @Override
    protected void onCreate() {
        // initView runs before setText, so the watcher already sees the loaded content and the
        // counter shows its length, e.g. "abc" gives "3/150".
        setImmersion();
        initView();
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // A missing flag defaults to false, so the screen opens read-only with no confirm
            // button.
            boolean isEnableEdit = mIntent.getBooleanExtra(TEXT_ENABLE_EDIT, false);
            String mContent = mIntent.getStringExtra(CONTENT);
            etGoodsDiscribeUpdate.setEnabled(isEnableEdit);
            etGoodsDiscribeUpdate.setText(mContent);
            // Puts the cursor after the loaded text so typing appends to it.
            etGoodsDiscribeUpdate.setSelection(etGoodsDiscribeUpdate.getText().length());
            tvGoodsDiscribeUpdateConfirm.setVisibility(isEnableEdit ? View.VISIBLE : View.GONE);
            tvGoodsDiscribeUpdateBack.setText(isEnableEdit ? "取消" : "返回");
        }
    }

    private void initView() {
        // Shows "0/150" until any text arrives.
        refreshWordCount(0);
        etGoodsDiscribeUpdate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter measures trimmed text, so "  ab " counts as 2 and whitespace-only
                // input counts as 0.
                String input = s.toString().trim();
                if (!CommonUtils.isEmpty(input)) {
                    refreshWordCount(input.length());
                } else {
                    refreshWordCount(0);
                }
            }
        });
    }

    /**
     * Builds a spanned label where only the count segment takes light_text_color, because
     * SpanUtils applies setForegroundColor to the segment appended just before it; e.g. 42 gives
     * "42" colored followed by "/150".
     */
    private void refreshWordCount(int count) {
        CharSequence spannableString = new SpanUtils()
                .append(String.valueOf(count))
                .setForegroundColor(ResourceUtils.getColor(R.color.light_text_color))
                .append("/150")
                .create();
        tvGoodsDiscribeUpdateCount.setText(spannableString);
    }

    /**
     * Back closes without sending anything, which discards edits. Confirm posts the text before
     * closing so the subscriber receives it while this screen is finishing.
     */
    @OnClick({R.id.tv_goods_discribe_update_back, R.id.tv_goods_discribe_update_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_discribe_update_back:
                finishAnimation();
                break;
            case R.id.tv_goods_discribe_update_confirm:
                // The posted text is the untrimmed field content, even though the counter used the
                // trimmed length. The event is tagged with GOOD_DISCRIBE_TYPE so a subscriber can
                // tell which item field it updates.
                EventBus.getDefault().post(new ContentEvent().setType(EditItemDetailBean.GOOD_DISCRIBE_TYPE).setContent(etGoodsDiscribeUpdate.getText().toString()));
                finishAnimation();
                break;
        }
    }
}
