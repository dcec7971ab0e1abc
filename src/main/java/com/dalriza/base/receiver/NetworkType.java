/*
 * Four network states, one of them meaning no connection, as plain constants with no fields or
 * methods.
 */
package com.dalriza.base.receiver;

public enum NetworkType {
    NETWORK_WIFI, NETWORK_MOBILE, NETWORK_OTHER, NETWORK_NONE
}
