/*
 * Connects LoginActivity's annotated fields and its click handler to the views of the inflated
 * layout. bind looks up each id through the Finder, casts the view to the field's type and stores
 * it on the target. Views tied to method 'onClick' also get a debouncing listener that forwards to
 * target.onClick. The two EditText lists are built last from ids that also back single fields, so
 * the seller EditText sits in both lists. unbind clears the fields that bind set, so it only makes
 * sense after bind.
 */
package app.elsator.view.login;

import android.view.View;
import android.widget.EditText;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type is generic over T so one binder serves LoginActivity or any subclass, because it only
 * touches the fields and the onClick method that LoginActivity declares.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener captures target, not view, so
        // reassigning view later leaves earlier listeners unchanged.
        View view;
        // The text passed with each id names the field or method that needs the view. The Finder
        // uses it to describe a failed required lookup or a failed cast.
        view = finder.findRequiredView(source, R.id.fl_login_top, "field 'flLoginTop'");
        target.flLoginTop = finder.castView(view, R.id.fl_login_top, "field 'flLoginTop'");
        view = finder.findRequiredView(source, R.id.login_username_et, "field 'userNameText'");
        target.userNameText = finder.castView(view, R.id.login_username_et, "field 'userNameText'");
        view = finder.findRequiredView(source, R.id.login_password_et, "field 'passWordText'");
        target.passWordText = finder.castView(view, R.id.login_password_et, "field 'passWordText'");
        view = finder.findRequiredView(source, R.id.login_seller_et, "field 'sellerEt'");
        target.sellerEt = finder.castView(view, R.id.login_seller_et, "field 'sellerEt'");
        view = finder.findRequiredView(source, R.id.login_user_role_group, "field 'loginUserRoleGroup'");
        target.loginUserRoleGroup = finder.castView(view, R.id.login_user_role_group, "field 'loginUserRoleGroup'");
        view = finder.findRequiredView(source, R.id.login_password_see_change_iv, "field 'loginPasswordSeeChangeIv' and method 'onClick'");
        target.loginPasswordSeeChangeIv = finder.castView(view, R.id.login_password_see_change_iv, "field 'loginPasswordSeeChangeIv'");
        // DebouncingOnClickListener suppresses rapid repeat clicks before it calls doClick. Every
        // listener in this method forwards the clicked view to the single target.onClick, which
        // tells the views apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.fen_dian_role_rb, "field 'fenDianRoleRb'");
        target.fenDianRoleRb = finder.castView(view, R.id.fen_dian_role_rb, "field 'fenDianRoleRb'");
        view = finder.findRequiredView(source, R.id.qu_dao_role_rb, "field 'quDaoRoleRb'");
        target.quDaoRoleRb = finder.castView(view, R.id.qu_dao_role_rb, "field 'quDaoRoleRb'");
        view = finder.findRequiredView(source, R.id.platform_role_rb, "field 'platformRoleRb'");
        target.platformRoleRb = finder.castView(view, R.id.platform_role_rb, "field 'platformRoleRb'");
        view = finder.findRequiredView(source, R.id.policy_tv, "field 'policyTv' and method 'onClick'");
        target.policyTv = finder.castView(view, R.id.policy_tv, "field 'policyTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.login_type_change, "field 'loginTypeTv' and method 'onClick'");
        target.loginTypeTv = finder.castView(view, R.id.login_type_change, "field 'loginTypeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.country_name_tv, "field 'country_name_tv'");
        target.country_name_tv = finder.castView(view, R.id.country_name_tv, "field 'country_name_tv'");
        view = finder.findRequiredView(source, R.id.country_code_tv, "field 'country_code_tv' and method 'onClick'");
        target.country_code_tv = finder.castView(view, R.id.country_code_tv, "field 'country_code_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.login_verification_code_label, "field 'verificationCodeTv' and method 'onClick'");
        target.verificationCodeTv = finder.castView(view, R.id.login_verification_code_label, "field 'verificationCodeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.login_by_account_container, "field 'login_by_account_container'");
        target.login_by_account_container = finder.castView(view, R.id.login_by_account_container, "field 'login_by_account_container'");
        view = finder.findRequiredView(source, R.id.login_by_phone_container, "field 'login_by_phone_container'");
        target.login_by_phone_container = finder.castView(view, R.id.login_by_phone_container, "field 'login_by_phone_container'");
        // The notice icon and the submit button have no field on the target, so only a click
        // listener is attached to them.
        view = finder.findRequiredView(source, R.id.login_seller_notice_iv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.login_submit_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The order of arguments to listOf fixes the list indexes: username at 0, password at 1,
        // seller at 2.
        target.enterInViews = ButterKnife.Finder.listOf(finder.<EditText>findRequiredView(source, R.id.login_username_et, "field 'enterInViews'"), finder.<EditText>findRequiredView(source, R.id.login_password_et, "field 'enterInViews'"), finder.<EditText>findRequiredView(source, R.id.login_seller_et, "field 'enterInViews'"));
        // Here the order is seller at 0, phone number at 1 and code at 2. The seller id is looked
        // up again, so this list and enterInViews share the same EditText.
        target.phoneLoginViews = ButterKnife.Finder.listOf(finder.<EditText>findRequiredView(source, R.id.login_seller_et, "field 'phoneLoginViews'"), finder.<EditText>findRequiredView(source, R.id.login_phone_number_et, "field 'phoneLoginViews'"), finder.<EditText>findRequiredView(source, R.id.login_verification_code, "field 'phoneLoginViews'"));
    }

    @Override
    public void unbind(T target) {
        target.flLoginTop = null;
        target.userNameText = null;
        target.passWordText = null;
        target.sellerEt = null;
        target.loginUserRoleGroup = null;
        target.loginPasswordSeeChangeIv = null;
        target.fenDianRoleRb = null;
        target.quDaoRoleRb = null;
        target.platformRoleRb = null;
        target.policyTv = null;
        target.loginTypeTv = null;
        target.country_name_tv = null;
        target.country_code_tv = null;
        target.verificationCodeTv = null;
        target.login_by_account_container = null;
        target.login_by_phone_container = null;
        target.enterInViews = null;
        target.phoneLoginViews = null;
    }
}
