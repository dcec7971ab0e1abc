package com.dalriza.test;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric, InetAddresses.isNumericAddress resolves the name, so any host that resolves
 * (localhost) counts as an IP address, and the OSS SDK then builds an IP-style request for the
 * backend stand-in's object store. As on a device: only an IPv4 or IPv6 literal is numeric.
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {

    @Implementation
    public static boolean isNumericAddress(String address) {
        return address.matches("[0-9]+(\\.[0-9]+){3}") || address.contains(":");
    }
}
