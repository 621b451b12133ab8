// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk), not served: an in-process, in-memory IM with no server.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
