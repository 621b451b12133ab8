/*
 * Payload that wraps one wifiState string; the empty constructor leaves it null.
 */
package com.garneno.mdt.employee.darshboard;

//H5需要原生返回wifi状态
public class ParamWifi {

  String wifiState;

  public ParamWifi() {
  }

  public ParamWifi(String wifiState) {
    this.wifiState = wifiState;
  }
}
