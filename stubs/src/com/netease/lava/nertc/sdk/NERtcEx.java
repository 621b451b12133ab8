// Stand-in for the NetEase NERtc SDK (com.netease.lava), not served: an engine with no media and no server; channel joins are answered locally.
package com.netease.lava.nertc.sdk;

import com.netease.lava.nertc.impl.LocalRtcEngine;

public abstract class NERtcEx extends NERtc {

    public static NERtcEx getInstance() {
        return LocalRtcEngine.get();
    }
}
