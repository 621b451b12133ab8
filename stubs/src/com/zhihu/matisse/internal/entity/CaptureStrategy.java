// Stand-in for Matisse (com.zhihu.matisse), not served: where a captured photo would be stored and
// which FileProvider authority shares it.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
