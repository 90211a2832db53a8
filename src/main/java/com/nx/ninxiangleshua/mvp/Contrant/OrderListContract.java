/*
 * Declares GetData and AppealOrder with a URL and parameters; results arrive as an OrderBean list
 * with a total or a bare AppealSuccess.
 */
package com.nx.ninxiangleshua.mvp.Contrant;

import com.nx.ninxiangleshua.entry.OrderBean;

import java.util.List;
import java.util.Map;

public interface OrderListContract {
    interface IV {
        void GetDataSuccess(List<OrderBean> list, int total);
        void AppealSuccess();
        void HttpFailure();
    }

    interface IP {
        void GetData(String url, Map<String, String> params);
        void AppealOrder(String url, Map<String, String> params);
    }
}
