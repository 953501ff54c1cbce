/*
 * Shows the guider analysis result by placing one analysis fragment under a default title bar
 * whose back button closes the screen.
 */
package app.elsator.view.analysis;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.view.RealBaseActivity;

/**
 * Result of the guider analysis: the store's guiders ranked by performance over the latest day
 * (the list of ShopGuiderAnalysisFragment).
 */
public class ShopGuiderAnalysisResultActivity extends RealBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout supplies title_tv and back_iv, which initView looks up.
        super.onCreate(savedInstanceState, R.layout.activity_guider_analysis_result, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title_tv)).setText("分析结果");
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen through finishAnimation rather than a plain finish.
                finishAnimation();
            }
        });
        // replace swaps out anything already in the container, so there is only one result
        // fragment at a time; the fixed arguments are passed as they stand.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_guider_analysis_result, ShopGuiderAnalysisFragment.getInstance(0, 1, 0, "0"))
                .commit();
    }
}
