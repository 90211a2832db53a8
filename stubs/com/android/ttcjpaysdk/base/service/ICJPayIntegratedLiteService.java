package com.android.ttcjpaysdk.base.service;

/**
 * Stand-in for the TTCJPay SDK's marker of one integrated counter style (its method list is made
 * by CounterDelegateFactory / PaymentListProvider).
 */
public interface ICJPayIntegratedLiteService {
}
