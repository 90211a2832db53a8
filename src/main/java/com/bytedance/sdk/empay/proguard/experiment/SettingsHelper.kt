/*
 * Resolves typed values from the settings JSON held by CJPaySettingsManager, returning the
 * caller's default when the key is absent. preload reads a dataplatform setting by key and
 * discards the result.
 */
package com.bytedance.sdk.empay.proguard.experiment

import com.android.ttcjpaysdk.base.json.CJPayObject
import com.android.ttcjpaysdk.base.settings.CJPaySettingsManager
import com.bytedance.bdtracker.CJPayDialogFactory
import com.bytedance.dataplatform.config.Setting
import com.bytedance.dataplatform.config.SettingInternal
import com.bytedance.dataplatform.config.setting

public object SettingsHelper {
  @JvmStatic
  public fun <T> getSetting(key: String, type: Class<T>, defaultValue: T): T {
    // A present key whose requested type matches none of the four branches still falls through to
    // defaultValue. Int::class.java is the primitive int class, so passing the boxed Integer class
    // also falls through.
    if (CJPaySettingsManager.getInstance().getSettingsJson().has(key)) {
      if (type == String::class.java) {
        return CJPaySettingsManager.getInstance().getSettingsJson().optString(key) as T;
      } else if (type == Int::class.java) {
        return CJPaySettingsManager.getInstance().getSettingsJson().optInt(key) as T;
      } else if (type == Boolean::class.java) {
        return CJPaySettingsManager.getInstance().getSettingsJson().optBoolean(key) as T;
      } else if (type == CJPayObject::class.java) {
        // The object is built from optJSONObject(key), which may be null when the entry is not a
        // JSON object.
        return com.alipay.sdk.m.z.a.b(CJPaySettingsManager.getInstance().getSettingsJson().optJSONObject(key), type);
      }
    }
    return defaultValue;
  }

  @JvmStatic
  public fun preload(key: String) {
    // The value read is discarded, and any exception from readSetting, including the !! below, is
    // passed to runSafely.
    CJPayDialogFactory.runSafely { readSetting(key) };
  }

  private fun readSetting(key: String): Any {
    val settingInternal: SettingInternal = Setting.INSTANCE;
    // The setting is read with a fresh Any() as its default and with the stickiness currently
    // reported by Setting.INSTANCE.
    return setting(key, Any::class.java, Any(), settingInternal.isSticky())!!;
  }
}
