/*
 * Forwards report strings to the MSManager for the host's app id. Whether MSManagerUtils can be
 * loaded is probed lazily, and the result and manager are cached in shared static fields. A null
 * or empty argument, a missing app id, or a class found missing makes the call return without
 * reporting.
 */
package com.bytedance.sdk.empay.proguard.metasec

import com.android.ttcjpaysdk.base.HostConfig
import com.bytedance.mobsec.metasec.ml.MSManager
import com.bytedance.mobsec.metasec.ml.MSManagerUtils

public object MetaSecReporter {
  @JvmField
  public var manager: MSManager?

  // -1: not checked yet, 0: MSManagerUtils missing, 1: MSManagerUtils available
  @JvmField
  @Volatile
  public var loadState: Int

  init {
    this.manager = null
    this.loadState = -1
  }

  @JvmStatic
  public fun report(args: String?) {
    try {
      // Once loadState is 0, every later call stops here without probing again.
      if (args != null && args.length != 0 && this.loadState != 0) {
        val appId: CharSequence? = HostConfig.appId
        if (appId != null && appId.length != 0) {
          if (this.loadState == -1) {
            // Class.forName only tests whether the class is present. A missing class throws
            // ClassNotFoundException, which is caught as Exception and gives 0.
            val loaded: Int = try {
              Class.forName("com.bytedance.mobsec.metasec.ml.MSManagerUtils")
              1
            } catch (e: Exception) {
              0
            }

            this.loadState = loaded
            if (this.loadState == 0) {
              return
            }
          }

          // The manager is fetched once and kept. If MSManagerUtils.get returns null, the next
          // report tries again.
          if (this.manager == null) {
            this.manager = MSManagerUtils.get(HostConfig.appId)
          }

          val currentManager = this.manager
          if (currentManager != null) {
            currentManager.report(args)
          }
        }
      }
    } catch (e: Throwable) {
      // Reporting is best-effort; failures are ignored.
    }

  }
}
