/*
 * Gives typed access to the controller_node_selector layout: a switch button, a toolbar and four
 * text views, including the node text and node status. Both inflate overloads build the tree and
 * delegate to bind. Bind checks six children beneath a CoordinatorLayout root in field order and
 * throws for the first one absent; otherwise it builds the instance through its private
 * constructor.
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

public final class ControllerNodeSelectorBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonSwitch;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView nodeStatus;

  @NonNull
  public final TextView nodeText;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  /**
   * Called only from bind, after every argument has been found non-null.
   */
  private ControllerNodeSelectorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton buttonSwitch, @NonNull TextView description,
      @NonNull TextView nodeStatus, @NonNull TextView nodeText, @NonNull TextView textView13,
      @NonNull PelbeNiaToolbar toolbar) {
    this.rootView = rootView;
    this.buttonSwitch = buttonSwitch;
    this.description = description;
    this.nodeStatus = nodeStatus;
    this.nodeText = nodeText;
    this.textView13 = textView13;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerNodeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the result detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerNodeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root; attaching, if asked for, happens
    // below.
    View root = inflater.inflate(R.layout.controller_node_selector, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerNodeSelectorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run from button_switch through toolbar. When several views are absent, only the
    // earliest is reported, so node_status would be named ahead of toolbar.
    missingId: {
      id = R.id.button_switch;
      MaterialButton buttonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwitch == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.node_status;
      TextView nodeStatus = ViewBindings.findChildViewById(rootView, id);
      if (nodeStatus == null) {
        break missingId;
      }

      id = R.id.node_text;
      TextView nodeText = ViewBindings.findChildViewById(rootView, id);
      if (nodeText == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ControllerNodeSelectorBinding((CoordinatorLayout) rootView, buttonSwitch,
          description, nodeStatus, nodeText, textView13, toolbar);
    }
    // id names the failing lookup and is resolved to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
