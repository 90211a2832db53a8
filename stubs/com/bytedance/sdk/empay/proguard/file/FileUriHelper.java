package com.bytedance.sdk.empay.proguard.file;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Stand-in for the TTCJPay SDK's helper that makes a media-store entry for a photo or video to be
 * taken (saved to the gallery).
 */
public final class FileUriHelper {
    public static Uri createImageUri(Activity activity, String name) {
        return insert(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, "image/jpeg");
    }

    public static Uri createVideoUri(Activity activity, String name) {
        return insert(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, name, "video/mp4");
    }

    private static Uri insert(Activity activity, Uri table, String name, String mime) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        return activity.getContentResolver().insert(table, values);
    }
}
