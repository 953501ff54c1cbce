/*
 * Groups a province code and name with its list of CityBean entries, the top of a province-to-city
 * nesting read through getters.
 */
package app.elsator.model.javabean.tslm;

import java.util.List;

/**
 * A province with its cities.
 */
public class ProvinceBean {
    private List<CityBean> cityList;
    private String provinceCode;
    private String provinceName;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
