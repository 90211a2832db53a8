/*
 * Issues the main screen's network calls through the inherited model and routes their results to
 * MainContract.IV. UpdateUserStatus and getActVar post form parameters, GetReward fetches with
 * GET, and ReportAction posts through the named ReportActionCallback. The success paths differ:
 * UpdateUserStatus notifies the view only on an empty response and passes its message, while the
 * other three notify the view only when data is received.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.entry.OrderInfo;
import com.nx.ninxiangleshua.entry.TaskStimulateBean;
import com.nx.ninxiangleshua.httpUtil.HttpCallback;
import com.nx.ninxiangleshua.mvp.Contrant.MainContract;
import com.nx.ninxiangleshua.mvp.base.BasePresenter;

import java.util.Map;

public class MainPresenter extends BasePresenter implements MainContract.IP{

    /**
     * Every callback created here reaches the view through this field at response time. Replacing
     * it before a reply arrives therefore redirects that reply.
     */
    public MainContract.IV view;


    public MainPresenter(MainContract.IV view) {
        this.view=view;
    }


    @Override
    public void UpdateUserStatus(String url,Map<String,String> params) {
        model.PostData(url,params,new HttpCallback<OrderInfo>() {

            @Override
            public void onDataReceived(OrderInfo data, int total) {
                OrderInfo response = (OrderInfo) data;
            }

            @Override
            public void onRequestFailed(String code, String message) {

            }

            // The status update counts as done when the server returns no data. The message
            // carried by the empty response is what UpdateUserStatusSuccess receives.
            @Override
            public void onEmptyData(String mes) {
                view.UpdateUserStatusSuccess(mes);
            }
        });
    };


    @Override
    public void GetReward(String url, Map<String, String> param) {
       // A received TaskStimulateBean is passed straight to GetRewardSuccess; the total argument
       // is not used.
       model.GetData(url, param, new HttpCallback<TaskStimulateBean>() {
           @Override
           public void onDataReceived(TaskStimulateBean data, int total) {
               TaskStimulateBean taskStimulateBean = (TaskStimulateBean) data;
               view.GetRewardSuccess(taskStimulateBean);
           }

           @Override
           public void onRequestFailed(String code, String message) {

           }

           @Override
           public void onEmptyData(String mes) {

           }
       });
    }

    @Override
    public void ReportAction(String url, Map<String, String> param) {
        // Unlike the inline callbacks in this class, this one is a separate class. It holds this
        // presenter and reads its public view field.
        model.PostData(url,param,new ReportActionCallback(this));
    }


    @Override
    public void getActVar(String url, Map<String,String> param) {
        model.PostData(url,param,new HttpCallback<String>() {
            @Override
            public void onDataReceived(String data, int total) {
                // The action variable comes back as a plain String and is handed to
                // getActVarSuccess as is.
                String result = (String) data;
                view.getActVarSuccess(result);
            }

            @Override
            public void onRequestFailed(String code, String message) {

            }

            @Override
            public void onEmptyData(String mes) {

            }
        });
    }


}
