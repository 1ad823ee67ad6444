/*
 * Defines the app's three custom permission name strings, each starting with the package name, for
 * cloud-to-device messages, push messages and MiPush receiving.
 */
package com.renvirix.teacher;

public final class Manifest {
  public static final class permission {
    /**
     * Permission to C2D_MESSAGE
     */
    public static final String C2D_MESSAGE = "com.renvirix.teacher.permission.C2D_MESSAGE";
    /**
     * Permission to MESSAGE
     */
    public static final String MESSAGE = "com.renvirix.teacher.push.permission.MESSAGE";
    /**
     * Permission to MIPUSH_RECEIVE
     */
    public static final String MIPUSH_RECEIVE = "com.renvirix.teacher.permission.MIPUSH_RECEIVE";
  }
}
