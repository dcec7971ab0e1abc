// Stand-in for LoadSir (not served by the Maven registry): one state page (loading, empty,
// timeout, ...) that a LoadService can show in place of its target view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;

/**
 * A state page. Subclasses give the layout through {@link #onCreateView()} and may override the
 * hooks. Instances added to LoadSir are prototypes: every LoadService works on its own copy
 * (see {@link #copy()}), so each registered target gets its own views.
 */
public abstract class Callback implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Called when a state view is clicked; LoadService passes it the clicked view. */
    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }

    private transient Context context;
    private transient OnReloadListener onReloadListener;
    private transient View rootView;

    public Callback() {
    }

    /** The layout resource inflated for this state. */
    protected abstract int onCreateView();

    /**
     * Called when the state view is clicked. Return true to consume the click; false (the
     * default) passes it on to the OnReloadListener given to register.
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Called once, right after the view was inflated. */
    protected void onViewCreate(Context context, View view) {
    }

    /** Called each time the view is shown. */
    protected void onAttach(Context context, View view) {
    }

    /** Called each time the view is hidden again. */
    protected void onDetach() {
    }

    /** Binds this copy to the context of its target and the listener given to register. */
    public void setCallback(Context context, OnReloadListener onReloadListener) {
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    public Context getContext() {
        return context;
    }

    /** Whether the view has been inflated yet. */
    public boolean hasRootView() {
        return rootView != null;
    }

    /**
     * The state view, inflated on first use into (but not attached to) parent. A click on it
     * goes to onReloadEvent and then, unless consumed, to the OnReloadListener.
     */
    public View getRootView(ViewGroup parent) {
        if (rootView != null) {
            return rootView;
        }
        if (context == null) {
            throw new IllegalStateException(getClass().getName() + " is not bound to a context");
        }
        final View view = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadEvent(context, view)) {
                    return;
                }
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        });
        rootView = view;
        onViewCreate(context, view);
        return view;
    }

    /** Called by LoadService when the view is shown. */
    public void attach() {
        if (rootView != null) {
            onAttach(context, rootView);
        }
    }

    /** Called by LoadService when the view is hidden. */
    public void detach() {
        onDetach();
    }

    /**
     * A fresh copy without views: built with the class's no-argument constructor, or, when it
     * has none, through a serialization round trip (which keeps the serializable fields).
     */
    public Callback copy() {
        try {
            Constructor<? extends Callback> constructor = getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException | RuntimeException noDefaultConstructor) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(this);
                out.close();
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
                return (Callback) in.readObject();
            } catch (Exception e) {
                throw new IllegalStateException("cannot copy " + getClass().getName(), e);
            }
        }
    }
}
