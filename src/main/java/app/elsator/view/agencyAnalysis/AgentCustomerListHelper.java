/*
 * Fills an ExactlyListView with customer-purchase rows, each showing a title, a customer count and
 * a small colored icon. The constructor creates the adapter and binds it to the list, and
 * setCustomers replaces the adapter's contents. The adapter's getView styles each row's icon
 * through applyChartIcon, using the color parsed from that row's bean.
 */
package app.elsator.view.agencyAnalysis;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.agencyAnalysis.AgentCustomerBean;

import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.javabean.ShapeBean;
import com.sylarix.androidframe.customView.ExactlyListView;
import com.sylarix.module.base.U1CityAdapter;

import java.util.List;

public class AgentCustomerListHelper {

    private Context context;
    private CustomerBuyAdapter adapter;
    private static final int ICON_SIZE = 5;

    public AgentCustomerListHelper(Context context, ExactlyListView listView) {
        this.context = context;
        if (adapter == null) {
            adapter = new CustomerBuyAdapter();
            listView.setAdapter(adapter);
        }
    }

    /**
     * Clears before adding, so each call replaces the shown rows rather than appending to them.
     */
    public void setCustomers(List<AgentCustomerBean.CustomerBuyListBean> customers) {
        adapter.clear();
        adapter.addData(customers);
    }

    /**
     * Builds a fresh ShapeBean of size ICON_SIZE in the given color and applies it to the view;
     * the row adapter calls this for every row it binds.
     */
    public void applyChartIcon(View icon, int color) {
        ShapeBean chartIcon = new ShapeBean();
        chartIcon.setSize(ICON_SIZE);
        chartIcon.setColor(color);
        chartIcon.applyTo(icon);
    }

    class CustomerBuyAdapter extends U1CityAdapter {

        public CustomerBuyAdapter() {
            super(context);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            AgentCustomerBean.CustomerBuyListBean customerBuyListBean = (AgentCustomerBean.CustomerBuyListBean) getItem(position);
            // A recycled row view is reused as is; only a new one is inflated, and it is inflated
            // with no parent.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_customer_agent, null);
            }
            ImageView iconIv = (ImageView) ViewFinder.find(view, R.id.item_customers_agent_iv);
            TextView titleTv = (TextView) ViewFinder.find(view, R.id.item_customers_title_tv);
            TextView dataTv = (TextView) ViewFinder.find(view, R.id.item_customers_data_tv);
            titleTv.setText(customerBuyListBean.getTitle());
            dataTv.setText(customerBuyListBean.getCustomerNum() + "");
            // A color string that Color.parseColor cannot parse throws IllegalArgumentException
            // while the row is being bound.
            applyChartIcon(iconIv, Color.parseColor(customerBuyListBean.getColor()));
            return view;
        }
    }
}
