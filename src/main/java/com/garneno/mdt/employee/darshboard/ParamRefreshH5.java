/*
 * Payload for the refresh message; refresh carries its flag as a string, not a boolean.
 */
package com.garneno.mdt.employee.darshboard;

public class ParamRefreshH5 {

  //true 刷新 false或其他不刷新
  public String refresh;

  public ParamRefreshH5() {
  }

  public ParamRefreshH5(String refresh) {
    this.refresh = refresh;
  }

}
