/*
 * Describes one experiment by its key, value type, two fallback values and a server key. The
 * three-argument constructor fills both fallbacks from SettingsHelper.getSetting, so an entry for
 * the key in the settings JSON replaces the supplied default when the object is built. getValue2
 * builds a non-sticky ExperimentKey with defaultValue1 as its default on each call. equals and
 * hashCode both cover all five fields, so two instances with the same key but different fallbacks
 * are unequal.
 */
package com.bytedance.sdk.empay.proguard.experiment

import com.bytedance.bdtracker.CJPayDialogFactory
import com.bytedance.dataplatform.config.ExperimentKey

public class ExperimentValue<T> {
  public final val defaultValue1: T
  public final val defaultValue2: T
  public final val key: String
  public final val serverKey: String
  public final val type: Class<T>

  /**
   * Both fallbacks come from two identical getSetting lookups, so they match unless the settings
   * JSON changes between the calls; serverKey is left empty.
   */
  public constructor(key: String, type: Class<T>, defaultValue: T) : this(
    key,
    type,
    SettingsHelper.getSetting(key, type, defaultValue),
    SettingsHelper.getSetting(key, type, defaultValue),
    ""
  )

  public constructor(
    key: String,
    type: Class<T>,
    defaultValue1: T,
    defaultValue2: T,
    serverKey: String
  ) {
    this.key = key;
    this.type = type;
    this.defaultValue1 = defaultValue1;
    this.defaultValue2 = defaultValue2;
    this.serverKey = serverKey;
  }

  // Falls back to defaultValue2 when the experiment lookup yields nothing.
  public fun getValue2(update: Boolean): T {
    val value = CJPayDialogFactory.runSafely {
      // update is passed straight to getValue, and the lookup is rebuilt on every call rather than
      // cached.
      ExperimentKey(this.key, this.type, this.defaultValue1).setSticky(false).getValue(update)
    };
    return if (value == null) this.defaultValue2 else value as T;
  }

  public override operator fun equals(other: Any?): Boolean {
    if (this === other) {
      return true;
    } else if (other !is ExperimentValue<*>) {
      return false;
    } else {
      val that: ExperimentValue<*> = other;
      // Fields are compared in the order key, type, defaultValue1, defaultValue2, serverKey, and
      // the first mismatch returns false.
      if (!(this.key == that.key)) {
        return false;
      } else if (this.type != that.type) {
        return false;
      } else if (this.defaultValue1 != that.defaultValue1) {
        return false;
      } else if (this.defaultValue2 != that.defaultValue2) {
        return false;
      } else {
        return this.serverKey == that.serverKey;
      }
    }
  }

  public override fun hashCode(): Int {
    // Null fallbacks contribute 0, which agrees with equals, where two null fallbacks compare
    // equal.
    return (((this.key.hashCode() * 31 + this.type.hashCode()) * 31 + (this.defaultValue1?.hashCode() ?: 0)) * 31 + (this.defaultValue2?.hashCode() ?: 0)) * 31 + this.serverKey.hashCode();
  }

  public override fun toString(): String {
    return "CJPayExperimentValue(key=${this.key}, type=${this.type}, defaultValue1=${this.defaultValue1}, defaultValue2=${this.defaultValue2}, serverKey=${this.serverKey})";
  }
}
