// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by the Maven registry): renders the
// rows of one view type of a BaseProviderMultiAdapter: its layout (getLayoutId), how a row is
// filled (convert), a hook on each new holder (onViewHolderCreated) and the row's clicks.
package com.chad.library.adapter.base.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class BaseItemProvider<T> {

    private WeakReference<BaseProviderMultiAdapter<T>> adapter;
    private Context context;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();

    /** The view type (as returned by the adapter's getItemType) whose rows this provider renders. */
    public abstract int getItemViewType();

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void convert(@NonNull BaseViewHolder helper, T item);

    /** Inflates getLayoutId() into a new holder. */
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }

    /** Called once for each new holder of this provider's rows. */
    public void onViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
    }

    /** Row tapped, when the adapter has no OnItemClickListener. */
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, T data, int position) {
    }

    /** Row long-pressed, when the adapter has no OnItemLongClickListener; true if consumed. */
    public boolean onLongClick(@NonNull BaseViewHolder helper, @NonNull View view, T data, int position) {
        return false;
    }

    /** Registered child view tapped, when the adapter has no OnItemChildClickListener. */
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, T data, int position) {
    }

    /** Taps on the row's child views with these ids go to the adapter's child-click routing. */
    public void addChildClickViewIds(@IdRes int... ids) {
        for (int id : ids) {
            childClickViewIds.add(id);
        }
    }

    @NonNull
    public Set<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }

    /** The adapter this provider was added to, or null. */
    @Nullable
    public BaseProviderMultiAdapter<T> getAdapter() {
        return adapter != null ? adapter.get() : null;
    }

    /** Called by BaseProviderMultiAdapter.addItemProvider. */
    public void setAdapter(@NonNull BaseProviderMultiAdapter<T> adapter) {
        this.adapter = new WeakReference<>(adapter);
    }

    /** The context the rows are created in. */
    @NonNull
    public Context getContext() {
        if (context == null) {
            BaseProviderMultiAdapter<T> owner = getAdapter();
            if (owner != null) {
                return owner.getContext();
            }
            throw new IllegalStateException(getClass().getName() + " has created no row yet, so it has no context");
        }
        return context;
    }

    /** Called by BaseProviderMultiAdapter when it creates a row of this provider. */
    public void setContext(@NonNull Context context) {
        this.context = context;
    }
}
