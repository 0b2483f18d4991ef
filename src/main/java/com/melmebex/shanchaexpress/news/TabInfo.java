/*
 * Gson target for the news service's channel answer; the snake_case field names are the JSON keys.
 * The body's channel list gives each channel an id and a name. NewsTabAdapter reads the name as a
 * page title. An empty id is the case NewsListFragment answers by sending no channelId parameter.
 */
package com.melmebex.shanchaexpress.news;

import java.util.List;

/**
 * The news service's channel answer.
 */
public class TabInfo {
    private int showapi_res_code;
    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {
        private List<ChannelListBean> channelList;

        public List<ChannelListBean> getChannelList() {
            return channelList;
        }

        public static class ChannelListBean {
            private String channelId;
            private String name;

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
