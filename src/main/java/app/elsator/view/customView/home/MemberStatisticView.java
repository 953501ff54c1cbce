/*
 * Shows a card with member and guide counts on the home screen, each with a total and a line for
 * today's increase. Tapping the member area opens the member chart. The constructor inflates the
 * layout, styles the root through ViewStyler and caches the labels, and setData then fills them
 * from a StatisticsHomeBean.
 */
package app.elsator.view.customView.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.helper.ViewStyler;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.login.StatisticsHomeBean;
import app.elsator.view.dataChart.DataChartActivity;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;

public class MemberStatisticView extends LinearLayout implements View.OnClickListener {
    private TextView tvMemberNum;
    private TextView tvMemberTitle;
    private TextView tvGuideNum;
    private TextView tvGuideTitle;
    private TextView tvMemberUpNum;
    private TextView tvGuideUpNum;
    private Context mContext;

    public MemberStatisticView(Context context) {
        this(context, null);
    }

    public MemberStatisticView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberStatisticView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_member_statistic_view, this, true);
        final View rootView = findViewById(R.id.llRoot);
        // Styles the root through ViewStyler with 8dp converted to pixels for the current screen
        // density, plus the white color resource.
        ViewStyler.getInstance().applyColorPair(rootView, SizeUtils.dp2px(8f), R.color.white);

        tvMemberNum = findViewById(R.id.tvMemberNum);
        tvMemberTitle = findViewById(R.id.tvMemberTitle);
        tvMemberUpNum = findViewById(R.id.tvMemberUpNum);
        tvGuideNum = findViewById(R.id.tvGuideNum);
        tvGuideTitle = findViewById(R.id.tvGuideTitle);
        tvGuideUpNum = findViewById(R.id.tvGuideUpNum);
        // Only the member area is clickable; the guide figures open nothing.
        findViewById(R.id.llMember).setOnClickListener(this);
    }

    public void setData(StatisticsHomeBean statistics) {
        tvMemberTitle.setText(statistics.getCustomerNumTitle());
        tvMemberNum.setText(statistics.getCustomerNum());
        // A "+" is put in front of today's count, so a value of 5 shows as +5 after its title.
        // Only that signed value is colored, since SpanUtils styles the last appended segment.
        tvMemberUpNum.setText(new SpanUtils()
                .append(statistics.getTodayCustomerNumTitle())
                .append("+" + statistics.getTodayCustomerNum()).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_23B4F3))
                .create()
        );
        tvGuideTitle.setText(statistics.getGuideNumTitle());
        tvGuideNum.setText(statistics.getGuideNum());
        tvGuideUpNum.setText(new SpanUtils()
                .append(statistics.getTodayGuideNumTitle())
                .append("+" + statistics.getTodayGuideNum()).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_23B4F3))
                .create()
        );

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llMember:
                // Opens the chart with VIEW_TYPE 2 and a fixed DATE_TYPE of 0, independent of any
                // tab selection. Store-role users also get a title and their store id.
                Intent intent = new Intent(mContext, DataChartActivity.class);
                if (SellerConfig.isStoreRole()) {
                    intent.putExtra("TITLE_TYPE", "会员总数");
                    intent.putExtra("store_id", SellerConfig.customer.getStoreId());
                }

                intent.putExtra("VIEW_TYPE", 2);
                intent.putExtra("DATE_TYPE", 0);
                mContext.startActivity(intent);
                break;
        }
    }
}
