/*
 * Lets a host activity learn which BackHandleFragment started most recently.
 */
package com.melmebex.shanchaexpress.fragment;

public interface BackHandleInterface {
    void onSelectedFragment(BackHandleFragment selectedFragment);
}
