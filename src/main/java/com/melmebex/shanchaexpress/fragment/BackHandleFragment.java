/*
 * Base for fragments that take part in back-key handling. On create it requires its host activity
 * to implement BackHandleInterface and keeps a reference to it. On every start it reports itself
 * to that host as the current fragment, so the host can route back presses to onBackPressed.
 */
package com.melmebex.shanchaexpress.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public abstract class BackHandleFragment extends Fragment {
    private BackHandleInterface backHandleInterface;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(getActivity() instanceof BackHandleInterface)) {
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        } else {
            this.backHandleInterface = (BackHandleInterface) getActivity();
        }
    }

    /**
     * 所有继承BackHandledFragment的子类都将在这个方法中实现物理Back键按下后的逻辑
     */
    public abstract boolean onBackPressed();

    @Override
    public void onStart() {
        super.onStart();
        // 告诉FragmentActivity，当前Fragment在栈顶
        backHandleInterface.onSelectedFragment(this);
    }
}
