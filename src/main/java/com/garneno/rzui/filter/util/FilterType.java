/*
 * Plain holder pairing a description with a list of child strings; both public fields start null.
 */
package com.garneno.rzui.filter.util;

import java.util.List;

public class FilterType {

    public String desc;
    public List<String> child;
}
