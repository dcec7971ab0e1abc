/*
 * Checks two shared services using Robolectric's application. The first test shows that a sticky
 * channel replays a value set before observing, while a plain channel for the same key delivers
 * only later values, and that both see a new value. The second initializes MMKV, reads back values
 * written through the raw MMKV handle and an object stored with putObject, and expects null for an
 * absent key.
 */
package com.dalriza.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;
import org.robolectric.RuntimeEnvironment;

import com.dalriza.base.livedatabus.LiveDatabus;
import com.dalriza.base.storage.MmkvHelper;
import com.tencent.mmkv.MMKV;

import com.dalriza.test.AppTestCase;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LiveDatabusAndStorageTest extends AppTestCase {

    @Test
    public void stickyChannelDeliversTheEarlierValueAndPlainChannelOnlyLaterOnes() {
        // the patient picker sets the value, then the form that opened it observes
        LiveDatabus.getInstance().withSticky("sticky-key", String.class).setValue("张三");
        List<String> sticky = new ArrayList<>();
        LiveDatabus.getInstance().withSticky("sticky-key", String.class).observeForever(sticky::add);
        assertEquals(List.of("张三"), sticky);

        List<String> plain = new ArrayList<>();
        MutableLiveData<String> channel = LiveDatabus.getInstance().with("sticky-key", String.class);
        // observeForever needs no lifecycle owner, so each setValue fills the lists at once.
        channel.observeForever(plain::add);
        assertTrue(plain.isEmpty());
        // a value set on the sticky side after observing reaches the plain observer too
        LiveDatabus.getInstance().withSticky("sticky-key", String.class).setValue("李四");
        assertEquals(List.of("李四"), plain);
        assertEquals(List.of("张三", "李四"), sticky);
    }

    @Test
    public void mmkvHelperRoundTripsValuesAndObjects() {
        // MMKV must be initialized with a context before the helper's store is used.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MmkvHelper helper = MmkvHelper.getInstance();
        helper.getMmkv().encode("init_protocol", true);
        helper.getMmkv().encode("deviceId", "abc");
        assertTrue(helper.getMmkv().decodeBool("init_protocol", false));
        assertEquals("abc", helper.getMmkv().decodeString("deviceId"));
        assertNull(helper.getObject("missing", Set.class));

        helper.putObject("login_cookie", Set.of("SESSION=1"));
        // Set.copyOf compares only the contents, whatever Set type getObject returns.
        assertEquals(Set.of("SESSION=1"), Set.copyOf(helper.getObject("login_cookie", Set.class)));
    }
}
