/*
 * Declares QueryStatus, taking a URL and parameter map, and a success method receiving a
 * ReturnRuleBean.
 */
package com.nx.ninxiangleshua.mvp.Contrant;

import com.nx.ninxiangleshua.entry.ReturnRuleBean;

import java.util.Map;

public interface ReturnRuleContract {
    interface IV{
        void QueryStatusSuccess(ReturnRuleBean data);
    }


    interface IP{
        void QueryStatus(String url, Map<String, String> params);
    }
}
