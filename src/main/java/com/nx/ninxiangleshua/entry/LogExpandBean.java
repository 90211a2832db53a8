/*
 * A write-only holder for the extra keys of one log line: callers fill only the keys that apply to
 * the event through the setters. Every field is a public String, and a key that is never set stays
 * null.
 */
package com.nx.ninxiangleshua.entry;

/**
 * Extra keys of a log line (LogBean.setExpand); buildLogJson puts them at the top level.
 */
public class LogExpandBean {
    /**
     * The snake_case field names are used as they stand, because the keys are written from these
     * fields and a rename would change the key it produces.
     */
    public String scene;
    public String referer;
    public String page_id;
    public String page_title;
    public String element_name;
    /**
     * The amount is held as text like every other key here, so callers format it before setting
     * it.
     */
    public String pay_amount;
    public String result;
    public String exception;
    public String item_id;
    public String part_no;
    public String skits_id;
    public String skits_name;

    /**
     * Each setter only assigns its field, with no check or trimming, so an empty or null argument
     * is stored as given.
     */
    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setPage_title(String page_title) {
        this.page_title = page_title;
    }

    public void setElement_name(String element_name) {
        this.element_name = element_name;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setPart_no(String part_no) {
        this.part_no = part_no;
    }

    public void setSkits_id(String skits_id) {
        this.skits_id = skits_id;
    }

    public void setSkits_name(String skits_name) {
        this.skits_name = skits_name;
    }
}
