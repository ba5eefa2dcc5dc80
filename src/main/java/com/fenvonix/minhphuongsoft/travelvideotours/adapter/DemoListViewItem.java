package com.fenvonix.minhphuongsoft.travelvideotours.adapter;

/*
* Interface describing items that can appear in a list view.
*/

public interface DemoListViewItem {
    String getTitle();

    String getDisabledText();

    boolean isEnabled();
}
