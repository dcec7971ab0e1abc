// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by the Maven registry): a
// BaseQuickAdapter for lists of mixed rows. getItemType(data, position) names each row's view type;
// the BaseItemProvider registered for that type (addItemProvider) inflates, fills and handles the
// clicks of the row.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private final SparseArray<BaseItemProvider<T>> providers = new SparseArray<>();

    public BaseProviderMultiAdapter() {
        this(null);
    }

    public BaseProviderMultiAdapter(@Nullable List<T> data) {
        super(0, data);
    }

    /** Registers the provider for its getItemViewType(); a later one for the same type replaces it. */
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        provider.setAdapter(this);
        providers.put(provider.getItemViewType(), provider);
    }

    /** View type of the row at this position of data; a provider must be registered for it. */
    protected abstract int getItemType(@NonNull List<? extends T> data, int position);

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(getData(), position);
    }

    /** The provider registered for this view type, or null. */
    @Nullable
    protected BaseItemProvider<T> getItemProvider(int viewType) {
        return providers.get(viewType);
    }

    @NonNull
    private BaseItemProvider<T> requireItemProvider(int viewType) {
        BaseItemProvider<T> provider = providers.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("ViewType: " + viewType
                    + " has no item provider; register one with addItemProvider()");
        }
        return provider;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseItemProvider<T> provider = requireItemProvider(viewType);
        provider.setContext(parent.getContext());
        BaseViewHolder holder = provider.onCreateViewHolder(parent, viewType);
        provider.onViewHolderCreated(holder, viewType);
        return holder;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        requireItemProvider(holder.getItemViewType()).convert(holder, item);
    }

    @Override
    protected void bindViewClickListener(@NonNull BaseViewHolder holder, int viewType) {
        super.bindViewClickListener(holder, viewType);
        BaseItemProvider<T> provider = providers.get(viewType);
        if (provider != null) {
            wireChildClicks(holder, provider.getChildClickViewIds());
        }
    }

    // Without an adapter-level listener, clicks go to the row's provider.

    @Override
    protected boolean hasItemClickHandler() {
        return true;
    }

    @Override
    protected boolean hasItemLongClickHandler() {
        return true;
    }

    @Override
    protected void dispatchItemClick(@NonNull BaseViewHolder holder, @NonNull View view, int position) {
        if (hasOnItemClickListener()) {
            super.dispatchItemClick(holder, view, position);
            return;
        }
        BaseItemProvider<T> provider = providers.get(holder.getItemViewType());
        if (provider != null) {
            provider.onClick(holder, view, getData().get(position), position);
        }
    }

    @Override
    protected boolean dispatchItemLongClick(@NonNull BaseViewHolder holder, @NonNull View view, int position) {
        if (hasOnItemLongClickListener()) {
            return super.dispatchItemLongClick(holder, view, position);
        }
        BaseItemProvider<T> provider = providers.get(holder.getItemViewType());
        return provider != null && provider.onLongClick(holder, view, getData().get(position), position);
    }

    @Override
    protected void dispatchItemChildClick(@NonNull BaseViewHolder holder, @NonNull View view, int position) {
        if (hasOnItemChildClickListener()) {
            super.dispatchItemChildClick(holder, view, position);
            return;
        }
        BaseItemProvider<T> provider = providers.get(holder.getItemViewType());
        if (provider != null) {
            provider.onChildClick(holder, view, getData().get(position), position);
        }
    }
}
