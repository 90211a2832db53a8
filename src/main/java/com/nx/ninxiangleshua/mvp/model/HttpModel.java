package com.nx.ninxiangleshua.mvp.model;

import com.nx.ninxiangleshua.httpUtil.HttpManager;

public class HttpModel {
    public HttpManager client=null;

    public HttpModel(){
        if (client==null){
            // The client is taken from HttpManager.getInstance and is not built here.
            client=HttpManager.getInstance();
        }
    }
}
