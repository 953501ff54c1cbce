/*
 * Keeps one goods-tag record as JSON in shared preferences under "EXTRA_GOODS_TAG" and answers
 * display and login questions from it. saveGoodsTag writes the record. Every getter re-reads and
 * re-parses it through getGoodsTag, so nothing is cached in the helper and a saved value is seen
 * at once. The icon getters and size methods use a value only when its show flag is exactly "1".
 */
package app.elsator.model.capture;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.elsator.core.LocalDbManager;
import app.elsator.model.javabean.GoodsTagBean;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;

public class GoodsTagHelper {

    private Context context;

    public GoodsTagHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns null when nothing or an empty string is stored, which is how a cleared record reads
     * back.
     */
    private GoodsTagBean getGoodsTag() {
        String tag = PreferencesUtils.getString(context, "EXTRA_GOODS_TAG");
        return CommonUtils.isEmpty(tag) ? null : GsonHelper.getInstance().fromJson(tag, GoodsTagBean.class);
    }

    /**
     * Empty input returns early and leaves the stored record as it was. A bean parsed as null
     * stores an empty string, which clears the record. Otherwise the bean is re-serialized, so
     * only the fields GoodsTagBean declares are kept.
     */
    public void saveGoodsTag(String jsonValue) {
        if (CommonUtils.isEmpty(jsonValue)) {
            return;
        }
        GoodsTagBean bean = GsonHelper.getInstance().fromJson(jsonValue, GoodsTagBean.class);
        String tagValue = "";
        if (bean != null) {
            tagValue = GsonHelper.getInstance().toJson(bean);
            // A non-empty mobile is also pushed to the local database, before the record itself is
            // written.
            if (!TextUtils.isEmpty(bean.getMobile())) {
                LocalDbManager.getInstance(context).updateMobile(bean.getMobile());
            }
        }
        PreferencesUtils.putString(context, "EXTRA_GOODS_TAG", tagValue);
    }

    public String getDirectMailIcon() {
        GoodsTagBean bean = getGoodsTag();
        return bean != null && "1".equals(bean.getIsShowDirectMailIcon()) ? bean.getDirectMailIconUrl() : "";
    }

    public String getBondedIcon() {
        GoodsTagBean bean = getGoodsTag();
        return bean != null && "1".equals(bean.getIsShowBondedIcon()) ? bean.getBondedIconUrl() : "";
    }

    public void applyDirectMailIconSize(ViewGroup.LayoutParams layoutParams) {
        GoodsTagBean bean = getGoodsTag();
        if (bean != null && "1".equals(bean.getIsShowDirectMailIcon())) {
            // The server size is halved with integer division before SizeUtils.dp2px; for example, a width of
            // 45 becomes 22. The layout params are left unchanged when the icon is not shown.
            layoutParams.width = SizeUtils.dp2px(bean.getDirectMailIconWidth() / 2);
            layoutParams.height = SizeUtils.dp2px(bean.getDirectMailIconHeight() / 2);
        }
    }

    public void applyBondedIconSize(ViewGroup.LayoutParams layoutParams) {
        GoodsTagBean bean = getGoodsTag();
        if (bean != null && "1".equals(bean.getIsShowBondedIcon())) {
            layoutParams.width = SizeUtils.dp2px(bean.getBondedIconWidth() / 2);
            layoutParams.height = SizeUtils.dp2px(bean.getBondedIconHeight() / 2);
        }
    }

    public String getLoginStatusTips() {
        GoodsTagBean bean = getGoodsTag();
        return bean != null ? bean.getLoginStatusTips() : "";
    }

    public boolean isLoggedIn() {
        GoodsTagBean bean = getGoodsTag();
        boolean result = false;
        if (bean != null) {
            // Only a login status that parses to 2 gives true; 1 and every other value give false.
            if (2 == bean.getLoginStatus()) {
                result = true;
            } else if (1 == bean.getLoginStatus()) {

            }
        }
        return result;
    }

    public String getGuiderAlias() {
        GoodsTagBean bean = getGoodsTag();
        return bean != null ? bean.getGuiderAlias() : "";
    }
}
