package app.elsator.model.javabean.tslm;

/**
 * A district of a city.
 */
public class RegionBean {
    private String regionCode;
    private String regionName;

    /** Sample district for the city picker's test data (see CityBean.createTest). */
    public RegionBean createTest() {
        regionCode = "350203";
        regionName = "思明区";
        return this;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }
}
