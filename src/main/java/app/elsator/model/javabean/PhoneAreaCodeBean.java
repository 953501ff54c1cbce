/*
 * Carries area-code data in two lists, a short hot list and the full list, whose entries each hold
 * a country name, a dialing code and a title. Both classes only store and return references, and
 * the getters hand back the lists themselves, not copies.
 */
package app.elsator.model.javabean;

import java.io.Serializable;
import java.util.ArrayList;

public class PhoneAreaCodeBean implements Serializable {
    private ArrayList<PhoneAreaCodeItemBean> hotPhoneAreaCodeList; //热门区号数据
    private ArrayList<PhoneAreaCodeItemBean> phoneAreaCodeList; //所有区号数据

    public ArrayList<PhoneAreaCodeItemBean> getHotPhoneAreaCodeList() {
        return hotPhoneAreaCodeList;
    }

    public void setHotPhoneAreaCodeList(ArrayList<PhoneAreaCodeItemBean> hotPhoneAreaCodeList) {
        this.hotPhoneAreaCodeList = hotPhoneAreaCodeList;
    }

    public ArrayList<PhoneAreaCodeItemBean> getPhoneAreaCodeList() {
        return phoneAreaCodeList;
    }

    public void setPhoneAreaCodeList(ArrayList<PhoneAreaCodeItemBean> phoneAreaCodeList) {
        this.phoneAreaCodeList = phoneAreaCodeList;
    }

    /**
     * Nested static entry type, serializable like its holder, so the lists inside a
     * PhoneAreaCodeBean can be written out together with it.
     */
    public static class PhoneAreaCodeItemBean implements Serializable {
        private String countryName;
        private String phoneAreaCode;
        private String title;

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getPhoneAreaCode() {
            return phoneAreaCode;
        }

        public void setPhoneAreaCode(String phoneAreaCode) {
            this.phoneAreaCode = phoneAreaCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
