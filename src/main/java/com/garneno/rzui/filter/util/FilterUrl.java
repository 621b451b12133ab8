package com.garneno.rzui.filter.util;

/**
 * The last choice made in a drop-down menu: the tab it was made in, the title of the chosen entry
 * and, for list menus, the chosen entry's key. The adapters fill it before they report the choice,
 * so the listeners read it from here.
 */
public class FilterUrl {

    private static final FilterUrl INSTANCE = new FilterUrl();

    public int position;
    public String positionTitle = "";
    public String singleListPosition = "";

    private FilterUrl() {
    }

    public static FilterUrl instance() {
        return INSTANCE;
    }
}
