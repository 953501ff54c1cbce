/*
 * Category picker that loads the category list through its presenter whenever a pull-to-refresh
 * fires, including once automatically on open. The presenter reports back through
 * getCircleClassifyFinish or getCircleClassifyError. Tapping a row makes it the selected category;
 * the chosen id and name are held by the adapter and seeded from the intent extras. The choose
 * button returns them in a bundle under "data" once an id is set.
 */
package app.elsator.view.tslm.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.javabean.tslm.CircleCategoryBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.util.List;

public class CircleCategoryActivity extends LdySBaseMvpActivity<CircleClassifyContract.CircleClassifyView,
        CircleCategoryPresenter> implements CircleClassifyContract.CircleClassifyView {

    /**
     * These are the incoming extra keys; the returned bundle uses different keys, categoryId and
     * categoryName.
     */
    public final static String CLS_ID = "category_id";
    public final static String CLS_NAME = "category_name";

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.srlClassify)
    SmartRefreshLayout srlClassify;

    @Bind(R.id.rvClassify)
    RecyclerView rvClassify;
    @Bind(R.id.choose_classify_tv)
    TextView mChooseClassifyTv;


    private CircleClassifyAdapter classifyAdapter;

    @NonNull
    @Override
    public CircleCategoryPresenter createPresenter() {
        return new CircleCategoryPresenter(mContext);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_circle_classify;
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "选择分类");

        initViews();
    }

    private void initViews() {
        String catId = getIntent().getStringExtra(CLS_ID);
        String categoryName = getIntent().getStringExtra(CLS_NAME);

        srlClassify.setDisableContentWhenRefresh(true);
        srlClassify.setEnableHeaderTranslationContent(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvClassify.setLayoutManager(layoutManager);

        classifyAdapter = new CircleClassifyAdapter();
        classifyAdapter.setEmptyView(getEmptyView());
        // The empty view stays off until the first response, so the placeholder does not show
        // before any data has loaded. Both presenter callbacks switch it on.
        classifyAdapter.isUseEmpty(false);
        rvClassify.setAdapter(classifyAdapter);

        // If the extra is absent, getStringExtra gives null and no row starts out selected.
        classifyAdapter.setSelectedCategoryId(catId);
        // The category name is held through setSelectedCategoryName and read back through
        // getSelectedCategoryName when the result is built.
        classifyAdapter.setSelectedCategoryName(categoryName);

        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleCategoryBean classify = (CircleCategoryBean) adapter.getItem(position);
                // A null item is ignored, so the selection stays unchanged.
                if (classify == null) return;

                classifyAdapter.setSelectedCategoryId(classify.getCategoryId());
                classifyAdapter.setSelectedCategoryName(classify.getCategoryName());
                // A full rebind redraws both the previously selected row and the new one.
                classifyAdapter.notifyDataSetChanged();
            }
        });

        srlClassify.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // This listener is the only place that calls loadCategories.
                getPresenter().loadCategories();
            }
        });
        srlClassify.setEnableLoadmore(false);
        // autoRefresh fires the listener above, which starts the first load.
        srlClassify.autoRefresh();
    }

    @NonNull
    private View getEmptyView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) view.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_found);
        ((TextView) view.findViewById(R.id.empty_view_tv)).setText("暂无分类信息");
        return view;
    }


    @Override
    public void getCircleClassifyFinish(List<CircleCategoryBean> classifyBeanList) {
        // The empty view is enabled now that a response exists, and the refresh indicator is
        // stopped.
        classifyAdapter.isUseEmpty(true);
        srlClassify.setEnableRefresh(true);
        srlClassify.finishRefresh();
        // For an empty list, the adapter keeps its previous data and the choose button's
        // visibility is left unchanged.
        if (!CollectionUtils.isEmpty(classifyBeanList)) {
            mChooseClassifyTv.setVisibility(View.VISIBLE);
            classifyAdapter.setNewData(classifyBeanList);
        }
    }

    @Override
    public void getCircleClassifyError(String msg) {
        classifyAdapter.isUseEmpty(true);
        srlClassify.setEnableRefresh(true);
        srlClassify.finishRefresh();
        // Clearing the data makes the empty view show, and hiding the button stops a choice on a
        // failed load.
        classifyAdapter.setNewData((List) null);
        mChooseClassifyTv.setVisibility(View.GONE);
    }

    @OnClick(R.id.choose_classify_tv)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.choose_classify_tv:
                // With no selected id, a toast asks the user to pick one and the screen stays
                // open.
                if (CommonUtils.isEmpty(classifyAdapter.getSelectedCategoryId())) {
                    showToast("请选择分类");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", classifyAdapter.getSelectedCategoryId());
                bundle.putString("categoryName", classifyAdapter.getSelectedCategoryName());
                // Id and name are wrapped in a Bundle, so the caller reads the "data" extra as a
                // bundle rather than as plain strings.
                intent.putExtra("data", bundle);
                setResult(RESULT_OK, intent);
                finishAnimation();
                break;
        }
    }
}
