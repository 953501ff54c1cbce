/*
 * Declares the callbacks a reservation screen receives from the presenter: the outcome of a list
 * load and the outcome of a status change.
 */
package app.elsator.view.bookTable;

import app.elsator.model.javabean.bookTable.BookTableListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * 订座管理
 */
public interface BookTableContract {

    interface BookTableView extends MvpView {

        /**
         * isFirstLoad says whether bean is a first page that replaces the rows or a later page to
         * append; bean may be null.
         */
        void getBookTableListSuccess(boolean isFirstLoad, BookTableListBean bean);

        /**
         * Gets the message to show when a list load fails.
         */
        void getBookTableListFail(String message);

        /** The reservation at position now has the given status. */
        void submitReservationHandleSuccess(int status, int position);

        /**
         * The reservation keeps its old status; only the message is passed.
         */
        void submitReservationHandleFail(String message);
    }
}
