package com.nx.ninxiangleshua.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A VIP plan of the VIP page; its type is the row type, select the chosen plan.
 */
public class PayVipBean implements MultiItemEntity {
    public int itemType;
    public FeatureListBean.VipPopup.VipOption data;
    public boolean select;

    public PayVipBean(int itemType, FeatureListBean.VipPopup.VipOption data) {
        this.itemType = itemType;
        this.data = data;
    }

    public int getItemType() {
        return itemType;
    }

    public FeatureListBean.VipPopup.VipOption getData() {
        return data;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
