// Stand-in for the CC live SDK (com.bokecc, proprietary, not served), written from the app's
// callers.
package com.bokecc.sdk.mobile.live.pojo;

/**
 * Room template of a live or replay login. The stand-in has no server, so it carries no values.
 */
public class TemplateInfo {
}
