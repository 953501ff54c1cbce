/*
 * Lets a page loaded in the WebView report its title to native code. requestTitle injects a script
 * that calls showSource on this object, and showSource passes the title to TitleListener on the UI
 * thread.
 */
package app.elsator.webjs;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.common.ErrorLogger;

public class WebJsBridge {
    private static final String LOG_TAG = "WebJsBridge";
    private static final int SOURCE_TITLE = 1;

    private Activity activity;
    private WebView webView;
    private TitleListener listener;


    public WebJsBridge(WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    public void setListener(TitleListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void showSource(final int source, final String title) {
        if (CommonUtils.isEmpty(title) || listener == null || webView == null) {
            return;
        }
        // JavaScript-interface calls arrive on a WebView background thread, so the listener is
        // called through runOnUiThread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (source==SOURCE_TITLE){
                    listener.onTitle(title);
                    ErrorLogger.log(LOG_TAG, "showSource title:" + title);
                }
            }
        });
    }

    public void requestTitle() {
        if(null == webView) return;
        // This works only if this object is exposed to the page as local_obj. On a page with no
        // title element the script fails and showSource is never reached.
        webView.loadUrl("javascript:window.local_obj.showSource(1, document.getElementsByTagName('title')[0].innerHTML);");
    }
}
