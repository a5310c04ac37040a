/*
 * Observer whose update is empty, so every notification it receives is ignored.
 */
package com.zalvetra.classroom.utils;

import java.util.Observable;
import java.util.Observer;

public class NetworkWatcher implements Observer {
    @Override
    public void update(Observable o, Object arg) {
    }
}
