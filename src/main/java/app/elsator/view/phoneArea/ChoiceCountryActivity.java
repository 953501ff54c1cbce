/*
 * Shows a pickable list of countries and regions with their phone area codes and returns the
 * chosen entry to the caller. onCreate sets up the toolbar and an empty list, then requests the
 * codes with store, channel and business ids from SellerConfig.customer plus an optional
 * BusinessMch extra. The JSON result is parsed into PhoneAreaCodeBean. analyzeData then merges the
 * hot entries with the full list sorted by first letter, and gives the first entry of each section
 * a title. CountryAdapter renders that title as a section header, and a tap hands back the country
 * name and area code.
 */
package app.elsator.view.phoneArea;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseActivity;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.PhoneAreaCodeBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.customView.alphabeticalList.PinyinUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.http.ApiResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChoiceCountryActivity extends LdySBaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private CountryAdapter mAdapter;

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the request callbacks check isDestroyed before touching the
        // views.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "选择国家和地区");
        intiViews();
        getPhoneAreaCodeList();
    }

    private void intiViews() {
        // Pull-to-refresh is off, so the list loads only once, from onCreate.
        refreshLayout.setEnableRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data; analyzeData fills it through setNewData.
        mAdapter = new CountryAdapter(null);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhoneAreaCodeBean.PhoneAreaCodeItemBean item = mAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("CountryName", item.getCountryName());
                intent.putExtra("AreaCode", item.getPhoneAreaCode());
                // The caller reads the extras CountryName and AreaCode together with result code
                // 0.
                setResult(0, intent);
                finishAnimation();
            }
        });
    }

    private void analyzeData(PhoneAreaCodeBean phoneAreaCodeBean) {
        // A null bean leaves the list as it was.
        if (phoneAreaCodeBean == null) return;
        String currentTitle;
        ArrayList<PhoneAreaCodeBean.PhoneAreaCodeItemBean> hotList;
        ArrayList<PhoneAreaCodeBean.PhoneAreaCodeItemBean> list;
        hotList = phoneAreaCodeBean.getHotPhoneAreaCodeList();
        boolean isHotListEmpty = CollectionUtils.isEmpty(hotList);
        currentTitle = "";
        List<PhoneAreaCodeBean.PhoneAreaCodeItemBean> allList = new ArrayList<>();
        if (!isHotListEmpty) {
            // Only the first hot entry gets a title, so one header sits above the whole hot
            // section, which comes before all lettered sections.
            hotList.get(0).setTitle("热门国家和地区");
            allList.addAll(hotList);
        }

        list = phoneAreaCodeBean.getPhoneAreaCodeList();

        if (!CollectionUtils.isEmpty(list)) {
            if (list.size() > 1) {
                // Collections.sort is stable and the comparator looks only at first letters, so
                // entries sharing a letter keep their server order.
                Collections.sort(list, new LetterComparator());
            }
            for (int i = 0; i < list.size(); i++) {
                String key = list.get(i).getCountryName();
                String title = PinyinUtils.getFirstLetter(key).toUpperCase();
                // Only the first entry of each run of a letter gets a title. For example, first
                // letters A, A, B give headers before the first A and before B, and none before
                // the second A.
                if (!title.equals(currentTitle)) {
                    list.get(i).setTitle(title);
                    currentTitle = title;
                }
            }
            allList.addAll(list);
        }
        mAdapter.setNewData(allList);
    }

    private void getPhoneAreaCodeList() {
        showRequestLoading();
        // Each value defaults to an empty string, which is what gets sent when there is no
        // customer or the stored value is empty.
        String storeId = "";
        String channelId = "";
        String businessId = "";
        String businessMch = "";
        if (getIntent().hasExtra("BusinessMch")) {
            businessMch = getIntent().getStringExtra("BusinessMch");
        }

        if (SellerConfig.customer != null) {
            storeId = CommonUtils.isEmpty(SellerConfig.customer.getStoreId()) ? "" : SellerConfig.customer.getStoreId();
            channelId = CommonUtils.isEmpty(SellerConfig.customer.getChannelId()) ? "" : SellerConfig.customer.getChannelId();
            businessId = CommonUtils.isEmpty(SellerConfig.customer.getBusinessId()) ? "" : SellerConfig.customer.getBusinessId();
        }

        SjSupportApi.getInstance().getUserPhoneAreaCodeList(storeId, channelId, businessId, businessMch,
                new HttpCallback(this, false, false) {

                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // Returns without dismissing the loading view when the activity is already
                        // gone.
                        if (isDestroyed()) {
                            return;
                        }

                        // An empty result still dismisses the loading view below but leaves the
                        // list empty.
                        if (response != null && !CommonUtils.isEmpty(response.getResult())) {
                            PhoneAreaCodeBean phoneAreaCodeBean = GsonHelper.getInstance().fromJson(response.getResult(), PhoneAreaCodeBean.class);
                            analyzeData(phoneAreaCodeBean);
                        }

                        dismissRequestLoading();
                    }

                    @Override
                    public void onError(int errorCode) {
                        dismissRequestLoading();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        super.onFailure(response);
                        if (isDestroyed()) {
                            return;
                        }

                        // Shows the server's message as a toast.
                        showToast(response.getMessage());
                    }

                });
    }

    private class CountryAdapter extends BaseQuickAdapter<PhoneAreaCodeBean.PhoneAreaCodeItemBean, BaseViewHolder> {

        public CountryAdapter(@Nullable List<PhoneAreaCodeBean.PhoneAreaCodeItemBean> data) {
            super(R.layout.country_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PhoneAreaCodeBean.PhoneAreaCodeItemBean item) {
            helper.setText(R.id.name, item.getCountryName());
            // The code gets a "+" prefix, e.g. "44" is shown as "+44".
            helper.setText(R.id.code, "+" + item.getPhoneAreaCode());
            // A titled entry shows the letter header and hides the separator line; an untitled
            // entry does the reverse.
            if (CommonUtils.isEmpty(item.getTitle())) {
                helper.setGone(R.id.alpha, false);
                helper.setGone(R.id.view_item_top_line, true);
            } else {
                helper.setGone(R.id.alpha, true);
                helper.setGone(R.id.view_item_top_line, false);
                helper.setText(R.id.alpha, item.getTitle());
            }
        }
    }

    /**
     * Orders entries by the uppercased first letter of the country name. An "@" letter sorts
     * before every other letter, a "#" letter sorts after every other letter, and equal letters
     * compare as 0.
     */
    public class LetterComparator implements Comparator {
        @Override
        public int compare(Object arg0, Object arg1) {
            return compareCountries((PhoneAreaCodeBean.PhoneAreaCodeItemBean) arg0, (PhoneAreaCodeBean.PhoneAreaCodeItemBean) arg1);
        }

        public int compareCountries(PhoneAreaCodeBean.PhoneAreaCodeItemBean entry1, PhoneAreaCodeBean.PhoneAreaCodeItemBean entry2) {
            if (PinyinUtils.getFirstLetter(entry1.getCountryName()).toUpperCase().equals(PinyinUtils.getFirstLetter(entry2.getCountryName()).toUpperCase())) return 0;
            // For example, "@" against "B" gives -1 here and "B" against "#" gives -1. "#" against
            // "@" falls through to the next line and gives 1.
            if (PinyinUtils.getFirstLetter(entry1.getCountryName()).toUpperCase().equals("@") || PinyinUtils.getFirstLetter(entry2.getCountryName()).toUpperCase().equals("#")) return -1;
            if (PinyinUtils.getFirstLetter(entry1.getCountryName()).toUpperCase().equals("#") || PinyinUtils.getFirstLetter(entry2.getCountryName()).toUpperCase().equals("@")) return 1;
            else return PinyinUtils.getFirstLetter(entry1.getCountryName()).toUpperCase().compareTo(PinyinUtils.getFirstLetter(entry2.getCountryName()).toUpperCase());
        }
    }
}
