/*
 * Plain fields that Gson fills from the express service's tracking answer: a result code and
 * reason, then the company, its code, the tracking number and the list of steps. ExpressTest
 * treats the first list entry as the latest step.
 */
package com.melmebex.shanchaexpress.model;

import java.util.List;

/**
 * express info result
 */
public class ExpressInfoResult {
    /**
     * Field names must match the response keys, or parsing breaks.
     */
    public String resultcode;
    public String reason;
    public ResultBean result;

    public static class ResultBean {
        public String company;
        public String com;
        public String no;
        public List<ListBean> list;

        /**
         * One tracking step.
         */
        public static class ListBean {
            public String datetime;
            public String remark;
            public String zone;

            public String getDatetime() {
                return datetime;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
