// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), not served: a WebView with a two-way message
// bridge. When a page has loaded it gets window.WebViewJavascriptBridge (init, registerHandler,
// callHandler, send) and the WebViewJavascriptBridgeReady event; its messages reach the handlers
// registered here through a JavaScript interface, and callHandler reaches the page's handlers
// through evaluateJavascript. Calls made before the page is ready wait for it.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String INTERFACE_NAME = "AndroidJsBridge";
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=1,defaultHandler=null,queue=[];"
            + "function post(m){" + INTERFACE_NAME + ".send(JSON.stringify(m));}"
            + "function doSend(m,cb){if(cb){var id='cb_'+(uid++)+'_'+Date.now();callbacks[id]=cb;m.callbackId=id;}post(m);}"
            + "function dispatch(json){var m=JSON.parse(json);"
            + "var rc=m.callbackId?function(d){post({responseId:m.callbackId,responseData:d});}:function(){};"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;if(h){h(m.data,rc);}}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;var q=queue;queue=null;for(var i=0;i<q.length;i++){dispatch(q[i]);}},"
            + "send:function(data,cb){doSend({data:data},cb);},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){doSend({handlerName:name,data:data},cb);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var f=callbacks[m.responseId];if(f){delete callbacks[m.responseId];f(m.responseData);}return;}"
            + "if(queue){queue.push(json);}else{dispatch(json);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final List<String> startupMessages = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean pageReady;
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Gives this process its own WebView data directory (Android 9+ forbids sharing one). */
    public static void setDataDirectorySuffix(String suffix) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(suffix);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // The page reaches native code through this JavaScript interface; JsBridge itself passes
        // page messages by URL loads caught in shouldOverrideUrlLoading.
        addJavascriptInterface(new JsInterface(), INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler of that name; its answer goes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            return;
        }
        queueOrDispatch(message.toString());
    }

    @Override
    public void loadUrl(String url) {
        // pageReady goes back to false on every loadUrl, so callHandler messages and answers to
        // the page queue again until that page has finished.
        pageReady = false;
        super.loadUrl(url);
    }

    /** Called by BridgeWebViewClient once a page has loaded. */
    void onPageLoaded() {
        pageReady = true;
        // The page side comes from the BRIDGE_JS string here, run after each finished load;
        // JsBridge loads its WebViewJavascriptBridge.js from assets instead.
        evaluateJavascript(BRIDGE_JS, null);
        List<String> pending = new ArrayList<>(startupMessages);
        startupMessages.clear();
        for (String json : pending) {
            dispatchToPage(json);
        }
    }

    private void queueOrDispatch(String json) {
        if (pageReady) {
            dispatchToPage(json);
        } else {
            startupMessages.add(json);
        }
    }

    private void dispatchToPage(String json) {
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(json) + ");", null);
    }

    private static String text(JSONObject message, String key) {
        Object value = message.opt(key);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    private void handleMessageFromPage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = text(message, "responseId");
        if (responseId != null) {
            CallBackFunction callBack = responseCallbacks.remove(responseId);
            if (callBack != null) {
                callBack.onCallBack(text(message, "responseData"));
            }
            return;
        }
        final String callbackId = text(message, "callbackId");
        CallBackFunction answer = callbackId == null ? data -> { } : data -> {
            JSONObject response = new JSONObject();
            try {
                response.put("responseId", callbackId);
                response.put("responseData", data);
            } catch (JSONException e) {
                return;
            }
            queueOrDispatch(response.toString());
        };
        // A message with no handlerName, or one that is not registered, is dropped and its
        // callback never answered; JsBridge gives such messages to a default handler set by
        // setDefaultHandler, which this stub does not have.
        String handlerName = text(message, "handlerName");
        BridgeHandler handler = handlerName != null ? handlers.get(handlerName) : null;
        if (handler != null) {
            handler.handler(text(message, "data"), answer);
        }
    }

    /** The page's way in; public, as the WebView calls it by reflection. */
    public final class JsInterface {
        @JavascriptInterface
        public void send(final String json) {
            mainHandler.post(() -> handleMessageFromPage(json));
        }
    }
}
