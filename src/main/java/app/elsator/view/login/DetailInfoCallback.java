/*
 * Callback interface with one no-argument notification, invoked once detail loading has finished.
 */
package app.elsator.view.login;

public interface DetailInfoCallback {

    /**
     * 获取完商户详情后回调
     */
    void getDetailInfofinish();
}
