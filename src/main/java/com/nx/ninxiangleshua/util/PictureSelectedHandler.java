/*
 * Receives the gallery library's selection result, casts it to the event type d and only writes a
 * log line. A result of any other type makes the cast throw ClassCastException.
 */
package com.nx.ninxiangleshua.util;

public class PictureSelectedHandler extends cn.finalteam.rxgalleryfinal.rxbus.c {
    public PictureSelectedHandler(GalleryManager galleryManager){}

    @Override
    public void a(Object result) throws Exception {
        cn.finalteam.rxgalleryfinal.rxbus.event.d event = (cn.finalteam.rxgalleryfinal.rxbus.event.d) result;
        //图片选择事件，可在此回调中获取选中图片
        LogUtil.log(LogUtil.TAG,"只要选择图片就会触发", null, 'd');

    }
}
