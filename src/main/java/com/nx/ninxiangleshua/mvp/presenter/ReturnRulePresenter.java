/*
 * Queries the return-rule status with a GET through the inherited model. QueryStatusCallback then
 * passes the result to ReturnRuleContract.IV through this presenter's view field.
 */
package com.nx.ninxiangleshua.mvp.presenter;

import com.nx.ninxiangleshua.mvp.Contrant.ReturnRuleContract;
import com.nx.ninxiangleshua.mvp.base.BasePresenter;

import java.util.Map;

public class ReturnRulePresenter extends BasePresenter implements ReturnRuleContract.IP{

    public ReturnRuleContract.IV view;


    public ReturnRulePresenter(ReturnRuleContract.IV view) {
        this.view=view;
    }


    @Override
    public void QueryStatus(String url,Map<String,String> param) {
        model.GetData(url,param,new QueryStatusCallback(this));
    }
}
