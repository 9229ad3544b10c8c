/*
 * Binds the controller_paper_key_prove layout: a CoordinatorLayout root with a ScrollView, one
 * button, two TextInputLayouts, two TextInputEditTexts, a toolbar, a title and a description.
 * inflate builds the tree and hands it to bind. bind finds the nine children by id and passes them
 * to the private constructor, or throws NullPointerException naming the first id it misses. The
 * object only stores these references and keeps no other state.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;

public final class ControllerPaperKeyProveBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ScrollView activityWriteDown;

  @NonNull
  public final MaterialButton btnGotIt;

  /**
   * The edit texts and their TextInputLayouts are separate fields from separate lookups; etWord1
   * and etWord2 are searched before tilWord1 and tilWord2, so when an edit text and a layout are
   * both missing, the edit text's id is reported.
   */
  @NonNull
  public final TextInputEditText etWord1;

  @NonNull
  public final TextInputEditText etWord2;

  @NonNull
  public final TextInputLayout tilWord1;

  @NonNull
  public final TextInputLayout tilWord2;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ControllerPaperKeyProveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollView activityWriteDown, @NonNull MaterialButton btnGotIt,
      @NonNull TextInputEditText etWord1, @NonNull TextInputEditText etWord2,
      @NonNull TextInputLayout tilWord1, @NonNull TextInputLayout tilWord2,
      @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityWriteDown = activityWriteDown;
    this.btnGotIt = btnGotIt;
    this.etWord1 = etWord1;
    this.etWord2 = etWord2;
    this.tilWord1 = tilWord1;
    this.tilWord2 = tilWord2;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerPaperKeyProveBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerPaperKeyProveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root, which bind and
    // its later cast expect; parent still supplies layout params.
    View root = inflater.inflate(R.layout.controller_paper_key_prove, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerPaperKeyProveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // A break from any check skips the return and lands on the throw after this block.
    missingId: {
      id = R.id.activity_write_down;
      ScrollView activityWriteDown = ViewBindings.findChildViewById(rootView, id);
      if (activityWriteDown == null) {
        break missingId;
      }

      id = R.id.btn_got_it;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.et_word1;
      TextInputEditText etWord1 = ViewBindings.findChildViewById(rootView, id);
      if (etWord1 == null) {
        break missingId;
      }

      id = R.id.et_word2;
      TextInputEditText etWord2 = ViewBindings.findChildViewById(rootView, id);
      if (etWord2 == null) {
        break missingId;
      }

      id = R.id.til_word1;
      TextInputLayout tilWord1 = ViewBindings.findChildViewById(rootView, id);
      if (tilWord1 == null) {
        break missingId;
      }

      id = R.id.til_word2;
      TextInputLayout tilWord2 = ViewBindings.findChildViewById(rootView, id);
      if (tilWord2 == null) {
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

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ControllerPaperKeyProveBinding((CoordinatorLayout) rootView, activityWriteDown,
          btnGotIt, etWord1, etWord2, tilWord1, tilWord2, toolbar, tvDescription, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, and that name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
