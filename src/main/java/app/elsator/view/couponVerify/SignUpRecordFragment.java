/*
 * Shows a store's activity sign-in records as a paged, pull-to-refresh list. The base fragment
 * calls loadData, which asks the presenter for one page by store id, page index and page size. The
 * presenter answers through showRecords or showMessage, and showRecords hands the records and
 * total back to the base class. Tapping either count label in a row opens the customer sign-up
 * screen for that row's activity.
 */
package app.elsator.view.couponVerify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.SellerConfig;
import app.elsator.couponverify.presenter.SignUpContract;
import app.elsator.couponverify.presenter.SignUpRecordPresenter;
import app.elsator.model.javabean.couponVerify.ActivitySignUpRecordListBean;
import app.elsator.view.BasePullToRefreshAndLoadMoreFragment;
import app.elsator.view.activityRecord.CustomerSignUpActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.base.BaseActivity;

public class SignUpRecordFragment extends BasePullToRefreshAndLoadMoreFragment<ActivitySignUpRecordListBean.ActivityRecordBean> implements
        SignUpContract.View2 {

    private SignUpContract.Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_signup_record_list, false, false);
    }

    @Override
    public void initView() {
        // Created first, so the presenter already exists for any loadData call made after setup.
        presenter = new SignUpRecordPresenter(this);
        super.initView();
        setTitle("活动签到记录");

        // Installed before the empty-view text and the click listener below, both of which are
        // reached through getAdapter.
        setupAdapter(new ActivitySignUpRecordAdapter(R.layout.item_activity_signup_record));

        // The adapter's empty view must contain empty_text_view; only its text is replaced for
        // this list.
        TextView emptyTextView = getAdapter().getEmptyView().findViewById(R.id.empty_text_view);
        emptyTextView.setText("暂无签到记录");

        // Vertical divider between rows, drawn with the bg_divider_10 drawable.
        DividerItemDecoration deviderItem = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        deviderItem.setDrawable(getResources().getDrawable(R.drawable.bg_divider_10));
        getRecyclerView().addItemDecoration(deviderItem);

        getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The record is taken from the adapter's current data at the tapped position, so
                // it matches the row the user sees.
                ActivitySignUpRecordListBean.ActivityRecordBean record = (ActivitySignUpRecordListBean
                        .ActivityRecordBean) adapter.getData().get(position);

                // Both count labels lead to the same screen, each sending the row's activity id
                // under the key "activityId".
                switch (view.getId()) {
                    case R.id.already_signup_num_tv: {
                        Intent i = new Intent();
                        i.putExtra("activityId",record.getActivityId());
                        i.setClass(view.getContext(), CustomerSignUpActivity.class);
                        startActivity(i);
                    }
                    break;
                    case R.id.already_sign_num_tv: {
                        Intent i = new Intent();
                        i.putExtra("activityId",record.getActivityId());
                        i.setClass(view.getContext(), CustomerSignUpActivity.class);
                        startActivity(i);
                    }
                    break;
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The store id comes from the shared seller config, so SellerConfig.customer must be set
        // before the first load. The page index and size come from the base fragment's paging
        // state.
        presenter.loadRecords(SellerConfig.customer.getStoreId(), getPageIndex(), getPageSize());
    }


    @Override
    public BaseActivity getAppContext() {
        // This cast only succeeds when the fragment is hosted by a BaseActivity; any other host
        // throws ClassCastException.
        return (BaseActivity) getActivity();
    }

    @Override
    public void showMessage(String error) {
        ToastUtil.show(getActivity(), error);
    }

    @Override
    public void showRecords(ActivitySignUpRecordListBean result) {
        // Passes this page's records and the server-reported total to the base class's paging
        // logic.
        onDataLoaded(result.getActivtyRecordList(), result.getTotal());
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.empty_sign_up;
    }
}
