// Stand-in for the Gensee player SDK (com.gensee, proprietary, not served), written from the
// app's callers.
package com.gensee.entity;

/**
 * A red-packet result from the room. The stand-in has no server, so it never sends one.
 */
public class RewardResult {
}
