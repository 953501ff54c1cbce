// Stand-in for the maker's Umeng share wrapper. Shares go to the platform's app through an
// ACTION_SEND intent (SMS through smsto:, links to the clipboard). A platform without configured
// keys or without its app installed reports FAILURE, as the SDK does. QR code and poster targets
// are drawn by the app's own poster screens, so they report FAILURE here.
package moncity.umengcenter.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.umeng.socialize.PlatformConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void share(Context context, Platform platform, SharePoster poster, ShareCallback callback) {
        boolean sent = send(context, platform, poster);
        if (callback != null) {
            callback.onResult(sent ? ShareCallback.SUCCESS : ShareCallback.FAILURE, platform);
        }
    }

    /** Lets the user pick one of the platforms, then shares there; backing out reports CANCEL. */
    public void share(final Context context, final SharePoster poster, final Platform[] platforms,
                      final ShareCallback callback, DialogInterface.OnDismissListener onDismiss) {
        String[] labels = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            labels[i] = platforms[i].getLabel();
        }
        new AlertDialog.Builder(context)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(context, platforms[which], poster, callback);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (callback != null) {
                            callback.onResult(ShareCallback.CANCEL, null);
                        }
                    }
                })
                .setOnDismissListener(onDismiss)
                .show();
    }

    private boolean send(Context context, Platform platform, SharePoster poster) {
        String link = poster.getTargetUrl() != null ? poster.getTargetUrl() : poster.getLinkUrl();
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{poster.getTitle(), poster.getContent(), link}) {
            if (part != null && part.length() > 0) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent intent;
        switch (platform) {
            case COPY_LINK:
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (link == null || clipboard == null) {
                    return false;
                }
                clipboard.setPrimaryClip(ClipData.newPlainText(poster.getTitle(), link));
                return true;
            case SMS:
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", text.toString());
                break;
            case QRCODE:
            case QR_POSTER:
            case QR_K_POSTER:
                return false;
            default:
                if (PlatformConfig.getConfig(platform.getMedia()) == null) {
                    return false;
                }
                intent = new Intent(Intent.ACTION_SEND).setPackage(platform.getMedia().getPackageName());
                if (poster.getBitmap() != null) {
                    File image = saveImage(context, poster.getBitmap());
                    if (image == null) {
                        return false;
                    }
                    intent.setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
                } else {
                    intent.setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, poster.getTitle())
                            .putExtra(Intent.EXTRA_TEXT, text.toString());
                }
                break;
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    private File saveImage(Context context, Bitmap bitmap) {
        File dir = new File(context.getCacheDir(), "share");
        dir.mkdirs();
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
