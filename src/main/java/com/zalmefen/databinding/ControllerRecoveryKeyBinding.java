/*
 * Wraps the views of the controller_recovery_key layout in one object, so callers reach them as
 * typed final fields instead of looking each one up. Either inflate overload builds the view tree
 * and passes it to bind. bind finds every required view by id under the root and only then calls
 * the private constructor, so a finished instance never holds a missing view. The layout has
 * twelve numbered TextInputEditText fields, each with a numbered TextInputLayout, plus two
 * buttons, three text views, a toolbar, container layouts and an included loading layout that gets
 * its own binding. Each call builds a fresh instance and shares nothing with the others.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;

public final class ControllerRecoveryKeyBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot with the
   * CoordinatorLayout type that bind casts it to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnContactSupport;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * The word fields are declared and passed in the string order of their names (1, 10, 11, 12, 2 …
   * 9), not in numeric order. Code that walks them by position must map each one by its number.
   */
  @NonNull
  public final TextInputEditText etWord1;

  @NonNull
  public final TextInputEditText etWord10;

  @NonNull
  public final TextInputEditText etWord11;

  @NonNull
  public final TextInputEditText etWord12;

  @NonNull
  public final TextInputEditText etWord2;

  @NonNull
  public final TextInputEditText etWord3;

  @NonNull
  public final TextInputEditText etWord4;

  @NonNull
  public final TextInputEditText etWord5;

  @NonNull
  public final TextInputEditText etWord6;

  @NonNull
  public final TextInputEditText etWord7;

  @NonNull
  public final TextInputEditText etWord8;

  @NonNull
  public final TextInputEditText etWord9;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ConstraintLayout layoutRecoverWallet;

  @NonNull
  public final LinearLayout llBottomSheet;

  /**
   * Holds the nested binding of the included layout, not its root view. Reach that root through
   * loadingView.getRoot().
   */
  @NonNull
  public final ViewPelbeniaLoadingBinding loadingView;

  /**
   * Each tilWordN is looked up on its own, apart from etWordN. They are paired only by matching
   * number, and bind never checks that one contains the other.
   */
  @NonNull
  public final TextInputLayout tilWord1;

  @NonNull
  public final TextInputLayout tilWord10;

  @NonNull
  public final TextInputLayout tilWord11;

  @NonNull
  public final TextInputLayout tilWord12;

  @NonNull
  public final TextInputLayout tilWord2;

  @NonNull
  public final TextInputLayout tilWord3;

  @NonNull
  public final TextInputLayout tilWord4;

  @NonNull
  public final TextInputLayout tilWord5;

  @NonNull
  public final TextInputLayout tilWord6;

  @NonNull
  public final TextInputLayout tilWord7;

  @NonNull
  public final TextInputLayout tilWord8;

  @NonNull
  public final TextInputLayout tilWord9;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvBottomSheetMsg;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private, so instances come only from bind after every lookup succeeds. The parameters are
   * positional and many share a type, so reordering them here or in the call at the end of bind
   * would swap fields without a compile error.
   */
  private ControllerRecoveryKeyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnContactSupport, @NonNull MaterialButton btnNext,
      @NonNull TextInputEditText etWord1, @NonNull TextInputEditText etWord10,
      @NonNull TextInputEditText etWord11, @NonNull TextInputEditText etWord12,
      @NonNull TextInputEditText etWord2, @NonNull TextInputEditText etWord3,
      @NonNull TextInputEditText etWord4, @NonNull TextInputEditText etWord5,
      @NonNull TextInputEditText etWord6, @NonNull TextInputEditText etWord7,
      @NonNull TextInputEditText etWord8, @NonNull TextInputEditText etWord9,
      @NonNull GridLayout gridLayout, @NonNull ConstraintLayout layoutRecoverWallet,
      @NonNull LinearLayout llBottomSheet, @NonNull ViewPelbeniaLoadingBinding loadingView,
      @NonNull TextInputLayout tilWord1, @NonNull TextInputLayout tilWord10,
      @NonNull TextInputLayout tilWord11, @NonNull TextInputLayout tilWord12,
      @NonNull TextInputLayout tilWord2, @NonNull TextInputLayout tilWord3,
      @NonNull TextInputLayout tilWord4, @NonNull TextInputLayout tilWord5,
      @NonNull TextInputLayout tilWord6, @NonNull TextInputLayout tilWord7,
      @NonNull TextInputLayout tilWord8, @NonNull TextInputLayout tilWord9,
      @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvBottomSheetMsg,
      @NonNull TextView tvDescription, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnContactSupport = btnContactSupport;
    this.btnNext = btnNext;
    this.etWord1 = etWord1;
    this.etWord10 = etWord10;
    this.etWord11 = etWord11;
    this.etWord12 = etWord12;
    this.etWord2 = etWord2;
    this.etWord3 = etWord3;
    this.etWord4 = etWord4;
    this.etWord5 = etWord5;
    this.etWord6 = etWord6;
    this.etWord7 = etWord7;
    this.etWord8 = etWord8;
    this.etWord9 = etWord9;
    this.gridLayout = gridLayout;
    this.layoutRecoverWallet = layoutRecoverWallet;
    this.llBottomSheet = llBottomSheet;
    this.loadingView = loadingView;
    this.tilWord1 = tilWord1;
    this.tilWord10 = tilWord10;
    this.tilWord11 = tilWord11;
    this.tilWord12 = tilWord12;
    this.tilWord2 = tilWord2;
    this.tilWord3 = tilWord3;
    this.tilWord4 = tilWord4;
    this.tilWord5 = tilWord5;
    this.tilWord6 = tilWord6;
    this.tilWord7 = tilWord7;
    this.tilWord8 = tilWord8;
    this.tilWord9 = tilWord9;
    this.toolbar = toolbar;
    this.tvBottomSheetMsg = tvBottomSheetMsg;
    this.tvDescription = tvDescription;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that was passed to bind, narrowed to CoordinatorLayout through the
    // covariant override.
    return rootView;
  }

  @NonNull
  public static ControllerRecoveryKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerRecoveryKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.controller_recovery_key, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. With a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the optional add, so if a lookup fails, the exception is thrown with the
    // root already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ControllerRecoveryKeyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was not
    // found. The checks run in the order written, so only the first missing view is reported, even
    // when several are absent.
    missingId: {
      id = R.id.btn_contact_support;
      // findChildViewById searches the views below rootView, so a view is found only if the layout
      // nests it under this root.
      Button btnContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSupport == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_word1;
      TextInputEditText etWord1 = ViewBindings.findChildViewById(rootView, id);
      if (etWord1 == null) {
        break missingId;
      }

      id = R.id.et_word10;
      TextInputEditText etWord10 = ViewBindings.findChildViewById(rootView, id);
      if (etWord10 == null) {
        break missingId;
      }

      id = R.id.et_word11;
      TextInputEditText etWord11 = ViewBindings.findChildViewById(rootView, id);
      if (etWord11 == null) {
        break missingId;
      }

      id = R.id.et_word12;
      TextInputEditText etWord12 = ViewBindings.findChildViewById(rootView, id);
      if (etWord12 == null) {
        break missingId;
      }

      id = R.id.et_word2;
      TextInputEditText etWord2 = ViewBindings.findChildViewById(rootView, id);
      if (etWord2 == null) {
        break missingId;
      }

      id = R.id.et_word3;
      TextInputEditText etWord3 = ViewBindings.findChildViewById(rootView, id);
      if (etWord3 == null) {
        break missingId;
      }

      id = R.id.et_word4;
      TextInputEditText etWord4 = ViewBindings.findChildViewById(rootView, id);
      if (etWord4 == null) {
        break missingId;
      }

      id = R.id.et_word5;
      TextInputEditText etWord5 = ViewBindings.findChildViewById(rootView, id);
      if (etWord5 == null) {
        break missingId;
      }

      id = R.id.et_word6;
      TextInputEditText etWord6 = ViewBindings.findChildViewById(rootView, id);
      if (etWord6 == null) {
        break missingId;
      }

      id = R.id.et_word7;
      TextInputEditText etWord7 = ViewBindings.findChildViewById(rootView, id);
      if (etWord7 == null) {
        break missingId;
      }

      id = R.id.et_word8;
      TextInputEditText etWord8 = ViewBindings.findChildViewById(rootView, id);
      if (etWord8 == null) {
        break missingId;
      }

      id = R.id.et_word9;
      TextInputEditText etWord9 = ViewBindings.findChildViewById(rootView, id);
      if (etWord9 == null) {
        break missingId;
      }

      // Container lookups follow the same rule as the leaf views. A layout that renames or drops
      // gridLayout fails bind before any til_ lookup runs.
      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.layoutRecoverWallet;
      ConstraintLayout layoutRecoverWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecoverWallet == null) {
        break missingId;
      }

      id = R.id.ll_bottom_sheet;
      LinearLayout llBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheet == null) {
        break missingId;
      }

      // id is set before this lookup, so a missing include is reported by its own id and not by
      // the id of any view inside it.
      id = R.id.loading_view;
      // The included loading layout is matched by its root id only and then wrapped in its own
      // binding. Any views inside it are left to ViewPelbeniaLoadingBinding.bind.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested binding is created here, before the remaining lookups, so its bind runs even
      // when a later til_, toolbar or text view lookup then fails.
      ViewPelbeniaLoadingBinding binding_loadingView = ViewPelbeniaLoadingBinding.bind(loadingView);

      id = R.id.til_word1;
      TextInputLayout tilWord1 = ViewBindings.findChildViewById(rootView, id);
      if (tilWord1 == null) {
        break missingId;
      }

      id = R.id.til_word10;
      TextInputLayout tilWord10 = ViewBindings.findChildViewById(rootView, id);
      if (tilWord10 == null) {
        break missingId;
      }

      id = R.id.til_word11;
      TextInputLayout tilWord11 = ViewBindings.findChildViewById(rootView, id);
      if (tilWord11 == null) {
        break missingId;
      }

      id = R.id.til_word12;
      TextInputLayout tilWord12 = ViewBindings.findChildViewById(rootView, id);
      if (tilWord12 == null) {
        break missingId;
      }

      id = R.id.til_word2;
      TextInputLayout tilWord2 = ViewBindings.findChildViewById(rootView, id);
      if (tilWord2 == null) {
        break missingId;
      }

      id = R.id.til_word3;
      TextInputLayout tilWord3 = ViewBindings.findChildViewById(rootView, id);
      if (tilWord3 == null) {
        break missingId;
      }

      id = R.id.til_word4;
      TextInputLayout tilWord4 = ViewBindings.findChildViewById(rootView, id);
      if (tilWord4 == null) {
        break missingId;
      }

      id = R.id.til_word5;
      TextInputLayout tilWord5 = ViewBindings.findChildViewById(rootView, id);
      if (tilWord5 == null) {
        break missingId;
      }

      id = R.id.til_word6;
      TextInputLayout tilWord6 = ViewBindings.findChildViewById(rootView, id);
      if (tilWord6 == null) {
        break missingId;
      }

      id = R.id.til_word7;
      TextInputLayout tilWord7 = ViewBindings.findChildViewById(rootView, id);
      if (tilWord7 == null) {
        break missingId;
      }

      id = R.id.til_word8;
      TextInputLayout tilWord8 = ViewBindings.findChildViewById(rootView, id);
      if (tilWord8 == null) {
        break missingId;
      }

      id = R.id.til_word9;
      TextInputLayout tilWord9 = ViewBindings.findChildViewById(rootView, id);
      if (tilWord9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sheet_msg;
      TextView tvBottomSheetMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSheetMsg == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout. If every id is present but the
      // root is some other view, this line throws ClassCastException instead of the missing-view
      // error.
      return new ControllerRecoveryKeyBinding((CoordinatorLayout) rootView, btnContactSupport,
          btnNext, etWord1, etWord10, etWord11, etWord12, etWord2, etWord3, etWord4, etWord5,
          etWord6, etWord7, etWord8, etWord9, gridLayout, layoutRecoverWallet, llBottomSheet,
          binding_loadingView, tilWord1, tilWord10, tilWord11, tilWord12, tilWord2, tilWord3,
          tilWord4, tilWord5, tilWord6, tilWord7, tilWord8, tilWord9, toolbar, tvBottomSheetMsg,
          tvDescription, tvSubtitle);
    }
    // Reached only through a break. getResourceName turns the id into its full name in
    // package:type/entry form. For example, a layout that has btn_contact_support, btn_next and
    // et_word1 but lacks et_word10 fails with a message ending in id/et_word10.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so callers that catch lookup errors must
    // catch that type. No partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
