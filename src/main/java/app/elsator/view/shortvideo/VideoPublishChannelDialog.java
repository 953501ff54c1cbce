/*
 * A bottom-sheet dialog for choosing which channels a video is published to, with the result
 * reported through ChannelCallback. It keeps two id-keyed sets. mChannelActual is the committed
 * choice, and mChannelCache is the working copy that taps edit while the dialog is open. setData
 * makes every channel committed and reports them as "全部". show copies the committed set into the
 * working copy, so closing without confirming throws away the taps. Confirm copies the working set
 * back and reports the joined ids and names.
 */
package app.elsator.view.shortvideo;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.elsator.R;
import app.elsator.model.javabean.shortvideo.VideoPublishChannelBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.List;

public class VideoPublishChannelDialog extends Dialog {
    @Bind(R.id.channel_rv)
    RecyclerView mChannelRv;

    /**
     * Working selection keyed by target id, toggled by row taps and read by the adapter to draw
     * each row's tick.
     */
    private SparseArray<VideoPublishChannelBean> mChannelCache;

    /**
     * Committed selection keyed by target id; changed only by setData and confirm.
     */
    private SparseArray<VideoPublishChannelBean> mChannelActual;

    private ChannelAdapter mChannelAdapter;

    private ChannelCallback mCallBack;


    private VideoPublishChannelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mChannelCache = new SparseArray<>();
        mChannelActual = new SparseArray<>();
        // The transparent background, bottom gravity and full width make the dialog sit as a strip
        // along the screen's bottom edge.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_video_publish_channel);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        ButterKnife.bind(this);
        mChannelRv.setLayoutManager(new LinearLayoutManager(context));
        mChannelAdapter = new ChannelAdapter(null);
        mChannelRv.setAdapter(mChannelAdapter);
        mChannelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoPublishChannelBean bean = mChannelAdapter.getItem(position);
                // A tap toggles the channel in or out of the working set only; nothing is reported
                // until confirm.
                if (mChannelCache.get(bean.getTargetId()) == null) {
                    mChannelCache.put(bean.getTargetId(), bean);
                } else {
                    mChannelCache.remove(bean.getTargetId());
                }
                mChannelAdapter.notifyItemChanged(position);
            }
        });
    }

    public VideoPublishChannelDialog(@NonNull Context context, @NonNull ChannelCallback callBack) {
        this(context, android.R.style.Theme_Dialog);
        this.mCallBack = callBack;
    }

    public void destroy() {
        mChannelCache.clear();
        mChannelActual.clear();
        if (isShowing())
            dismiss();
        ButterKnife.unbind(this);
    }

    public void setData(List<VideoPublishChannelBean> channels) {
        mChannelActual.clear();
        StringBuilder ids = new StringBuilder();
        // With a null or empty list, nothing is committed and the callback gets an empty id string
        // alongside "全部".
        if (!CollectionUtils.isEmpty(channels)) {
            for (int i = 0; i < channels.size(); i++) {
                VideoPublishChannelBean bean = channels.get(i);
                mChannelActual.put(bean.getTargetId(), bean);
                if (i != 0)
                    ids.append(",");
                // Ids follow the list's order, for example channels with ids 5 then 2 give "5,2".
                ids.append(bean.getTargetId());
            }
        }
        mCallBack.onChannelsChanged(ids.toString(), "全部");
        mChannelAdapter.setNewData(channels);
    }

    @Override
    public void show() {
        // The working copy is rebuilt from the committed set each time, so taps from a dismissed
        // session do not carry over.
        mChannelCache.clear();
        for (int i = 0; i < mChannelActual.size(); i++) {
            mChannelCache.put(mChannelActual.keyAt(i), mChannelActual.valueAt(i));
        }
        mChannelAdapter.notifyDataSetChanged();
        super.show();
    }

    @OnClick({R.id.close_iv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.confirm_tv:
                mChannelActual.clear();
                StringBuilder ids = new StringBuilder();
                StringBuilder names = new StringBuilder();
                // SparseArray keeps keys in ascending order, so ids 7 and 3 selected give "3,7"
                // and the names in that same order joined by "、".
                for (int i = 0; i < mChannelCache.size(); i++) {
                    if (i != 0) {
                        ids.append(",");
                        names.append("、");
                    }
                    ids.append(mChannelCache.keyAt(i));
                    names.append(mChannelCache.valueAt(i).getTargetName());

                    mChannelActual.put(mChannelCache.keyAt(i), mChannelCache.valueAt(i));
                }
                String nameString = names.toString();
                // When every listed channel is selected, the name string is replaced by "全部".
                if (mChannelCache.size() == mChannelAdapter.getData().size()) {
                    nameString = "全部";
                }
                mCallBack.onChannelsChanged(ids.toString(), nameString);
                dismiss();
                break;
        }
    }

    public interface ChannelCallback {
        void onChannelsChanged(String channelIds, String channelNames);
    }

    private class ChannelAdapter extends BaseQuickAdapter<VideoPublishChannelBean, BaseViewHolder> {
        public ChannelAdapter(@Nullable List<VideoPublishChannelBean> data) {
            super(R.layout.item_video_publish_channel, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoPublishChannelBean item) {
            helper.setText(R.id.channel_tv, item.getTargetName());
            // The tick reflects the working set, which is why show and item taps redraw rows.
            helper.setImageResource(R.id.select_iv, mChannelCache.get(item.getTargetId()) == null ? R.drawable.img_not_selected : R.drawable.img_selected_blue);

        }
    }
}
