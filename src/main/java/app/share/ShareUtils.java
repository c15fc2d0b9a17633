package app.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import app.ui.BaseActivity;

/**
 * Shares a drawable together with a text through the system share chooser.
 */
public final class ShareUtils {

    /**
     * The drawable is put into the media store so other apps can read it. When that fails, the
     * text alone is shared.
     */
    public static void shareImageWithText(Context context, int drawableId, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Uri imageUri = null;
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
            if (bitmap != null) {
                String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share_image", null);
                if (path != null) {
                    imageUri = Uri.parse(path);
                }
            }
        } catch (Exception e) {
            imageUri = null;
        }
        if (imageUri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        BaseActivity.startActivityViaContext(context, Intent.createChooser(intent, "Share via"));
    }
}
