package com.android.ttcjpaysdk.base;

/**
 * Stand-in for the TTCJPay SDK's service manager: no performance service is installed here.
 */
public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    public PerformanceService performanceService;

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public interface PerformanceService {
        void initModule(String module);
    }
}
