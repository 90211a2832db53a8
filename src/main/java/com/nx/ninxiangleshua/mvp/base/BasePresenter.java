/*
 * Gives every presenter subclass its own HttpModel, reached through the model field, for sending
 * network requests.
 */
package com.nx.ninxiangleshua.mvp.base;

import com.nx.ninxiangleshua.mvp.model.HttpModel;

public abstract class BasePresenter <T> {
    public HttpModel model = new HttpModel();
}
