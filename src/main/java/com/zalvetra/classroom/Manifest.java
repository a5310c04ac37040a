/*
 * Holds the app's custom permission names as string constants, each prefixed with the app package,
 * grouped so code can reference them as Manifest.permission fields.
 */
package com.zalvetra.classroom;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.zalvetra.classroom.permission.JPUSH_MESSAGE";
    public static final String PROCESS_PUSH_MSG = "com.zalvetra.classroom.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.zalvetra.classroom.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.zalvetra.classroom.permission.PUSH_WRITE_PROVIDER";
  }
}
