/*
 * Plain holder of a description string and a list of child strings.
 */
package com.syvolio.telemedicine.widget.dropdownmenu.filter.util;

import java.util.List;

/**
 * @Desc: filter type
 */
public class FilterType {
    public String desc;
    public List<String> child;
}
