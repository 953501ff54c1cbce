/*
 * Displays one numbered step. newInstance stores an index in the fragment's arguments, and
 * initView reads it back to fill the lock image, dot image, number label and text label for that
 * step. Indexes 1, 2 and 3 are handled; any other value leaves the bound views as the layout
 * defines them. Because the index lives in the arguments Bundle, it is restored when the system
 * recreates the fragment.
 */
package app.elsator.view.tslm.cashier;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseFragment;

import butterknife.Bind;

public class VoiceRemindFragment extends LdySBaseFragment {

    private static final String ARGUMENT_INDEX_KEY = "ARGUMENT_INDEX";

    @Bind(R.id.iv_lock)
    ImageView mIvLock;
    @Bind(R.id.iv_dot)
    ImageView mIvDot;
    @Bind(R.id.tv_lock_num)
    TextView mTvLockNum;
    @Bind(R.id.tv_lock_str)
    TextView mTvLockStr;

    private int index;

    public static VoiceRemindFragment newInstance(int argumentIndex) {
        VoiceRemindFragment fragment = new VoiceRemindFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_INDEX_KEY, argumentIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // In the shown code only newInstance sets arguments, so the fragment has to be created
        // through it before initView runs.
        index = getArguments().getInt(ARGUMENT_INDEX_KEY);
        bindLockViews();

    }

    private void bindLockViews() {
        // Each case shows a number matching its index. For example, index 2 selects the _two
        // drawables and string and shows "2".
        switch (index) {
            case 1:
                mIvLock.setImageResource(R.drawable.ic_voice_remind_lock_one);
                mIvDot.setImageResource(R.drawable.ic_voice_remind_dot_one);
                mTvLockNum.setText("1");
                mTvLockStr.setText(getResources().getString(R.string.str_voice_remind_lock_one));
                break;
            case 2:
                mIvLock.setImageResource(R.drawable.ic_voice_remind_lock_two);
                mIvDot.setImageResource(R.drawable.ic_voice_remind_dot_two);
                mTvLockNum.setText("2");
                mTvLockStr.setText(getResources().getString(R.string.str_voice_remind_lock_two));
                break;
            case 3:
                mIvLock.setImageResource(R.drawable.ic_voice_remind_lock_three);
                mIvDot.setImageResource(R.drawable.ic_voice_remind_dot_three);
                mTvLockNum.setText("3");
                mTvLockStr.setText(getResources().getString(R.string.str_voice_remind_lock_three));
                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voice_remind;
    }

    /**
     * Empty because this page shows fixed content with nothing to reload.
     */
    @Override
    protected void autoRefresh() {}

}
