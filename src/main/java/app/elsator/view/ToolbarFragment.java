/*
 * Base fragment that binds ButterKnife views in initView, unbinds them in onDestroyView, and
 * installs a layout's Toolbar as the host activity's support action bar. initToolbar can show the
 * title either in the action bar or in a centered TextView, and looks up the right-hand image and
 * text buttons so subclasses can reach them through the getters. Those getters return null until
 * initToolbar has run.
 */
package app.elsator.view;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;

import com.sylarix.module.base.BaseFragment;

/**
 * Toolbar基类，可以增强适用性
 *
 */
public class ToolbarFragment extends BaseFragment {
    private Toolbar toolbar;
    private TextView titleView;
    private ImageView rightImageView;
    private CheckedTextView rightTextView;

    /**
     * 使用ButterKnife注入布局
     */
    @Override
    public void initView() {
        ButterKnife.bind(this, view);
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // Shows the title in the centered view, with the back arrow enabled.
        initToolbar(title, true, true);
    }

    /**
     * 设置标题
     */
    public void setTitleVisible(String title, boolean visibleBack) {
        initToolbar(title, true, visibleBack);
    }

    /**
     * 初始化toolbar
     */
    public void initToolbar(String title, boolean visibleMiddle, boolean visibleBack) {
        //toolbar
        toolbar = findViewById(R.id.toolbar);
        // The host activity must be an AppCompatActivity. The layout must contain toolbar,
        // toolbar_title, right_btn_iv and right_text_ctv.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(visibleBack);
            // The action bar's own title and the centered title are mutually exclusive: when
            // visibleMiddle is true, only the centered TextView shows the text.
            actionBar.setDisplayShowTitleEnabled(!visibleMiddle);
        }
        //中间title
        titleView = findViewById(R.id.toolbar_title);
        titleView.setVisibility(visibleMiddle ? View.VISIBLE : View.GONE);
        titleView.setText(title);
        //右边按钮
        rightImageView = findViewById(R.id.right_btn_iv);
        rightTextView = findViewById(R.id.right_text_ctv);
    }

    /**
     * 属性get方法
     */
    public Toolbar getToolbar() {
        return toolbar;
    }

    public CheckedTextView getRightTextView() {
        return rightTextView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //ButterKnife取消绑定
        ButterKnife.unbind(this);
    }
}
