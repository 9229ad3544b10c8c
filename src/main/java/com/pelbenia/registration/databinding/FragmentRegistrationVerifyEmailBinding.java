/*
 * Maps the fragment_registration_verify_email layout onto typed fields, including a custom code
 * entry view and a nested binding for an included loading layout. inflate creates the view tree
 * and delegates to bind. bind checks ten ids in a fixed order and stops at the first one that is
 * absent. Only after all ten are found does it build the nested loading binding and then this
 * holder. A failure at any step ends in an exception, never in a partly filled holder.
 */
package com.pelbenia.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelbenia.common.databinding.ViewPelbeniaLoadingBinding;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.registration.R;
import com.pelbenia.registration.ui.views.EnterVerificationCodeView;

/**
 * Holds the views of fragment_registration_verify_email. view_loading is an included layout, so it
 * is exposed as its own ViewPelbeniaLoadingBinding rather than as a View. As with the other
 * bindings, every field is non-null because instances come only from bind.
 */
public final class FragmentRegistrationVerifyEmailBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot. It is typed FrameLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnChangeEmail;

  @NonNull
  public final AppCompatImageButton btnPaste;

  @NonNull
  public final MaterialButton btnResend;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvCodeError;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * If the view at view_enter_code is not an EnterVerificationCodeView, the typed assignment in
   * bind throws ClassCastException rather than taking the missing-id path.
   */
  @NonNull
  public final EnterVerificationCodeView viewEnterCode;

  @NonNull
  public final ViewPelbeniaLoadingBinding viewLoading;

  private FragmentRegistrationVerifyEmailBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnChangeEmail, @NonNull AppCompatImageButton btnPaste,
      @NonNull MaterialButton btnResend, @NonNull AppCompatImageView ivHeader,
      @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvCodeError,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull EnterVerificationCodeView viewEnterCode,
      @NonNull ViewPelbeniaLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnChangeEmail = btnChangeEmail;
    this.btnPaste = btnPaste;
    this.btnResend = btnResend;
    this.ivHeader = ivHeader;
    this.toolbar = toolbar;
    this.tvCodeError = tvCodeError;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewEnterCode = viewEnterCode;
    this.viewLoading = viewLoading;
  }

  /**
   * Narrows the View return type of ViewBinding, so callers get the FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to be resolved against, and
    // the returned tree is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand below, so the
    // result is always the layout's root and can go straight to bind.
    View root = inflater.inflate(R.layout.fragment_registration_verify_email, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so attaching needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationVerifyEmailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before every lookup, so on a break it names the view that was absent.
    // Example: if tv_code_error is missing, the break leaves id equal to R.id.tv_code_error. The
    // lookups for tv_subtitle through view_loading are then skipped.
    missingId: {
      id = R.id.btn_change_email;
      MaterialButton btnChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeEmail == null) {
        break missingId;
      }

      id = R.id.btn_paste;
      AppCompatImageButton btnPaste = ViewBindings.findChildViewById(rootView, id);
      if (btnPaste == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      MaterialButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_code_error;
      TextView tvCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeError == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_enter_code;
      EnterVerificationCodeView viewEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (viewEnterCode == null) {
        break missingId;
      }

      id = R.id.view_loading;
      // The include is first found as a plain View. Its own children are checked by
      // ViewPelbeniaLoadingBinding.bind, which can fail with its own error even when every id
      // checked here exists.
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // view_loading is the last id checked, so reaching this line means the other nine views were
      // found. Any exception from the nested bind passes out of this method unchanged, because
      // nothing here catches it.
      ViewPelbeniaLoadingBinding binding_viewLoading = ViewPelbeniaLoadingBinding.bind(viewLoading);

      // The cast requires the layout's root to be a FrameLayout; any other root class throws
      // ClassCastException after all lookups have succeeded.
      return new FragmentRegistrationVerifyEmailBinding((FrameLayout) rootView, btnChangeEmail,
          btnPaste, btnResend, ivHeader, toolbar, tvCodeError, tvSubtitle, tvTitle, viewEnterCode,
          binding_viewLoading);
    }
    // getResourceName gives the full package:type/entry name of the absent id, which the message
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
