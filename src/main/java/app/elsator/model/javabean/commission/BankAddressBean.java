package app.elsator.model.javabean.commission;

import java.util.List;
import java.util.Map;

/**
 * A province of the bank address list with its cities (name/code maps).
 */
public class BankAddressBean {
    private List<Map<String, String>> cityList;
    private String code;
    private String name;

    public void setCityList(List<Map<String, String>> cityList) {
        this.cityList = cityList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
