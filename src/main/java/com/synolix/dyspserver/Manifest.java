/*
 * Holds the two custom permission name strings the app declares, grouped under a nested permission
 * class.
 */
package com.synolix.dyspserver;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.synolix.dyspserver.permission.JPUSH_MESSAGE";

    public static final String RECEIVE_MSG = "com.synolix.dyspserver.permission.RECEIVE_MSG";
  }
}
