/*
 * Pairs four requests, each taking a URL and parameter map, with success methods: UpdateUserStatus
 * and getActVar return a String, GetReward a TaskStimulateBean and ReportAction a ReportBean.
 */
package com.nx.ninxiangleshua.mvp.Contrant;

import com.nx.ninxiangleshua.entry.ReportBean;
import com.nx.ninxiangleshua.entry.TaskStimulateBean;

import java.util.Map;

public interface MainContract {
    interface IP{
        void UpdateUserStatus(String url,Map<String, String> params);
        void GetReward(String url,Map<String, String> params);
        void getActVar(String url,Map<String, String> params);
        void ReportAction(String url,Map<String, String> params);
    }

    interface IV{
        void UpdateUserStatusSuccess(String data);
        void GetRewardSuccess(TaskStimulateBean taskStimulateBean);
        void getActVarSuccess(String data);
        void ReportActionSuccess(ReportBean reportBean);
    }
}
