package com.nx.ninxiangleshua.entry;

/**
 * WeChat binding state: is_auth 1 when bound; otherwise the mini program (gh_id, path, query)
 * that binds.
 */
public class GetWechatBean {
    public int is_auth;
    public String gh_id;
    public String path;
    public String query;

    public int getIs_auth() {
        return is_auth;
    }

    public String getGh_id() {
        return gh_id;
    }

    public String getPath() {
        return path;
    }

    public String getQuery() {
        return query;
    }
}
