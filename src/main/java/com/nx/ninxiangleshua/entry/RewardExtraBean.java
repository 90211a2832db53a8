package com.nx.ninxiangleshua.entry;

/**
 * The custom data sent with a rewarded ad ("gromoreExtra"): the reward's hash id and the
 * app code.
 */
public class RewardExtraBean {
    public String hash_id;
    public String app_code;

    public String getHash_id() {
        return hash_id;
    }

    public void setHash_id(String hash_id) {
        this.hash_id = hash_id;
    }

    public void setApp_code(String app_code) {
        this.app_code = app_code;
    }
}
