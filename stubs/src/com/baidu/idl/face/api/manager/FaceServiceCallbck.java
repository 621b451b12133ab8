// Stand-in for the Baidu face verification SDK (com.baidu.idl.face.api), not served: no licence is present here, so init reports failure and verification is refused.
package com.baidu.idl.face.api.manager;

import java.util.Map;

public interface FaceServiceCallbck {
    void onCallback(int resultCode, Map<String, Object> resultMap);
}
