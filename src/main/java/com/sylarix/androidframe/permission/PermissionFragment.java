/*
 * Adds itself to the activity as a fragment without a view and asks for the permissions under its
 * own request code. When the answer arrives it removes itself, then passes the permissions and
 * their results to the listener.
 */
package com.sylarix.androidframe.permission;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Headless fragment that asks Android for permissions and hands the result back, then removes
 * itself.
 */
public class PermissionFragment extends Fragment {

    private static final String TAG = "androidframe_permission";
    private static final int REQUEST_CODE = 0x5e1;

    public interface ResultListener {
        void onResult(String[] permissions, int[] grantResults);
    }

    private ResultListener listener;

    public static void request(FragmentActivity activity, String[] permissions, ResultListener listener) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.listener = listener;
        // The retained instance keeps the listener field across a configuration change while the
        // system prompt is open.
        fragment.setRetainInstance(true);
        // Committed at once, so the fragment is attached before requestPermissions is called on
        // it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Answers to other request codes are ignored and leave the fragment in place.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (getFragmentManager() != null) {
            // Removed before the listener runs; state loss is allowed, so removal works even after
            // the activity has saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (listener != null) {
            listener.onResult(permissions, grantResults);
        }
    }
}
