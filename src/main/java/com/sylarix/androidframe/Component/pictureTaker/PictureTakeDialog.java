/*
 * Bottom sheet with camera, album and cancel entries. Every tap closes it first; then the camera
 * entry calls the PictureTaker, the album entry calls the optional listener, and cancel does
 * nothing more.
 */
package com.sylarix.androidframe.Component.pictureTaker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sylarix.androidframe.R;

/**
 * Bottom sheet offering to take a photo (through the PictureTaker) or to pick one from the album
 * (through the listener).
 */
public class PictureTakeDialog extends Dialog implements View.OnClickListener {

    public interface OnPictureTakerClickListener {
        void onPickFromAlbum();
    }

    private final PictureTaker pictureTaker;
    private OnPictureTakerClickListener listener;

    public PictureTakeDialog(Activity activity, PictureTaker pictureTaker) {
        super(activity, R.style.u1city_frame_bottom_dialog);
        this.pictureTaker = pictureTaker;
        setContentView(R.layout.u1city_picture_take_dialog);
        findViewById(R.id.picture_take_camera_tv).setOnClickListener(this);
        findViewById(R.id.picture_take_album_tv).setOnClickListener(this);
        findViewById(R.id.picture_take_cancel_tv).setOnClickListener(this);
        Window window = getWindow();
        // Pins the sheet to the bottom edge at full width and content height; this step is skipped
        // when there is no window.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnPictureTakerClickListener(OnPictureTakerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before dispatch, so the dialog closes for every entry, including cancel, which
        // matches no branch below.
        dismiss();
        int id = v.getId();
        if (id == R.id.picture_take_camera_tv) {
            pictureTaker.takePicture();
        } else if (id == R.id.picture_take_album_tv && listener != null) {
            listener.onPickFromAlbum();
        }
    }
}
