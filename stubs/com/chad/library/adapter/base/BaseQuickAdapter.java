// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by the Maven registry): a
// RecyclerView.Adapter over a List<T> that inflates one row layout, creates the row holder (VH,
// BaseViewHolder or a subclass with a (View) constructor), calls convert(holder, item) to fill it,
// shows header / footer / empty views as extra item types, and routes row clicks, long clicks and
// clicks on registered child views to the listeners with the position in getData().
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /** View types of the extra rows; data rows use getDefItemViewType. */
    public static final int HEADER_VIEW = 0x10000111;
    public static final int FOOTER_VIEW = 0x10000333;
    public static final int EMPTY_VIEW = 0x10000555;

    @LayoutRes
    private final int layoutResId;
    @NonNull
    private List<T> data;

    /** All header views sit in one vertical LinearLayout shown as the first row; footers likewise. */
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    /** Shown alone in place of all rows while the data is empty. */
    private FrameLayout emptyLayout;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();

    /** Holders whose row view already carries the click / long-click router. */
    private final Set<BaseViewHolder> clickWired = Collections.newSetFromMap(new WeakHashMap<>());
    private final Set<BaseViewHolder> longClickWired = Collections.newSetFromMap(new WeakHashMap<>());

    private RecyclerView recyclerView;
    private Context context;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /** Keeps the given list itself (not a copy) as getData(); null means a new empty list. */
    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data != null ? data : new ArrayList<>();
    }

    /** Fills the row holder with the item. */
    protected abstract void convert(@NonNull VH holder, T item);

    // ---------------------------------------------------------------- data

    @NonNull
    public List<T> getData() {
        return data;
    }

    /** The item at this position of getData() (headers not counted). */
    public T getItem(int position) {
        return data.get(position);
    }

    /** Replaces the data with this list itself (null means empty) and redraws everything. */
    public void setNewData(@Nullable List<T> newData) {
        this.data = newData != null ? newData : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addData(@NonNull T item) {
        boolean wasEmpty = data.isEmpty();
        data.add(item);
        notifyAdded(data.size() - 1, 1, wasEmpty);
    }

    /** Inserts the item at this position of getData() (headers not counted). */
    public void addData(int position, @NonNull T item) {
        boolean wasEmpty = data.isEmpty();
        data.add(position, item);
        notifyAdded(position, 1, wasEmpty);
        // Rows below keep positions captured while they were bound; rebind them.
        notifyItemRangeChanged(position + 1 + getHeaderLayoutCount(), data.size() - position - 1);
    }

    /** Inserts the items, in their order, at this position of getData() (headers not counted). */
    public void addData(int position, @NonNull Collection<? extends T> newData) {
        if (newData.isEmpty()) {
            return;
        }
        boolean wasEmpty = data.isEmpty();
        data.addAll(position, newData);
        notifyAdded(position, newData.size(), wasEmpty);
        // Rows below keep positions captured while they were bound; rebind them.
        notifyItemRangeChanged(position + newData.size() + getHeaderLayoutCount(), data.size() - position - newData.size());
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        if (newData.isEmpty()) {
            return;
        }
        boolean wasEmpty = data.isEmpty();
        int start = data.size();
        data.addAll(newData);
        notifyAdded(start, newData.size(), wasEmpty);
    }

    /** Removes the item at this position of getData() (headers not counted). */
    public void remove(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        if (data.isEmpty() && hasEmptyLayout()) {
            notifyDataSetChanged();
            return;
        }
        int adapterPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(adapterPosition);
        // Rows below keep positions captured while they were bound; rebind them.
        notifyItemRangeChanged(adapterPosition, data.size() - position);
    }

    private void notifyAdded(int start, int count, boolean wasEmpty) {
        if (wasEmpty && hasEmptyLayout()) {
            // The empty view was standing in for every row: the whole list changes.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start + getHeaderLayoutCount(), count);
        }
    }

    // ---------------------------------------------------------------- headers, footers, empty view

    /** Adds the view at the end of the header row (the first row); returns its index there. */
    public int addHeaderView(@NonNull View view) {
        if (headerLayout == null) {
            headerLayout = newContainer(view.getContext());
        }
        boolean wasShown = hasHeaderLayout();
        detach(view);
        headerLayout.addView(view);
        if (!wasShown && !isEmptyViewShown()) {
            notifyItemInserted(0);
        }
        return headerLayout.getChildCount() - 1;
    }

    public boolean hasHeaderLayout() {
        return headerLayout != null && headerLayout.getChildCount() > 0;
    }

    public int getHeaderLayoutCount() {
        return hasHeaderLayout() ? 1 : 0;
    }

    /** Adds the view at the end of the footer row (the last row); returns its index there. */
    public int addFooterView(@NonNull View view) {
        if (footerLayout == null) {
            footerLayout = newContainer(view.getContext());
        }
        boolean wasShown = hasFooterLayout();
        detach(view);
        footerLayout.addView(view);
        if (!wasShown && !isEmptyViewShown()) {
            notifyItemInserted(getFooterViewPosition());
        }
        return footerLayout.getChildCount() - 1;
    }

    public void removeFooterView(@NonNull View view) {
        if (!hasFooterLayout()) {
            return;
        }
        footerLayout.removeView(view);
        if (footerLayout.getChildCount() == 0 && !isEmptyViewShown()) {
            notifyItemRemoved(getFooterViewPosition());
        }
    }

    public void removeAllFooterView() {
        if (!hasFooterLayout()) {
            return;
        }
        footerLayout.removeAllViews();
        if (!isEmptyViewShown()) {
            notifyItemRemoved(getFooterViewPosition());
        }
    }

    public boolean hasFooterLayout() {
        return footerLayout != null && footerLayout.getChildCount() > 0;
    }

    public int getFooterLayoutCount() {
        return hasFooterLayout() ? 1 : 0;
    }

    private int getFooterViewPosition() {
        return getHeaderLayoutCount() + data.size();
    }

    /** While the data is empty, this view is shown alone instead of headers, rows and footers. */
    public void setEmptyView(@NonNull View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
        }
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        emptyLayout.setLayoutParams(new ViewGroup.LayoutParams(
                lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
        emptyLayout.removeAllViews();
        detach(emptyView);
        emptyLayout.addView(emptyView);
        if (data.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    private boolean hasEmptyLayout() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0;
    }

    private boolean isEmptyViewShown() {
        return hasEmptyLayout() && data.isEmpty();
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    private static boolean isFixedViewType(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW;
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        if (isEmptyViewShown()) {
            return 1;
        }
        return getHeaderLayoutCount() + data.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyViewShown()) {
            return EMPTY_VIEW;
        }
        if (hasHeaderLayout() && position == 0) {
            return HEADER_VIEW;
        }
        int dataPosition = position - getHeaderLayoutCount();
        if (dataPosition < data.size()) {
            return getDefItemViewType(dataPosition);
        }
        return FOOTER_VIEW;
    }

    /** View type of the data row at this position of getData(); 0 unless overridden. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        switch (viewType) {
            case HEADER_VIEW:
                detach(headerLayout);
                return createBaseViewHolder(headerLayout);
            case FOOTER_VIEW:
                detach(footerLayout);
                return createBaseViewHolder(footerLayout);
            case EMPTY_VIEW:
                detach(emptyLayout);
                return createBaseViewHolder(emptyLayout);
            default:
                VH holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder, viewType);
                onItemViewHolderCreated(holder, viewType);
                return holder;
        }
    }

    /** Creates the holder of a data row; by default inflates the layout given to the constructor. */
    @NonNull
    protected VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layoutResId);
    }

    /** Called once for each new data-row holder, after its click routing is set up. */
    protected void onItemViewHolderCreated(@NonNull VH viewHolder, int viewType) {
    }

    @NonNull
    protected VH createBaseViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutResId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return createBaseViewHolder(view);
    }

    /** Builds VH around the view: BaseViewHolder itself, or VH's (View) constructor by reflection. */
    @NonNull
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(@NonNull View view) {
        Class<?> holderClass = resolveHolderClass();
        if (holderClass == null || holderClass == BaseViewHolder.class) {
            return (VH) new BaseViewHolder(view);
        }
        try {
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                Class<?> outer = holderClass.getEnclosingClass();
                if (!outer.isInstance(this)) {
                    throw new IllegalStateException("Cannot create inner class " + holderClass.getName()
                            + " outside of " + outer.getName());
                }
                Constructor<?> constructor = holderClass.getDeclaredConstructor(outer, View.class);
                constructor.setAccessible(true);
                return (VH) constructor.newInstance(this, view);
            }
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (VH) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName() + "(View)", e);
        }
    }

    /** The class bound to VH by this adapter's class declaration, or null when it stays generic. */
    @Nullable
    private Class<?> resolveHolderClass() {
        Map<TypeVariable<?>, Type> bindings = new HashMap<>();
        Class<?> type = getClass();
        while (type != null && type != BaseQuickAdapter.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) superType;
                TypeVariable<?>[] variables = ((Class<?>) parameterized.getRawType()).getTypeParameters();
                Type[] arguments = parameterized.getActualTypeArguments();
                for (int i = 0; i < variables.length; i++) {
                    Type argument = arguments[i];
                    while (argument instanceof TypeVariable && bindings.containsKey(argument)) {
                        argument = bindings.get(argument);
                    }
                    bindings.put(variables[i], argument);
                }
            }
            type = type.getSuperclass();
        }
        Type holderType = bindings.get(BaseQuickAdapter.class.getTypeParameters()[1]);
        if (holderType instanceof ParameterizedType) {
            holderType = ((ParameterizedType) holderType).getRawType();
        }
        return holderType instanceof Class ? (Class<?>) holderType : null;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (isFixedViewType(holder.getItemViewType())) {
            return;
        }
        // A listener set after this holder was created still gets its clicks.
        wireItemClicks(holder);
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup original = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header, footer and empty rows take the whole width.
                    if (isFixedViewType(getItemViewType(position))) {
                        return grid.getSpanCount();
                    }
                    return original.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
        }
    }

    /** The RecyclerView this adapter is attached to, or null when it is not attached. */
    @Nullable
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** The context of the RecyclerView the rows are created in. */
    @NonNull
    public Context getContext() {
        if (context == null && recyclerView != null) {
            context = recyclerView.getContext();
        }
        if (context == null) {
            throw new IllegalStateException(getClass().getName()
                    + " is not attached to a RecyclerView yet, so it has no context");
        }
        return context;
    }

    // ---------------------------------------------------------------- clicks

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    /** Taps on the row's child views with these ids go to the OnItemChildClickListener. */
    public void addChildClickViewIds(@IdRes int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    /** Sets up the click routing of a new data-row holder. */
    protected void bindViewClickListener(@NonNull final VH holder, int viewType) {
        wireItemClicks(holder);
        wireChildClicks(holder, childClickViewIds);
    }

    /** Attaches the row click / long-click router to the row view once a handler exists. */
    private void wireItemClicks(@NonNull final VH holder) {
        if (!clickWired.contains(holder) && hasItemClickHandler()) {
            clickWired.add(holder);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = dataPosition(holder);
                    if (position != RecyclerView.NO_POSITION) {
                        dispatchItemClick(holder, v, position);
                    }
                }
            });
        }
        if (!longClickWired.contains(holder) && hasItemLongClickHandler()) {
            longClickWired.add(holder);
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = dataPosition(holder);
                    return position != RecyclerView.NO_POSITION && dispatchItemLongClick(holder, v, position);
                }
            });
        }
    }

    /** Makes the row's child views with these ids route their taps to dispatchItemChildClick. */
    protected final void wireChildClicks(@NonNull final VH holder, @NonNull Collection<Integer> viewIds) {
        for (int id : viewIds) {
            View child = holder.getViewOrNull(id);
            if (child == null) {
                continue;
            }
            if (!child.isClickable()) {
                child.setClickable(true);
            }
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = dataPosition(holder);
                    if (position != RecyclerView.NO_POSITION) {
                        dispatchItemChildClick(holder, v, position);
                    }
                }
            });
        }
    }

    /** The holder's position in getData(), or NO_POSITION when it is not a bound data row. */
    private int dataPosition(@NonNull VH holder) {
        int adapterPosition = holder.getBindingAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        int position = adapterPosition - getHeaderLayoutCount();
        return position >= 0 && position < data.size() ? position : RecyclerView.NO_POSITION;
    }

    protected boolean hasItemClickHandler() {
        return onItemClickListener != null;
    }

    protected boolean hasItemLongClickHandler() {
        return onItemLongClickListener != null;
    }

    protected void dispatchItemClick(@NonNull VH holder, @NonNull View view, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, view, position);
        }
    }

    protected boolean dispatchItemLongClick(@NonNull VH holder, @NonNull View view, int position) {
        return onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(this, view, position);
    }

    protected void dispatchItemChildClick(@NonNull VH holder, @NonNull View view, int position) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    /** Whether an OnItemClickListener / OnItemLongClickListener / OnItemChildClickListener is set. */
    protected final boolean hasOnItemClickListener() {
        return onItemClickListener != null;
    }

    protected final boolean hasOnItemLongClickListener() {
        return onItemLongClickListener != null;
    }

    protected final boolean hasOnItemChildClickListener() {
        return onItemChildClickListener != null;
    }
}
