/*
 * Connects the fields and click handling of DeliverGoodsActivity to the views in the inflated
 * layout through ButterKnife. In bind, each id is looked up in source with
 * finder.findRequiredView. When the field has a concrete widget type, the view is cast before
 * being stored in the target field. Seven views (confirm_tv, tv_pick_up, tv_union, tv_self,
 * toolbar_right_tv, express_ll and close_iv) get a listener that forwards to target.onViewClicked,
 * which tells them apart by view id. bind must run before the activity touches any bound field,
 * and unbind clears those fields afterwards.
 */
package app.elsator.view.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DeliverGoodsActivity$$ViewBinder<T extends DeliverGoodsActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws an IllegalStateException when the id is missing from source. The
     * quoted description becomes part of that message, so a layout that lacks any of these ids
     * fails here and not later with a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same local view is reused for every lookup, so each listener below is attached to
        // whichever view was looked up just before it.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.express_title_tv, "field 'mExpressTitleTv'");
        target.mExpressTitleTv = finder.castView(view, R.id.express_title_tv, "field 'mExpressTitleTv'");
        view = finder.findRequiredView(source, R.id.logistics_name_rl, "field 'mLogisticsNameRl'");
        target.mLogisticsNameRl = finder.castView(view, R.id.logistics_name_rl, "field 'mLogisticsNameRl'");
        view = finder.findRequiredView(source, R.id.logistics_name_et, "field 'mLogisticsNameEt'");
        target.mLogisticsNameEt = finder.castView(view, R.id.logistics_name_et, "field 'mLogisticsNameEt'");
        view = finder.findRequiredView(source, R.id.express_tv, "field 'mExpressTv'");
        target.mExpressTv = finder.castView(view, R.id.express_tv, "field 'mExpressTv'");
        view = finder.findRequiredView(source, R.id.input_et, "field 'mInputEt'");
        target.mInputEt = finder.castView(view, R.id.input_et, "field 'mInputEt'");
        view = finder.findRequiredView(source, R.id.confirm_tv, "field 'mConfirmTv' and method 'onViewClicked'");
        target.mConfirmTv = finder.castView(view, R.id.confirm_tv, "field 'mConfirmTv'");
        // DebouncingOnClickListener drops further debounced clicks until the main thread handles
        // its next posted message, so a fast double tap on confirm_tv does not run onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tips_rl, "field 'mTipsRl'");
        target.mTipsRl = finder.castView(view, R.id.tips_rl, "field 'mTipsRl'");
        // The ll* fields are declared as plain View, so the found view is stored directly with no
        // castView step.
        view=finder.findRequiredView(source,R.id.ll_options,"field 'llOptions'");
        target.llOptions=view;

        view=finder.findRequiredView(source,R.id.ll_union_tips,"field 'llUnionTips'");
        target.llUnionTips=view;
        view=finder.findRequiredView(source,R.id.ll_logistic,"field 'llLogistic'");
        target.llLogistic=view;
        view=finder.findRequiredView(source,R.id.ll_logistic_no,"field 'llLogisticNo'");
        target.llLogisticNo=view;
        view=finder.findRequiredView(source,R.id.llPickUp,"field 'llPickUp'");
        target.llPickUp=view;
        // tvPickUp is also typed View, so no cast is needed, and the listener below goes on this
        // same view.
        view=finder.findRequiredView(source,R.id.tv_pick_up,"field 'tvPickUp' and method 'onViewClicked'");
        target.tvPickUp=view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvUnion and tvSelf both route to onViewClicked, which switches the layout through
        // changeView.
        view = finder.findRequiredView(source, R.id.tv_union, "field 'tvUnion' and method 'onViewClicked'");
        target.tvUnion = finder.castView(view, R.id.tv_union, "field 'tvUnion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_self, "field 'tvSelf' and method 'onViewClicked'");
        target.tvSelf = finder.castView(view, R.id.tv_self, "field 'tvSelf'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // express_ll and close_iv have no field in the activity, so only a click listener is
        // attached to them.
        view = finder.findRequiredView(source, R.id.express_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Every field assigned in bind is set to null here, including the uncast View fields. Nothing
     * here removes the click listeners, so they stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mExpressTitleTv = null;
        target.mLogisticsNameRl = null;
        target.mLogisticsNameEt = null;
        target.mExpressTv = null;
        target.mInputEt = null;
        target.mConfirmTv = null;
        target.mTipsRl = null;

        target.llOptions=null;
        target.llUnionTips=null;
        target.llLogistic=null;
        target.llLogisticNo=null;
        target.llPickUp=null;
        target.tvPickUp=null;

        target.tvUnion = null;
        target.tvSelf = null;

        target.toolbarRightTv = null;

    }
}
