/*
 * Shared base for plain activities that binds ButterKnife views through the framework's
 * butterKnifebind hook. It passes every activity result to UMShareAPI after the framework's own
 * handling. It also offers a toolbar helper that shows the title in a custom TextView and makes
 * back navigation call finishAnimation.
 */
package app.elsator.base;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;

import com.sylarix.androidframe.framework.v1.BaseActivity;
import com.umeng.socialize.UMShareAPI;

public abstract class LdySBaseActivity extends BaseActivity {

    @Override
    protected void butterKnifebind() {
        ButterKnife.bind(this);
    }


    @Override
    public void setImmersion() {
        super.setImmersion();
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
        // Runs after super, so the framework sees the result before UMShareAPI does.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    protected void setU1cityBaseToolBar(@NonNull Toolbar toolbar, String title) {
        // The toolbar's own title is blanked so that only R.id.toolbar_title shows text, and a
        // layout without that view ends up with no title.
        toolbar.setTitle("");
        //初始化title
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
}
