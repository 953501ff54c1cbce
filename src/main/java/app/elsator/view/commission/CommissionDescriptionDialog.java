/*
 * Shows a bottom-anchored dialog that explains commissions as a list of icon, title and text rows.
 * The constructor inflates the layout, wires the close button and header views, and binds an
 * adapter to mList. setData clears and refills that same list from a StoreCommissionBean according
 * to the type, then refreshes the adapter. Call setData after construction so the rows and tips
 * text are filled before the dialog is shown.
 */
package app.elsator.view.commission;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.commission.CommissionDialogBean;
import app.elsator.model.javabean.commission.StoreCommissionBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 佣金说明弹窗
 */
public class CommissionDescriptionDialog extends BaseDialog {

    private View customView;
    private LinearLayout close;
    private LinearLayout descptionView;// 弹窗头部
    private TextView commissionCalculateTipsTv;
    private TextView bottomTips;

    private IntroAdapter adapter;

    /**
     * The adapter holds this exact list instance, so setData changes it in place; assigning a new
     * list here would leave the adapter showing stale rows.
     */
    private List<CommissionDialogBean> mList = new ArrayList<>();

    /**
     * Type values accepted by setData; any other value leaves the row list empty but still sets
     * the tips text.
     */
    public static final int TYPE_STORE = 1;
    public static final int TYPE_CHANNEL = 2;

    public CommissionDescriptionDialog(Activity activity) {
        // Passes the layout resource as layoutResId. The other constructor gives that value to the
        // base dialog and also inflates it as the content.
        this(activity, R.layout.dialog_commission_description);
    }

    /**
     * The layout is inflated with no parent, so its root view's own layout parameters are ignored
     * and the window attributes set below decide the size.
     */
    public CommissionDescriptionDialog(Activity activity, int layoutResId) {
        super(activity, layoutResId);
        // A transparent window background means only the layout's own background is drawn.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        customView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
        this.setContentView(customView);
        close = customView.findViewById(R.id.llyt_close);
        // The dialog itself is the listener, and onClick matches the view id to decide what
        // happens.
        close.setOnClickListener(this);
        descptionView = customView.findViewById(R.id.llyt_head);
        commissionCalculateTipsTv = customView.findViewById(R.id.tv_commission_calculate_tips);
        bottomTips = customView.findViewById(R.id.bottomTips);

        RecyclerView recyclerView = customView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(CommissionDescriptionDialog.this.getContext()));

        adapter = new IntroAdapter(mList);
        recyclerView.setAdapter(adapter);

        // Anchors the window to the bottom edge at full width, with height wrapping the content.
        Window w = this.getWindow();
        w.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = w.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        w.setAttributes(params);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llyt_close:
                this.dismiss();
                break;
        }
    }

    /**
     * 设置是弹窗头部是否可见
     */
    public void setDescptionView(boolean flag) {
        if (flag) {
            descptionView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the header's space in the layout, so the rows do not
            // shift up when it is hidden.
            descptionView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置佣金说明数据，type 取值 TYPE_STORE 或 TYPE_CHANNEL
     */
    public void setData(int type, StoreCommissionBean bean) {
        // The bean must be non-null. The tips text is set before the type check, so it appears for
        // every type.
        commissionCalculateTipsTv.setText(bean.getCommissionCalculateTips());
        mList.clear();
        // Hidden by default and made visible again only in the combined store case, so a previous
        // call's visibility never carries over.
        bottomTips.setVisibility(View.GONE);

        if (TYPE_STORE == type) {
            // A method of 1 gives only the promotion row and 2 gives only the sales row. Any other
            // value, for example 0 or 3, gives two rows with sales first and promotion second, and
            // also shows the bottom tips.
            if (1 == bean.getCommissionMethod()) {
                CommissionDialogBean item = new CommissionDialogBean();
                item.setIcon(R.drawable.ic_extension);
                item.setTitle("推广佣金");
                item.setContent(bean.getSpreadCommissionTips());
                mList.add(item);
            } else if (2 == bean.getCommissionMethod()) {
                CommissionDialogBean item = new CommissionDialogBean();
                item.setIcon(R.drawable.ic_service);
                item.setTitle("销售佣金");
                item.setContent(bean.getServerCommissionTips());
                mList.add(item);
            } else {
                {
                    CommissionDialogBean item = new CommissionDialogBean();
                    item.setIcon(R.drawable.ic_service);
                    item.setTitle("销售佣金");
                    item.setContent(bean.getServerCommissionTips());
                    mList.add(item);
                }

                {
                    CommissionDialogBean item = new CommissionDialogBean();
                    item.setIcon(R.drawable.ic_extension);
                    item.setTitle("推广佣金");
                    item.setContent(bean.getSpreadCommissionTips());
                    mList.add(item);
                }

                bottomTips.setVisibility(View.VISIBLE);
            }
        } else if (TYPE_CHANNEL == type) {
            // The channel row uses the service icon but takes its text from the spread commission
            // tips.
            CommissionDialogBean item = new CommissionDialogBean();
            item.setIcon(R.drawable.ic_service);
            item.setTitle("渠道佣金");
            item.setContent(bean.getSpreadCommissionTips());
            mList.add(item);
        }
        // The list was cleared and rebuilt, so a full refresh is needed rather than per-item
        // notifications.
        adapter.notifyDataSetChanged();
    }

    /**
     * 内部类：提示的适配器
     */
    class IntroAdapter extends BaseQuickAdapter<CommissionDialogBean, BaseViewHolder> {
        public IntroAdapter(@Nullable List<CommissionDialogBean> data) {
            super(R.layout.item_commisson_intro, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommissionDialogBean element) {
            holder.setText(R.id.tvTitle, element.getTitle());
            holder.setText(R.id.tvContent, element.getContent());
            holder.setImageResource(R.id.ivIcon, element.getIcon());
        }
    }
}
