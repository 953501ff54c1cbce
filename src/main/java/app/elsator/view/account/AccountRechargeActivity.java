/*
 * Runs the account recharge screen. onCreateMvp sets up the toolbar and a three-column amount
 * grid, then asks the presenter for recharge info. getBusinessRechargeInfo fills the header, the
 * button visibility and the grid, and it seeds mAmount from the preselected amount. Taps on the
 * grid move the selection and update mAmount. The button sends mAmount to the presenter, and its
 * reply in submitBusinessRecharge starts payment through PayManager before opening the result
 * screen.
 */
package app.elsator.view.account;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.account.AccountRechargeBean;
import app.elsator.model.javabean.pay.ThirdPartyPayBean;
import app.elsator.model.javabean.pay.WechatInfoBean;
import app.elsator.sdk.pay.PayManager;
import app.elsator.sdk.pay.PayResultCallback;
import app.elsator.view.customView.GridSpaceItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.List;

public class AccountRechargeActivity extends LdySBaseMvpActivity<RechargeContract.RechargeView, RechargePresenter> implements RechargeContract.RechargeView{
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_account_recharge_target)
    TextView tvAccountRechargeTarget;
    @Bind(R.id.tv_account_recharge_commany)
    TextView tvAccountRechargeCommany;
    @Bind(R.id.iv_account_recharge_commany)
    ImageView ivAccountRechargeCommany;
    @Bind(R.id.rcv_account_recharge)
    RecyclerView rcvAccountRecharge;
    @Bind(R.id.btn_account_recharge)
    Button btnAccountRecharge;
    private RechargeAmountAdapter mAdapter;
    private String mAmount;  //充值金额

    @Override
    protected void onCreateMvp() {
        setImmersion();
        initToolbar();
        initRcv();
        // getData runs after initRcv, so the adapter already exists when the info arrives.
        getData();
    }

    private void getData(){
        getPresenter().loadRechargeInfo();
    }
    private void initToolbar() {
        toolbarTitle.setText("充值");
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void initRcv() {
        // The three columns here match the span count given to the spacing decoration on the next
        // line.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rcvAccountRecharge.addItemDecoration(new GridSpaceItemDecoration(3, 15, false));
        rcvAccountRecharge.setLayoutManager(manager);
        mAdapter = new RechargeAmountAdapter();
        rcvAccountRecharge.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                AccountRechargeBean.AccountRechargeAmountBean amountBean = mAdapter.getData().get(i);
                // The tapped amount becomes mAmount at once, before any flags change.
                mAmount = amountBean.getAmount();
                // Clearing every selected flag first keeps at most one amount selected. For
                // example, with A at "1" and B at "0", tapping B sets A to "0" and B to "1".
                for(AccountRechargeBean.AccountRechargeAmountBean bean : mAdapter.getData() ){
                    if(NumberUtils.toInt(bean.getIsSelected()) == 1){
                        bean.setIsSelected("0");
                    }
                }
                // A tap on the item that is already selected clears it in the loop above and sets
                // it back here, so that item stays selected.
                if(NumberUtils.toInt(amountBean.getIsSelected()) == 0){
                    amountBean.setIsSelected("1");
                }
                // The whole grid is refreshed because two items may have changed.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setImmersion() {
            getImmersion().titleBar(toolbar, true);
    }

    @NonNull
    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter(this);
    }


    @OnClick({R.id.btn_account_recharge})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_account_recharge:  //充值
                // Sends whichever amount is current, taken either from the last tap or from the
                // preselected item in the loaded info.
                getPresenter().submitWechatRecharge(mAmount);
                break;
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_account_recharge;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void getBusinessRechargeInfo(AccountRechargeBean rechargeBean) {
        if(rechargeBean == null){
            return;
        }
        CommonUtils.setText(tvAccountRechargeTarget, rechargeBean.getTitle());
        CommonUtils.setText(tvAccountRechargeCommany, rechargeBean.getCompany());
        Glide.with(this).load(rechargeBean.getLogo()).centerCrop().crossFade().into(ivAccountRechargeCommany);
        // The button shows only when the flag parses to 1. Any other value hides it, which leaves
        // no way to submit.
        btnAccountRecharge.setVisibility(NumberUtils.toInt(rechargeBean.getIsShowRechargeButton()) == 1 ? View.VISIBLE:View.GONE);
        List<AccountRechargeBean.AccountRechargeAmountBean> amountList = rechargeBean.getRechargeAmountList();
        // The loop does not stop at a match, so when several items are flagged 1 the last one sets
        // mAmount. When none is flagged, mAmount keeps its previous value.
        for(int i = 0; i < amountList.size(); i++ ){
            if(NumberUtils.toInt(amountList.get(i).getIsSelected()) == 1){
                mAmount = amountList.get(i).getAmount();
            }
        }
        // The grid gets the same list the loop read, so its selected item and mAmount start out
        // matching.
        mAdapter.setNewData(rechargeBean.getRechargeAmountList());
    }

    @Override
    public void submitBusinessRecharge(final WechatInfoBean wechatInfo) {
        if(wechatInfo == null){
            showToast("数据异常");
            return;
        }
        ThirdPartyPayBean payBean = new ThirdPartyPayBean();
        // A recharge carries no order id, and only the WeChat info is filled in.
        payBean.setOrderId("");
        payBean.setWechatInfo(wechatInfo);
        PayManager payManager = new PayManager(AccountRechargeActivity.this, new PayResultCallback() {
            @Override
            public void onPayResult(int payCode) {
                    // payCode is not checked, so any result opens the result screen with the pay
                    // order number and then closes this one.
                    ActivityNavigator.openAccountRechargeResult(AccountRechargeActivity.this,wechatInfo.getPayOrderNo());
                    finish();
            }
        });
        payManager.pay(payBean, 1, 4);
    }

    /**
     * Errors are ignored here, and the screen keeps its last loaded header, amounts and selection.
     */
    @Override
    public void onError() {

    }
}
