package com.android.ttcjpaysdk.integrated.counter;

import com.android.ttcjpaysdk.integrated.counter.data.CounterResponseBean;
import com.android.ttcjpaysdk.integrated.counter.data.CounterTradeConfirmResponseBean;
import com.android.ttcjpaysdk.integrated.counter.data.QuerySignInfo;
import com.android.ttcjpaysdk.integrated.counter.data.TradeQueryBean;

/**
 * Stand-in for the TTCJPay SDK's obfuscated view of the counter's trade presenters: the answers
 * of trade_create (e), the sign query (j), trade_confirm (g) and trade_query, or their errors.
 */
public interface a {
    default void e(CounterResponseBean response, boolean forceUpdate) {}

    default void a(String msg, boolean forceUpdate) {}

    default void j(QuerySignInfo signInfo) {}

    default void g(CounterTradeConfirmResponseBean response) {}

    default void a(TradeQueryBean tradeQuery) {}

    default void a(String msg) {}

    default void b(String msg) {}
}
