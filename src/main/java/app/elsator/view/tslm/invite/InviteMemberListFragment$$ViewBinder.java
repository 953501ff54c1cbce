/*
 * Connects the member-list fragment's views to its fields. bind finds each required view by id in
 * source and stores it in the matching field. Clicks on the count header and the performance
 * header go through a debounced listener to target.onClick. unbind sets all seven fields to null,
 * so it must follow bind for the same target.
 */
package app.elsator.view.tslm.invite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteMemberListFragment$$ViewBinder<T extends app.elsator.view.tslm.invite.InviteMemberListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The count header is both stored and clickable, so one lookup serves the field and the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_invite_member_num, "field 'tvInviteMemberNum' and method 'onClick'");
    target.tvInviteMemberNum = finder.castView(view, R.id.tv_invite_member_num, "field 'tvInviteMemberNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The performance header is also stored and clickable, and it shares the single onClick entry
    // point, which tells the two headers apart by view id.
    view = finder.findRequiredView(source, R.id.tv_invite_member_performance, "field 'tvInviteMemberPerformance' and method 'onClick'");
    target.tvInviteMemberPerformance = finder.castView(view, R.id.tv_invite_member_performance, "field 'tvInviteMemberPerformance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The list, the refresh layout, the two sort arrows and the type label are bound without
    // listeners. The fragment changes their state in code.
    target.rcvInviteMember = finder.castView(finder.findRequiredView(source, R.id.rcv_invite_member, "field 'rcvInviteMember'"), R.id.rcv_invite_member, "field 'rcvInviteMember'");
    target.srlInviteMember = finder.castView(finder.findRequiredView(source, R.id.srl_invite_member, "field 'srlInviteMember'"), R.id.srl_invite_member, "field 'srlInviteMember'");
    target.ivInviteMemberNumRank = finder.castView(finder.findRequiredView(source, R.id.iv_invite_member_num_rank, "field 'ivInviteMemberNumRank'"), R.id.iv_invite_member_num_rank, "field 'ivInviteMemberNumRank'");
    target.ivInviteMemberPerformanceRank = finder.castView(finder.findRequiredView(source, R.id.iv_invite_member_performance_rank, "field 'ivInviteMemberPerformanceRank'"), R.id.iv_invite_member_performance_rank, "field 'ivInviteMemberPerformanceRank'");
    target.tvInviteMemberType = finder.castView(finder.findRequiredView(source, R.id.tv_invite_member_type, "field 'tvInviteMemberType'"), R.id.tv_invite_member_type, "field 'tvInviteMemberType'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, including both clickable headers. The listeners already
    // set on those views are left in place.
    target.tvInviteMemberNum = null;
    target.tvInviteMemberPerformance = null;
    target.rcvInviteMember = null;
    target.srlInviteMember = null;
    target.ivInviteMemberNumRank = null;
    target.ivInviteMemberPerformanceRank = null;
    target.tvInviteMemberType = null;
  }
}
