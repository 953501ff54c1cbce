package com.sylarix.module.base;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylarix.module.R;

/**
 * Base fragment: subclasses return onCreateView(inflater, container, layout, withTitle,
 * customLoading) from their onCreateView; the layout is inflated into view, then initView and
 * initData run.
 */
public class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    protected View view;
    private View loadingView;

    /**
     * withTitle: the layout carries its own title. customLoading: the layout holds the
     * R.id.pb_loading indicator used while loading; otherwise a BaseActivity host shows its own.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, int layoutResId, boolean withTitle,
                             boolean customLoading) {
        view = inflater.inflate(layoutResId, container, false);
        loadingView = customLoading ? view.findViewById(R.id.pb_loading) : null;
        initView();
        initData();
        return view;
    }

    public void initView() {
    }

    public void initData() {
    }

    public void onRefresh() {
    }

    /** Null until the view exists. */
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return view == null ? null : (V) view.findViewById(id);
    }

    /** finishSelf also closes the host activity. */
    public void startActivity(Intent intent, boolean finishSelf) {
        startActivity(intent);
        if (finishSelf) {
            getActivity().finish();
        }
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        } else if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startLoading();
        }
    }

    void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        } else if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).stopLoading();
        }
    }
}
