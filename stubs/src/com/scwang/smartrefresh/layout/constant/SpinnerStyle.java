// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served: how a header or footer
// says it moves while the content is pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** Moves in with the content. */
    Translate
}
