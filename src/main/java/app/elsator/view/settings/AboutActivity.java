/*
 * Shows the about page in a WebView by loading the configured about URL with the installed app's
 * version name appended. Back closes the screen, and initData has no work to do.
 */
package app.elsator.view.settings;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.SellerConfig;
import app.elsator.view.RealBaseActivity;

public class AboutActivity extends RealBaseActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_about, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        TextView title_tv = this.findViewById(R.id.title_tv);
        title_tv.setText(R.string.about_app);
        title_tv.setTextSize(20);
        setFirstLoading(false);
        findViewById(R.id.back_iv).setOnClickListener(this);
        String version;
        // If the version lookup fails, an empty string is appended, so the bare about URL is
        // loaded instead.
        try {
            version = getVersionName();
        } catch (Exception e) {
            e.printStackTrace();
            version = "";
        }
        WebView webView = findViewById(R.id.webView);
        String url = SellerConfig.getAboutUrl() + version;
        webView.loadUrl(url);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * Reads versionName from this app's own package info. PackageManager throws
     * NameNotFoundException if the package cannot be found.
     */
    private String getVersionName() throws Exception {
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
        return packInfo.versionName;
    }
}
