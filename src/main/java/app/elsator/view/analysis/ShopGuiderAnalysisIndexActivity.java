/*
 * Lets the user pick analysis indicators on a screen of time fields and selectable rows. The
 * title's right label opens ShopGuiderAnalysisHistoryActivity, the confirm button opens
 * ShopGuiderAnalysisResultActivity without extras, and back closes with the finish animation. All
 * the rows and buttons share this activity's onClick.
 */
package app.elsator.view.analysis;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.view.RealBaseActivity;

/**
 * Desction:分析指标选择
 */

public class ShopGuiderAnalysisIndexActivity extends RealBaseActivity implements View.OnClickListener{

    /**
     * Views looked up once in initView and held for the screen's lifetime.
     */
    private TextView beginTimeView, endTimeView, customerSituationView, dynamicSituationView, couponsSituationView, performanceSituationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_guider_analysis_index, R.layout.title_guider_analysis);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView)findViewById(R.id.title_tv)).setText("选择分析指标");
        findViewById(R.id.back_iv).setOnClickListener(this);
        // The shared title layout's right label is reused here as the link to history.
        TextView lastIndexText = ((TextView)findViewById(R.id.title_right_tv));
        lastIndexText.setText("历史指标");
        lastIndexText.setTextColor(Color.WHITE);
        lastIndexText.setVisibility(View.VISIBLE);
        lastIndexText.setOnClickListener(this);

        beginTimeView = findViewById(R.id.analysis_index_begin_tv);
        endTimeView = findViewById(R.id.analysis_index_end_tv);
        customerSituationView = findViewById(R.id.analysis_index_customer_situation_tv);
        dynamicSituationView = findViewById(R.id.analysis_index_dynamic_situation_tv);
        couponsSituationView = findViewById(R.id.analysis_index_coupons_situation_tv);
        performanceSituationView = findViewById(R.id.analysis_index_performance_situation_tv);

        findViewById(R.id.analysis_index_guider_rl).setOnClickListener(this);
        findViewById(R.id.analysis_index_dynamic_rl).setOnClickListener(this);
        findViewById(R.id.analysis_index_coupons_rl).setOnClickListener(this);
        findViewById(R.id.analysis_index_performance_rl).setOnClickListener(this);
        findViewById(R.id.confirm_analysis_index_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.title_right_tv:
                //历史指标
                startActivity(new Intent(this, ShopGuiderAnalysisHistoryActivity.class), false);
                break;
            case R.id.confirm_analysis_index_btn:
                startActivity(new Intent(this, ShopGuiderAnalysisResultActivity.class), false);
                break;
        }
    }
}
