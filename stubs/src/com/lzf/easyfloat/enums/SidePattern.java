// Stand-in for EasyFloat (com.lzf.easyfloat), not served: where a floating view settles after it is
// dragged.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    /** Stays where it is dropped. */
    DEFAULT,
    /** Settles against the left edge. */
    RESULT_LEFT,
    /** Settles against the right edge. */
    RESULT_RIGHT,
    /** Settles against the nearer of the left and right edges. */
    RESULT_HORIZONTAL
}
