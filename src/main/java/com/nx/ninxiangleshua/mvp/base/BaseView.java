/*
 * Declares an empty interface that has no methods to implement.
 */
package com.nx.ninxiangleshua.mvp.base;

public interface BaseView {
}
