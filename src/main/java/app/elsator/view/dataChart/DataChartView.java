/*
 * Display contract for the data chart screen: an implementer provides its host activity and
 * renders each loaded dataset, namely sales amount, channel store list, customer count, order
 * count and store guider increase.
 */
package app.elsator.view.dataChart;

import app.elsator.model.javabean.dataChart.ChannelStoreListBean;
import app.elsator.model.javabean.dataChart.CustomerNumBean;
import app.elsator.model.javabean.dataChart.OrderNumBean;
import app.elsator.model.javabean.dataChart.SaleAmountBean;
import app.elsator.view.agencyAnalysis.StoreGuiderIncreaseBean;

import com.sylarix.module.base.BaseActivity;

public interface DataChartView {

    BaseActivity getHostActivity();

    void showSaleAmount(SaleAmountBean saleAmount);

    void showChannelStoreList(ChannelStoreListBean chaListBean);

    void showCustomerNum(CustomerNumBean customerNum);

    void showOrderNum(OrderNumBean orderNum);

    void showStoreGuiderIncrease(StoreGuiderIncreaseBean customerNum);

}
