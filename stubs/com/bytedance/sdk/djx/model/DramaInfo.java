package com.bytedance.sdk.djx.model;

/** Stand-in for the short-drama SDK's drama; the drama internals only hold it. */
public class DramaInfo {
}
