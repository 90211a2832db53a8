/*
 * Declares PostSuggestion, taking a URL and parameter map, and a success method receiving a
 * String.
 */
package com.nx.ninxiangleshua.mvp.Contrant;

import java.util.Map;

public interface SuggestionContract {
    interface IP{
        void PostSuggestion(String url, Map<String, String> params);
    }
    interface IV{
        void PostSuggestionSuccess(String data);
    }
}
