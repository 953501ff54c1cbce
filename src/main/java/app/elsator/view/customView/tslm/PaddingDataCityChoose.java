/*
 * Dialog with three linked wheels for picking a province, a city in it and a region in that city,
 * returning both names and codes. initProvinceDatas flattens the ProvinceBean tree into name and
 * code arrays plus lookup maps: cities keyed by province name, regions keyed by city code. Turning
 * a wheel makes onChanged rebuild the wheels below it and keep the current* fields in step.
 * update() instead places all three wheels from preset codes, raising the update flag so the
 * listener does not cascade meanwhile. The confirm button hands the six current values to the
 * CityChooseListener.
 */
package app.elsator.view.customView.tslm;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.tslm.CityBean;
import app.elsator.model.javabean.tslm.ProvinceBean;
import app.elsator.model.javabean.tslm.RegionBean;

import com.sylarix.androidframe.Component.wheelview.CodeWheelAdapter;
import com.sylarix.androidframe.Component.wheelview.OnWheelChangedListener;
import com.sylarix.androidframe.Component.wheelview.WheelView;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class PaddingDataCityChoose extends Dialog implements View.OnClickListener, OnWheelChangedListener {

    private static final String TAG = "PaddingDataCityChoose";
    public String[] provinceDatas;
    public String[] provinceDataCodes;
    /**
     * True while update() moves the wheels itself; onChanged does nothing while it is set.
     */
    public boolean update;
    /**
     * Lookups filled by initProvinceDatas. They map province code to name; province name to city
     * names and to city codes; city code to name; phone area code to city code; city code to
     * region names and to region codes; and region code to name.
     */
    public Map<String, String> provinceCodeMap = new HashMap<>();
    public Map<String, String[]> citiesMap = new HashMap<>();
    public Map<String, String[]> mCitieCodesMap = new HashMap<>();
    public Map<String, String> cityCodeMap = new HashMap<>();
    public Map<String, String> cityZipMap = new HashMap<>();
    public Map<String, String[]> regionsMap = new HashMap<>();
    public Map<String, String[]> mRregionCodesMap = new HashMap<>();
    public Map<String, String> regionCodeMap = new Hashtable<>();
    public Button cancelBtn;
    public Button confirmBtn;
    public TextView titleView;
    private WheelView provinceWv;
    private WheelView cityWv;
    private WheelView RegionWv;
    private CodeWheelAdapter pAdapter;
    private CodeWheelAdapter cAdapter;
    private CodeWheelAdapter rAdapter;
    /**
     * Number of rows each wheel shows, applied to all three wheels by setVisibleItems.
     */
    private int visibleItems = 7;
    private CityChooseListener cityChooseListener;
    private final View contentView;
    private final Context context;
    /**
     * The selection handed to the listener on confirm. These stay empty until data is loaded.
     */
    public String    currentProvince = "";
    public String currentProvinceCode = "";
    public String    currentCity     = "";
    public String currentCityCode = "";
    public String    currentRegion   = "";
    public String currentRegionCode = "";

    public PaddingDataCityChoose(Context context, int theme, List<ProvinceBean> list) {
        super(context, theme);
        this.context = context;

        contentView = LayoutInflater.from(context).inflate(R.layout.layout_city_choose, null);
        provinceWv = contentView.findViewById(R.id.layout_city_choose_province_wv);
        provinceWv.addChangingListener(this);
        cityWv = contentView.findViewById(R.id.layout_city_choose_city_wv);
        cityWv.addChangingListener(this);
        RegionWv = contentView.findViewById(R.id.layout_city_choose_district_wv);
        RegionWv.addChangingListener(this);
        provinceWv.setShadowColor(0xf0f0f0, 0xf0f0f0, 0xf0f0f0);
        cityWv.setShadowColor(0xf0f0f0, 0xf0f0f0, 0xf0f0f0);
        RegionWv.setShadowColor(0xf0f0f0, 0xf0f0f0, 0xf0f0f0);
        this.setVisibleItems(visibleItems);
        cancelBtn = contentView.findViewById(R.id.layout_city_choose_cancel_btn);
        confirmBtn = contentView.findViewById(R.id.layout_city_choose_confirm_btn);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        titleView = contentView.findViewById(R.id.layout_city_choose_title_tv);
        super.setContentView(contentView);
        // Data is loaded last, after the wheels and buttons exist, because loading fills the wheel
        // adapters.
        initProvinceDatas(list);
    }

    private void updateData() {
        // The province adapter is made only if the wheel has none. The city and region wheels are
        // then rebuilt from whichever province item is current.
        if (provinceWv.getViewAdapter() == null) {
            pAdapter = new CodeWheelAdapter<String>(context, provinceDatas, provinceDataCodes);
            provinceWv.setViewAdapter(pAdapter);
        }

        updateCities();
        updateRegion();
    }

    /**
     * Places the wheels on the preset currentProvinceCode, currentCityCode and currentRegionCode;
     * currentCityCode must hold a phone area code. For example, if cityZipMap maps "021" to
     * "3101", setting currentCityCode to "021" selects city "3101" in the chosen province. Its
     * regions are then looked up under "3101".
     */
    public void update() {
        update = true;
        provinceWv.setCurrentItem(pAdapter.indexOfCode(currentProvinceCode));

        // currentCityCode holds a phone area code here; map it to the city code
        currentCityCode = cityZipMap.get(currentCityCode);

        int pCurrent = provinceWv.getCurrentItem();
        currentProvince = provinceDatas[pCurrent];
        String[] cities = citiesMap.get(currentProvince);
        String[] cityCodes = mCitieCodesMap.get(currentProvince);
        cAdapter = new CodeWheelAdapter<String>(context, cities, cityCodes);
        cityWv.setViewAdapter(cAdapter);
        cityWv.setCurrentItem(cAdapter.indexOfCode(currentCityCode));

        int cCurrent = cityWv.getCurrentItem();
        String[] citiesData = citiesMap.get(currentProvince);
        if (citiesData == null) {
            return;
        }
        currentCity = citiesData[cCurrent];

        String[] regions = regionsMap.get(currentCityCode);
        String[] regionCodes = mRregionCodesMap.get(currentCityCode);
        // A city with no regions gets one blank entry, so the wheel has an item at index 0.
        if (regions != null && regions.length == 0) {
            regions = new String[]{""};
            regionCodes = new String[]{""};
        }
        rAdapter = new CodeWheelAdapter<String>(context, regions, regionCodes);
        RegionWv.setViewAdapter(rAdapter);
        RegionWv.setCurrentItem(rAdapter.indexOfCode(currentRegionCode));
        if (regions != null) {
            currentRegion = regions[RegionWv.getCurrentItem()];
        }
        Log.e(TAG, "update: " + currentProvince + "------" + currentCity + "=-------" + currentRegion);
        update = false;
    }

    /**
     * Shows the cities of the selected province, selects the first and sets currentProvince and
     * currentProvinceCode. A province with no city list gets one blank entry.
     */
    private void updateCities() {

        int pCurrent = provinceWv.getCurrentItem();
        currentProvince = provinceDatas[pCurrent];
        currentProvinceCode = provinceDataCodes[pCurrent];
        String[] cities = citiesMap.get(currentProvince);
        String[] cityCodes = mCitieCodesMap.get(currentProvince);
        if (cities == null) {
            cities = new String[]{""};
            cityCodes = new String[]{""};
        }
        cAdapter = new CodeWheelAdapter<String>(context, cities, cityCodes);
        cityWv.setViewAdapter(cAdapter);
        cityWv.setCurrentItem(0);
    }

    /**
     * Reads the city wheel, which is at 0 right after updateCities, and sets the current city name
     * and code. It then loads that city's regions with the first one selected. If the province has
     * no city list, it returns early and the city and region fields keep their old values.
     */
    private void updateRegion() {
        int cCurrent = cityWv.getCurrentItem();
        String[] citiesData = citiesMap.get(currentProvince);
        if (citiesData == null) {
            return;
        }
        currentCity = citiesData[cCurrent];

        currentCityCode = mCitieCodesMap.get(currentProvince)[cCurrent];

        String[] regions = regionsMap.get(currentCityCode);
        String[] regionCodes = mRregionCodesMap.get(currentCityCode);
        // Every city code from the loaded data has an entry in regionsMap, so regions is non-null
        // here. An empty region list becomes one blank entry.
        if (regions.length == 0) {
            regions = new String[]{""};
            regionCodes = new String[]{""};
        }
        rAdapter = new CodeWheelAdapter<String>(context, regions, regionCodes);
        RegionWv.setViewAdapter(rAdapter);
        RegionWv.setCurrentItem(0);
        currentRegion = regions[0];

        currentRegionCode = regionCodes[0];
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        provinceWv.setVisibleItems(count);
        cityWv.setVisibleItems(count);
        RegionWv.setVisibleItems(count);
    }

    public CityChooseListener getCityChooseListener() {
        return cityChooseListener;
    }

    public void setCityChooseListener(CityChooseListener cityChooseListener) {
        this.cityChooseListener = cityChooseListener;
    }

    /**
     * Takes a View visibility value and applies it to the region wheel only. The region fields are
     * still updated when the other wheels turn.
     */
    public void setLastViewVisible(int visible) {
        RegionWv.setVisibility(visible);
    }

    public View getContentView() {
        return contentView;
    }

    public String getCurrentProvince() {
        return currentProvince;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public String getCurrentRegion() {
        return currentRegion;
    }

    public String getCurrentRegionCode() {
        return currentRegionCode;
    }

    public String getCurrentProvinceCode() {
        return currentProvinceCode;
    }

    public String getCurrentCityCode() {
        return currentCityCode;
    }

    // 处理数据
    public void initProvinceDatas(List<ProvinceBean> list) {
        // Everything runs inside a catch of Throwable. If building stops part way, the error is
        // printed and the dialog keeps the arrays and maps filled up to that point.
        try {
            if (list != null && !list.isEmpty()) {

                // The default selection is the first province, its first city and that city's
                // first region, each set only if present.
                currentProvince = list.get(0).getProvinceName();
                currentProvinceCode = list.get(0).getProvinceCode();
                List<CityBean> itemCities = list.get(0).getCityList();
                if (itemCities != null && !itemCities.isEmpty()) {
                    currentCity = itemCities.get(0).getCityName();
                    currentCityCode = itemCities.get(0).getCityCode();
                    List<RegionBean> itemRegions = itemCities.get(0).getRegionList();
                    if (itemRegions != null && !itemRegions.isEmpty()) {
                        currentRegion = itemRegions.get(0).getRegionName();
                        currentRegionCode = itemRegions.get(0).getRegionCode();
                    }
                }
            }

            provinceDatas = new String[list.size()];
            provinceDataCodes = new String[list.size()];
            for (int index = 0; index < list.size(); index++) {
                provinceDatas[index] = list.get(index).getProvinceName();
                provinceDataCodes[index] = list.get(index).getProvinceCode();
                provinceCodeMap.put(list.get(index).getProvinceCode(), provinceDatas[index]);
                List<CityBean> itemCities = list.get(index).getCityList();
                int size = itemCities.size();
                String[] citiesName = new String[size];
                String[] citiesCode = new String[size];
                for (int i = 0; i < size; i++) {
                    citiesName[i] = itemCities.get(i).getCityName();
                    citiesCode[i] = itemCities.get(i).getCityCode();
                    cityCodeMap.put(itemCities.get(i).getCityCode(), citiesName[i]);
                    // Keyed by phone area code, so update() can turn an area code into a city
                    // code. A repeated area code keeps the last city seen.
                    cityZipMap.put(itemCities.get(i).getPhoneAreaCode(), itemCities.get(i).getCityCode());
                    List<RegionBean> itemRegions = itemCities.get(i).getRegionList();
                    String[] regionsName = new String[itemRegions.size()];
                    String[] regionsCode = new String[itemRegions.size()];
                    for (int j = 0; j < itemRegions.size(); j++) {

                        regionsName[j] = itemRegions.get(j).getRegionName();
                        regionsCode[j] = itemRegions.get(j).getRegionCode();
                        regionCodeMap.put(itemRegions.get(j).getRegionCode(), regionsName[j]);
                    }
                    regionsMap.put(citiesCode[i], regionsName);
                    mRregionCodesMap.put(citiesCode[i], regionsCode);
                }
                citiesMap.put(list.get(index).getProvinceName(), citiesName);
                mCitieCodesMap.put(list.get(index).getProvinceName(), citiesCode);

            }
            updateData();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // Without a listener neither button does anything. In neither case is the dialog dismissed
        // here.
        if (cityChooseListener == null) {
            return;
        }
        if (v == cancelBtn) {
            cityChooseListener.onCancel();
        } else if (v == confirmBtn) {
            cityChooseListener.onConfirm(currentProvince, currentCity, currentRegion, currentProvinceCode,
                    currentCityCode, currentRegionCode);
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Ignored while update() positions the wheels, so its preset codes are not replaced by
        // first-entry defaults.
        if (update) {
            return;
        }
        // A province change resets city and region to their first entries; a city change resets
        // only the region. For example, turning the province wheel to index 2 loads that
        // province's cities at index 0, then the first city's regions at index 0.
        if (wheel == provinceWv) {
            updateCities();
            updateRegion();
            // The region code is set again to the first region code of the new city, or "" when
            // the city has none.
            currentRegionCode = mRregionCodesMap.get(currentCityCode).length > 0 ? mRregionCodesMap.get(currentCityCode)[0] : "";
        } else if (wheel == cityWv) {
            updateRegion();
            currentRegionCode = mRregionCodesMap.get(currentCityCode).length > 0 ? mRregionCodesMap.get(currentCityCode)[0] : "";
        } else if (wheel == RegionWv) {
            // newValue is the region wheel's new row and indexes directly into the current city's
            // region arrays.
            currentRegion = regionsMap.get(currentCityCode)[newValue];
            currentRegionCode = mRregionCodesMap.get(currentCityCode)[newValue];
        }
    }

    public Button getCancelBtn() {
        return cancelBtn;
    }

    public Button getConfirmBtn() {
        return confirmBtn;
    }

    public WheelView getProvinceWv() {
        return provinceWv;
    }

    public WheelView getCityWv() {
        return cityWv;
    }

    public WheelView getRegionWv() {
        return RegionWv;
    }

    /**
     * Receives the dialog's button results. In onConfirm, district and dcode are the region name
     * and code.
     */
    public interface CityChooseListener {
        void onConfirm(String province, String city, String district, String pcode, String ccode, String dcode);

        void onCancel();
    }

}
