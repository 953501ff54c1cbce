/*
 * Fills an ExactlyListView with customer purchase-share rows for AgentCustomerAnalysisActivity.
 * The constructor attaches one inner adapter, and refreshList hands each new list to that adapter.
 * getView then draws a colour swatch, a percent title and a separator for each row. The separator
 * is dropped on the last row.
 */
package app.elsator.view.agencyAnalysis;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.agencyAnalysis.AgentCustomerBean;

import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.customView.ExactlyListView;
import com.sylarix.module.base.U1CityAdapter;

import java.util.List;

public class AgentCustomerListView {
    private AgentCustomerAnalysisActivity activity;
    private ExactlyListView listView;

    private CustomerBuyAdapter adapter;

    /**
     * activity is assigned before the adapter is created because the CustomerBuyAdapter
     * constructor passes the outer activity to its superclass.
     */
    public AgentCustomerListView(AgentCustomerAnalysisActivity activity, ExactlyListView listView) {
        this.listView = listView;
        this.activity = activity;

        if (adapter == null) {
            adapter = new CustomerBuyAdapter();
            listView.setAdapter(adapter);
        }
    }

    public void refreshList(List<AgentCustomerBean.CustomerBuyListBean> list) {

        // clear runs before addData, so the adapter holds only the rows of the given list.
        adapter.clear();
        adapter.addData(list);
    }

    /**
     * 视图适配器
     */
    class CustomerBuyAdapter extends U1CityAdapter {

        public CustomerBuyAdapter() {
            super(activity);
        }

        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            AgentCustomerBean.CustomerBuyListBean item = (AgentCustomerBean.CustomerBuyListBean) getItem(position);
            if (convertView == null) {
                // The row layout is inflated only when there is no view to reuse. Every field set
                // below is therefore set on each call.
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_customer_analysis, null);
            }

            View lastView = ViewFinder.findView(convertView, R.id.agent_customer_last_percent_v);
            ImageView grayImage = (ImageView) ViewFinder.findView(convertView, R.id.agent_customer_gray_iv);
            TextView graytext = (TextView) ViewFinder.findView(convertView, R.id.agent_customer_gray_tv);
            graytext.setText(item.getPercentTitle());
            // Color.parseColor throws IllegalArgumentException when the bean's colour string is
            // not a colour it can parse.
            grayImage.setBackgroundColor(Color.parseColor(item.getColor()));

            // With 4 rows, only position 3 hides its separator. The else branch restores it on
            // reused views.
            if (getCount() - 1 == position) {
                lastView.setVisibility(View.GONE);
            } else {
                lastView.setVisibility(View.VISIBLE);
            }

            return convertView;
        }
    }

}
