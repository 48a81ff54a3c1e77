/*
 * Public class with an empty no-argument constructor and no fields or methods.
 */
package com.solrivio.android;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
