package com.android.ttcjpaysdk.base.service;

/**
 * Stand-in for the TTCJPay SDK's fingerprint (verify) service: whether fingerprint pay is on for a
 * merchant (or page) and user, and the checks the verification asks for.
 */
public interface ICJPayFingerprintService {
    boolean isLocalEnableFingerprint(Object merchantOrContext, String uid, boolean checkSystem);

    String getCheckList();
}
