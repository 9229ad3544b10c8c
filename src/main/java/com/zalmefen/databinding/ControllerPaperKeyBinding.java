/*
 * Holds direct references to the views of the controller_paper_key layout: a CoordinatorLayout
 * root, two MaterialButtons, a toolbar, title and description text, and twelve word TextViews.
 * Both inflate overloads end in bind, and callers can also call bind on a view tree they already
 * have. bind looks up each required child by id once, so later code reads final fields instead of
 * searching the tree. If a child is missing, construction stops with a NullPointerException that
 * names its id.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an object exists.
 */
public final class ControllerPaperKeyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnSkipAndSaveLater;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWord1;

  /**
   * The word views follow name order, so tvWord10 to tvWord12 come between tvWord1 and tvWord2;
   * the constructor parameters and the bind lookups use the same order.
   */
  @NonNull
  public final TextView tvWord10;

  @NonNull
  public final TextView tvWord11;

  @NonNull
  public final TextView tvWord12;

  @NonNull
  public final TextView tvWord2;

  @NonNull
  public final TextView tvWord3;

  @NonNull
  public final TextView tvWord4;

  @NonNull
  public final TextView tvWord5;

  @NonNull
  public final TextView tvWord6;

  @NonNull
  public final TextView tvWord7;

  @NonNull
  public final TextView tvWord8;

  @NonNull
  public final TextView tvWord9;

  private ControllerPaperKeyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull MaterialButton btnSkipAndSaveLater,
      @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle, @NonNull TextView tvWord1, @NonNull TextView tvWord10,
      @NonNull TextView tvWord11, @NonNull TextView tvWord12, @NonNull TextView tvWord2,
      @NonNull TextView tvWord3, @NonNull TextView tvWord4, @NonNull TextView tvWord5,
      @NonNull TextView tvWord6, @NonNull TextView tvWord7, @NonNull TextView tvWord8,
      @NonNull TextView tvWord9) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnSkipAndSaveLater = btnSkipAndSaveLater;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvWord1 = tvWord1;
    this.tvWord10 = tvWord10;
    this.tvWord11 = tvWord11;
    this.tvWord12 = tvWord12;
    this.tvWord2 = tvWord2;
    this.tvWord3 = tvWord3;
    this.tvWord4 = tvWord4;
    this.tvWord5 = tvWord5;
    this.tvWord6 = tvWord6;
    this.tvWord7 = tvWord7;
    this.tvWord8 = tvWord8;
    this.tvWord9 = tvWord9;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerPaperKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerPaperKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the layout's own root rather than
    // parent; the parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.controller_paper_key, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the root is added before bind runs, so it stays attached even when bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerPaperKeyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // Every failed lookup breaks out of this block to the throw below; the return inside it runs
    // only when all seventeen children were found.
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_skip_and_save_later;
      MaterialButton btnSkipAndSaveLater = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipAndSaveLater == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_word_1;
      TextView tvWord1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord1 == null) {
        break missingId;
      }

      // Because lookups run in this fixed order, the first missing id is the one reported: with
      // tv_word_10 and tv_word_2 both absent, the message names tv_word_10.
      id = R.id.tv_word_10;
      TextView tvWord10 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord10 == null) {
        break missingId;
      }

      id = R.id.tv_word_11;
      TextView tvWord11 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord11 == null) {
        break missingId;
      }

      id = R.id.tv_word_12;
      TextView tvWord12 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord12 == null) {
        break missingId;
      }

      id = R.id.tv_word_2;
      TextView tvWord2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord2 == null) {
        break missingId;
      }

      id = R.id.tv_word_3;
      TextView tvWord3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord3 == null) {
        break missingId;
      }

      id = R.id.tv_word_4;
      TextView tvWord4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord4 == null) {
        break missingId;
      }

      id = R.id.tv_word_5;
      TextView tvWord5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord5 == null) {
        break missingId;
      }

      id = R.id.tv_word_6;
      TextView tvWord6 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord6 == null) {
        break missingId;
      }

      id = R.id.tv_word_7;
      TextView tvWord7 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord7 == null) {
        break missingId;
      }

      id = R.id.tv_word_8;
      TextView tvWord8 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord8 == null) {
        break missingId;
      }

      id = R.id.tv_word_9;
      TextView tvWord9 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord9 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new ControllerPaperKeyBinding((CoordinatorLayout) rootView, btnDone,
          btnSkipAndSaveLater, toolbar, tvDescription, tvTitle, tvWord1, tvWord10, tvWord11, tvWord12,
          tvWord2, tvWord3, tvWord4, tvWord5, tvWord6, tvWord7, tvWord8, tvWord9);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
