// Stand-in for the Baidu face verification SDK (com.baidu.idl.face.api), not served: no licence is present here, so init reports failure and verification is refused.
package com.baidu.idl.face.api.manager;

public interface FaceInitCallback {
    void onCallback(int resultCode, String resultMsg);
}
