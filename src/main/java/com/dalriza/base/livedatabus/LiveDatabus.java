/*
 * Keeps one LiveData channel per string key in a process-wide singleton, made on first request.
 * Each Channel counts its setValue calls. with() wraps the channel in a NonSticky whose observers
 * are wrapped in SkipCurrent, which records the count at creation and passes a value on only after
 * the count has grown past it. Values set through either view reach the observers of both. The
 * Class argument only fixes the generic type and is not read.
 */
package com.dalriza.base.livedatabus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * An event bus of LiveData channels, one a key. withSticky(key) is the channel itself: an
 * observer also gets the value set before it observed. with(key) is the same channel without
 * that: an observer gets only the values set after it observed.
 */
public class LiveDatabus {
    /**
     * Shared by all callers. Reads and writes go through the synchronized withSticky.
     */
    private final Map<String, Channel<Object>> mChannels = new HashMap<>();

    /**
     * Holder idiom: class initialisation creates the single instance when getInstance is first
     * called.
     */
    private static class SingleHolder {
        private static final LiveDatabus instance = new LiveDatabus();
    }

    public static LiveDatabus getInstance() {
        return SingleHolder.instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> withSticky(String key, Class<T> type) {
        Channel<Object> channel = mChannels.get(key);
        if (channel == null) {
            channel = new Channel<>();
            mChannels.put(key, channel);
        }
        return (MutableLiveData<T>) channel;
    }

    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        // Each call makes a new NonSticky wrapper over the same shared channel.
        return new NonSticky<>((Channel<T>) withSticky(key, type));
    }

    private static class Channel<T> extends MutableLiveData<T> {
        /**
         * LiveData's postValue ends in setValue on the main thread, so posted values are counted
         * too.
         */
        private int mVersion;

        @Override
        public void setValue(T value) {
            mVersion++;
            super.setValue(value);
        }
    }

    /**
     * Hands everything to the channel; its observers skip the value the channel held when they
     * started observing.
     */
    private static class NonSticky<T> extends MutableLiveData<T> {
        private final Channel<T> mChannel;
        /**
         * Keyed by the caller's observer so removeObserver can find the wrapper. Only
         * observeForever wrappers are kept here.
         */
        private final Map<Observer<? super T>, SkipCurrent<T>> mForever = new HashMap<>();

        NonSticky(Channel<T> channel) {
            mChannel = channel;
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // The channel drops this wrapper by itself when the owner is destroyed.
            mChannel.observe(owner, new SkipCurrent<>(mChannel, observer));
        }

        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            SkipCurrent<T> wrapper = new SkipCurrent<>(mChannel, observer);
            mForever.put(observer, wrapper);
            mChannel.observeForever(wrapper);
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            SkipCurrent<T> wrapper = mForever.remove(observer);
            if (wrapper != null) {
                mChannel.removeObserver(wrapper);
            }
        }

        @Override
        public void setValue(T value) {
            mChannel.setValue(value);
        }

        @Override
        public void postValue(T value) {
            mChannel.postValue(value);
        }

        @Override
        public T getValue() {
            return mChannel.getValue();
        }
    }

    private static class SkipCurrent<T> implements Observer<T> {
        private final Channel<T> mChannel;
        private final Observer<? super T> mObserver;
        private final int mStartVersion;

        SkipCurrent(Channel<T> channel, Observer<? super T> observer) {
            mChannel = channel;
            mObserver = observer;
            // Example: a channel already set 3 times gives the wrapper a start of 3. LiveData
            // still delivers the held value on attach, but 3 > 3 fails, so that value is skipped.
            // The next setValue makes 4 and is passed on.
            mStartVersion = channel.mVersion;
        }

        @Override
        public void onChanged(T t) {
            if (mChannel.mVersion > mStartVersion) {
                mObserver.onChanged(t);
            }
        }
    }
}
