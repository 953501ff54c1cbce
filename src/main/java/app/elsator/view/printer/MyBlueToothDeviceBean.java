/*
 * Plain data for Bluetooth printers: a list of entries, each with a name, a hardware address and a
 * type. WorkService.WorkThread.connect reads one entry's address to open its socket. pointList and
 * pointType can only be set here.
 */
package app.elsator.view.printer;

import java.util.List;

/**
 * Bluetooth printers.
 */
public class MyBlueToothDeviceBean {
    private List<MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder> pointList;

    public void setPointList(List<MyBlueToothDeviceBean.MyBlueToothDeviceBeanHolder> pointList) {
        this.pointList = pointList;
    }

    public static class MyBlueToothDeviceBeanHolder {
        private String pointName;
        /**
         * This is the address that connect passes to getRemoteDevice. A null address makes the
         * connect attempt report failure.
         */
        private String address;
        private String pointType;

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPointType(String pointType) {
            this.pointType = pointType;
        }
    }
}
