/*
 * Picks server endpoints and timing values from two static flags, dev and oversea. Each getter
 * checks dev first, so dev wins when both are set. Getters that also check oversea fall back to
 * the default release value when neither flag is set. The flags are plain static fields with
 * setters, so each getter returns what fits the flags at the moment of the call, and values
 * fetched earlier are not updated.
 */
package com.netease.lava.nertc.impl;

public class Config {
    /**
     * Checked before isOverSea in every getter that reads both, so setting it overrides the
     * oversea choice.
     */
    private static boolean isDevEnv = false;
    /**
     * Read only by getters that have an oversea branch. Server env, statistic interval, compat
     * refresh interval, cloud proxy and the grow device app id ignore it.
     */
    private static boolean isOverSea = false;


    public static void enableDevEnv(boolean dev) {
        isDevEnv = dev;
    }

    public static void enableOverSea(boolean oversea) {
        isOverSea = oversea;
    }

    public static boolean isOverSea() {
        return isOverSea;
    }

    public static boolean isDevEnv() {
        return isDevEnv;
    }

    /**
     * Only two labels exist, so oversea builds report the release label.
     */
    public static final String getServerEnv() {
        if (isDevEnv)
            return "dev";
        else
            return "rel";
    }

    public static final String getLBSServer() {
        if (isDevEnv)
            return "https://wecan-lbs-qa.netease.im/api/v1/domains";
        else if (isOverSea)
            return "https://lbs-overseas.yunxinvcloud.com/api/v1/domains";
        else
            return "https://wecan-lbs.netease.im/api/v1/domains";
    }

    public static final String getChannelServer() {
        if (isDevEnv)
            return "https://webtest.netease.im/nrtcproxy/nrtc/getChannelInfos.action";
        else if (isOverSea) {
            return "https://nrtc-overseas.yunxinvcloud.com/nrtc/getChannelInfos.action";
        } else
            return "https://nrtc.netease.im/nrtc/getChannelInfos.action";
    }

    public static final String getCreateChannelServer() {
        if (isDevEnv)
            return "https://webtest.netease.im/nrtcproxy/nrtc/createChannel.action";
        else if (isOverSea) {
            return "https://nrtc-overseas.yunxinvcloud.com/nrtc/createChannel.action";
        } else
            return "https://nrtc.netease.im/nrtc/createChannel.action";
    }

    /**
     * Dev and the default branch return the same endpoint here, so only the oversea flag changes
     * the result.
     */
    public static final String getStatisticServer() {
        if (isDevEnv)
            return "https://statistic.live.126.net/statics/report/common/form";
        else if (isOverSea) {
            return "https://statistic-overseas.yunxinfw.com/statics/report/common/form";
        } else
            return "https://statistic.live.126.net/statics/report/common/form";
    }

    public static final String getCompatConfigServer() {
        if (isDevEnv)
            return "https://webtest.netease.im/lbs/cc/nrtc/v2";
        else if (isOverSea) {
            return "https://lbs-overseas.yunxinvcloud.com/cc/nrtc/v2";
        } else
            return "https://wecan-lbs.netease.im/cc/nrtc/v2";
    }

    /**
     * Dev reports every 1000 ms, twice as often as the 2000 ms used otherwise.
     */
    public static final long getStatisticIntervalMS() {
        if (isDevEnv)
            return 1 * 1000;
        else
            return 2 * 1000;
    }

    /**
     * Dev refreshes every 6 * 1000 * 10 = 60,000 ms, one minute. Otherwise 86,400,000 ms per day
     * divided by 4 gives 21,600,000 ms, every six hours. The int product stays below the int limit
     * before widening to long.
     */
    public static final long getCompatRefreshIntervalMS() {
        if (isDevEnv)
            return 6 * 1000 * 10;
        else
            return (24 * 3600) * 1000 / 4;
    }

    public static final String getRoomServer() {
        if (isDevEnv)
            return "https://roomserver-greytest.netease.im/v2/sdk/rooms";
        else if (isOverSea) {
            return "https://call-overseas.yunxinvcloud.com/v2/sdk/rooms";
        } else
            return "https://roomserver.netease.im/v2/sdk/rooms";
    }

    /**
     * Has no oversea branch, so oversea builds get the release endpoint.
     */
    public static final String getCloudProxyServer() {
        if (isDevEnv)
            return "https://ap-qa-jd.netease.im/v1/g2/getCloudProxyInfo";
        else
            return "https://ap-prd-jd.netease.im/v1/g2/getCloudProxyInfo";
    }

    public static final String getSDKConfigServer() {
        if (isDevEnv)
            return "http://webtest.netease.im/nrtcproxy/nrtc/getSdkConfig.action";
        else if (isOverSea) {
            return "https://nrtc-overseas.yunxinvcloud.com/nrtc/getSdkConfig.action";
        } else
            return "https://nrtc.netease.im/nrtc/getSdkConfig.action";
    }

    public static final String getNTPServer() {
        if (isDevEnv)
            return "https://webtest.netease.im/nrtcproxy/nrtc/ntp.action";
        else if (isOverSea) {
            return "https://nrtc-overseas.yunxinvcloud.com/nrtc/ntp.action";
        } else
            return "https://nrtc.netease.im/nrtc/ntp.action";
    }

    /**
     * Like the statistic server, dev and default share one endpoint and only oversea differs.
     */
    public static final String getReportBackUpServer() {
        if (isDevEnv)
            return "https://statistic.live.126.net/statics/report/nrtc2/sdkstats";
        else if (isOverSea) {
            return "https://statistic-overseas.yunxinfw.com/statics/report/nrtc2/sdkstats";
        } else
            return "https://statistic.live.126.net/statics/report/nrtc2/sdkstats";
    }

    /**
     * Dev and default again return the same endpoint; only the oversea flag switches it.
     */
    public static final String getReportDispatchServer() {
        if (isDevEnv)
            return "http://statistic.live.126.net/lps-websocket/websocket/dispatch";
        else if (isOverSea) {
            return "http://statistic-overseas.yunxinfw.com/lps-websocket/websocket/dispatch";
        } else
            return "http://statistic.live.126.net/lps-websocket/websocket/dispatch";
    }

    /**
     * Same pattern: only the oversea flag changes which endpoint is returned.
     */
    public static String getProbeServer() {
        if (isDevEnv)
            return "https://rtc-supervisor.netease.im/dispatch/probe";
        else if (isOverSea) {
            return "https://supervisor-overseas.yunxinvcloud.com.netease.im/dispatch/probe";
        } else
            return "https://rtc-supervisor.netease.im/dispatch/probe";
    }

    /**
     * Returns one fixed value regardless of either flag.
     */
    public static final String getGrowDeviceAppId() {
        return "YOUR_GROW_DEVICE_APP_ID";
    }
}
