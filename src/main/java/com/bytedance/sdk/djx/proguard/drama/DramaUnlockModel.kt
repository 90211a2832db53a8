/*
 * Value holder pairing lockSet with unlockIndexList; equality compares both fields.
 */
package com.bytedance.sdk.djx.proguard.drama

data class DramaUnlockModel(val lockSet: Int, val unlockIndexList: List<Int>)
