/*
 * Base for the ad-link picker tabs. Subclasses supply a selection listener and a way to redraw
 * their check marks. Calling setNeedsLoad(true) makes the next lazyLoad redraw those marks once.
 */
package app.elsator.view.tslm.circle;

import app.elsator.base.LdySBaseMvpFragment;

import com.sylarix.androidframe.framework.v1.support.MvpPresenter;
import com.sylarix.androidframe.framework.v1.support.MvpView;

public abstract class AdLinkBaseFragment<V extends MvpView, P extends MvpPresenter<V>> extends LdySBaseMvpFragment<V, P> {
    // When set, the selection state is refreshed on the next lazy load
    private boolean needsLoad;

    public void setNeedsLoad(boolean needsLoad) {
        this.needsLoad = needsLoad;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The flag is cleared after the redraw, so later lazy loads skip it until
        // setNeedsLoad(true) is called again.
        if (needsLoad) {
            notifySelectionChanged();
            needsLoad = false;
        }
    }

    protected abstract void setSelectListener(CategorySelectListener listener);
    protected abstract void notifySelectionChanged();
}
