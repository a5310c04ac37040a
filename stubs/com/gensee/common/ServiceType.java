// Stand-in for the Gensee player SDK (com.gensee, proprietary, not served), written from the
// app's callers.
package com.gensee.common;

/**
 * Kind of Gensee room a player joins.
 */
public enum ServiceType {
    WEBCAST,
    TRAINING
}
