/*
 * Single-method callback that receives an activity result's request code, result code and a data
 * Intent that may be null.
 */
package com.bytedance.sdk.empay.proguard.media;

import android.content.Intent;

import androidx.annotation.Nullable;

@FunctionalInterface
public interface ActivityResultListener {
    void onResult(int requestCode, int resultCode, @Nullable Intent data);
}
