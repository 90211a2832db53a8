/*
 * Pairs GetTask, CompletedTask and Sign with success methods carrying TaskBean, TaskStimulateBean
 * and SignBean respectively; HttpFailure takes only a URL.
 */
package com.nx.ninxiangleshua.mvp.Contrant;

import com.nx.ninxiangleshua.entry.SignBean;
import com.nx.ninxiangleshua.entry.TaskBean;
import com.nx.ninxiangleshua.entry.TaskStimulateBean;

import java.util.Map;

public interface EarnContract {
    interface IP{
        void GetTask(String url, Map<String,String> params);
        void CompletedTask(String url, Map<String,String> params);
        void Sign(String url, Map<String,String> params);
    }
    interface IV{
        void HttpFailure(String url);
        void SignSuccess(SignBean data);
        void CompletedTaskSuccess(TaskStimulateBean data);
        void GetTaskSuccess(TaskBean data);
    }
}
