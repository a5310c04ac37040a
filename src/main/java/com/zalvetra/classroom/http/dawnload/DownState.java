package com.zalvetra.classroom.http.dawnload;

/**
 * Where a DownInfo's download stands. A new DownInfo is START (not begun); FINISH means the file
 * is complete at its save path.
 */
public enum DownState {
    START,
    /**
     * Set by startDown as the request is made, before any byte arrives.
     */
    DOWN,
    PAUSE,
    STOP,
    ERROR,
    FINISH
}
