/*
 * Gson fills the private fields by name, so the snake_case names are the JSON keys. Only from, to
 * and trans_result have getters. DataManager stores the first segment together with the two
 * language codes.
 */
package com.melmebex.shanchaexpress.model;

import java.util.List;

/**
 * The translate service's answer. A refused request carries error_code and error_msg instead of
 * trans_result.
 */
public class TranslationResult {
    private String from;
    private String to;
    private List<TransResultBean> trans_result;
    private String error_code;
    private String error_msg;

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public List<TransResultBean> getTrans_result() {
        return trans_result;
    }

    /**
     * One translated segment: the source text and its translation.
     */
    public static class TransResultBean {
        private String src;
        private String dst;

        public String getSrc() {
            return src;
        }

        public String getDst() {
            return dst;
        }
    }
}
