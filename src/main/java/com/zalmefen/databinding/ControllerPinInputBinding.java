/*
 * Binds the controller_pin_input layout to typed fields. The inflate overloads build the view tree
 * and hand its root to bind. Bind looks up each required child by id, wraps the included loading
 * view in its own binding, and passes everything to the private constructor. Bind also works on a
 * root inflated elsewhere, and the finished binding only holds the views it found, with no later
 * lookups.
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
import com.zalmefen.legacy.presenter.customviews.BRKeyboard;
import com.zalmefen.legacy.presenter.customviews.PinLayout;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;

public final class ControllerPinInputBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached only through getRoot, which returns it typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BRKeyboard brkeyboard;

  @NonNull
  public final TextView description;

  /**
   * A binding for the included loading layout rather than a plain view, so the views inside that
   * include are reached through this object.
   */
  @NonNull
  public final ViewPelbeniaLoadingBinding loadingView;

  @NonNull
  public final PinLayout pinDigits;

  @NonNull
  public final TextView title;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvAdvice;

  private ControllerPinInputBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BRKeyboard brkeyboard, @NonNull TextView description,
      @NonNull ViewPelbeniaLoadingBinding loadingView, @NonNull PinLayout pinDigits,
      @NonNull TextView title, @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvAdvice) {
    this.rootView = rootView;
    this.brkeyboard = brkeyboard;
    this.description = description;
    this.loadingView = loadingView;
    this.pinDigits = pinDigits;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAdvice = tvAdvice;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerPinInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerPinInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so inflate returns the layout root itself,
    // while parent still supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.controller_pin_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerPinInputBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when its view is missing.
    int id;
    // id is set before each lookup, so after a break it names the first missing view in the order
    // below. For example, if description is absent, brkeyboard is found, the block breaks with id
    // equal to R.id.description, and the message shows that name.
    missingId: {
      id = R.id.brkeyboard;
      BRKeyboard brkeyboard = ViewBindings.findChildViewById(rootView, id);
      if (brkeyboard == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind runs its own checks, so a view missing inside the include throws from
      // there before pin_digits and the later ids are looked up.
      ViewPelbeniaLoadingBinding binding_loadingView = ViewPelbeniaLoadingBinding.bind(loadingView);

      id = R.id.pin_digits;
      PinLayout pinDigits = ViewBindings.findChildViewById(rootView, id);
      if (pinDigits == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_advice;
      TextView tvAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvice == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type fails here with
      // ClassCastException, not with the missing-view message.
      return new ControllerPinInputBinding((CoordinatorLayout) rootView, brkeyboard, description,
          binding_loadingView, pinDigits, title, toolbar, tvAdvice);
    }
    // Converts the numeric id into its resource name for the message, and only on the failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
