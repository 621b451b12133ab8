// Stand-in for the NetEase NERtc SDK (com.netease.lava), not served: an engine with no media and no server; channel joins are answered locally.
package com.netease.lava.base.thread;

/**
 * A task that does nothing once cancelled.
 */
public abstract class CancelableTask implements Runnable {
    private volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }

    @Override
    public final void run() {
        if (!canceled) {
            runTask();
        }
    }

    protected abstract void runTask();
}
