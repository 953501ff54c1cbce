/*
 * Base for plain fragments that binds ButterKnife views against the inflated root and unbinds them
 * after the framework's own unbindViews.
 */
package app.elsator.base;

import android.view.View;

import butterknife.ButterKnife;

import com.sylarix.androidframe.framework.v1.BaseFragment;

public abstract class LdySBaseFragment extends BaseFragment {

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void unbindViews() {
        super.unbindViews();
        ButterKnife.unbind(this);
    }

    @Override
    public void setImmersion() {
        super.setImmersion();
    }


    public View findView(int viewId) {
        // Returns null while the inherited rootView is unset, so callers must check the result for
        // null.
        if (rootView != null) {
            return rootView.findViewById(viewId);
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
