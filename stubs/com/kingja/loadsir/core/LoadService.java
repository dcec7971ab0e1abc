// Stand-in for LoadSir (not served by the Maven registry): switches one registered view between
// its content and the state pages.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Made by LoadSir.register. The target sits in a FrameLayout container that took its place (and
 * its layout params) in the parent; state views are inflated into the same container on first
 * use. Calls made off the main thread are posted to it.
 */
public class LoadService {

    private final Context context;
    private final View content;
    private final FrameLayout container;
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Callback current;

    LoadService(View target, Callback.OnReloadListener onReloadListener, List<Callback> copies,
                Class<? extends Callback> defaultCallback) {
        this.content = target;
        this.context = target.getContext();
        this.container = new FrameLayout(context);

        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeViewAt(index);
            if (params != null) {
                parent.addView(container, index, params);
            } else {
                parent.addView(container, index);
            }
        } else if (params != null) {
            container.setLayoutParams(params);
        }
        container.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        for (Callback callback : copies) {
            callback.setCallback(context, onReloadListener);
            callbacks.put(callback.getClass(), callback);
        }
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    /** Shows the registered content and hides any state view. */
    public void showSuccess() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                hideCurrent();
                content.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows the state of this class in place of the content.
     *
     * @throws IllegalArgumentException if no callback of this class was added to LoadSir
     */
    public void showCallback(final Class<? extends Callback> callbackClass) {
        final Callback callback = require(callbackClass);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (current == callback) {
                    return;
                }
                hideCurrent();
                View view = viewOf(callback);
                content.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                current = callback;
                callback.attach();
            }
        });
    }

    /**
     * Hands the state view of this class (inflated now if needed, not shown) to transport, so
     * the caller can change it.
     *
     * @throws IllegalArgumentException if no callback of this class was added to LoadSir
     */
    public LoadService setCallBack(final Class<? extends Callback> callbackClass, final Transport transport) {
        final Callback callback = require(callbackClass);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                transport.order(context, viewOf(callback));
            }
        });
        return this;
    }

    private Callback require(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            throw new IllegalArgumentException("The callback " + (callbackClass == null ? null : callbackClass.getName())
                    + " was not added to LoadSir with addCallback");
        }
        return callback;
    }

    /** The state's view, added to the container (hidden) the first time. */
    private View viewOf(Callback callback) {
        boolean created = !callback.hasRootView();
        View view = callback.getRootView(container);
        if (created) {
            view.setVisibility(View.GONE);
            container.addView(view);
        }
        return view;
    }

    private void hideCurrent() {
        if (current != null) {
            Callback shown = current;
            current = null;
            viewOf(shown).setVisibility(View.GONE);
            shown.detach();
        }
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
