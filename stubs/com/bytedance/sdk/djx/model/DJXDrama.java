package com.bytedance.sdk.djx.model;

/** Stand-in for the short-drama SDK's drama: its id and what the widgets show of it. */
public class DJXDrama {
    public long id;
    public String title;
    public String desc;
    public int total;
    /** 0 when the drama is finished. */
    public int status;

    public DJXDrama(long id, String title, int total) {
        this.id = id;
        this.title = title;
        this.total = total;
    }
}
