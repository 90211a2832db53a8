/*
 * Lazily creates one shared holder instance on first access, synchronized across threads.
 */
package com.bytedance.sdk.empay.proguard.riskwarn

class PreLoadUtilsHolder private constructor() {

    companion object {
        private val preLoadUtilsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PreLoadUtilsHolder() }

        val singleInstance: PreLoadUtilsHolder by preLoadUtilsLazy
    }

}
