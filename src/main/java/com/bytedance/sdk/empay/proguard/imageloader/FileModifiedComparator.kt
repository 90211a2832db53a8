/*
 * Orders files by last-modified time, oldest first, for DiskImageCache.trimCache; both arguments
 * must be non-null, or the !! checks throw.
 */
package com.bytedance.sdk.empay.proguard.imageloader

import java.io.File

object FileModifiedComparator : Comparator<File> {
    override fun compare(o1: File?, o2: File?): Int {
        var first = o1!!
        var second = o2!!
        return when {
            first.lastModified() < second.lastModified() -> {
                -1
            }
            first.lastModified() == second.lastModified() -> {
                0
            }
            else -> {
                1
            }
        }
    }

}
