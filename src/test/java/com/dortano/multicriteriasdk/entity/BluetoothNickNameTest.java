/*
 * Checks BluetoothNickName.getTypeByNickName on meter names where the text of a shorter entry
 * appears inside a longer name.
 */
package com.dortano.multicriteriasdk.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The device type that startConnect gives a meter found by its Bluetooth name.
 */
public class BluetoothNickNameTest {

    @Test
    public void aNameHoldingAShorterEntrysTextGetsTheLongerEntrysType() {
        assertEquals(6, BluetoothNickName.getTypeByNickName("RBP-1"));
        assertEquals(37, BluetoothNickName.getTypeByNickName("Bluetooth BP"));
        assertEquals(23, BluetoothNickName.getTypeByNickName("BLE-EMP-Ui"));
        // MEDXING-IRT contains MEDXING yet gets 47, while the bare MEDXING on the last line gets
        // 43, so the contained shorter entry does not decide the type.
        assertEquals(47, BluetoothNickName.getTypeByNickName("MEDXING-IRT"));
        assertEquals(5, BluetoothNickName.getTypeByNickName("BPM-01"));
        assertEquals(43, BluetoothNickName.getTypeByNickName("MEDXING"));
    }
}
