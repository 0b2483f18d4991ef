/*
 * Shows news channels as scrollable tabs over a ViewPager, with one NewsListFragment per channel
 * plus a leading recommended tab. Building the view starts getData, which fetches the channel list
 * on a new background thread and posts the result to mHandler. The posted block parses it and
 * rebuilds list, fragments and the adapter only when the result code is 0 and the fragment is
 * still added. list and fragments are changed only inside that posted block.
 */
package com.melmebex.shanchaexpress.news;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmebex.shanchaexpress.R;
import com.show.api.ShowApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class News2Fragment extends Fragment {

    private TabLayout news_tab;
    private ViewPager news_viewpager;
    private List<TabInfo.ShowapiResBodyBean.ChannelListBean> list = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * the posted parsing runs there.
     */
    protected Handler mHandler = new Handler();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_ attributes on the layout's root are not
        // applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.newslayout, null);
        initView(view);
        return view;
    }

    public void initView(View view) {
        news_tab = view.findViewById(R.id.news_tab);
        news_viewpager = view.findViewById(R.id.news_viewpager);
        //执行数据请求
        getData();
    }
    public void getData() {
        // Each call starts a new thread that is never cancelled, so a response can arrive after
        // the view is gone; the isAdded check below covers that.
        new Thread() {
            @Override
            public void run() {
                //新闻类型获取
                final String res = new ShowApiRequest("http://route.showapi.com/109-34",
                        "YOUR_SHOWAPI_APP_ID", "YOUR_SHOWAPI_SECRET")
                        .post();
                // Runs on mHandler's thread, which then touches the views.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject json_res = new JSONObject(res);
                            // optInt yields 0 when the key is missing, so a response without the
                            // code also passes the check below.
                            int resCode = json_res.optInt("showapi_res_code");

                            if (resCode == 0) {
                                // jsonToObject returns null on a parse failure, which the null
                                // check below handles by leaving the tabs empty.
                                TabInfo tabInfo = (TabInfo) JsonUtils.jsonToObject(res,TabInfo.class);
                                // Once the fragment has left its activity there are no views
                                // or child fragment manager to fill.
                                if (tabInfo != null && isAdded()) {
                                    // A new view calls getData again, so the lists start over.
                                    list.clear();
                                    fragments.clear();
                                    list.addAll(tabInfo.getShowapi_res_body().getChannelList());
                                    //手动在最前面添加“推荐” Tab
                                    TabInfo.ShowapiResBodyBean.ChannelListBean item = new TabInfo.ShowapiResBodyBean.ChannelListBean();
                                    // The recommended tab passes an empty channel id to its
                                    // NewsListFragment. For example, 5 fetched channels give 6
                                    // tabs, with this one at index 0.
                                    item.setChannelId("");
                                    item.setName("推荐");
                                    list.add(0, item);
                                    for (int i = 0; i < list.size(); i++) {
                                        // Fragments are created in list order, so the two lists
                                        // given to NewsTabAdapter line up index by index.
                                        fragments.add(NewsListFragment.newInstance(list.get(i).getChannelId()));
                                    }
                                    // The child fragment manager is used because the pages are
                                    // nested inside this fragment.
                                    FragmentManager fragmentManager = getChildFragmentManager();
                                    NewsTabAdapter adapter = new NewsTabAdapter(fragmentManager,fragments,list);
                                    news_viewpager.setAdapter(adapter);
                                    //ViewPager 与 TabLayout 产生绑定关系
                                    news_tab.setupWithViewPager(news_viewpager);
                                    //可以滚动，超出屏幕
                                    news_tab.setTabMode(TabLayout.MODE_SCROLLABLE);
                                    TabUtils.setIndicatorWidth(news_tab,30);
                                }
                            }

                        } catch (JSONException e) {
                            // Malformed JSON is only logged, so the tabs stay as they were.
                            e.printStackTrace();

                        }

                    }
                });
            }
        }.start();

    }

}
