package app.elsator.view.message;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MessageTypeActivity$$ViewBinder<T extends MessageTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tvMsgContent, "field 'tvMsgContent'");
        target.tvMsgContent = finder.castView(view, R.id.tvMsgContent, "field 'tvMsgContent'");
        view = finder.findRequiredView(source, R.id.sys_message_content_tv1, "field 'sysTv'");
        target.sysTv = finder.castView(view, R.id.sys_message_content_tv1, "field 'sysTv'");
        view = finder.findRequiredView(source, R.id.sys_message_num_tv, "field 'messageNumTv'");
        target.messageNumTv = finder.castView(view, R.id.sys_message_num_tv, "field 'messageNumTv'");
        view = finder.findRequiredView(source, R.id.ic_msg_store_information_time_tv, "field 'darenGuiderTv'");
        target.darenGuiderTv = finder.castView(view, R.id.ic_msg_store_information_time_tv, "field 'darenGuiderTv'");
        view = finder.findRequiredView(source, R.id.ic_msg_store_information_content_tv, "field 'storeInfoTv'");
        target.storeInfoTv = finder.castView(view, R.id.ic_msg_store_information_content_tv, "field 'storeInfoTv'");
        view = finder.findRequiredView(source, R.id.sys_message_level_num_tv, "field 'levelNumTv'");
        target.levelNumTv = finder.castView(view, R.id.sys_message_level_num_tv, "field 'levelNumTv'");
        view = finder.findRequiredView(source, R.id.sys_message_shopping_guide_tv, "field 'shoppingGuideTv'");
        target.shoppingGuideTv = finder.castView(view, R.id.sys_message_shopping_guide_tv, "field 'shoppingGuideTv'");

        view = finder.findRequiredView(source, R.id.activity_message_type_information_rl, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rlytSysMsg, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rlytApplyMsg, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_daren_guider, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tvMsgContent = null;
        target.sysTv = null;
        target.messageNumTv = null;
        target.darenGuiderTv = null;
        target.storeInfoTv = null;
        target.levelNumTv = null;
        target.shoppingGuideTv = null;
    }
}
