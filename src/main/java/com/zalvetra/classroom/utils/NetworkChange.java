/*
 * Lazily created shared Observable that broadcasts an integer network-state value to observers.
 * setChanged must come first, or notifyObservers sends nothing.
 */
package com.zalvetra.classroom.utils;

import java.util.Observable;

public class NetworkChange extends Observable {
    private static NetworkChange instance;

    public static NetworkChange getInstance() {
        if (instance == null) {
            instance = new NetworkChange();
        }
        return instance;
    }

    public void notifyDataChange(int num) {
        setChanged();//设置数据改变为true；
        notifyObservers(num);//通知观察者数据发生了改变，观察者如何进行刷新需要在观察者内部实现。
    }
}
