/*
 * Declares GetWithdrawRecord, taking a URL and parameter map, with a success method receiving a
 * WithdrawListBean and an HttpFailure that takes no arguments.
 */
package com.nx.ninxiangleshua.mvp.Contrant;

import com.nx.ninxiangleshua.entry.WithdrawListBean;

import java.util.Map;

public interface WithdrawListContract {
    interface IV {
        void GetWithdrawRecordSuccess(WithdrawListBean bean);
        void HttpFailure();
    }
    interface IP{
        void GetWithdrawRecord(String url,Map<String,String> params);
    }
}
