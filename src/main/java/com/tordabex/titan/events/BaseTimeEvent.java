/*
 * Holds four long time values for an event, beginTime, endTime, javaInTime and javaOutTime, each a
 * public field with a plain getter and setter; all start at 0 and nothing checks their order or
 * units.
 */
package com.tordabex.titan.events;

public class BaseTimeEvent {
  public long beginTime;
  public long endTime;
  public long javaInTime;
  public long javaOutTime;

  public long getBeginTime() {
    return beginTime;
  }

  public long getEndTime() {
    return endTime;
  }

  public long getJavaInTime() {
    return javaInTime;
  }

  public long getJavaOutTime() {
    return javaOutTime;
  }

  public void setBeginTime(long beginTime) {
    this.beginTime = beginTime;
  }

  public void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  public void setJavaInTime(long javaInTime) {
    this.javaInTime = javaInTime;
  }

  public void setJavaOutTime(long javaOutTime) {
    this.javaOutTime = javaOutTime;
  }
}
