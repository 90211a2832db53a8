package com.android.ttcjpaysdk.base.service;

/**
 * Stand-in for the TTCJPay SDK's combine-pay (balance or income plus a card) service.
 */
public interface ICJPayCombineService {
    String getSelectedCardNo();

    void setErrorType(CombinePayErrorType type);

    CombinePaySource getPaySource();

    CombineType getCombineType();

    void refreshCombinePayHeader();

    enum CombinePayErrorType { OldCardInsufficentError }

    enum CombinePaySource { FromConfirmFragment }

    enum CombineType {
        BalanceAndBankCard("balance_and_bank_card", "balance"),
        IncomeAndBankCard("income_and_bank_card", "income");

        private final String type;
        private final String payType;

        CombineType(String type, String payType) {
            this.type = type;
            this.payType = payType;
        }

        public String getType() {
            return type;
        }

        public String getPayType() {
            return payType;
        }
    }
}
