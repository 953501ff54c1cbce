package app.elsator.core;

import app.elsator.model.javabean.dataChart.ChannelStoreListBean;

/**
 * EventBus events of the data-chart screens. They are inner classes, posted as
 * {@code new AppEvents().new XxxEvent(...)}.
 */
public class AppEvents {

    /** The title popup was opened (false) or closed (true). */
    public class TitlePopupEvent {
        public final boolean isDismissed;

        public TitlePopupEvent(boolean isDismissed) {
            this.isDismissed = isDismissed;
        }
    }

    /**
     * The chosen store changed, or a channel's store list was loaded (then channelStoreList is
     * set and storeId is empty).
     */
    public class StoreChangedEvent {
        public final ChannelStoreListBean channelStoreList;
        public final String storeId;
        public final String storeName;

        public StoreChangedEvent(ChannelStoreListBean channelStoreList, String storeId, String storeName) {
            this.channelStoreList = channelStoreList;
            this.storeId = storeId;
            this.storeName = storeName;
        }
    }

    /** The chart's date type (week, month, custom) changed. */
    public class DateTypeEvent {
        public final int dateType;

        public DateTypeEvent(int dateType) {
            this.dateType = dateType;
        }
    }

    /** A month was picked for the chart. */
    public class DateRangeEvent {
        public final String year;
        public final String month;

        public DateRangeEvent(String year, String month) {
            this.year = year;
            this.month = month;
        }
    }

    /** The chart data was replaced; markers must be rebuilt. */
    public class RefreshChartEvent {
    }
}
