/*
 * MVP counterpart of LdySBaseFragment built on U1CityMvpFragment, with P an MvpPresenter of V. It
 * binds ButterKnife to the inflated root and unbinds it after the framework's unbindViews.
 */
package app.elsator.base;

import android.view.View;

import butterknife.ButterKnife;

import com.sylarix.androidframe.framework.v1.support.MvpPresenter;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.framework.v1.support.mvp.fragment.U1CityMvpFragment;

public abstract class LdySBaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends U1CityMvpFragment<V, P> {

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
        // Before the inherited rootView is set, this returns null instead of searching.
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
