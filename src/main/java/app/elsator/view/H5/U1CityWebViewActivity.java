/*
 * Hosts a WebView page whose start URL, load type, id and title come from the launching Intent,
 * and adds the store id to the URL unless the load type asks for the URL as given. Links the page
 * follows are reloaded with appType and appVersion query parameters added. onPageStarted and
 * onPageFinished keep loadUrl set to the current address and choose the header title from URL
 * keywords or a fixed title. Otherwise the page's own title element is fetched through the
 * local_obj bridge. The back key and back icon walk the WebView history before closing, and the
 * close button shows only while history exists.
 */
package app.elsator.view.H5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.SellerConfig;
import app.elsator.view.RealBaseActivity;

import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.handler.MessageHandler;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.common.ErrorLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class U1CityWebViewActivity extends RealBaseActivity {

    public static final String ITEM_DETAIL = "itemDetail";
    public static final String BUSINESS_ITEM_DETAIL = "businessItemDetail";
    public static final String ARTICLE_DETAIL = "articleDetail";
    /**
     * Load types 4, 5 and 6 load the URL unchanged. onPageFinished overwrites loadType with 1 for
     * item pages and 2 for article pages.
     */
    public static final int LOAD_TYPE_HTML_URL = 6;
    public static final int LOAD_TYPE_SIGH = 4;
    public static final int LOAD_TYPE_WITH_TITLE = 5;
    private WebView webView;
    private TextView tvTitle;
    /**
     * Starts as the Intent URL and is then rewritten in place with the address of whichever page
     * is starting or finishing.
     */
    private StringBuffer loadUrl = null;
    /**
     * Holds the Intent int as text, or "0" when the extra is absent, until an item detail URL
     * supplies a localItemId.
     */
    private String loadId = "";
    public int loadType = 0;
    private String title = "";
    /**
     * Set to true only when a page finishes without a keyword or fixed title, which lets
     * showSource replace the header with the document title.
     */
    private boolean isSetTitle = false;
    private boolean isPageFinished = false;
    private Handler mHandler = new Handler();
    private TextView mTvClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ErrorLogger.debug(TAG, "onCreate");
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        super.onCreate(savedInstanceState, R.layout.activity_h5_detail, R.layout.title_webview_default);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        loadId = intent.getIntExtra("loadId", 0) + "";
        loadType = intent.getIntExtra("loadType", 0);
        // The loadUrl extra must be present, since the StringBuffer constructor throws
        // NullPointerException on null.
        loadUrl = new StringBuffer(intent.getStringExtra("loadUrl"));
        title = intent.getStringExtra("title");

        webView = findViewById(R.id.webview);
        tvTitle = findViewById(R.id.title_tv);

        findViewById(R.id.back_iv).setOnClickListener(onClickListener);
        mTvClose = findViewById(R.id.tv_close);
        mTvClose.setOnClickListener(onClickListener);

    }

    @Override
    public void initData() {
        super.initData();
        // The name local_obj must match the prefix that catchContentFromH5 injects. The name
        // android exposes clickOnAndroid to page scripts.
        webView.addJavascriptInterface(new LocalObjBridge(), "local_obj");
        webView.addJavascriptInterface(new AndroidJsBridge(U1CityWebViewActivity.this), "android");
        WebSettings settings = webView.getSettings();
        if (settings != null) {

            settings.setBuiltInZoomControls(true);

            settings.setJavaScriptEnabled(true);

            settings.setDisplayZoomControls(false);

            // Before KitKat, images start disabled, and onPageFinished turns them on once the
            // first page has loaded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                settings.setLoadsImagesAutomatically(true);
            } else {
                settings.setLoadsImagesAutomatically(false);
            }
            settings.setDatabaseEnabled(true);
            final String databasePath = this.getApplicationContext()
                    .getDir("database", Context.MODE_PRIVATE).getPath();
            settings.setGeolocationEnabled(true);
            settings.setGeolocationDatabasePath(databasePath);
            settings.setDomStorageEnabled(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                webView.getSettings().setMixedContentMode(
                        WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(mWebClient);

        loadType();
    }

    private void loadType() {

        if (1 == loadType) {

        }

        if (webView != null) {
            if (isLoadWholeUrl()) {
                webView.loadUrl(loadUrl.toString());
            } else {
                if (loadUrl.toString().contains("storeId")) {

                } else {
                    if (SellerConfig.customer != null) {
                        loadUrl.append("&storeId=" + SellerConfig.customer.getStoreId());
                    }
                }
                webView.loadUrl(loadUrl.toString());
            }
        }
    }

    // 这些类型直接加载完整URL，不追加storeId
    private boolean isLoadWholeUrl() {
        return LOAD_TYPE_SIGH == loadType || LOAD_TYPE_WITH_TITLE == loadType || LOAD_TYPE_HTML_URL == loadType;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back_iv:
                    // The back icon first steps back through page history and closes the screen
                    // only when none is left.
                    if (webView.canGoBack())
                        webView.goBack();
                    else
                        finishAnimation();
                    break;
                case R.id.tv_close:
                    finishAnimation();
                    break;
            }
        }
    };

    protected WebViewClient mWebClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (!url.contains("appVersion") && !url.contains("appType")) {
                if (url.contains("?")) {
                    url = url + "&appType=android&appVersion=" + SellerConfig.getVersionName();
                } else {
                    url = url + "?appType=android&appVersion=" + SellerConfig.getVersionName();
                }

            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            startLoading();
            isPageFinished = false;

            // Replaces the buffer's contents rather than the object, so every later read sees the
            // page now loading.
            loadUrl.delete(0, loadUrl.length());
            loadUrl.append(url);
            ErrorLogger.error("onPageStarted", url);

            startLoading();
            if (url.contains(ITEM_DETAIL) || url.contains(BUSINESS_ITEM_DETAIL)) {
                // The lazy group 2 captures the text between localItemId= and &easyAgentId=, so
                // "...localItemId=123&easyAgentId=9" gives "123". With no match, loadId keeps its
                // previous value. The split below then keeps only the part before the first '&'.
                Pattern p = Pattern.compile("(localItemId=)(.+?)(&easyAgentId=)");
                Matcher m = p.matcher(url);
                if (m.find()) {
                    loadId = m.group(2);
                }
                String[] temp = loadId.split("&");
                loadId = temp[0];

            }

            // Stops the loading indicator after 3000 ms even when onPageFinished has not arrived.
            MessageHandler timerWithHandler = new MessageHandler(
                    new Handler.Callback() {

                        @Override
                        public boolean handleMessage(Message msg) {
                            stopLoading();
                            return false;
                        }
                    });

            timerWithHandler.sendMessageDelayed(timerWithHandler.obtainMessage(1), 3000L);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            stopLoading();
            getCanGoBack();
            isSetTitle = false;
            loadUrl.delete(0, loadUrl.length());
            loadUrl.append(url);
            if (webView != null && webView.getSettings() != null) {
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            // Item and business item pages get a fixed title, and article pages another. Load type
            // 5 uses the Intent title. Any other page gets an empty title, which operateSetting
            // ignores, so the old text stays until showSource supplies the document title.
            if (url.contains(ITEM_DETAIL) || url.contains(BUSINESS_ITEM_DETAIL)) {
                loadType = 1;
                operateSetting("商品详情");
            } else if (url.contains(ARTICLE_DETAIL)) {
                loadType = 2;
                operateSetting("资讯详情");
            } else {
                if (LOAD_TYPE_WITH_TITLE == loadType) {
                    operateSetting(title);
                } else {
                    operateSetting("");
                    isSetTitle = true;
                }
            }

            // Asks the page to call showSource with action 1 and the inner HTML of its first title
            // element.
            catchContentFromH5(view, "showSource(1,document.getElementsByTagName('title')[0].innerHTML);");
            isPageFinished = true;
        }
    };

    public void operateSetting(String title) {
        // Null or empty titles leave the header unchanged. Longer than 12 characters is cut, so a
        // 15-character title shows its first 12 characters plus "...".
        if (!CommonUtils.isEmpty(title)) {
            if (title != null && title.length() > 12) {
                title = title.substring(0, 12) + "...";
            }

            if (tvTitle == null) {
                tvTitle = findViewById(R.id.title_tv);
            }
            tvTitle.setText(title);
        }
    }

    protected void catchContentFromH5(WebView webView, String script) {

        // Loading a javascript: URL runs the script inside the current page, where
        // window.local_obj is the bridge object.
        webView.loadUrl("javascript:window.local_obj." + script);
        ErrorLogger.error(TAG, "javascript:window.local_obj." + script);
    }

    public final class LocalObjBridge {
        @JavascriptInterface
        public void showSource(int actionType, final String source) {

            // WebView calls bridge methods off the UI thread, so the header is updated through
            // runOnUiThread. Page titles taken this way are not truncated.
            if (CommonUtils.isEmpty(source)) {
                return;
            }
            if (actionType == 1 && isSetTitle) {

                U1CityWebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvTitle.setText(source);

                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public class AndroidJsBridge {
        private BaseActivity activity;
        private Handler handler = new Handler();

        public AndroidJsBridge(BaseActivity activity) {
            this.activity = activity;
        }

        /**
         * The Handler was created on the thread that built the bridge in initData, so the posted
         * work runs there. Code 88 closes the screen, and every other code and the obj argument
         * are ignored.
         */
        @JavascriptInterface
        public void clickOnAndroid(final int code, final String obj) {
            handler.post(new Runnable() {
                public void run() {
                    if (code == 88) {
                        activity.finishAnimation();
                    }

                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {

        if (keycode == KeyEvent.KEYCODE_BACK) {
            // Only the first event of a held key navigates. Returning true consumes every back key
            // event, including repeats, so the default back handling never runs for it.
            if (event.getRepeatCount() == 0) {
                if (webView != null && webView.canGoBack())
                    webView.goBack();
                else
                    finishAnimation();
            }
            return true;
        }
        return super.onKeyDown(keycode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Must be called after initView, because it reads webView and mTvClose without null checks.
     */
    public void getCanGoBack() {
        boolean wv_canGoBack = webView.canGoBack();
        mTvClose.setVisibility(wv_canGoBack ? View.VISIBLE : View.GONE);
    }


}
