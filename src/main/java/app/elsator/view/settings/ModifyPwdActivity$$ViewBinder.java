/*
 * Wires ModifyPwdActivity's title, back icon, three text fields whose ids name the old, new and
 * confirmation passwords, and the confirm button. The back icon and the confirm button get
 * debounced listeners that both call the activity's single onClick. unbind sets all six fields
 * back to null.
 */
package app.elsator.view.settings;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused, so each listener must be set right after its own lookup.
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        // Here the back icon is also stored in a field, backIv, so it is cleared in unbind as
        // well.
        view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
        target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three text fields are stored only, without listeners, so onClick has to read their
        // contents from these fields.
        view = finder.findRequiredView(source, R.id.activity_modify_pwd_old_psw_et, "field 'activityModifyPwdOldPswEt'");
        target.activityModifyPwdOldPswEt = finder.castView(view, R.id.activity_modify_pwd_old_psw_et, "field 'activityModifyPwdOldPswEt'");
        view = finder.findRequiredView(source, R.id.activity_modify_pwd_new_psw_et, "field 'activityModifyPwdNewPswEt'");
        target.activityModifyPwdNewPswEt = finder.castView(view, R.id.activity_modify_pwd_new_psw_et, "field 'activityModifyPwdNewPswEt'");
        view = finder.findRequiredView(source, R.id.activity_modify_pwd_confirm_psw_et, "field 'activityModifyPwdConfirmPswEt'");
        target.activityModifyPwdConfirmPswEt = finder.castView(view, R.id.activity_modify_pwd_confirm_psw_et, "field 'activityModifyPwdConfirmPswEt'");
        view = finder.findRequiredView(source, R.id.setting_confirm_modify_btn, "field 'settingConfirmModifyBtn' and method 'onClick'");
        target.settingConfirmModifyBtn = finder.castView(view, R.id.setting_confirm_modify_btn, "field 'settingConfirmModifyBtn'");
        // The confirm button shares onClick with the back icon, so onClick must branch on the
        // clicked view's id. Debouncing keeps a quick double tap from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners stay on the views.
        target.titleTv = null;
        target.backIv = null;
        target.activityModifyPwdOldPswEt = null;
        target.activityModifyPwdNewPswEt = null;
        target.activityModifyPwdConfirmPswEt = null;
        target.settingConfirmModifyBtn = null;
    }
}
