/*
 * Holds a city's id, code, name, phone area code and its list of RegionBean districts. The id is
 * stored as text and parsed to int on read; the other values pass through unchanged.
 */
package app.elsator.model.javabean.tslm;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class CityBean{

    private String cityId;
    private String cityCode;
    private String cityName;
    private List<RegionBean> regionList;
    /**
     * 区号
     */
    private String phoneAreaCode;

    public List<RegionBean> getRegionList() {
        return regionList;
    }

    public String getPhoneAreaCode() {
        return phoneAreaCode;
    }

    public void setPhoneAreaCode(String phoneAreaCode) {
        this.phoneAreaCode = phoneAreaCode;
    }

    public void setRegionList(List<RegionBean> regionList) {
        this.regionList = regionList;
    }

    /**
     * Parsed on each call through NumberUtils.toInt, while the setter keeps the original text.
     */
    public int getCityId() {
        return NumberUtils.toInt(cityId);
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Replaces the region list with a new one holding ten RegionBean objects, each built by
     * RegionBean's own createTest, and returns this. phoneAreaCode is left untouched.
     */
    public CityBean createTest() {
        cityId = "";
        cityCode = "222";
        cityName = "";
        regionList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            regionList.add(new RegionBean().createTest());
        }

        return this;
    }

    @Override
    public String toString() {
        // Prints cityId and cityCode without quotes, cityName in single quotes and the regions
        // through the list's own toString. phoneAreaCode is left out.
        return "CityBean{" +
                "cityId=" + cityId +
                ", cityCode=" + cityCode +
                ", cityName='" + cityName + '\'' +
                ", regionList=" + regionList +
                '}';
    }
}
