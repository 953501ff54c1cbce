/*
 * Shows a paged list of donation records with a total amount, loaded through
 * DonateRecordPresenter. Pull-to-refresh reloads the first page and scrolling to the end asks for
 * the next one; queryData records which kind is in flight before calling the presenter. The
 * presenter answers through getRecordListFinish or getRecordListFail, which replace or append
 * rows, end the loading indicators, and switch between the list layout and an empty layout. The
 * empty layout's link text is clickable only when the last successful response carried a donate
 * activity id, and tapping it opens the donate home for that id.
 */
package app.elsator.view.commission.donate;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.commission.donate.DonateRecordBean;
import app.elsator.model.javabean.commission.donate.DonateRecordItemBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DonateRecordActivity extends LdySBaseMvpActivity<DonateRecordContract.DonateRecordView, DonateRecordPresenter> implements DonateRecordContract.DonateRecordView {


	@Bind(R.id.main_layout)
	View mainLayout;
	@Bind(R.id.refresh_layout)
	SmartRefreshLayout mRefreshLayout;
	@Bind(R.id.total_donate_amount_tv)
	TextView totalDonateAmountTv;
	@Bind(R.id.recycler_view)
	RecyclerView mRecyclerView;

	private DonateRecordAdapter mAdapter;

	@Bind(R.id.empty_layout)
	View mEmptyLayout;
	@Bind(R.id.empty_view_tv)
	TextView mEmptyViewTv;
	@Bind(R.id.empty_content_layout)
	View mEmptyContentLayout;

	private String mActivityId;

	/**
	 * Chooses which container gets the immersion title bar; showEmpty sets it before it calls
	 * setImmersion.
	 */
	private boolean mIsEmpty = false;

	@NonNull
	@Override
	public DonateRecordPresenter createPresenter() {
		return new DonateRecordPresenter(this);
	}

	@Override
	public void setImmersion() {
		getImmersion().titleBar(mIsEmpty ? mEmptyLayout :
				mainLayout, mIsEmpty);
	}

	@Override
	protected void onCreateMvp() {
		initViews();
		// autoRefresh fires the refresh listener, so the first page is also loaded through
		// queryData(true).
		mRefreshLayout.autoRefresh();
	}

	private void initViews() {
		mRefreshLayout.setEnableHeaderTranslationContent(false);
		mRefreshLayout.setDisableContentWhenRefresh(true);
		mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
			@Override
			public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
				queryData(true);
			}
		});

		mAdapter = new DonateRecordAdapter();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mAdapter.openLoadAnimation();
		mAdapter.setLoadMoreView(new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView());
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// Pull-to-refresh is turned off while a later page loads so that a reset cannot
				// start halfway through an append; both presenter callbacks turn it back on.
				mRefreshLayout.setEnableRefresh(false);
				queryData(false);
			}
		}, mRecyclerView);
		// 根据列表可见高度估算一屏可显示的条数
		mRefreshLayout.post(new Runnable() {
			@Override
			public void run() {
				// This runs in a post so the height has been measured. For example, 700 px high
				// with 66 dp equal to 132 px gives ceil(5.30) = 6 rows per screen.
				int height = mRefreshLayout.getHeight();
				int itemHeight = SizeUtils.dp2px(66f);
				maxCount = Math.ceil(height * 1.0 / itemHeight);
			}
		});

	}

	/**
	 * The parameter hides the field of the same name and is copied into it further down.
	 */
	private void showEmpty(String activityId, boolean mIsEmpty) {
		// With no activity id the text is shown plainly and the view is disabled, so a tap cannot
		// navigate without an id.
		if (CommonUtils.isEmpty(activityId)) {
			mEmptyViewTv.setText(new SpanUtils()
					.append("还未参与公益捐赠")
					.create());
			mEmptyViewTv.setEnabled(false);
		} else {
			mEmptyViewTv.setEnabled(true);
			mEmptyViewTv.setText(new SpanUtils()
					.append("还未参与公益捐赠，")
					.append("马上前往>")
					.setForegroundColor(ResourceUtils.getColor(R.color.color_23B4F3))
					.setUnderline()
					.create());
		}

		this.mIsEmpty = mIsEmpty;
		setImmersion();
		mainLayout.setVisibility(mIsEmpty ? View.GONE : View.VISIBLE);
		mEmptyLayout.setVisibility(mIsEmpty ? View.VISIBLE : View.GONE);
		// The inner empty content is made visible on every call; whether it shows depends on the
		// visibility of its parent.
		mEmptyContentLayout.setVisibility(View.VISIBLE);
	}

	private void queryData(boolean reset) {
		// This must be set before the request so that getRecordListFail can tell a failed later
		// page from a failed reset.
		mLoadingMore = !reset;
		getPresenter().getRecordList(reset);
	}

	/**
	 * Estimated number of rows that fit on one screen; it stays 0 until the posted measurement has
	 * run.
	 */
	private double maxCount;

	/**
	 * True while a later page is being requested.
	 */
	private boolean mLoadingMore;

	@Override
	public void getRecordListFinish(boolean reset, DonateRecordBean donateRecordBean) {
		mRefreshLayout.setEnableRefresh(true);
		mRefreshLayout.finishRefresh();

		CommonUtils.setText(totalDonateAmountTv, donateRecordBean.getTotalDonateAmount());
		if (reset) {
			// A reset replaces every row, while a later page is appended to the rows already
			// shown.
			mAdapter.setNewData(donateRecordBean.getDonateRecordList());
		} else {
			mAdapter.addData(donateRecordBean.getDonateRecordList());
		}
		checkLoadMore(reset, mAdapter, donateRecordBean.getTotal(), getPresenter().getPageSize());
		mActivityId = donateRecordBean.getDonateActivityId();
		List<DonateRecordItemBean> list = mAdapter.getData();
		// Emptiness is judged on all rows held by the adapter after the merge, not only on the
		// page that just arrived.
		showEmpty(mActivityId, CollectionUtils.isEmpty(list));

		// Once a reset fills at least one screen, the refresh layout's bottom margin is set to 0.
		// If maxCount is still 0, any reset passes this check.
		if(reset && list.size() >= maxCount){
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRefreshLayout.getLayoutParams();
			if(params != null){
				params.bottomMargin = 0;
				mRefreshLayout.requestLayout();
			}
		}


	}

	@Override
	public void getRecordListFail(String error) {
		mRefreshLayout.setEnableRefresh(true);
		mRefreshLayout.finishRefresh();

		// A failed later page keeps the loaded rows. A failed reset clears the rows and shows the
		// empty screen.
		if (mLoadingMore) {
			mLoadingMore = false;
			mAdapter.loadMoreFail();
			return;
		}
		// mActivityId keeps its value from the last success here, so the empty link still points
		// to that activity; if nothing has loaded yet it is null and the link stays disabled.
		mAdapter.setNewData(new ArrayList<>());
		showEmpty(mActivityId, true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the requests SjSupportApi holds for this activity once the base teardown has
		// run.
		SjSupportApi.getInstance().cancelRequests(this);
	}

	@OnClick({R.id.main_left_iv, R.id.empty_iv_left, R.id.empty_view_tv})
	public void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.main_left_iv:
			case R.id.empty_iv_left:
				// Both back icons, one on the list layout and one on the empty layout, close the
				// screen with the base class's finish animation.
				finishAnimation();
				break;
			case R.id.empty_view_tv:
				// This is reached only while the empty text is enabled, which showEmpty allows
				// only for a non-empty activity id.
				ActivityNavigator.openDonateHome(this, mActivityId);
				break;
		}
	}

	@Override
	protected int setLayoutResId() {
		return R.layout.activity_donate_record;
	}


}
