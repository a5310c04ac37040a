// Stand-in for the Gensee player SDK (com.gensee, proprietary, not served), written from the
// app's callers.
package com.gensee.taskret;

/**
 * Result of one player request: success flag, result code and a message.
 */
public interface OnTaskRet {

    void onTaskRet(boolean success, int code, String message);
}
