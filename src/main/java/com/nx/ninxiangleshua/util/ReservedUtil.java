/*
 * Declares no members; GalleryManager's constructor takes one as a parameter.
 */
package com.nx.ninxiangleshua.util;

public class ReservedUtil {
}
