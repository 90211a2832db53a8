package com.android.ttcjpaysdk.base.service;

import com.android.ttcjpaysdk.base.service.bean.H5ParamBuilder;

/**
 * Stand-in for the TTCJPay SDK's H5 container service.
 */
public interface ICJPayH5Service {
    void startH5(H5ParamBuilder builder);
}
