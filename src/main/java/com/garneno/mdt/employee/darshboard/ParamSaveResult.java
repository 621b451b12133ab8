/*
 * Payload that carries a save outcome as a single result string.
 */
package com.garneno.mdt.employee.darshboard;

public class ParamSaveResult {

  public String result;

  public ParamSaveResult() {
  }

  public ParamSaveResult(String result) {
    this.result = result;
  }

}
