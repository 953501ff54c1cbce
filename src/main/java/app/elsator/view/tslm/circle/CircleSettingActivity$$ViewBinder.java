/*
 * Connects the settings screen's layout to the activity's fields and click handler. bind looks up
 * each required view in source by id, casts it into the matching field on target, and gives the
 * clickable views a listener that forwards to target.onViewClicked. Some clickable views are only
 * wired for clicks and never stored in a field. unbind sets every stored field back to null, so
 * bind must run before the activity reads these fields, and the fields must not be used after
 * unbind.
 */
package app.elsator.view.tslm.circle;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylarix.androidframe.view.switchview.WeChatSwitchBtn;

public class CircleSettingActivity$$ViewBinder<T extends CircleSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Wiring happens one view at a time in a fixed order: each findRequiredView either returns the
   * view or fails with an error that quotes the description string. The description tells a
   * maintainer which field or method needed the missing id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is needed only long enough to
    // assign it and attach its listener.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.circle_logo_iv, "field 'mCircleLogoIv'");
    target.mCircleLogoIv = finder.castView(view, R.id.circle_logo_iv, "field 'mCircleLogoIv'");
    view = finder.findRequiredView(source, R.id.circle_name_tv, "field 'mCircleNameTv'");
    target.mCircleNameTv = finder.castView(view, R.id.circle_name_tv, "field 'mCircleNameTv'");
    view = finder.findRequiredView(source, R.id.post_num_tv, "field 'mPostNumTv'");
    target.mPostNumTv = finder.castView(view, R.id.post_num_tv, "field 'mPostNumTv'");
    view = finder.findRequiredView(source, R.id.member_num_tv, "field 'mMemberNumTv'");
    target.mMemberNumTv = finder.castView(view, R.id.member_num_tv, "field 'mMemberNumTv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.content_tv, "field 'mContentTv'");
    // The same view supplies both the field and the click target, so its description names both.
    view = finder.findRequiredView(source, R.id.ad_pic_iv, "field 'mAdPicIv' and method 'onViewClicked'");
    target.mAdPicIv = finder.castView(view, R.id.ad_pic_iv, "field 'mAdPicIv'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled. This keeps a quick double tap from starting two pickers, requests or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view, stored or not, goes to the one handler, which tells them apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ad_link_title_tv, "field 'mAdLinkTitleTv'");
    target.mAdLinkTitleTv = finder.castView(view, R.id.ad_link_title_tv, "field 'mAdLinkTitleTv'");
    view = finder.findRequiredView(source, R.id.admin_name_tv, "field 'mAdminNameTv'");
    target.mAdminNameTv = finder.castView(view, R.id.admin_name_tv, "field 'mAdminNameTv'");
    view = finder.findRequiredView(source, R.id.clear_iv, "field 'mClearIv' and method 'onViewClicked'");
    target.mClearIv = finder.castView(view, R.id.clear_iv, "field 'mClearIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.admin_title_tv, "field 'mAdminTitleTv'");
    target.mAdminTitleTv = finder.castView(view, R.id.admin_title_tv, "field 'mAdminTitleTv'");
    view = finder.findRequiredView(source, R.id.ad_pic_title_tv, "field 'mAdPicTitleTv'");
    target.mAdPicTitleTv = finder.castView(view, R.id.ad_pic_title_tv, "field 'mAdPicTitleTv'");
    view = finder.findRequiredView(source, R.id.audit_question_iv, "field 'mAuditQuestionIv' and method 'onViewClicked'");
    target.mAuditQuestionIv = finder.castView(view, R.id.audit_question_iv, "field 'mAuditQuestionIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.show_type_question_iv, "field 'mShowTypeIv' and method 'onViewClicked'");
    target.mShowTypeIv = finder.castView(view, R.id.show_type_question_iv, "field 'mShowTypeIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The audit switch gets only a field here. Its state changes reach the activity through the
    // toggle listener set in initViews, not through onViewClicked.
    view = finder.findRequiredView(source, R.id.audit_switch_btn, "field 'mAuditSwitchBtn'");
    target.mAuditSwitchBtn = finder.castView(view, R.id.audit_switch_btn, "field 'mAuditSwitchBtn'");
    view = finder.findRequiredView(source, R.id.show_type_tv, "field 'mShowTypeTv'");
    target.mShowTypeTv = finder.castView(view, R.id.show_type_tv, "field 'mShowTypeTv'");
    view = finder.findRequiredView(source, R.id.comment_tv, "field 'mCommentTv'");
    target.mCommentTv = finder.castView(view, R.id.comment_tv, "field 'mCommentTv'");
    view = finder.findRequiredView(source, R.id.comment_question_iv, "field 'mCommentQuestionIv' and method 'onViewClicked'");
    target.mCommentQuestionIv = finder.castView(view, R.id.comment_question_iv, "field 'mCommentQuestionIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row and the four that follow are bound only for clicks. No field holds them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ad_link_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.admin_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle_info_cl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.show_llyt, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_llyt, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the 18 fields that bind assigned. Click listeners stay attached to their views,
   * because they live on the views and not on the target.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mCircleLogoIv = null;
    target.mCircleNameTv = null;
    target.mPostNumTv = null;
    target.mMemberNumTv = null;
    target.mContentTv = null;
    target.mAdPicIv = null;
    target.mAdLinkTitleTv = null;
    target.mAdminNameTv = null;
    target.mClearIv = null;
    target.mAdminTitleTv = null;
    target.mAdPicTitleTv = null;
    target.mAuditQuestionIv = null;
    target.mShowTypeIv = null;
    target.mAuditSwitchBtn = null;
    target.mShowTypeTv = null;
    target.mCommentTv = null;
    target.mCommentQuestionIv = null;
  }
}
