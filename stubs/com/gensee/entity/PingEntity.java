// Stand-in for the Gensee player SDK (com.gensee, proprietary, not served), written from the
// app's callers.
package com.gensee.entity;

/**
 * One entry of the data-centre list sent while joining. The stand-in has no server, so it never
 * sends one.
 */
public class PingEntity {
}
