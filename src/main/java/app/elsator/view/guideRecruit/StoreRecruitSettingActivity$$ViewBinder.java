/*
 * Ties StoreRecruitSettingActivity's four bound fields to views. bind looks each id up in the
 * source, casts it to the field's type and fails with the field name if a view is absent. unbind
 * sets all four back to null.
 */
package app.elsator.view.guideRecruit;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreRecruitSettingActivity$$ViewBinder<T extends StoreRecruitSettingActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T activity, Object source) {
        // Each lookup passes the field description, so a missing view in the layout is reported by
        // field name.
        activity.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        activity.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        activity.rcvRecruitSetting = finder.castView(finder.findRequiredView(source, R.id.rcv_recruit_setting, "field 'rcvRecruitSetting'"), R.id.rcv_recruit_setting, "field 'rcvRecruitSetting'");
        activity.srlRecruitSetting = finder.castView(finder.findRequiredView(source, R.id.srl_recruit_setting, "field 'srlRecruitSetting'"), R.id.srl_recruit_setting, "field 'srlRecruitSetting'");
    }

    @Override
    public void unbind(T activity) {
        // Nulling the fields drops the activity's view references, so they must not be used after
        // unbind.
        activity.toolbarTitle = null;
        activity.toolbar = null;
        activity.rcvRecruitSetting = null;
        activity.srlRecruitSetting = null;
    }
}
