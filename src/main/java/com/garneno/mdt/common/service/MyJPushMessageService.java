/*
 * Empty subclass of the JPush message service that adds no behaviour of its own.
 */
package com.garneno.mdt.common.service;

import cn.jpush.android.service.JPushMessageService;

public class MyJPushMessageService extends JPushMessageService {
}
