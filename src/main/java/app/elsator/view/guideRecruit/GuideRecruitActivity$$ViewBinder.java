/*
 * Connects GuideRecruitActivity's view fields to its layout and routes the clicks of five of those
 * views to the activity's onClick. bind finds each id in source through the finder, casts the view
 * to the field's type and stores it on the target. For the clickable views it also attaches a
 * debouncing listener that passes the clicked view on to target.onClick, which then switches on
 * the view id. unbind clears every field that bind set, so bind must run before any field is read.
 */
package app.elsator.view.guideRecruit;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type bound lets this binder fill any subclass of GuideRecruitActivity, because it only
 * writes fields declared on GuideRecruitActivity itself.
 */
public class GuideRecruitActivity$$ViewBinder<T extends GuideRecruitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how source is searched for ids. findRequiredView throws an exception that
   * quotes the description string when an id is absent, so a layout missing any of these ids stops
   * binding at that lookup, and the later fields stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup, so each setOnClickListener below must come right
    // after its own findRequiredView; the listener goes on this view, not on the field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_guider_recruit_business_icon, "field 'ivGuiderRecruitBusinessIcon'");
    target.ivGuiderRecruitBusinessIcon = finder.castView(view, R.id.iv_guider_recruit_business_icon, "field 'ivGuiderRecruitBusinessIcon'");
    view = finder.findRequiredView(source, R.id.tv_guider_recruit_business_name, "field 'tvGuiderRecruitBusinessName'");
    target.tvGuiderRecruitBusinessName = finder.castView(view, R.id.tv_guider_recruit_business_name, "field 'tvGuiderRecruitBusinessName'");
    view = finder.findRequiredView(source, R.id.iv_guider_recruit_business_icon2, "field 'ivGuiderRecruitBusinessIcon2'");
    target.ivGuiderRecruitBusinessIcon2 = finder.castView(view, R.id.iv_guider_recruit_business_icon2, "field 'ivGuiderRecruitBusinessIcon2'");
    view = finder.findRequiredView(source, R.id.tv_guider_recruit_business_name2, "field 'tvGuiderRecruitBusinessName2'");
    target.tvGuiderRecruitBusinessName2 = finder.castView(view, R.id.tv_guider_recruit_business_name2, "field 'tvGuiderRecruitBusinessName2'");
    view = finder.findRequiredView(source, R.id.tv_guider_recruit_tip, "field 'tvGuiderRecruitTip'");
    target.tvGuiderRecruitTip = finder.castView(view, R.id.tv_guider_recruit_tip, "field 'tvGuiderRecruitTip'");
    view = finder.findRequiredView(source, R.id.iv_guider_recruit_code, "field 'ivGuiderRecruitCode'");
    target.ivGuiderRecruitCode = finder.castView(view, R.id.iv_guider_recruit_code, "field 'ivGuiderRecruitCode'");
    view = finder.findRequiredView(source, R.id.tv_guider_recruit_save, "field 'tvGuiderRecruitSave' and method 'onClick'");
    target.tvGuiderRecruitSave = finder.castView(view, R.id.tv_guider_recruit_save, "field 'tvGuiderRecruitSave'");
    // DebouncingOnClickListener ignores a click that follows too soon after one it has just
    // handled, so a quick double tap on save does not write two poster files.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every click target shares the activity's single onClick, which tells them apart by
        // clickedView.getId(), so these ids must match its switch cases.
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guider_recruit_wechat, "field 'tvGuiderRecruitWechat' and method 'onClick'");
    target.tvGuiderRecruitWechat = finder.castView(view, R.id.tv_guider_recruit_wechat, "field 'tvGuiderRecruitWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guider_recruit_circle, "field 'tvGuiderRecruitCircle' and method 'onClick'");
    target.tvGuiderRecruitCircle = finder.castView(view, R.id.tv_guider_recruit_circle, "field 'tvGuiderRecruitCircle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_open, "field 'tvToOpen'");
    target.tvToOpen = finder.castView(view, R.id.tv_to_open, "field 'tvToOpen'");
    view = finder.findRequiredView(source, R.id.ll_not_open_container, "field 'llNotOpenContainer'");
    target.llNotOpenContainer = finder.castView(view, R.id.ll_not_open_container, "field 'llNotOpenContainer'");
    view = finder.findRequiredView(source, R.id.tv_guider_recruit_check, "field 'tvGuiderRecruitCheck'");
    target.tvGuiderRecruitCheck = finder.castView(view, R.id.tv_guider_recruit_check, "field 'tvGuiderRecruitCheck'");
    view = finder.findRequiredView(source, R.id.tv_guider_recruit_count, "field 'tvGuiderRecruitCount'");
    target.tvGuiderRecruitCount = finder.castView(view, R.id.tv_guider_recruit_count, "field 'tvGuiderRecruitCount'");
    view = finder.findRequiredView(source, R.id.sl_guider_recruit_container, "field 'slGuiderRecruitContainer'");
    target.slGuiderRecruitContainer = finder.castView(view, R.id.sl_guider_recruit_container, "field 'slGuiderRecruitContainer'");
    view = finder.findRequiredView(source, R.id.ll_guider_recruit_poster, "field 'llGuiderRecruitPoster'");
    target.llGuiderRecruitPoster = finder.castView(view, R.id.ll_guider_recruit_poster, "field 'llGuiderRecruitPoster'");
    view = finder.findRequiredView(source, R.id.tv_guider_recruit, "field 'tvGuiderRecruit' and method 'onClick'");
    target.tvGuiderRecruit = finder.castView(view, R.id.tv_guider_recruit, "field 'tvGuiderRecruit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_guider_recruit_bottom, "field 'llGuiderRecruitBottom'");
    target.llGuiderRecruitBottom = finder.castView(view, R.id.ll_guider_recruit_bottom, "field 'llGuiderRecruitBottom'");
    view = finder.findRequiredView(source, R.id.iv_custom_poster, "field 'ivCustomPoster'");
    target.ivCustomPoster = finder.castView(view, R.id.iv_custom_poster, "field 'ivCustomPoster'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // This row is both a field and a click target; onFreshUiByContent hides it when there are no
    // applications, and a hidden view receives no clicks.
    view = finder.findRequiredView(source, R.id.rl_guider_recruit_check, "field 'rlGuiderRecruitCheck' and method 'onClick'");
    target.rlGuiderRecruitCheck = finder.castView(view, R.id.rl_guider_recruit_check, "field 'rlGuiderRecruitCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_guider_recruit_head, "field 'rlGuiderRecruitHead'");
    target.rlGuiderRecruitHead = finder.castView(view, R.id.rl_guider_recruit_head, "field 'rlGuiderRecruitHead'");
  }

  /**
   * Nulls the same 23 fields that bind set, in the same order. The click listeners stay attached
   * to the views themselves; only the activity's references to the views are dropped.
   */
  @Override
  public void unbind(T target) {
    target.ivGuiderRecruitBusinessIcon = null;
    target.tvGuiderRecruitBusinessName = null;
    target.ivGuiderRecruitBusinessIcon2 = null;
    target.tvGuiderRecruitBusinessName2 = null;
    target.tvGuiderRecruitTip = null;
    target.ivGuiderRecruitCode = null;
    target.tvGuiderRecruitSave = null;
    target.tvGuiderRecruitWechat = null;
    target.tvGuiderRecruitCircle = null;
    target.tvToOpen = null;
    target.llNotOpenContainer = null;
    target.tvGuiderRecruitCheck = null;
    target.tvGuiderRecruitCount = null;
    target.slGuiderRecruitContainer = null;
    target.llGuiderRecruitPoster = null;
    target.tvGuiderRecruit = null;
    target.llGuiderRecruitBottom = null;
    target.ivCustomPoster = null;
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.rlGuiderRecruitCheck = null;
    target.rlGuiderRecruitHead = null;
  }
}
