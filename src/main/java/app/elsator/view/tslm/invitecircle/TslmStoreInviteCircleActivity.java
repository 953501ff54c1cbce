/*
 * Shows the invite figures screen and routes its taps to further screens. On creation it sets up
 * the immersive toolbar, labels the right toolbar text as a rules button, then asks the presenter
 * to load the invite info. The presenter reports back through getStoreInviteCircleInfoSuccess or
 * getStoreInviteCircleInfoFail. A non-null result is kept in mBean and written into the five text
 * views. onViewClicked dispatches by view id: the send button hands mBean to the share screen, the
 * two rows open the list and commission detail screens, and the right toolbar text opens a rule
 * dialog.
 */
package app.elsator.view.tslm.invitecircle;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.javabean.tslm.TslmStoreInviteCircleInfoBean;
import app.elsator.view.customView.TextDialog;
import app.elsator.view.tslm.commission.CommissionDetailActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;

/**
 * Description:邀请圈主
 */
public class TslmStoreInviteCircleActivity extends LdySBaseMvpActivity<StoreInviteCircleContract.InviteCircleView, StoreInviteCircleInfoPresenter> implements StoreInviteCircleContract.InviteCircleView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @Bind(R.id.tv_recruiter_commission)
    TextView mTvRecruiterCommission;
    @Bind(R.id.tv_store_commission)
    TextView mTvStoreCommission;
    @Bind(R.id.tv_store_commission_2)
    TextView mTvStoreCommission2;
    @Bind(R.id.tv_develop_num)
    TextView mTvDevelopNum;
    @Bind(R.id.tv_total_commission)
    TextView mTvTotalCommission;

    /**
     * Created on the first rule tap and reused on every later tap.
     */
    private TextDialog mRuleDialog;
    /**
     * Last non-null bean from the presenter; it stays null until a load succeeds and is then sent
     * with the invite.
     */
    private TslmStoreInviteCircleInfoBean mBean;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_tslm_store_invite_circle;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        initViews();
        getPresenter().loadStoreInviteCircleInfo(TslmStoreInviteCircleShareActivity.IS_NOT_INVITE_ONE_ADMIN);
    }

    private void initViews() {
        setU1cityBaseToolBar(mToolbar, "邀请群主");
        mToolbarRightTv.setText("规则说明");
        mToolbarRightTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @NonNull
    @Override
    public StoreInviteCircleInfoPresenter createPresenter() {
        return new StoreInviteCircleInfoPresenter(mContext);
    }


    @OnClick({R.id.tv_send_invite, R.id.llyt_develop_num, R.id.llyt_total_commission, R.id.toolbar_right_tv})
    public void onViewClicked(View view) {
        // Every view in the @OnClick list arrives here; an id matching no case is ignored.
        switch (view.getId()) {
            case R.id.tv_send_invite:
                Intent intent = new Intent(mContext, TslmStoreInviteCircleShareActivity.class);
                // Sends whatever mBean holds at tap time, which is null before the first
                // successful load.
                intent.putExtra("inviteInfo", mBean);
                startActivity(intent);
                break;
            case R.id.llyt_develop_num:
                startActivity(new Intent(mContext, TslmStoreInviteCircleListActivity.class));
                break;
            case R.id.llyt_total_commission:
                startActivity(new Intent(mContext, CommissionDetailActivity.class));
                break;
            case R.id.toolbar_right_tv:
                // The dialog object is built once, but setData runs on every tap, so title and
                // text are set again each time it is shown.
                if (mRuleDialog == null) {
                    mRuleDialog = new TextDialog(this);
                }
                // All spaces are removed from the string resource before display.
                mRuleDialog.setData("邀请说明", getString(R.string.invite_circle_admin_dialog_content).replace(" ",""));
                mRuleDialog.show();
                break;
        }
    }

    @Override
    public void getStoreInviteCircleInfoSuccess(TslmStoreInviteCircleInfoBean bean) {
        // A null bean leaves both the views and the stored mBean as they were.
        if (bean==null) return;
        mBean=bean;
        setViewData(bean);
    }

    private void setViewData(TslmStoreInviteCircleInfoBean bean) {
        // SpanUtils styles the segment appended just before each setFontSize call, so the
        // percentage from the bean is drawn at size 24 and its suffix at size 13.
        mTvRecruiterCommission.setText(new SpanUtils().append(bean.getRecruiterCommissionPer()).setFontSize(24, true).append("% 拓展人佣金").setFontSize(13, true).create());
        mTvStoreCommission.setText(new SpanUtils().append(bean.getStoreCommissionPer()).setFontSize(24, true).append("% 金额").setFontSize(13, true).create());
        // The second store label shows the same store percentage with the same formatting as the
        // first.
        mTvStoreCommission2.setText(new SpanUtils().append(bean.getStoreCommissionPer()).setFontSize(24, true).append("% 金额").setFontSize(13, true).create());
        mTvDevelopNum.setText(bean.getDevelopNum());
        mTvTotalCommission.setText(bean.getTotalCommission());
    }

    @Override
    public void getStoreInviteCircleInfoFail(String msg) {

    }
}
