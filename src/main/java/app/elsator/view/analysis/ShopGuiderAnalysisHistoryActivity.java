/*
 * Lists saved filter history with an edit mode. The title's right label toggles isEdit, swaps its
 * text, shows or hides the clean button and redraws the list, so each row's icon switches between
 * delete and arrow. Row icons share one listener that ignores taps unless edit mode is on, and
 * otherwise shows a toast with the row position. The list data is five entries built locally and
 * handed to the base class through executeOnLoadDataSuccess. The clean button opens a confirm
 * dialog, and both of its buttons dismiss it.
 */
package app.elsator.view.analysis;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;

import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.base.BaseAbsActivity;
import com.sylarix.module.pulltorefresh.PullToRefreshListView;
import com.sylarix.module.widget.BaseDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Desction:历史条件
 */

public class ShopGuiderAnalysisHistoryActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener{
    private List<String> list;
    private Context mContext;
    /**
     * Read by onGetView and the icon listener; changed only by the title's right label.
     */
    private boolean isEdit = false;
    private TextView rightView;
    private Button cleanButton;
    private BaseDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState, R.layout.activity_guider_analysis_history, R.layout.title_guider_analysis);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session calls are paired in onResume and onPause so that time on this screen
        // is counted.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView)findViewById(R.id.title_tv)).setText("历史条件");
        rightView = findViewById(R.id.title_right_tv);
        rightView.setTextColor(Color.WHITE);
        rightView.setText("编辑");
        rightView.setVisibility(View.VISIBLE);

        cleanButton = findViewById(R.id.guide_index_clean_btn);

        rightView.setOnClickListener(this);
        cleanButton.setOnClickListener(this);
        findViewById(R.id.back_iv).setOnClickListener(this);

        // 10 px gaps between rows, with no dividers beside the header or footer.
        pullToRefreshAdapterViewBase.getRefreshableView().setDividerHeight(10);
        pullToRefreshAdapterViewBase.getRefreshableView().setHeaderDividersEnabled(false);
        pullToRefreshAdapterViewBase.getRefreshableView().setFooterDividersEnabled(false);
        // An empty LinearLayout stands as the footer, so nothing shows below the rows.
        setFooter(new LinearLayout(this));

        initAdapter();
        initDialog();
    }

    private void initDialog() {
        dialog = new BaseDialog(this, R.layout.dialog_common, R.style.dialog_common) {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.dialog_cancel_btn:
                        dialog.dismiss();
                        break;
                    case R.id.dialog_confirm_btn:
                        dialog.dismiss();
                        break;
                }
            }

            @Override
            public void initView() {
                super.initView();
                ((TextView)findViewById(R.id.dialog_message_tv)).setText("确定要清空所有筛选历史吗?");
                findViewById(R.id.dialog_cancel_btn).setOnClickListener(this);
                findViewById(R.id.dialog_confirm_btn).setOnClickListener(this);
            }
        };
        dialog.init();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public View onGetView(int i, View view, ViewGroup viewGroup) {
        // Reuses the recycled row when there is one and inflates only when the view is null.
        if (view == null) view = LayoutInflater.from(mContext).inflate(R.layout.item_analysis_index_history, null);
        ImageView deleteImage = (ImageView) ViewFinder.find(view, R.id.detele_iv);
        // The position is retagged on every bind because a recycled row may have shown a different
        // position before.
        deleteImage.setTag(i);
        if (isEdit) deleteImage.setImageResource(R.drawable.img_delete);
        else deleteImage.setImageResource(R.drawable.ic_arrow);
        deleteImage.setOnClickListener(listener);
        return view;
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Outside edit mode the icon is an arrow, so taps are ignored.
            if (!isEdit) return;
            int position = (int) v.getTag();
            ToastUtil.show(mContext, "当前第" + position +"项数据");
        }
    };

    @Override
    protected void onDataPrepare(boolean isReload) {
        getHistoryData(isReload);
    }

    //获取列表数据
    private void getHistoryData(boolean isReload) {
        list = new ArrayList<>();
        for (int i = 0;i < 5;i++){
            list.add("测试历史数据" + i);
        }
        // A new list is built on every call, so reloads and later pages receive the same five
        // entries.
        executeOnLoadDataSuccess(list, 5, isReload);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.guide_index_clean_btn:
                // The isShowing check keeps a double tap from showing the dialog twice.
                if (!dialog.isShowing()) dialog.show();
                break;
            case R.id.title_right_tv:
                if (isEdit) {
                    isEdit = false;
                    rightView.setText("编辑");
                    cleanButton.setVisibility(View.GONE);
                } else {
                    isEdit = true;
                    rightView.setText("完成");
                    cleanButton.setVisibility(View.VISIBLE);
                }
                // Redraws every row through onGetView so the icons follow the new isEdit value.
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
