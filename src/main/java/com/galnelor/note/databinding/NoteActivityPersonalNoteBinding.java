/*
 * Gives typed access to the views of the note_activity_personal_note layout: a RecyclerView, a
 * SmartRefreshLayout and the toolbar. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already built from it. The
 * shorter overloads fill in DataBindingUtil's default component, then delegate to the deprecated
 * ones that name the layout id. The concrete subclass passes the view references to the protected
 * constructor.
 */
package com.galnelor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.note.R;
import com.dalriza.base.view.TopToolBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for note_activity_personal_note, the personal notes list (我的笔记): the toolbar and a
 * pull-to-refresh list.
 */
public abstract class NoteActivityPersonalNoteBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView noteRlvPersonalNote;

  @NonNull
  public final SmartRefreshLayout noteSrlPersonalNote;

  @NonNull
  public final TopToolBarLayout toolbar;

  protected NoteActivityPersonalNoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView noteRlvPersonalNote, SmartRefreshLayout noteSrlPersonalNote, TopToolBarLayout toolbar) {
    // The base class keeps the root and the count of observable fields; each view field is final,
    // so it is set once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.noteRlvPersonalNote = noteRlvPersonalNote;
    this.noteSrlPersonalNote = noteSrlPersonalNote;
    this.toolbar = toolbar;
  }

  @NonNull
  public static NoteActivityPersonalNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteActivityPersonalNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoteActivityPersonalNoteBinding>inflateInternal(inflater, R.layout.note_activity_personal_note, root, attachToRoot, component);
  }

  @NonNull
  public static NoteActivityPersonalNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteActivityPersonalNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back unattached and the caller adds it
    // to a container itself.
    return ViewDataBinding.<NoteActivityPersonalNoteBinding>inflateInternal(inflater, R.layout.note_activity_personal_note, null, false, component);
  }

  public static NoteActivityPersonalNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteActivityPersonalNoteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view built from this layout; the lookup goes by this layout id and
    // checks the view's tag.
    return (NoteActivityPersonalNoteBinding)bind(component, view, R.layout.note_activity_personal_note);
  }
}
