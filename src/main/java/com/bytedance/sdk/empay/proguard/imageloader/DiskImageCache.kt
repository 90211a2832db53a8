/*
 * Stores bitmaps as PNG files in a CJPayImageLoader folder under the app cache directory, one file
 * per URL, named by the URL's MD5 hex digest. Reads and writes both get the file name from md5Key.
 * Every loadBitmap call first runs trimCache, so the folder keeps at most maxFiles entries by
 * dropping the least recently modified ones. Failures are printed and swallowed, so callers only
 * ever see null or a write that was skipped without notice.
 */
package com.bytedance.sdk.empay.proguard.imageloader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.android.ttcjpaysdk.base.HostConfig
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Collections

class DiskImageCache {
    /**
     * Null if the host context or its cache directory is unavailable; any exception while
     * resolving the path also yields null.
     */
    var cacheDir: String? = try {HostConfig.context?.cacheDir?.absolutePath?.let { it + "/CJPayImageLoader" }} catch (e: Exception) {null}
    /**
     * 86,400,000 ms, which is one day; ImageLoader deletes files older than this when it starts.
     */
    val maxAgeMillis = 24*60*60*1000
    val maxFiles = 20

    fun loadBitmap(url: String?): Bitmap? {
        trimCache()
        var md5Key: String? = null
        try {
            md5Key = this.md5Key(url)
            val file = File(cacheDir, md5Key)
            if (file.exists()) {
                // decodeStream returns null for data it cannot decode, and that case falls through
                // to the null return.
                val bitmap = FileInputStream(file).use { fis -> BitmapFactory.decodeStream(fis) }
                if (bitmap?.isRecycled == false)
                    return bitmap
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A read that throws removes the file, so the loader goes on to the network next time
            // instead of failing again on the same bytes.
            if (md5Key != null) {
                val f = File(cacheDir + "/" + md5Key)
                if (f.isFile && f.exists()) {
                    f.delete()
                }
            }
        }
        return null
    }

    fun saveBitmap(url: String?, bitmap: Bitmap?) {
        if (bitmap?.isRecycled == true) {
            return
        }
        try {
            val md5Key: String = this.md5Key(url)
            val file: File = File(cacheDir, md5Key)
            val buffer: File = file.parentFile
            if (!buffer.exists()) {
                buffer.mkdirs()
            }
            // PNG is lossless and ignores the quality value of 100; a null bitmap writes nothing.
            bitmap?.let { b -> FileOutputStream(file).use { out -> b.compress(Bitmap.CompressFormat.PNG, 100, out) } }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun md5Key(url: String?): String {
        if (!TextUtils.isEmpty(url)) {
            try {
                val md5 = MessageDigest.getInstance("MD5")
                val messageDigest = md5.digest(url!!.toByteArray())
                val builder = StringBuilder()
                for (temp in messageDigest) {
                    // Masking with 0xff turns a signed byte such as -1 into 255, giving "ff"; a
                    // value like 10 gives "a", which is padded to "0a", so each digest is 32 hex
                    // characters.
                    var t = Integer.toHexString(temp.toInt().and(0xff))
                    if (t.length == 1) {
                        t = "0$t"
                    }
                    builder.append(t)
                }
                return builder.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    fun trimCache() {
        try {
            val file = File(cacheDir)
            if (file.isDirectory && file.exists()) {
                val files = file.listFiles()
                val lists = arrayListOf(*files)
                if (lists.size > 0) {
                    // Sorts by last-modified time in ascending order, so the oldest files come
                    // first.
                    Collections.sort(lists, FileModifiedComparator)
                }
                if (lists.size > maxFiles) {
                    // With 23 files and maxFiles 20, trimCount is 3 and the three oldest files are
                    // deleted.
                    val trimCount = lists.size - maxFiles
                    for (i in 0 until trimCount) {
                        lists[i].delete()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
