/*
 * Lets the user edit a short list of store tags and save it to the server. Tags passed in through
 * the "tagList" intent extra fill a grid adapter. The create button opens an input panel,
 * confirming adds the trimmed text, and the delete icon on a tag removes it. refreshCreateStatus
 * runs after each change to enable or disable creation by tag count. Tapping the toolbar's right
 * text serializes the current tags to JSON and submits them, finishing with RESULT_OK on success.
 */
package app.elsator.view.tslm;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseActivity;
import app.elsator.helper.ViewStyler;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.OnKeyboardListener;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 设置店铺标签
 *
 */
public class TslmStoreTagActivity extends LdySBaseActivity {

    /**
     * Sets the grid's column count. refreshCreateStatus disables creating tags at the same count.
     */
    private static final int Max_Tag = 3;
    /**
     * Longest tag in characters; the text watcher cuts longer trimmed input down to this length.
     */
    private static final int Max_Word = 5;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @Bind(R.id.tag_rv)
    RecyclerView mTagRv;
    @Bind(R.id.create_tv)
    TextView mCreateTv;
    @Bind(R.id.input_et)
    EditText mInputEt;
    @Bind(R.id.input_ll)
    LinearLayout mInputLl;

    private TagAdapter mTagAdapter;

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
        getImmersion().init();
        // Closing the keyboard also hides the input panel, so the panel is only left visible while
        // the keyboard is up.
        getImmersion().setOnKeyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                if (!isPopup && mInputLl.isShown()) {
                    mInputLl.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_tslm_store_tag;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        initViews();
        // Must follow initViews because it reads mTagAdapter, which initViews creates; this first
        // call sets the create button's state for the tags passed in.
        refreshCreateStatus();
    }

    private void initViews() {
        setU1cityBaseToolBar(mToolbar, "设置店铺标签");

        mToolbarRightTv.setText("完成");
        mToolbarRightTv.setVisibility(View.VISIBLE);

        ViewStyler.getInstance().applyColorPair(mInputEt, SizeUtils.dp2px(17.0F), R.color.white);

        // With at most Max_Tag tags, all of them fit in one row.
        mTagRv.setLayoutManager(new GridLayoutManager(mContext, Max_Tag));
        ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra("tagList");
        mTagAdapter = new TagAdapter(stringArrayListExtra);
        mTagRv.setAdapter(mTagAdapter);

        // Receives clicks on delete_iv registered by TagAdapter.convert. Removing and then
        // refreshing re-enables creation once the count drops below Max_Tag; e.g. deleting one of
        // three tags leaves two, and the button turns clickable again.
        mTagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete_iv:
                        mTagAdapter.remove(position);
                        refreshCreateStatus();
                        break;
                }
            }
        });

        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length check works on trimmed text, so surrounding spaces are dropped
                // whenever a cut happens; e.g. "abcdefg" becomes "abcde" with the cursor at 5. The
                // setText call re-enters this watcher, but the new text is exactly Max_Word long,
                // so the second pass changes nothing.
                String sInput = s.toString().trim();
                if (!CommonUtils.isEmpty(sInput)) {
                    if (sInput.length() > Max_Word) {
                        mInputEt.setText(sInput.substring(0, Max_Word));
                        mInputEt.setSelection(Max_Word);
                    }
                }
            }
        });
    }

    /* 刷新创建按钮状态 */
    private void refreshCreateStatus() {
        // Example: two tags give the blue, clickable state; adding a third turns the button grey
        // and unclickable.
        if (mTagAdapter.getData().size() >= Max_Tag) {
            mCreateTv.setTextColor(ResourceUtils.getColor(R.color.color_CCCCCC));
            ViewStyler.getInstance().applyStyle(mCreateTv, R.color.white, R.color.color_CCCCCC, 20);
            mCreateTv.setClickable(false);
        } else {
            mCreateTv.setTextColor(ResourceUtils.getColor(R.color.color_23B4F3));
            ViewStyler.getInstance().applyStyle(mCreateTv, R.color.white, R.color.color_23B4F3, 20);
            mCreateTv.setClickable(true);
        }
    }

    /* 显示输入布局 */
    private void showInputLayout(boolean isShow) {
        if (isShow) {
            mInputLl.setVisibility(View.VISIBLE);
            // Shows the keyboard and focuses the field so the user can type at once; the hide
            // branch reverses both.
            KeyboardUtils.showSoftInput(this);
            mInputEt.requestFocus();
        } else {
            mInputLl.setVisibility(View.GONE);
            hideSoftKeyBoard();
        }
    }

    /**
     * Builds the request body from the adapter's current order; e.g. tags A and B give
     * {"tags":[{"name":"A"},{"name":"B"}]}, and no tags give {"tags":[]}. If a put throws, the
     * exception is printed and whatever was built so far is returned, possibly "{}".
     */
    private String getTagList() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < mTagAdapter.getData().size(); i++) {
                JSONObject tagJson = new JSONObject();
                tagJson.put("name", mTagAdapter.getItem(i));
                jsonArray.put(tagJson);
            }
            jsonObject.put("tags", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString().trim();
    }

    @OnClick({R.id.toolbar_right_tv, R.id.create_tv, R.id.input_confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                submitTslmStoreTag(getTagList());
                break;
            case R.id.create_tv:
                showInputLayout(true);
                break;

            case R.id.input_confirm_tv:
                showInputLayout(false);
                // The panel closes whether or not anything was typed; blank input adds nothing and
                // leaves the field as it was.
                String input = mInputEt.getText().toString().trim();
                if (!CommonUtils.isEmpty(input)) {
                    mTagAdapter.addData(input);
                    // Clearing the field means the panel starts empty the next time it opens.
                    mInputEt.setText("");
                    refreshCreateStatus();
                }
                break;
        }
    }

    private void submitTslmStoreTag(final String tagList) {
        // Wraps the callback-style API call in an Observable. Success emits the response and
        // completes, and an error becomes a Throwable whose message is the numeric error code as
        // text.
        rx.Observable.unsafeCreate(new rx.Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                final Subscriber subscriber = (Subscriber) o;

                SjSupportApi.getInstance().submitTslmStoreTag(tagList, new HttpCallback(mContext, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int e) {
                        subscriber.onError(new Throwable(String.valueOf(e)));
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoading(this, this))
                .subscribe(new RequestSubscriber<ApiResponse>(this) {
                    @Override
                    public void onSuccess(ApiResponse httpResult) {
                        showToast("保存成功");
                        setResult(RESULT_OK);
                        finishAnimation();
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /* ------------------------------- inner class ------------------------------- */
    private class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TagAdapter(@Nullable List<String> data) {
            super(R.layout.item_tslm_store_tag, data);
        }

        /**
         * Binds one tag cell: its text, styled background and red-tinted delete icon. delete_iv is
         * registered as a child click so the OnItemChildClickListener set in initViews receives it
         * with the item's position.
         */
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView item_tv = helper.getView(R.id.tag_tv);
            item_tv.setText(item);
            ViewStyler.getInstance().applyColorPair(item_tv, SizeUtils.dp2px(15.0F), R.color.color_F0F0F0);

            ImageView image = helper.getView(R.id.delete_iv);
            image.setColorFilter(Color.parseColor("#FB1C26"));

            helper.addOnClickListener(R.id.delete_iv);
        }
    }
}
