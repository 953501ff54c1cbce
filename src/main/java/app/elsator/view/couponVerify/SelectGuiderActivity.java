/*
 * Loads the store's guiders in one request and shows them in a BaseQuickAdapter list. The row
 * whose guider id equals the incoming one is marked with a check. Tapping a row finishes with
 * RESULT_GUIDER and the tapped GuiderBean. The back arrow finishes without setting a result here,
 * so the caller then sees the platform's default canceled result.
 */
package app.elsator.view.couponVerify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.guider.GuiderListModel;
import app.elsator.model.javabean.GuiderBean;
import app.elsator.view.RealBaseActivity;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.http.ApiRequest;

import org.json.JSONObject;

/**
 * Lists the store's guiders so the sale can be credited to one. The guider passed as "guiderId" is
 * marked. Choosing one returns result code 2 with the guider under "guider".
 */
public class SelectGuiderActivity extends RealBaseActivity {
    /**
     * The caller compares the result code with this value. It differs from RESULT_OK (-1) and
     * RESULT_CANCELED (0).
     */
    public static final int RESULT_GUIDER = 2;
    /**
     * Only page 1 is requested, with no further paging. For example, a store with 120 guiders
     * shows only the first 100.
     */
    private static final int PAGE_SIZE = 100;

    private String currentGuiderId;
    private GuiderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_select_guider, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // This may be null when the caller passes no id. Then no row is marked, because
        // equals(null) is false.
        currentGuiderId = getIntent().getStringExtra("guiderId");
        ((TextView) findViewById(R.id.title_tv)).setText("选择导购");
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_select_guider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GuiderAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Intent data = new Intent();
                // putExtra accepts the bean because GuiderBean is Serializable or Parcelable. The
                // caller reads it back under "guider" with the matching getter.
                data.putExtra("guider", adapter.getItem(position));
                setResult(RESULT_GUIDER, data);
                finishAnimation();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The loading indicator started here is stopped in both callbacks, whichever way the
        // request ends.
        startLoading();
        // The store id comes from SellerConfig.customer, which must be set before this screen
        // opens.
        SjSupportApi.getInstance().getGuiderListByStoreId(SellerConfig.customer.getStoreId(), "", PAGE_SIZE, 1,
                new ApiRequest(this) {
                    @Override
                    public void onResult(JSONObject response) {
                        stopLoading();
                        GuiderListModel model = new GuiderListModel(response);
                        if (model.isSuccess()) {
                            // setNewData replaces the whole list with this page.
                            adapter.setNewData(model.getGuiders());
                        } else {
                            // On a server-side failure the list stays empty and the server's
                            // message is shown.
                            ToastUtil.show(SelectGuiderActivity.this, model.getMessage());
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        stopLoading();
                        // A network failure shows a fixed message and leaves the list empty.
                        ToastUtil.show(SelectGuiderActivity.this, "获取导购列表失败");
                    }
                });
    }

    private class GuiderAdapter extends BaseQuickAdapter<GuiderBean, BaseViewHolder> {

        GuiderAdapter() {
            super(R.layout.item_select_guider);
        }

        @Override
        protected void convert(BaseViewHolder helper, GuiderBean item) {
            ImageLoader2.getInstance().displayImage(item.getGuiderLogo(), R.drawable.ic_default_avatar_customer,
                    (ImageView) helper.getView(R.id.iv_guider_logo));
            // setGone shows the check only when its condition is true. A guider with a null id
            // never matches, so it is never marked.
            helper.setText(R.id.tv_guider_name, item.getGuiderName())
                    .setGone(R.id.iv_guider_checked, item.getGuiderId() != null && item.getGuiderId().equals(currentGuiderId));
        }
    }
}
