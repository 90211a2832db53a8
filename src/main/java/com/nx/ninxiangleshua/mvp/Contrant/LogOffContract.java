/*
 * Declares UpdateUserStatus, taking a URL and parameter map, and a success method receiving a
 * String.
 */
package com.nx.ninxiangleshua.mvp.Contrant;

import java.util.Map;

public interface LogOffContract {
    interface IP{
        void UpdateUserStatus(String url, Map<String,String> params);
    }
    interface IV{
        void UpdateUserStatusSuccess(String data);
    }
}
