/*
 * Callbacks a presenter uses to deliver a loaded page with its total count, or a message.
 */
package app.elsator.view.article;

import app.elsator.model.javabean.article.InformationBean;

import java.util.List;

public interface InformationView {

    void showInformationList(List<InformationBean> datum, int totalCount);

    void showMessage(String message);
}
