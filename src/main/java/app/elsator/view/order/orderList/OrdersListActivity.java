/*
 * Hosts the order list screen. It supplies activity_order_list as the layout and, in onCreate,
 * puts an OrdersListFragment with its back button shown into root_ll.
 */
package app.elsator.view.order.orderList;

import app.elsator.R;
import app.elsator.base.LdySBaseActivity;

public class OrdersListActivity extends LdySBaseActivity {
    
    @Override
    protected int setLayoutResId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onCreate() {
        getImmersion();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.root_ll, OrdersListFragment.newInstance(true))
                .commit();
    }
}
