/*
 * Gives typed access to the views of the note_activity_add_txt layout and creates bindings for it.
 * These views are the title and content fields, the time, hint and picture-count texts, the
 * picture list, the create button and the toolbar. The inflate methods inflate the layout,
 * optionally under a parent, and the bind methods attach to a view already inflated from it. The
 * variants without a component pass DataBindingUtil's default component to the deprecated variants
 * that take one, and those hand the layout id to ViewDataBinding.
 */
package com.galnelor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.note.R;
import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.base.view.DelEditView;
import com.dalriza.base.view.TopToolBarLayout;

/**
 * Binding for note_activity_add_txt, the note create / edit page: title, content, time, the
 * picture grid and the create button.
 */
public abstract class NoteActivityAddTxtBinding extends ViewDataBinding {
  @NonNull
  public final EditText noteAddEtContent;

  @NonNull
  public final DelEditView noteAddEtNoteTitle;

  @NonNull
  public final RecyclerView noteAddRlvPictrues;

  @NonNull
  public final CustomMultipleButton noteAddTvCreateNote;

  @NonNull
  public final TextView noteAddTvCreateTime;

  @NonNull
  public final TextView noteAddTvHintLimit;

  @NonNull
  public final TextView noteAddTvPictureCount;

  @NonNull
  public final TopToolBarLayout toobar;

  /**
   * Only subclasses construct it. Every view field is final and set here from the arguments in the
   * same order, so a swapped argument would put a view behind the wrong field.
   */
  protected NoteActivityAddTxtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText noteAddEtContent, DelEditView noteAddEtNoteTitle, RecyclerView noteAddRlvPictrues, CustomMultipleButton noteAddTvCreateNote, TextView noteAddTvCreateTime, TextView noteAddTvHintLimit, TextView noteAddTvPictureCount, TopToolBarLayout toobar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteAddEtContent = noteAddEtContent;
    this.noteAddEtNoteTitle = noteAddEtNoteTitle;
    this.noteAddRlvPictrues = noteAddRlvPictrues;
    this.noteAddTvCreateNote = noteAddTvCreateNote;
    this.noteAddTvCreateTime = noteAddTvCreateTime;
    this.noteAddTvHintLimit = noteAddTvHintLimit;
    this.noteAddTvPictureCount = noteAddTvPictureCount;
    this.toobar = toobar;
  }

  /**
   * With attachToRoot false and a non-null root, the root only supplies layout parameters and the
   * page is not added to it, as with LayoutInflater.
   */
  @NonNull
  public static NoteActivityAddTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteActivityAddTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the inflated tree to this binding type through the binder mapper.
    return ViewDataBinding.<NoteActivityAddTxtBinding>inflateInternal(inflater, R.layout.note_activity_add_txt, root, attachToRoot, component);
  }

  @NonNull
  public static NoteActivityAddTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteActivityAddTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and no attaching.
    return ViewDataBinding.<NoteActivityAddTxtBinding>inflateInternal(inflater, R.layout.note_activity_add_txt, null, false, component);
  }

  public static NoteActivityAddTxtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteActivityAddTxtBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from note_activity_add_txt. The layout id
    // goes along so the binder mapper can choose the binding class.
    return (NoteActivityAddTxtBinding)bind(component, view, R.layout.note_activity_add_txt);
  }
}
