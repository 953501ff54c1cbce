/*
 * Shows one reservation loaded by the order id from the intent, using the list's row layout and
 * actions. Data goes from loadDetail into showDetail, which stores the bean and binds the row. The
 * row's buttons call onClick, which passes the action to the shared handler together with the
 * presenter. When a status change succeeds, the screen marks its result OK and loads the
 * reservation again, so the new status and buttons appear.
 */
package app.elsator.view.bookTable;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.javabean.bookTable.BookTableListBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

/**
 * One table reservation (extra "mOrderId"), with the actions its status allows. After an action
 * the reservation is loaded again and the caller is asked to refresh.
 */
public class BookTableDetailActivity extends LdySBaseMvpActivity<BookTableContract.BookTableView, BookTablePresenter>
        implements BookTableContract.BookTableView, View.OnClickListener {
    /**
     * Read once in onCreateMvp and reused on every reload.
     */
    private String mOrderId;
    /**
     * Null until the first successful load; onClick ignores action buttons while it is null.
     */
    private BookTableListBean.BookTableBean mBean;
    /**
     * The single row view in this layout; it must contain the same ids as a list row.
     */
    private View rowView;

    @NonNull
    @Override
    public BookTablePresenter createPresenter() {
        return new BookTablePresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_book_table_detail;
    }

    @Override
    protected void onCreateMvp() {
        mOrderId = getIntent().getStringExtra("mOrderId");
        rowView = findViewById(R.id.ll_book_table_detail);
        findViewById(R.id.iv_book_detail_back).setOnClickListener(this);
        // The first load happens as soon as the MVP setup runs.
        loadDetail();
    }

    private void loadDetail() {
        SjSupportApi.getInstance().getReservationOrderDetail(mOrderId, new HttpCallback(this, true) {
            @Override
            public void onSuccess(ApiResponse response) {
                // Result is parsed straight into one reservation; a null result leaves the
                // previous display and bean in place.
                BookTableListBean.BookTableBean bean = GsonHelper.getInstance().fromJson(response.getResult(),
                        BookTableListBean.BookTableBean.class);
                if (bean != null) {
                    showDetail(bean);
                }
            }

            @Override
            public void onError(int errorCode) {
                // Any error code shows the same toast, and the screen keeps what it showed before.
                showToast("获取预定详情失败");
            }
        });
    }

    private void showDetail(BookTableListBean.BookTableBean bean) {
        mBean = bean;
        // Reuses the list's binding, so status text and button visibility follow the same rules as
        // in the list.
        BookTableListFragment.bindRow(new BaseViewHolder(rowView), bean);
        // The buttons are wired to this activity directly, because there is no adapter to route
        // child clicks.
        rowView.findViewById(R.id.tv_book_accept).setOnClickListener(this);
        rowView.findViewById(R.id.tv_book_refuse).setOnClickListener(this);
        rowView.findViewById(R.id.tv_book_arrive).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_book_detail_back) {
            finish();
        } else if (mBean != null) {
            // Position 0 is passed because there is only one row; the callback here ignores it.
            BookTableListFragment.handleAction(this, getPresenter(), mBean, 0, v.getId());
        }
    }

    @Override
    public void getBookTableListSuccess(boolean isFirstLoad, BookTableListBean bean) {
        // This screen loads one reservation itself and never asks the presenter for a list.
    }

    @Override
    public void getBookTableListFail(String message) {
        showToast(message);
    }

    @Override
    public void submitReservationHandleSuccess(int status, int position) {
        // Reports a change to the screen that opened this one, then reloads this reservation.
        setResult(Activity.RESULT_OK);
        // Reloading rebinds the row, so the buttons match the new status.
        loadDetail();
    }

    @Override
    public void submitReservationHandleFail(String message) {
        showToast(message);
    }
}
