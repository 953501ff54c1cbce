/*
 * Connects the views of the agent analysis detail screen to the activity's fields and routes their
 * taps to one handler. bind looks up each view by id in the source, casts it to the field's
 * declared type and stores it directly on the target. For the eleven clickable views it also
 * installs a listener that forwards the tapped view to target.onClick. unbind later sets all
 * twenty-four fields back to null, so bind must run before any field is read and unbind only once
 * the views are no longer touched.
 */
package app.elsator.view.agencyAnalysis;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Fields and onClick are written and called directly on the target, so in the activity they must
 * stay non-private and keep these exact names and types.
 */
public class AgentAnalysisDetailActivity$$ViewBinder<T extends app.elsator.view.agencyAnalysis.AgentAnalysisDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each clickable id so that the same found instance receives both the
        // field assignment and the click listener.
        View view;
        // findRequiredView throws an IllegalStateException naming the quoted description when the
        // id is absent from the inflated layout, so every id bound here must exist in the screen's
        // layout; the text only feeds that error message.
        view = finder.findRequiredView(source, R.id.back_iv, "field 'backBtn' and method 'onClick'");
        // castView checks the found view against the field's type, here ImageButton, and fails
        // with the given description on a mismatch.
        target.backBtn = finder.castView(view, R.id.back_iv, "field 'backBtn'");
        // DebouncingOnClickListener drops a click that arrives before the main thread runs its
        // next posted task, and that gate is shared by all such listeners, so two quick taps on
        // different buttons trigger only one onClick.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // The listener passes the tapped view itself, so target.onClick can tell
                        // the eleven sources apart only by view id.
                        target.onClick(p0);
                    }
                });
        // Text-only views are found and cast in one expression because no listener is attached to
        // them.
        target.topTitleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'topTitleTv'"), R.id.title_tv, "field 'topTitleTv'");
        target.titleTv = finder.castView(finder.findRequiredView(source, R.id.agent_detail_title_tv, "field 'titleTv'"), R.id.agent_detail_title_tv, "field 'titleTv'");
        target.proxyTv = finder.castView(finder.findRequiredView(source, R.id.agent_detail_proxy_tv, "field 'proxyTv'"), R.id.agent_detail_proxy_tv, "field 'proxyTv'");
        target.addressTv = finder.castView(finder.findRequiredView(source, R.id.agent_detail_address_tv, "field 'addressTv'"), R.id.agent_detail_address_tv, "field 'addressTv'");
        target.phoneTv = finder.castView(finder.findRequiredView(source, R.id.agent_detail_phone_tv, "field 'phoneTv'"), R.id.agent_detail_phone_tv, "field 'phoneTv'");
        // Ids with the item_analysis_ prefix are bound alongside the agent_detail_ ones, so both
        // must resolve in the same source layout.
        target.saleroomTv = finder.castView(finder.findRequiredView(source, R.id.item_analysis_saleroom_tv, "field 'saleroomTv'"), R.id.item_analysis_saleroom_tv, "field 'saleroomTv'");
        target.orderTv = finder.castView(finder.findRequiredView(source, R.id.item_analysis_order_tv, "field 'orderTv'"), R.id.item_analysis_order_tv, "field 'orderTv'");
        target.recentlySaleroomTv = finder.castView(finder.findRequiredView(source, R.id.agent_detail_saleroom_tv, "field 'recentlySaleroomTv'"), R.id.agent_detail_saleroom_tv, "field 'recentlySaleroomTv'");
        target.recentlyNumTv = finder.castView(finder.findRequiredView(source, R.id.agent_detail_order_tv, "field 'recentlyNumTv'"), R.id.agent_detail_order_tv, "field 'recentlyNumTv'");
        target.recentlyMemberTv = finder.castView(finder.findRequiredView(source, R.id.agent_detail_member_tv, "field 'recentlyMemberTv'"), R.id.agent_detail_member_tv, "field 'recentlyMemberTv'");
        target.archiveTv = finder.castView(finder.findRequiredView(source, R.id.agent_detail_member_archive_tv, "field 'archiveTv'"), R.id.agent_detail_member_archive_tv, "field 'archiveTv'");
        // The four row layouts below all route to the same onClick, which opens a different screen
        // for each id.
        view = finder.findRequiredView(source, R.id.agent_detail_saleroom_rl, "field 'saleroomRl' and method 'onClick'");
        target.saleroomRl = finder.castView(view, R.id.agent_detail_saleroom_rl, "field 'saleroomRl'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.agent_detail_order_rl, "field 'orderRl' and method 'onClick'");
        target.orderRl = finder.castView(view, R.id.agent_detail_order_rl, "field 'orderRl'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.agent_detail_member_rl, "field 'memberRl' and method 'onClick'");
        target.memberRl = finder.castView(view, R.id.agent_detail_member_rl, "field 'memberRl'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.agent_detail_archive_rl, "field 'archiveRl' and method 'onClick'");
        target.archiveRl = finder.castView(view, R.id.agent_detail_archive_rl, "field 'archiveRl'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The four small icons bound here only lead to tip dialogs through onClick.
        view = finder.findRequiredView(source, R.id.agent_detail_day_iv, "field 'dayIv' and method 'onClick'");
        target.dayIv = finder.castView(view, R.id.agent_detail_day_iv, "field 'dayIv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.agent_detail_num_iv, "field 'numIv' and method 'onClick'");
        target.numIv = finder.castView(view, R.id.agent_detail_num_iv, "field 'numIv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.agent_detail_state_iv, "field 'stateIv' and method 'onClick'");
        target.stateIv = finder.castView(view, R.id.agent_detail_state_iv, "field 'stateIv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.agent_detail_archive_iv, "field 'archiveIv' and method 'onClick'");
        target.archiveIv = finder.castView(view, R.id.agent_detail_archive_iv, "field 'archiveIv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The new guider row is both kept as a field and made clickable.
        view = finder.findRequiredView(source, R.id.agent_detail_new_add_guider_rl, "field 'mRlNewIncreasedGuider' and method 'onClick'");
        target.mRlNewIncreasedGuider = finder.castView(view, R.id.agent_detail_new_add_guider_rl, "field 'mRlNewIncreasedGuider'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        target.mTvIncreaseGuiderTitle = finder.castView(finder.findRequiredView(source, R.id.agent_detail_new_add_guider_title_tv, "field 'mTvIncreaseGuiderTitle'"), R.id.agent_detail_new_add_guider_title_tv, "field 'mTvIncreaseGuiderTitle'");
        target.mTvIncreasedGuiderNum = finder.castView(finder.findRequiredView(source, R.id.agent_detail_new_add_guider_num_tv, "field 'mTvIncreasedGuiderNum'"), R.id.agent_detail_new_add_guider_num_tv, "field 'mTvIncreasedGuiderNum'");
        // item_analysis_order_num_tv is kept as mTvGuiderTotalTitle; the activity writes its
        // caption right after binding, so this assignment must already be done by then.
        target.mTvGuiderTotalTitle = finder.castView(finder.findRequiredView(source, R.id.item_analysis_order_num_tv, "field 'mTvGuiderTotalTitle'"), R.id.item_analysis_order_num_tv, "field 'mTvGuiderTotalTitle'");
        // The tip icon beside the new guider count is wired for clicks only and has no field, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.agent_detail_new_add_guider_tip_iv, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views; nothing here detaches
        // the listeners installed in bind.
        target.backBtn = null;
        target.topTitleTv = null;
        target.titleTv = null;
        target.proxyTv = null;
        target.addressTv = null;
        target.phoneTv = null;
        target.saleroomTv = null;
        target.orderTv = null;
        target.recentlySaleroomTv = null;
        target.recentlyNumTv = null;
        target.recentlyMemberTv = null;
        target.archiveTv = null;
        target.saleroomRl = null;
        target.orderRl = null;
        target.memberRl = null;
        target.archiveRl = null;
        target.dayIv = null;
        target.numIv = null;
        target.stateIv = null;
        target.archiveIv = null;
        target.mRlNewIncreasedGuider = null;
        target.mTvIncreaseGuiderTitle = null;
        target.mTvIncreasedGuiderNum = null;
        target.mTvGuiderTotalTitle = null;
    }
}
