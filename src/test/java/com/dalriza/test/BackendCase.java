package com.dalriza.test;

import org.junit.After;
import org.junit.Before;

import backend.BackendServer;

/**
 * A test on the app against a fresh backend stand-in, with the app pointed at it.
 */
public abstract class BackendCase extends AppTestCase {
    protected BackendServer server;

    @Before
    public void startBackend() {
        server = BackendServer.start();
        System.setProperty("easyhttp.baseUrl", server.url());
    }

    @After
    public void stopBackend() {
        System.clearProperty("easyhttp.baseUrl");
        server.stop();
    }
}
