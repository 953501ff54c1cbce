/*
 * Generic MVP counterpart of LdySBaseActivity built on U1CityMvpActivity, where V is the view and
 * P is a BasePresenter of that view. It adds the same ButterKnife binding and the same toolbar
 * helper that shows only the custom title and calls finishAnimation. It also forwards activity
 * results to UMShareAPI in the same way.
 */
package app.elsator.base;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.framework.v1.support.mvp.activity.U1CityMvpActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.umeng.socialize.UMShareAPI;

public abstract class LdySBaseMvpActivity<V extends MvpView, P extends BasePresenter<V>> extends U1CityMvpActivity<V, P> {

    @Override
    public void setImmersion() {
        super.setImmersion();
    }

    @Override
    protected void butterKnifebind() {
        ButterKnife.bind(this);
    }

    protected void setU1cityBaseToolBar(@NonNull Toolbar toolbar, String title) {
        // Clearing the built-in title leaves R.id.toolbar_title as the only title, and that view
        // is set only when the layout contains it.
        toolbar.setTitle("");
        TextView tvTitle = toolbar.findViewById(R.id.toolbar_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, so the framework handles the result before UMShareAPI does.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
