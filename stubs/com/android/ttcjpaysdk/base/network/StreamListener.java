package com.android.ttcjpaysdk.base.network;

import java.io.InputStream;

/**
 * Stand-in for the TTCJPay SDK's listener of a streamed response: the body stream, or nothing.
 */
public interface StreamListener {
    void onStream(InputStream stream);

    void onEmpty();
}
