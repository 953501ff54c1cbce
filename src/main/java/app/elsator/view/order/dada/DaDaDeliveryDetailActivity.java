/*
 * Shows the delivery detail for one order. The order id and delivery id are read from the
 * launching Intent, the presenter is asked to load the detail, and the base info, address and
 * order time panels are filled when the presenter calls getDaDaDeliveryDetail. The first entry of
 * the bean's button list drives a single action button, and tapping it opens a confirm dialog. The
 * dialog's confirm choice opens a cancel or publish screen or asks the presenter to confirm the
 * goods' return. Pull to refresh, a return confirmation and any DadaOrderEvent each reload the
 * same order id while the activity is registered with EventBus.
 */
package app.elsator.view.order.dada;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.event.DadaOrderEvent;
import app.elsator.model.javabean.order.DaDaDeliveryDetailBean;
import app.elsator.model.javabean.order.DaDaDeliveryDetailBtnBean;
import app.elsator.model.javabean.order.DaDaDeliveryDetailBtnOperateBean;
import app.elsator.view.customView.OrderModifyConfirmDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.permission.callback.PermissionCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 达达配送详情
 */
public class DaDaDeliveryDetailActivity extends LdySBaseMvpActivity<DeliveryDetailContract.DeliveryDetailView, DeliveryDetailPresenter> implements DeliveryDetailContract.DeliveryDetailView {

    /**
     * Intent extra keys that callers must use. initData reads both, but only ORDER_ID is used to
     * load the detail.
     */
    public static final String ORDER_ID = "orderId";
    public static final String DADA_ORDER_ID = "dadaOrderId";

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.srl_delivery_detail)
    SwipeRefreshLayout srlDeliveryDetail;
    @Bind(R.id.btn_delivery_detail_state)
    Button btnDeliveryDetail;
    @Bind(R.id.rl_delivery_detail_state)
    RelativeLayout rlDeliveryDetailState;
    @Bind(R.id.dada_delivery_detail_base_info_view)
    DadaDeliveryDetailBaseInfoView dadaDeliveryDetailBaseInfoView;
    @Bind(R.id.dada_delivery_detail_address_info_view)
    DadaDeliveryDetailAddressInfoView dadaDeliveryDetailAddressInfoView;
    @Bind(R.id.dada_delivery_detail_order_time_view)
    DadaDeliveryDetailOrderTimeView dadaDeliveryDetailOrderTimeView;

    /**
     * Holds the last bean delivered by the presenter, possibly null, which onClick and toCallPhone
     * read later.
     */
    private DaDaDeliveryDetailBean mBean;

    /**
     * Copied from the Intent once in initData and null if the extra is absent; every reload passes
     * this same value to the presenter.
     */
    private String orderId;
    private String dadaOrderId;

    /**
     * Created on the first tap of the action button and reused afterwards, with its texts and
     * listener reset before each show.
     */
    private OrderModifyConfirmDialog mDialog;

    @NonNull
    @Override
    public DeliveryDetailPresenter createPresenter() {
        return new DeliveryDetailPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, false);
    }

    @Override
    protected void onCreateMvp() {
        // Paired with the unregister in onDestroy, so onEvent reloads only while this screen
        // exists.
        EventBus.getDefault().register(this);
        setImmersion();
        initToolsbar();
        initRcv();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra(ORDER_ID);
            dadaOrderId = intent.getStringExtra(DADA_ORDER_ID);
        }
        // Runs even when there was no Intent, in which case orderId is still null.
        getPresenter().loadDeliveryDetail(orderId);

    }

    private void initToolsbar() {
        toolbarTitle.setText("达达配送详情");
        toolbar.setNavigationIcon(R.drawable.ic_white_back);
        toolbarTitle.setTextColor(getResources().getColor(R.color.white));
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_23B4F3));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void initRcv() {
        // Only the contact view inside the base info panel starts a call. The phone permission is
        // requested first, and a refusal does nothing.
        dadaDeliveryDetailBaseInfoView.setOnClickListener(new DadaDeliveryDetailBaseInfoView.ContactClickListener() {
            @Override
            public void onContactClick(View contactView) {
                if (contactView.getId() == R.id.tv_dada_delivery_detail_contact) {
                    String[] permissionCall = {Manifest.permission.CALL_PHONE};
                    requestPermission(new PermissionCallback() {
                        @Override
                        @SuppressLint("MissingPermission")
                        public void onPermissionSuccessful() {
                            toCallPhone();
                        }

                        @Override
                        public void onPermissionFailure() {

                        }
                    }, permissionCall);
                }
            }
        });

        srlDeliveryDetail.setColorSchemeResources(R.color.main_color);
        // Pulling down reloads with the same orderId, and the spinner is stopped by either
        // getDaDaDeliveryDetail or onError.
        srlDeliveryDetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().loadDeliveryDetail(orderId);
            }
        });
    }

    @Override
    public void getDaDaDeliveryDetail(DaDaDeliveryDetailBean bean) {
        // Stops the spinner first, so a pull to refresh ends whether or not a bean came back.
        srlDeliveryDetail.setRefreshing(false);
        mBean = bean;
        // The base info and order time panels receive the bean even when it is null. The address
        // panel is updated only for a non-null bean, so a null result leaves its previous list in
        // place.
        dadaDeliveryDetailBaseInfoView.setData(bean);
        if(bean != null){
            dadaDeliveryDetailAddressInfoView.setData(bean.getAddressList());
        }
        dadaDeliveryDetailOrderTimeView.setData(bean);
        rlDeliveryDetailState.setVisibility(bean == null || CollectionUtils.isEmpty(bean.getButtonList())?View.GONE:View.VISIBLE);
        // Only the first button entry is used. For example, a list of two entries shows the first
        // one's name, while an empty or missing list, or a null bean, hides the whole button bar.
        if(bean != null && !CollectionUtils.isEmpty(bean.getButtonList())){
            rlDeliveryDetailState.setVisibility(View.VISIBLE);
            btnDeliveryDetail.setText(bean.getButtonList().get(0).getButtonName());
        }else{
            rlDeliveryDetailState.setVisibility(View.GONE);
        }
    }

    @Override
    public void submitConfirmReturnDaDaOrder() {
        // Reloads this screen, then posts an event carrying the order id, the delivery id, the
        // status string "5" and a status text so other DadaOrderEvent subscribers can update. This
        // activity's own onEvent also receives the event and loads again.
        showToast("商品已确认送回！");
        getPresenter().loadDeliveryDetail(orderId);

        DadaOrderEvent event = new DadaOrderEvent();
        event.setTid(orderId);
        event.setDadaOrderId(dadaOrderId);
        event.setDadaOrderStatus("5");
        event.setDadaDeliveryStatus("配送状态：配送异常，已送回");
        EventBus.getDefault().post(event);
    }

    @Override
    public void onError() {
        srlDeliveryDetail.setRefreshing(false);
    }

    /**
     * Opens the dialer with the number from getDmMobile filled in rather than placing the call,
     * and does nothing for an empty number.
     */
    private void toCallPhone() {
        if(!CommonUtils.isEmpty(mBean.getDmMobile())){
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mBean.getDmMobile()));
            startActivity(intent);
        }
    }

    @OnClick({R.id.btn_delivery_detail_state})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_delivery_detail_state) {
            // Taps are ignored until a detail has loaded.
            if(mBean == null)return;

            if(mDialog == null){
                mDialog = new OrderModifyConfirmDialog(this);
            }
            if (!CollectionUtils.isEmpty(mBean.getButtonList())){
                // The dialog's title and summary come from the first button entry. With an empty
                // button list, the dialog still opens with whatever text it already had.
                mDialog.setData(mBean.getButtonList().get(0).getTitle(),mBean.getButtonList().get(0).getSummary());

                List<DaDaDeliveryDetailBtnOperateBean> operateBeanList = mBean.getButtonList().get(0).getOperateButtonList();
                // Labels are set only when there are at least two operate buttons, with entries 0
                // and 1 passed in setButtonText's order. With fewer entries, the dialog keeps its
                // existing labels.
                if(!CollectionUtils.isEmpty(operateBeanList) && operateBeanList.size() > 1){
                    mDialog.setButtonText(operateBeanList.get(0).getOperateButtonName(),operateBeanList.get(1).getOperateButtonName());

                }
            }
            mDialog.setBtnVisivility(View.VISIBLE,View.VISIBLE);
            // A new listener replaces the previous one on each tap, and it reads mBean at the
            // moment of the click.
            mDialog.setOnViewClickListener(new OrderModifyConfirmDialog.OnViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    switch (view.getId()){
                        case R.id.tv_order_modify_cancel :
                            mDialog.dismiss();
                            break;
                        case R.id.tv_order_modify_confirm :
                            if(mBean != null && !CollectionUtils.isEmpty(mBean.getButtonList())){
                                List<DaDaDeliveryDetailBtnBean> buttonBeans = mBean.getButtonList();
                                // The first button's type, parsed as an int, chooses the action.
                                // Type 1 opens the cancel screen with both ids, 2 opens the
                                // publish screen for this order, 3 asks the presenter to confirm
                                // the return, and any other value does nothing.
                                if(NumberUtils.toInt(buttonBeans.get(0).getButtonType()) == 1){
                                    ActivityNavigator.openDdCancelOrder(DaDaDeliveryDetailActivity.this,orderId,dadaOrderId);
                                }else if(NumberUtils.toInt(buttonBeans.get(0).getButtonType()) == 2){
                                    ActivityNavigator.openDdPublishOrder(DaDaDeliveryDetailActivity.this,orderId,false,0);
                                }else if(NumberUtils.toInt(buttonBeans.get(0).getButtonType()) == 3){
                                    getPresenter().confirmReturnDaDaOrder(orderId);
                                }
                            }
                            break;
                    }
                }
            });
            mDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DadaOrderEvent event) {
        // Reloads this screen's orderId no matter which order the event names.
        getPresenter().loadDeliveryDetail(orderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Runs the binder's unbind, which nulls every bound view field.
        ButterKnife.unbind(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_dada_delivery_detail;
    }
}
