/*
 * Message envelope that pairs a name, such as one of the constants below, with a typed parameters
 * payload.
 */
package com.garneno.mdt.employee.darshboard;

//消息数据格式
public class H5Param<T> {
  public static final String NAME_WIFI = "wifiState";
  public static final String NAME_REFRESH_H5 = "refreshH5";
  public static final String NAME_SAVE_RESULT = "saveResult";
  public static final String NAME_PAGE_STATUS = "pageStatus";

  String name;
  T parameters;
}
