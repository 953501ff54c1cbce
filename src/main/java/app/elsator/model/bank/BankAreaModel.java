/*
 * Parses server responses into the bank and region lists used for selection. loadBankList fills
 * banks from "bankList" with Gson and, unless SellerConfig.isChannelRole() is true, also reads
 * "bankAddressList"; loadAreaList reads "areaList" and sets banks to an empty list. Both build one
 * BankAddressBean per province and append its name and code to names and codes, so those lists
 * line up with addresses by index. Each province's cities are stored on its bean as maps with
 * "name" and "code" keys, and also in cityNames and cityCodes, keyed by province name. Callers
 * load first and then read through the getters.
 */
package app.elsator.model.bank;

import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.commission.BankAddressBean;
import app.elsator.model.javabean.commission.BankBean;

import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BankAreaModel {
	
	/**
	 * Null until a successful load. loadAreaList leaves it as an empty list.
	 */
	private List<BankBean> banks;

	/**
	 * Replaced by each successful load that reads provinces. In channel role, loadBankList does
	 * not touch it, so it stays null until an area load.
	 */
	private List<BankAddressBean> addresses;
	private List<String> names = new ArrayList<String>();
	private List<String> codes = new ArrayList<String>();
	/**
	 * Keyed by province name, with the city names in server order. A province without cities gets
	 * no key, so get returns null for it. If two provinces share a name, the later list replaces
	 * the earlier one.
	 */
	private Map<String, List<String>> cityNames = new HashMap<String, List<String>>();
	private Map<String, List<String>> cityCodes = new HashMap<String, List<String>>();




	/**
	 * Does nothing when the response is not a success. Any exception, from Gson or org.json, is
	 * printed and stops parsing, but entries already added to the lists and maps remain.
	 */
	public void loadBankList(ApiResponse response) {
		if (response.isSuccess()) {
			banks = new ArrayList<BankBean>();
			try {
				banks = GsonHelper.getInstance().fromJsonList(response.getString("bankList"), BankBean.class);

				if (!SellerConfig.isChannelRole()) {
					JSONArray addressArray = new JSONArray(response.getString("bankAddressList"));
					addresses = new ArrayList<BankAddressBean>();
					for (int k = 0; k < addressArray.length(); k++) {
						JSONObject address = addressArray.optJSONObject(k);
						BankAddressBean add = new BankAddressBean();
						add.setName(address.optString("name"));
						add.setCode(address.optString("code"));
						names.add(address.optString("name"));
						codes.add(address.optString("code"));

						JSONArray cityArray = address.optJSONArray("cityList");
						// A province with a missing or empty cityList is still added to addresses,
						// names and codes, but it gets no city list and no map entry.
						if (cityArray == null || cityArray.length() == 0) {
						} else {
							List<Map<String, String>> cityList = new ArrayList<Map<String, String>>();
							List<String> cityNameList = new ArrayList<String>();
							List<String> cityCodeList = new ArrayList<String>();
							for (int z = 0; z < cityArray.length(); z++) {
								Map<String, String> city = new HashMap<String, String>();
								JSONObject cityObject = cityArray.optJSONObject(z);
								city.put("name", cityObject.optString("name"));
								city.put("code", cityObject.optString("code"));
								cityNameList.add(cityObject.optString("name"));
								cityCodeList.add(cityObject.optString("code"));
								cityList.add(city);
							}
							add.setCityList(cityList);
							cityNames.put(address.optString("name"), cityNameList);
							cityCodes.put(address.optString("name"), cityCodeList);
						}
						addresses.add(add);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Same shape as loadBankList but reads provinceCode/provinceName and cityCode/cityName; the
	 * city maps still use "name"/"code", so both sources read alike. Example:
	 * {"provinceName":"P","provinceCode":"1","cityList":[{"cityName":"C","cityCode":"11"}]} adds
	 * "P" to names, "1" to codes, P=[C] to cityNames and P=[11] to cityCodes.
	 */
	public void loadAreaList(ApiResponse response) {
		if (response.isSuccess()) {
			banks = new ArrayList<BankBean>();
			try {
				JSONArray addressArray = new JSONArray(response.getString("areaList"));
				addresses = new ArrayList<BankAddressBean>();
				for (int k = 0; k < addressArray.length(); k++) {
					JSONObject address = addressArray.optJSONObject(k);
					BankAddressBean add = new BankAddressBean();
					add.setCode(address.optString("provinceCode"));
					add.setName(address.optString("provinceName"));
					codes.add(address.optString("provinceCode"));
					names.add(address.optString("provinceName"));

					JSONArray cityArray = address.optJSONArray("cityList");
					if (cityArray == null || cityArray.length() == 0) {
					} else {
						List<Map<String, String>> cityList = new ArrayList<Map<String, String>>();
						List<String> cityNameList = new ArrayList<String>();
						List<String> cityCodeList = new ArrayList<String>();
						for (int z = 0; z < cityArray.length(); z++) {
							Map<String, String> city = new HashMap<String, String>();
							JSONObject cityObject = cityArray.optJSONObject(z);
							city.put("name", cityObject.optString("cityName"));
							city.put("code", cityObject.optString("cityCode"));
							cityNameList.add(cityObject.optString("cityName"));
							cityCodeList.add(cityObject.optString("cityCode"));
							cityList.add(city);
						}
						add.setCityList(cityList);
						cityCodes.put(address.optString("provinceName"), cityCodeList);
						cityNames.put(address.optString("provinceName"), cityNameList);
					}
					addresses.add(add);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	public List<BankBean> getBanks() {
		return banks;
	}

	public List<BankAddressBean> getAddresses() {
		return addresses;
	}
	
	public List<String> getNames() {
		return names;
	}

	public List<String> getCodes() {
		return codes;
	}

	public Map<String, List<String>> getCityNames() {
		return cityNames;
	}

	public Map<String, List<String>> getCityCodes() {
		return cityCodes;
	}
	
}
