/*
 * Shows pages of table reservations for one tab type or a search keyword, and lets staff act on
 * each row. The presenter loads pages and reports back through the BookTableView callbacks: a
 * first page replaces the rows, later pages append, and a failure stops both the refresh and
 * load-more indicators. A row action opens a dialog, then the presenter submits the new status; on
 * success the all tab updates the row in place, and otherwise the list reloads. bindRow and
 * handleAction are static so that the detail screen reuses the same row display and actions.
 */
package app.elsator.view.bookTable;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpFragment;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.bookTable.BookTableListBean;
import app.elsator.view.bookTable.dialog.BookTableConfirmDialog;
import app.elsator.view.bookTable.dialog.BookTableInputDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;


/**
 * One tab of the reservation list (type 0 all, 2 waiting, 3 reserved, 6 done), or the search
 * results for a keyword. A waiting reservation can be accepted with a seat or refused with a
 * reason; a reserved one can be marked as arrived. A tap opens the detail.
 */
public class BookTableListFragment extends LdySBaseMvpFragment<BookTableContract.BookTableView, BookTablePresenter>
        implements BookTableContract.BookTableView {

    /**
     * Status codes used in rows and in submissions: 2 waiting, 3 reserved, 4 refused, 6 done;
     * statusName maps each to its label.
     */
    static final int STATUS_WAITING = 2;
    static final int STATUS_RESERVED = 3;
    static final int STATUS_REFUSED = 4;
    static final int STATUS_DONE = 6;
    /**
     * Argument keys; the search flag is only added by newSearchInstance.
     */
    private static final String ARG_TYPE = "type";
    private static final String ARG_SEARCH = "search";

    private SmartRefreshLayout refreshLayout;
    private BookTableAdapter adapter;
    private int type;
    /**
     * Empty for the tabs, so they list without a keyword; search replaces it.
     */
    private String keyword = "";

    public static BookTableListFragment newInstance(int type) {
        BookTableListFragment fragment = new BookTableListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /** The search screen's list: all types, filled only once a keyword is searched. */
    static BookTableListFragment newSearchInstance() {
        // getArguments returns the bundle set in newInstance, so the flag is added to the same
        // arguments.
        BookTableListFragment fragment = newInstance(0);
        fragment.getArguments().putBoolean(ARG_SEARCH, true);
        return fragment;
    }

    @NonNull
    @Override
    public BookTablePresenter createPresenter() {
        // Built with the fragment's context, which the dialogs and navigation do not use; they use
        // getActivity().
        return new BookTablePresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recyclerview;
    }

    @Override
    protected void initView() {
        // The tab type is read once here, and every load and the in-place update rule use it.
        type = getArguments().getInt(ARG_TYPE);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BookTableAdapter();
        recyclerView.setAdapter(adapter);
        // Pull to refresh reloads page one with the current keyword.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                resetList();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load more asks for the next page with isFirstLoad false, so the reply is
                // appended.
                getPresenter().loadBookTableList(type, keyword, false);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Opens the detail for a result, so the detail can report a change back under
                // REQUEST_REFRESH.
                ActivityNavigator.openBookTableDetailForResult(getActivity(), adapter.getItem(position).getOrderId(),
                        BookTableActivity.REQUEST_REFRESH);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // The clicked button's id picks the action; position lets a success update that
                // row.
                handleAction(getActivity(), getPresenter(), adapter.getItem(position), position, view.getId());
            }
        });
    }

    @Override
    protected void initData() {
        // The search instance starts empty and loads only when search is called.
        if (!getArguments().getBoolean(ARG_SEARCH)) {
            resetList();
        }
    }

    /** Reloads the first page. */
    public void resetList() {
        // resetList can be called from outside, so without a presenter it does nothing.
        if (getPresenter() != null) {
            getPresenter().loadBookTableList(type, keyword, true);
        }
    }

    /** Used by the search screen: lists all reservations matching the keyword. */
    void search(String keyword) {
        // The keyword is kept for later load-more requests, not just for the first page.
        this.keyword = keyword;
        resetList();
    }

    @Override
    public void getBookTableListSuccess(boolean isFirstLoad, BookTableListBean bean) {
        // Stops a pull refresh whichever way the load was started.
        refreshLayout.finishRefresh();
        if (isFirstLoad) {
            // A null bean on a first load clears the list.
            adapter.setNewData(bean == null ? null : bean.getList());
        } else if (bean != null && bean.getList() != null) {
            adapter.addData(bean.getList());
        }
        // A null bean counts as a total of 0.
        checkLoadMore(isFirstLoad, adapter, bean == null ? 0 : bean.getTotal(), getPresenter().getPageSize());
    }

    @Override
    public void getBookTableListFail(String message) {
        refreshLayout.finishRefresh();
        // Both indicators are stopped, because a failed load could have been a refresh or a load
        // more.
        adapter.loadMoreComplete();
        showToast(message);
    }

    @Override
    public void submitReservationHandleSuccess(int status, int position) {
        // A reservation leaves a tab whose type it no longer has, so that tab reloads.
        if (type == 0 && position < adapter.getData().size()) {
            // On the all tab the row stays, so only its status, label and buttons change; e.g.
            // accepting a waiting row sets status 3 and the label "预定成功".
            adapter.getItem(position).setStatus(status);
            adapter.getItem(position).setStatusName(statusName(status));
            adapter.notifyItemChanged(position);
        } else {
            // On a filtered tab, e.g. type 2, an accepted reservation is no longer waiting, so the
            // list reloads; a stale position also reloads.
            resetList();
        }
    }

    @Override
    public void submitReservationHandleFail(String message) {
        showToast(message);
    }

    /**
     * Maps a status code to its label; an unknown code gives "", so the row shows an empty status.
     */
    static String statusName(int status) {
        switch (status) {
            case STATUS_WAITING:
                return "待确认";
            case STATUS_RESERVED:
                return "预定成功";
            case STATUS_REFUSED:
                return "已拒绝";
            case STATUS_DONE:
                return "已完成";
            default:
                return "";
        }
    }

    /** Binds one reservation row (also used for the detail screen's single row). */
    static void bindRow(BaseViewHolder helper, BookTableListBean.BookTableBean item) {
        // A label sent with the item wins over the derived one; seat and remark show only when
        // non-empty; accept and refuse show only when waiting, arrive only when reserved.
        helper.setText(R.id.tv_book_customer, item.getCustomerName() + "  " + item.getMobile())
                .setText(R.id.tv_book_status, TextUtils.isEmpty(item.getStatusName()) ? statusName(item.getStatus()) : item.getStatusName())
                .setText(R.id.tv_book_time, "预定时间：" + item.getReserveTime())
                .setText(R.id.tv_book_person, "用餐人数：" + item.getPersonNum() + "  " + (item.getTableTypeName() == null ? "" : item.getTableTypeName()))
                .setText(R.id.tv_book_seat, "座位：" + (item.getReserveSeat() == null ? "" : item.getReserveSeat()))
                .setGone(R.id.tv_book_seat, !TextUtils.isEmpty(item.getReserveSeat()))
                .setText(R.id.tv_book_remark, "备注：" + (item.getRemark() == null ? "" : item.getRemark()))
                .setGone(R.id.tv_book_remark, !TextUtils.isEmpty(item.getRemark()))
                .setGone(R.id.tv_book_accept, item.getStatus() == STATUS_WAITING)
                .setGone(R.id.tv_book_refuse, item.getStatus() == STATUS_WAITING)
                .setGone(R.id.tv_book_arrive, item.getStatus() == STATUS_RESERVED)
                .addOnClickListener(R.id.tv_book_accept)
                .addOnClickListener(R.id.tv_book_refuse)
                .addOnClickListener(R.id.tv_book_arrive);
    }

    /**
     * Accept asks for the seat, refuse for the reason, arrive for a confirmation, then the
     * presenter submits the new status.
     */
    static void handleAction(Activity activity, final BookTablePresenter presenter,
                             final BookTableListBean.BookTableBean bean, final int position, int viewId) {
        // Accept asks for a seat of at most 20 characters and submits status 3 with that seat as
        // the note.
        if (viewId == R.id.tv_book_accept) {
            final BookTableInputDialog dialog = new BookTableInputDialog(activity);
            dialog.setTip("接受预定");
            dialog.setHint("请输入座位号");
            dialog.setMaxLength(20);
            dialog.setConfirmListener(new BookTableInputDialog.InputConfirmListener() {
                @Override
                public void onConfirm(String input) {
                    // The dialog is dismissed before submitting, so a slow reply cannot leave it
                    // open for a second submit.
                    dialog.dismiss();
                    presenter.submitReservationWithNote(bean.getOrderId(), STATUS_RESERVED, input, position);
                }
            });
            dialog.show();
        } else if (viewId == R.id.tv_book_refuse) {
            final BookTableInputDialog dialog = new BookTableInputDialog(activity);
            dialog.setTip("拒绝预定");
            dialog.setHint("请输入拒绝原因");
            dialog.setMaxLength(50);
            dialog.setConfirmListener(new BookTableInputDialog.InputConfirmListener() {
                @Override
                public void onConfirm(String input) {
                    dialog.dismiss();
                    presenter.submitReservationWithTip(bean.getOrderId(), STATUS_REFUSED, input, position);
                }
            });
            dialog.show();
        } else if (viewId == R.id.tv_book_arrive) {
            BookTableConfirmDialog dialog = new BookTableConfirmDialog(activity);
            dialog.setConfirmListener(new BookTableConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // The submit runs only from the confirm listener.
                    presenter.submitReservation(bean.getOrderId(), STATUS_DONE, position);
                }
            });
            dialog.showMessage("确认顾客已到店？");
        }
    }

    /**
     * Every row uses the item layout and the shared bindRow, so list and detail look the same.
     */
    private static class BookTableAdapter extends BaseQuickAdapter<BookTableListBean.BookTableBean, BaseViewHolder> {

        BookTableAdapter() {
            super(R.layout.item_book_table);
        }

        @Override
        protected void convert(BaseViewHolder helper, BookTableListBean.BookTableBean item) {
            // All binding lives in bindRow, so a change there updates both the list and the detail
            // screen.
            bindRow(helper, item);
        }
    }
}
