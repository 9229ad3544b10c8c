/*
 * Binds the controller_paymail layout: a CoordinatorLayout root with a continue button, a copy
 * ImageView, a card, a TextInputEditText, a TextInputLayout, a toolbar, five TextViews and a
 * nested loading view. inflate creates the tree and calls bind. bind finds each child by id in a
 * fixed order and builds the binding, or throws NullPointerException with the name of the first
 * missing id. The loading view differs from the rest: bind wraps it in its own binding, so
 * problems inside that subtree surface from the nested bind call.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;

/**
 * Binding for R.layout.controller_paymail. The view under loading_view is exposed as a
 * ViewPelbeniaLoadingBinding rather than a View, so its own children are reached through that
 * binding.
 */
public final class ControllerPaymailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * btnCopy is typed as ImageView, so only View and ImageView methods are available on it.
   */
  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final MaterialCardView cardPaymail;

  /**
   * etvPaymail and tiPaymail come from separate ids and separate lookups, with etv_paymail
   * searched before loading_view and ti_paymail searched after it.
   */
  @NonNull
  public final TextInputEditText etvPaymail;

  @NonNull
  public final ViewPelbeniaLoadingBinding loadingView;

  @NonNull
  public final TextInputLayout tiPaymail;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvCv1Title;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPaymail;

  private ControllerPaymailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull ImageView btnCopy,
      @NonNull MaterialCardView cardPaymail, @NonNull TextInputEditText etvPaymail,
      @NonNull ViewPelbeniaLoadingBinding loadingView, @NonNull TextInputLayout tiPaymail,
      @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvCv1Title,
      @NonNull TextView tvDescription, @NonNull TextView tvHelp, @NonNull TextView tvHint,
      @NonNull TextView tvPaymail) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnCopy = btnCopy;
    this.cardPaymail = cardPaymail;
    this.etvPaymail = etvPaymail;
    this.loadingView = loadingView;
    this.tiPaymail = tiPaymail;
    this.toolbar = toolbar;
    this.tvCv1Title = tvCv1Title;
    this.tvDescription = tvDescription;
    this.tvHelp = tvHelp;
    this.tvHint = tvHint;
    this.tvPaymail = tvPaymail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerPaymailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerPaymailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater returns this layout's root rather than parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.controller_paymail, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException; the
    // view is attached before bind, so it remains attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerPaymailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // Lookups run in the order below and stop at the first null; the id of that lookup is named in
    // the exception after this block.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.cardPaymail;
      MaterialCardView cardPaymail = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymail == null) {
        break missingId;
      }

      id = R.id.etv_paymail;
      TextInputEditText etvPaymail = ViewBindings.findChildViewById(rootView, id);
      if (etvPaymail == null) {
        break missingId;
      }

      // loading_view is fetched as a plain View and then handed to
      // ViewPelbeniaLoadingBinding.bind. If that call fails, its exception propagates from
      // there, before ti_paymail and the later ids are checked, and not through the throw at the
      // end.
      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      // A missing loading_view itself breaks out like any other child, so that case is still
      // reported through the throw at the end.
      if (loadingView == null) {
        break missingId;
      }
      ViewPelbeniaLoadingBinding binding_loadingView = ViewPelbeniaLoadingBinding.bind(loadingView);

      id = R.id.ti_paymail;
      TextInputLayout tiPaymail = ViewBindings.findChildViewById(rootView, id);
      if (tiPaymail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cv1_title;
      TextView tvCv1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCv1Title == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_paymail;
      TextView tvPaymail = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymail == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout, or it throws ClassCastException;
      // binding_loadingView is passed in place of the raw loading View.
      return new ControllerPaymailBinding((CoordinatorLayout) rootView, btnContinue, btnCopy,
          cardPaymail, etvPaymail, binding_loadingView, tiPaymail, toolbar, tvCv1Title,
          tvDescription, tvHelp, tvHint, tvPaymail);
    }
    // id is the last one assigned before the failed lookup; for example, it is R.id.ti_paymail
    // when only that view is absent, and getResourceName gives its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
