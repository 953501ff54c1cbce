/*
 * Edits an item's name in a text field. The starting text comes from an EditItemDetailBean, and
 * the edit is written back when the soft keyboard closes. setData keeps the bean, sets the caption
 * and text, and enables the field only when modifying is allowed. A focus listener remembers the
 * input once it gains focus. When the keyboard listener then reports a height of 0, it clears that
 * focus and stores the trimmed text as the first module's content, so edits reach the bean only
 * after the keyboard closes.
 */
package app.elsator.view.goodsManage;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.goodsManage.EditItemDetailBean;
import app.elsator.model.javabean.goodsManage.EdittItemDetailModularBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.util.List;

public class GoodInfoUpdateTitleView extends FrameLayout {
    @Bind(R.id.tv_goods_info_name_tilte)
    TextView tvGoodsInfoNameTilte;
    @Bind(R.id.et_goods_info_name)
    EditText etGoodsInfoName;
    /**
     * This is set by the focus listener the first time the field gains focus. While it is null,
     * keyboard changes do nothing.
     */
    private EditText mEdittext;
    /**
     * This is the bean from setData, written when the keyboard closes. If it is null, a keyboard
     * close only clears focus.
     */
    private EditItemDetailBean mBean;

    public GoodInfoUpdateTitleView(@NonNull Context context) {
        this(context,null);
    }

    public GoodInfoUpdateTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodInfoUpdateTitleView(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_goods_info_update_name,this);
        ButterKnife.bind(this, this);
        // The context must be an Activity, otherwise this cast throws.
        KeyboardUtils.registerSoftInputChangedListener((Activity) context, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // Keyboard hidden: commit the edited name to the bean
                if (height == 0 && mEdittext != null){
                    // mEdittext is only ever assigned from etGoodsInfoName's focus listener, so
                    // this check passes once that field has been set.
                    if (mEdittext.getId() == R.id.et_goods_info_name){
                        // mEdittext is not reset here, so every later keyboard close commits the
                        // current text again.
                        mEdittext.clearFocus();
                        if (mBean != null && !CollectionUtils.isEmpty(mBean.getModularDataList())){
                            // For example, "  Red Tea  " is stored as "Red Tea". Only the first
                            // module entry receives the text.
                            mBean.getModularDataList().get(0).setContent(mEdittext.getText().toString().trim());
                        }
                    }
                }
            }
        });
        initView();
    }

    private void initView(){
        // Keep the parent from intercepting touches while the field is pressed
        etGoodsInfoName.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (MotionEvent.ACTION_UP == event.getAction()) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false lets the EditText still handle the touch itself, including focus
                // and cursor placement.
                return false;
            }
        });
        etGoodsInfoName.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The reference is kept when focus is lost; it is only ever replaced, never
                // cleared.
                if (hasFocus)
                    mEdittext = (EditText) v;
            }
        });
    }

    public void setData(EditItemDetailBean itemDetailBean){
        mBean = itemDetailBean;
        CommonUtils.setText(tvGoodsInfoNameTilte, CommonUtils.isEmpty(itemDetailBean.getModularTypeTitle()) ? "商品名称" : itemDetailBean.getModularTypeTitle());
        List<EdittItemDetailModularBean> modularDataList = itemDetailBean.getModularDataList();
        // The field is editable only when isEnableModify is 1.
        etGoodsInfoName.setEnabled(NumberUtils.toInt(itemDetailBean.getIsEnableModify()) == 1);
        // A null or empty list leaves whatever text the field already held.
        if (!CollectionUtils.isEmpty(modularDataList)){
            etGoodsInfoName.setText(modularDataList.get(0).getContent());
        }
    }
}
