/*
 * Lets an API call return a mark at once while its action task runs later, either on the calling
 * thread or posted to a given handler. A delayed check on the shared misc handler tells the
 * listener about a timeout unless the mark is done by then. done() fires apiDone at most once. Two
 * atomic flags keep "finished" apart from "being triggered right now", and the mark carries its
 * parameters in a plain list.
 */
package com.netease.lava.nertc.impl;

import android.os.Handler;
import android.util.Log;

import com.netease.lava.api.Trace;
import com.netease.lava.base.thread.CancelableTask;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/*
帮助 类似 setClientRole 等 API 快速返回 mark , 然后在 SDK 内部执行 action , 解决 SDK 内部状态未安装 API 顺序执行的问题。
Attention : 
1- 派发到 SDK 内部线程执行的 action , 不一定 保序，需要注意 action 内部执行策略，是否需要排队等待。
2- mark done 后 action 再次调用无效。
3- mark 可能会超时， 需要内部自己处理 done。

 */
public class APIStatusMark {

    private static final String LOG_TAG = "APIStatusMark";
    private static final long DEFAULT_TIME_OUT = 5 * 1000L;
    /**
     * Shared by all marks, so each mark gets its own id for log lines, starting at 1.
     */
    private static final AtomicInteger ATOMIC_INTEGER = new AtomicInteger(0);

    public enum APIType {
        SET_CLIENT_ROLE,
        START_CHANNEL_MEDIA_RELAY,
        UPDATE_CHANNEL_MEDIA_RELAY,
    }

    public interface APIStatusListener {
        // api 超时
        void apiMarkTimeout(APIStatusMark statusMark);

        // api 完成
        void apiDone(APIStatusMark statusMark);
    }

    private Handler actionHandler;
    private final CancelableTask apiActionTask;
    private final APIType apiType;
    private final long userCallTime;
    private final long timeOutMs;
    private final long id;
    /**
     * Flipped once by done() and never reset; once set, action() and the timeout check both do
     * nothing.
     */
    private AtomicBoolean hadDone = new AtomicBoolean(false);
    /**
     * Guards only the triggering call in action() and is cleared in its finally block, so with a
     * handler it is false again as soon as the post returns, before the task runs.
     */
    private AtomicBoolean isActioning = new AtomicBoolean(false);
    private ArrayList<Object> paramList = new ArrayList<>();
    private APIStatusListener apiStatusListener;
    private boolean timeOutActionDirectly = false;

    public APIStatusMark(Handler apiHandler, APIType apiType, CancelableTask apiActionTask) {
        this(apiHandler, apiType, apiActionTask, DEFAULT_TIME_OUT);
    }

    public APIStatusMark(Handler apiHandler, APIType apiType, CancelableTask apiActionTask, long timeOutMs) {
        // A timeout of zero or less schedules no check, so apiMarkTimeout never fires for that
        // mark.
        if (timeOutMs > 0) {
            SharedThread.getMisc().getHandler().postDelayed(() -> {
                timeOut();
            }, timeOutMs);
        }
        this.actionHandler = apiHandler;
        this.apiType = apiType;
        this.userCallTime = System.currentTimeMillis();
        this.apiActionTask = apiActionTask;
        this.timeOutMs = timeOutMs;
        this.id = ATOMIC_INTEGER.incrementAndGet();
        logI("ctor");
    }

    // 返回是否是自己触发的
    public boolean done() {
        // compareAndSet lets exactly one caller win, so apiDone is delivered at most once even
        // when several threads call done().
        boolean isFirstDone = hadDone.compareAndSet(false, true);
        if (isFirstDone) {
            logI("done, timeout: " + hadTimeout());
            if (apiStatusListener != null) {
                apiStatusListener.apiDone(this);
            }
        }
        return isFirstDone;
    }

    //判断该任务已经完成
    public boolean hadDone() {
        return hadDone.get();
    }

    // 判断 mark 是否超时
    public boolean hadTimeout() {
        // Uses wall-clock time since construction. With 5000 ms, a call 5001 ms after creation
        // returns true, whether or not the delayed check has run.
        return System.currentTimeMillis() - userCallTime > timeOutMs;
    }

    public void addPara(Object para) {
        paramList.add(para);
    }

    public APIType getApiType() {
        return apiType;
    }

    public ArrayList<Object> getParamList() {
        // Returns the same list that addPara appends to, not a copy.
        return paramList;
    }

    public void setAPIStatusListener(APIStatusListener apiStatusListener) {
        this.apiStatusListener = apiStatusListener;
    }

    /*
    触发 action,
    mark done 后 无效。
     */
    public void action() {
        if (hadDone()) {
            return;
        }

        // A caller arriving while another is still inside this method returns here without running
        // the task.
        if (!markAction()) {
            return;
        }

        try {
            if (apiActionTask == null) {
                done();
                return;
            }
            logI("action");
            Handler handler = actionHandler;
            if (handler == null) {
                // Without a handler the task runs on the calling thread, and done() follows only
                // if run() returns normally. An exception skips done() and is logged below.
                apiActionTask.run();
                done();
            } else {
                // Exceptions from the posted run are not caught by this try block; done() runs
                // after the task on the handler's thread.
                handler.post(() -> {
                    apiActionTask.run();
                    done();
                });
            }
        } catch (Exception e) {
            logE("action exception: " + Log.getStackTraceString(e));
        } finally {
            isActioning.set(false);
        }
    }

    //是否正在执行
    public boolean inActioning() {
        return isActioning.get() && !hadDone();
    }

    // 标记正在执行，已在执行则返回 false
    public boolean markAction() {
        return isActioning.compareAndSet(false, true);
    }

    // 超时后直接执行
    public void timeOutActionDirectly(boolean directly) {
        this.timeOutActionDirectly = directly;
    }

    public boolean isTimeOutActionDirectly() {
        return this.timeOutActionDirectly;
    }

    private void timeOut() {
        if (hadDone()) {
            return;
        }
        logI("timeOut");
        if (apiStatusListener != null) {
            // Only notifies the listener and leaves the mark not done, so the listener decides
            // whether to call done() or action().
            apiStatusListener.apiMarkTimeout(APIStatusMark.this);
        }
    }

    private void logI(String content) {
        Trace.i(LOG_TAG, "[ " + apiType + "#" + id + " ] , " + content);
    }

    private void logE(String error) {
        Trace.e(LOG_TAG, "[ " + apiType + "#" + id + " ] , " + error);
    }

}
