/*
 * Turns a JSON array of donate modules into BaseDataBean wrappers and hands the list to a
 * CustomDataCallback. Each element is typed by its moduleType field: 0 is read as
 * DonateHomeAdBean, 1 as DonateHomeVideoBean and 2 as DonateHomeSpaceBean. Each element is re-read
 * through Gson and wrapped together with its type and style. The parser keeps one working list
 * that is cleared on every parse, and each result is a fresh copy of it.
 */
package app.elsator.view.commission.donate;

import android.content.Context;

import app.elsator.model.javabean.commission.donate.BaseDataBean;
import app.elsator.model.javabean.commission.donate.CustomDataCallback;
import app.elsator.model.javabean.commission.donate.DonateHomeAdBean;
import app.elsator.model.javabean.commission.donate.DonateHomeSpaceBean;
import app.elsator.model.javabean.commission.donate.DonateHomeVideoBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;

import java.util.ArrayList;
import java.util.List;

public class DonateModuleParser {
    private CustomDataCallback callback;
    /**
     * Working list reused across parses; callers never receive this instance directly.
     */
    private List<BaseDataBean> modules = new ArrayList<>();


    /**
     * The context is not kept, so this constructor behaves like the one below.
     */
    public DonateModuleParser(Context context, CustomDataCallback callback) {
        this.callback = callback;
    }

    public DonateModuleParser(CustomDataCallback callback) {
        this.callback = callback;
    }

    /**
     * @param response 拉回来的数据
     */
    public void notifyModules(String response, String formatDate) {
        // Parses the response and passes the list to the single-argument requestSuccess; for empty
        // input, that list is null.
        callback.requestSuccess(parseModules(response));
    }

    public void notifyModulesResult(boolean isRefresh, String response) {
        // Same parsing as notifyModules, but isRefresh is forwarded to the callback along with the
        // list.
        callback.requestSuccess(isRefresh, parseModules(response));
    }


    @SuppressWarnings("unchecked")
    private List<BaseDataBean> parseModules(String resultData) {
        // Empty input reports requestError and returns null without touching the working list.
        if (CommonUtils.isEmpty(resultData)) {
            callback.requestError();
            return null;
        }
        modules.clear();
        JSONArray resultArray = JSON.parseArray(resultData);
        // 解析业务Object
        if (resultArray.size() > 0) {
            JSONObject moduleObject;
            for (int i = 0; i < resultArray.size(); i++) {
                moduleObject = resultArray.getJSONObject(i);

                // Elements with any other moduleType are skipped, so the result can be shorter
                // than the array; for example, types [0, 5, 2] yield two beans.
                switch (moduleObject.getIntValue("moduleType")) {
                    case 0: {
                        // The fastjson object is serialised back to a string so Gson can map it
                        // onto the bean class.
                        DonateHomeAdBean data = GsonHelper.getInstance().getGson().fromJson(
                                moduleObject.toString(), DonateHomeAdBean.class);
                        BaseDataBean<DonateHomeAdBean> donateHomeAdModularTypeBeans = new BaseDataBean<>();
                        // Type and style come from the parsed bean's own fields, not from the
                        // switch value.
                        donateHomeAdModularTypeBeans.setModularType(data.getModuleType());
                        donateHomeAdModularTypeBeans.setModularStyle(data.getModuleStyle());
                        donateHomeAdModularTypeBeans.setData(data);
                        modules.add(donateHomeAdModularTypeBeans);
                        break;
                    }

                    case 1: {
                        DonateHomeVideoBean data = GsonHelper.getInstance().getGson().fromJson(
                                moduleObject.toJSONString(), DonateHomeVideoBean.class);

                        BaseDataBean<DonateHomeVideoBean> bean = new BaseDataBean<>();
                        bean.setModularType(data.getModuleType());
                        bean.setModularStyle(data.getModuleStyle());
                        bean.setData(data);
                        modules.add(bean);
                        break;
                    }
                    case 2: {
                        DonateHomeSpaceBean data = GsonHelper.getInstance().getGson().fromJson(
                                moduleObject.toJSONString(), DonateHomeSpaceBean.class);
                        BaseDataBean<DonateHomeSpaceBean> bean = new BaseDataBean<>();
                        bean.setModularType(data.getModuleType());
                        bean.setModularStyle(data.getModuleStyle());
                        bean.setData(data);
                        modules.add(bean);
                        break;
                    }
                }
            }
        }
        // Copying lets the next parse clear modules without altering a list already handed out.
        List<BaseDataBean> dataBeans = new ArrayList<>();
        dataBeans.addAll(modules);
        return dataBeans;
    }

}
