/*
 * Package-private payload that holds the page status as one string.
 */
package com.garneno.mdt.employee.darshboard;

//当前页是否在前台
class ParamStatus {
  String pageStatus;

  public ParamStatus(String pageStatus) {
    this.pageStatus = pageStatus;
  }
}
