// Stand-in for LoadSir (not served by the Maven registry): holds the state pages configured once
// for the app and wraps target views in LoadServices.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * LoadSir.beginBuilder().addCallback(...).setDefaultCallback(...).commit() sets the default
 * instance; LoadSir.getDefault().register(view, listener) wraps a view.
 */
public class LoadSir {

    private static volatile LoadSir defaultLoadSir;

    private final List<Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        this.callbacks = Collections.unmodifiableList(new ArrayList<>(builder.callbacks));
        this.defaultCallback = builder.defaultCallback;
    }

    /** The instance set by the last Builder.commit(); one without callbacks before that. */
    public static LoadSir getDefault() {
        if (defaultLoadSir == null) {
            synchronized (LoadSir.class) {
                if (defaultLoadSir == null) {
                    defaultLoadSir = new LoadSir(new Builder());
                }
            }
        }
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Replaces target in its parent by a FrameLayout holding it, gives the new LoadService its
     * own copies of the added callbacks, and shows the default callback if one was set (the
     * content otherwise). The listener gets clicks on state views that their callback does not
     * consume.
     */
    public LoadService register(View target, Callback.OnReloadListener onReloadListener) {
        List<Callback> copies = new ArrayList<>();
        for (Callback callback : callbacks) {
            copies.add(callback.copy());
        }
        return new LoadService(target, onReloadListener, copies, defaultCallback);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        /** Adds a state; one callback per class, a later one of the same class replaces it. */
        public Builder addCallback(Callback callback) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i).getClass() == callback.getClass()) {
                    callbacks.set(i, callback);
                    return this;
                }
            }
            callbacks.add(callback);
            return this;
        }

        /** The state shown as soon as a view is registered. */
        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        /** Makes this configuration the one returned by getDefault(). */
        public void commit() {
            defaultLoadSir = new LoadSir(this);
        }
    }
}
