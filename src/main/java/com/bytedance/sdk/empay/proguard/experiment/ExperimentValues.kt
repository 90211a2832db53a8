/*
 * Defines the SDK's experiments as fields of a singleton that are created once, in the order
 * written, when the object is first used. Each short-form entry resolves its fallbacks from the
 * settings JSON at that moment, so later changes to the settings JSON do not alter those
 * fallbacks. toMap turns all twelve assigned fields into a key-to-current-value map through
 * getValue2(false). The entries that are not assigned to a field never appear in that map.
 */
package com.bytedance.sdk.empay.proguard.experiment

public object ExperimentValues {
  public final val bioNopwdClose: ExperimentValue<String>

  public final val bioNopwdOpen: ExperimentValue<String>

  public final val bioNopwdRetain: ExperimentValue<String>

  public final val bizAuth: ExperimentValue<String>

  public final val bindcardIdentity: ExperimentValue<String>

  public final val closeNopwdSafety: ExperimentValue<String>

  public final val faceRecogVariant: ExperimentValue<String>

  public final val noPwdKeepDialog: ExperimentValue<String>

  public final val nativeOrLynxBindcard: ExperimentValue<String>

  public final val ocrIdCard: ExperimentValue<String>

  public final val quickbindStyle: ExperimentValue<String>

  public final val requestCombine: ExperimentValue<String>

  /**
   * The short constructor calls getSetting twice, and the final entry passes two getSetting calls
   * as arguments, so the eighteen entries make 36 settings reads on first use.
   */
  init {
    // Example: with no entry for this key, both fallbacks are "0". If the settings JSON holds "1",
    // both become "1", so getValue2 falls back to "1".
    nativeOrLynxBindcard = ExperimentValue("cjpay_ab_bindcard_native_or_lynx_6.4.9", String::class.java, "0");
    // The unassigned values below are constructed for their settings lookups only; the instances are not kept.
    ExperimentValue("cjpay_inpay_no_pwd_guide", String::class.java, "0");
    ExperimentValue("cjpay_password_keyboard_view_with_insurance", String::class.java, "disable");
    quickbindStyle = ExperimentValue("cjpay_quickbind_style", String::class.java, "old");
    noPwdKeepDialog = ExperimentValue("cjpay_no_pwd_keep_dialog_optimization", String::class.java, "0");
    faceRecogVariant = ExperimentValue("cjpay_ab_bindcard_face_recog_6.3.3", String::class.java, "liveproduct_b");
    ExperimentValue("cjpay_bindcard_promotion", String::class.java, "default");
    ExperimentValue("cjpay_ab_bindcard_verification_code_input_optimization_6.3.8", String::class.java, "old");
    ocrIdCard = ExperimentValue("cjpay_ab_ocr_id_card_6.3.5", String::class.java, "0");
    bizAuth = ExperimentValue("cjpay_ab_bindcard_biz_auth_6.3.8", String::class.java, "0");
    bindcardIdentity = ExperimentValue("cjpay_ab_bindcard_identity_6.3.8", String::class.java, "0");
    bioNopwdOpen = ExperimentValue("cjpay_ab_bio_and_nopwd_open_6.3.7", String::class.java, "enable_old");
    bioNopwdClose = ExperimentValue("cjpay_ab_bio_and_nopwd_close_6.3.7", String::class.java, "disable_old");
    bioNopwdRetain = ExperimentValue("cjpay_ab_bio_and_nopwd_retain_6.3.7", String::class.java, "retain_hide");
    closeNopwdSafety = ExperimentValue("cjpay_ab_common_close_nopwd_safety_6.4.1", String::class.java, "0");
    requestCombine = ExperimentValue("cjpay_ab_bindcard_request_combine_6.4.2", String::class.java, "0");
    ExperimentValue("cjpay_ab_union_card_6.4.5", String::class.java, "0");
    // The five-argument form is used to attach a serverKey, so it spells out the same two
    // getSetting reads, with fallback "0", that the short form would make itself.
    ExperimentValue("cjpay_ab_cardbin_page_voucher_6.5.0", String::class.java, SettingsHelper.getSetting("cjpay_ab_cardbin_page_voucher_6.5.0", String::class.java, "0"), SettingsHelper.getSetting("cjpay_ab_cardbin_page_voucher_6.5.0", String::class.java, "0"), "promotion_experiment_tag");
  }

  /**
   * Each call reads all twelve values again with update false, so the map shows current values and
   * not a stored snapshot. The twelve keys are distinct, so no pair overwrites another.
   */
  public fun toMap(): Map<String, Any?> {
    return mapOf(
      Pair(nativeOrLynxBindcard.key, nativeOrLynxBindcard.getValue2(false)),
      Pair(quickbindStyle.key, quickbindStyle.getValue2(false)),
      Pair(noPwdKeepDialog.key, noPwdKeepDialog.getValue2(false)),
      Pair(ocrIdCard.key, ocrIdCard.getValue2(false)),
      Pair(bizAuth.key, bizAuth.getValue2(false)),
      Pair(bindcardIdentity.key, bindcardIdentity.getValue2(false)),
      Pair(bioNopwdOpen.key, bioNopwdOpen.getValue2(false)),
      Pair(bioNopwdClose.key, bioNopwdClose.getValue2(false)),
      Pair(bioNopwdRetain.key, bioNopwdRetain.getValue2(false)),
      Pair(faceRecogVariant.key, faceRecogVariant.getValue2(false)),
      Pair(closeNopwdSafety.key, closeNopwdSafety.getValue2(false)),
      Pair(requestCombine.key, requestCombine.getValue2(false))
    );
  }
}
