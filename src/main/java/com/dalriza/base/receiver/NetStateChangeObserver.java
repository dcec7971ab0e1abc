/*
 * Gets the network type when a connection is up, or a call when none is.
 */
package com.dalriza.base.receiver;

public interface NetStateChangeObserver {
    void onNetConnected(NetworkType networkType);

    void onNetDisconnected();
}
