/*
 * A titled menu block that inflates its own layout into this LinearLayout, shows a title above a
 * three-column grid of items, and passes grid item taps on to one outside listener. Callers create
 * it, set the title, listener and item list, then add it to a parent. The listener may be set
 * before or after the data, because the adapter's click handler reads the field at the moment of
 * each tap.
 */
package app.elsator.view.login;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.login.OperateHomeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MainMenuView extends LinearLayout {

    private HomeItemAdapter mAdapter;
    private TextView tvTitle;
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

    public MainMenuView(Context context) {
        this(context, null);
    }

    public MainMenuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // All three constructors end here, so tvTitle and mAdapter are set no matter which one a
        // caller or the inflater uses.
        initView(context);
    }

    private void initView(Context mActivity) {
        // Passing this with attachToRoot true makes the inflated views children of this view,
        // which is why the findViewById calls just below can find them.
        LayoutInflater.from(mActivity).inflate(R.layout.layout_menu_view, this, true);
        tvTitle = findViewById(R.id.tvTitle);
        RecyclerView recyclerView = findViewById(R.id.rcv_main_seller);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.setAdapter(mAdapter = new HomeItemAdapter());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The field is null until setOnItemClickListener is called, and taps before then
                // are dropped.
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(adapter, view, position);
                }
            }
        });
    }

    public void setData(List<OperateHomeBean.ItemBean> itemBeans){
        // The whole grid is replaced with the given list rather than added to.
        mAdapter.setNewData(itemBeans);
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
