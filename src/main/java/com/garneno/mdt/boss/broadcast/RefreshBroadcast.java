/*
 * Receives refresh broadcasts and forwards them to a single OnRefresh callback. The low-price
 * action calls onRefreshLp, the high-price action calls onRefreshHp, and any other action is
 * ignored.
 */
package com.garneno.mdt.boss.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RefreshBroadcast extends BroadcastReceiver {

    public static final String ACTION_REFRESH_HP = "mdt.action.refresh.hp";
    public static final String ACTION_REFRESH_LP = "mdt.action.refresh.lp";

    private OnRefresh onRefresh;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_REFRESH_LP.equals(action)) {
            // setOnRefresh has to be called before a matching broadcast arrives, because the
            // callback is used here without a null check.
            onRefresh.onRefreshLp();
        } else if (ACTION_REFRESH_HP.equals(action)) {
            onRefresh.onRefreshHp();
        }
    }

    public void setOnRefresh(OnRefresh onRefresh) {
        this.onRefresh = onRefresh;
    }

    public interface OnRefresh {
        void onRefreshLp();

        void onRefreshHp();
    }
}
