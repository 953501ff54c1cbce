/*
 * Lists the merchant's transfer records page by page, with the accumulated total in a header row.
 * Pull-to-refresh reloads page one, and the adapter's load-more asks for the next page. Both go
 * through getTslmTransferAmountRecordList, which wraps the callback-based API call in an
 * Observable, and both end in getTransformRecordListResult, which fills the header and the list.
 * mPageIndex is shared by the two paths, so refresh is switched off while a load-more runs and
 * switched back on when any result arrives.
 */
package app.elsator.view.tslm.commission;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseActivity;
import app.elsator.model.javabean.tslm.StoreTransferRecordListBean;

import butterknife.Bind;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class TransferRecordActivity extends LdySBaseActivity {
	@Bind(R.id.toolbar)
	Toolbar mToolbar;
	@Bind(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@Bind(R.id.refresh_layout)
	SmartRefreshLayout mRefreshLayout;


	private TransferRecordAdapter mAdapter;
	private View mHeadView;

	// 为 true 时使用本地测试数据
	private boolean mIsSimulateData = false;

	/**
	 * The next page to request, counting from 1. It is reset to 1 on refresh and advanced only
	 * after a successful response, so a failed load-more asks for the same page again.
	 */
	private int mPageIndex = 1;
	/**
	 * Sent to the API as the page size, and passed to checkLoadMore together with the total the
	 * server reports.
	 */
	private int mPageSize = 10;

	@Override
	public void setImmersion() {
		getImmersion().titleBar(mToolbar, true);
	}

	@Override
	protected void onCreate() {
		setImmersion();
		setU1cityBaseToolBar(mToolbar, "转到账户明细");
		initViews();

		// autoRefresh fires the OnRefreshListener set in initViews, so the first page loads
		// through the same path as a manual pull.
		mRefreshLayout.autoRefresh();
	}

	private void initViews() {
		mRefreshLayout.setEnableHeaderTranslationContent(false);
		// Touches on the list are blocked while a refresh is running.
		mRefreshLayout.setDisableContentWhenRefresh(true);
		mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
			@Override
			public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
				getTslmTransferAmountRecordList(true);
			}
		});
		mAdapter = new TransferRecordAdapter(null);
		mHeadView = LayoutInflater.from(this).inflate(R.layout.item_withdraw_deposit_head, null);
		mAdapter.addHeaderView(mHeadView);
		// Keeps the total header visible above the empty view whenever the empty view is shown.
		mAdapter.setHeaderAndEmpty(true);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			// Adapter position 0 is the header, so only record rows get the 10 dp bottom gap.
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				// 除头部外，每项底部留出间距
				if (parent.getChildAdapterPosition(view) != 0) {
					outRect.bottom = SizeUtils.dp2px(10);
				}
			}
		});
		mAdapter.openLoadAnimation();
		View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
		ImageView iconImg = emptyView.findViewById(R.id.empty_view_iv);
		iconImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.search_icon));
		TextView tv = emptyView.findViewById(R.id.empty_view_tv);
		tv.setText("暂无查询到您的转账记录");
		emptyView.setBackgroundColor(getResources().getColor(R.color.white));
		mAdapter.setEmptyView(emptyView);
		// Hides the empty view until the first result arrives; getTransformRecordListResult then
		// turns it on.
		mAdapter.isUseEmpty(false);
		mAdapter.setLoadMoreView(new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView());
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// Blocks a pull-to-refresh during load-more, so mPageIndex cannot be reset in the
				// middle of a page request. Refresh is re-enabled when the result arrives.
				mRefreshLayout.setEnableRefresh(false);
				getTslmTransferAmountRecordList(false);
			}
		}, mRecyclerView);
	}

	private void getTslmTransferAmountRecordList(final boolean isRefresh) {
		if (mIsSimulateData) {
			// With simulated data, no request is made and mPageIndex is left unchanged.
			getTransformRecordListResult(isRefresh, new StoreTransferRecordListBean().createTest());
			return;
		}
		if (isRefresh) {
			// call below reads mPageIndex at subscription time, which happens right away in the
			// same statement, so the reset is already in effect.
			mPageIndex = 1;
		}
		// mContext is cast to RxAppCompatActivity and MvpView below, so this activity has to be
		// both. Otherwise the casts throw.
		Observable.unsafeCreate(new Observable.OnSubscribe<StoreTransferRecordListBean>() {

			@Override
			public void call(final Subscriber<? super StoreTransferRecordListBean> subscriber) {
				// Turns the HttpCallback outcome into Observable events. On success, getResult()
				// is parsed into the list bean and the stream completes; any error code becomes a
				// plain Throwable that reaches onFailure.
				SjSupportApi.getInstance().getTransferAmountRecordList(mPageIndex, mPageSize,
						new HttpCallback(mContext, true) {

							@Override
							public void onSuccess(ApiResponse response) throws Exception {
								StoreTransferRecordListBean listBean = GsonHelper.getInstance().fromJson(response.getResult(),
										StoreTransferRecordListBean.class);
								subscriber.onNext(listBean);
								subscriber.onCompleted();
							}

							@Override
							public void onError(int errorCode) {
								subscriber.onError(new Throwable());
							}
						});
			}
		}).compose(RxTransformers.bindActivity((RxAppCompatActivity) mContext)).subscribe(
				new RequestSubscriber<StoreTransferRecordListBean>((MvpView) mContext) {

					// For example, a refresh requests page 1 and moves mPageIndex to 2, so the
					// next load-more asks for page 2.
					@Override
					public void onSuccess(StoreTransferRecordListBean listBean) {
						mPageIndex++;
						getTransformRecordListResult(isRefresh, listBean);
					}

					@Override
					public void onFailure(Throwable e) {
						// Passing null lets the result handler tell a failed request apart from an
						// empty page.
						getTransformRecordListResult(isRefresh, null);
					}
				});
	}

	private void getTransformRecordListResult(final boolean isRefresh, StoreTransferRecordListBean listBean) {
		// These steps run for every outcome: refresh is re-enabled, the spinner stops, and the
		// empty view and header are turned on.
		mRefreshLayout.setEnableRefresh(true);
		mRefreshLayout.finishRefresh();
		mAdapter.isUseEmpty(true);
		mHeadView.setVisibility(View.VISIBLE);
		if (listBean == null) {
			if (isRefresh) {
				// A failed refresh clears the list, so the empty view shows under the header.
				mAdapter.setNewData((List<StoreTransferRecordListBean.StoreTransferRecordBean>) null);
			} else {
				// A failed load-more keeps the rows already loaded and puts the footer into its
				// failed state.
				mAdapter.loadMoreFail();
			}
			return;
		}
		TextView totalWithDrawTv = mHeadView.findViewById(R.id.tv_cumulativeWithdraw);
		// setFontSize(23, true) sizes only the "¥", in sp. A 2 dp space and the bold formatted
		// total follow it.
		totalWithDrawTv.setText(new SpanUtils()
				.append("¥")
				.setFontSize(23, true)
				.appendSpace(SizeUtils.dp2px(2))
				.append(NumberUtils.formatAmount(listBean.getTotalAmount()))
				.setBold()
				.create());
		if (!CollectionUtils.isEmpty(listBean.getList())) {
			if (isRefresh) {
				mAdapter.setNewData(listBean.getList());
			} else {
				mAdapter.addData((Collection<? extends StoreTransferRecordListBean.StoreTransferRecordBean>) listBean.getList());
			}
			// Receives the server's total and the page size along with the adapter, after the new
			// rows have been added.
			checkLoadMore(isRefresh, mAdapter, listBean.getTotal(), mPageSize);
		} else {
			if (isRefresh) {
				mAdapter.setNewData((List<StoreTransferRecordListBean.StoreTransferRecordBean>) null);
			} else {
				// An empty page during load-more puts the footer into its end state, while an
				// empty refresh clears the list to the empty view.
				mAdapter.loadMoreEnd();
			}
		}
	}

	@Override
	protected int setLayoutResId() {
		return R.layout.activity_common_recyclerview;
	}

	/**
	 * Builds each row from item_transfer_record. It is constructed with null, so it starts empty
	 * until setNewData is called.
	 */
	private class TransferRecordAdapter extends BaseQuickAdapter<StoreTransferRecordListBean.StoreTransferRecordBean, BaseViewHolder> {

		public TransferRecordAdapter(@Nullable List<StoreTransferRecordListBean.StoreTransferRecordBean> list) {
			super(R.layout.item_transfer_record, list);
		}

		@Override
		protected void convert(BaseViewHolder helper, StoreTransferRecordListBean.StoreTransferRecordBean item) {
			// Each row shows a fixed label followed by the formatted amount, plus the creation
			// time exactly as the API returns it.
			String info = "转账到营销账户  ¥" + NumberUtils.formatAmount(item.getAmount());
			helper.setText(R.id.info_tv, info);
			helper.setText(R.id.date_tv, item.getCreateTime());
		}
	}
}
