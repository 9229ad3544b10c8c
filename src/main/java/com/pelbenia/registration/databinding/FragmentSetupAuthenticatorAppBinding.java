/*
 * Binds the fragment_setup_authenticator_app views to typed fields: a scroll view, an image view,
 * several instruction and fallback texts, an import row, a continue button and a circular progress
 * indicator. inflate builds the tree and passes it to bind. bind looks up thirteen ids one after
 * another and constructs the holder only when all of them are present. Unlike the reset-password
 * and verify-email bindings, the loading indicator here is a single view that bind finds directly,
 * so no nested binding is involved.
 */
package com.pelbenia.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelbenia.common.ui.customview.PelbeNiaToolbar;
import com.pelbenia.registration.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a holder
 * always carries all thirteen views.
 */
public final class FragmentSetupAuthenticatorAppBinding implements ViewBinding {
  /**
   * Private root, typed CoordinatorLayout because bind casts the root to that class, and exposed
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Typed as TextView, so only TextView members are available on it without a cast, even though
   * the field name starts with btn.
   */
  @NonNull
  public final TextView btnImportWithLink;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final LinearLayout layoutImport;

  /**
   * If the view with id loading_view is not a CircularProgressIndicator, the typed assignment in
   * bind throws ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public final CircularProgressIndicator loadingView;

  @NonNull
  public final PelbeNiaToolbar toolbar;

  @NonNull
  public final TextView tvFallbackCode;

  @NonNull
  public final TextView tvOpenAuthApp;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvUnableToScanDescription;

  @NonNull
  public final TextView tvUnableToScanTitle;

  @NonNull
  public final TextView tvUsingAuthApp;

  private FragmentSetupAuthenticatorAppBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull TextView btnImportWithLink,
      @NonNull ScrollView content, @NonNull AppCompatImageView ivQrCode,
      @NonNull LinearLayout layoutImport, @NonNull CircularProgressIndicator loadingView,
      @NonNull PelbeNiaToolbar toolbar, @NonNull TextView tvFallbackCode,
      @NonNull TextView tvOpenAuthApp, @NonNull TextView tvOr,
      @NonNull TextView tvUnableToScanDescription, @NonNull TextView tvUnableToScanTitle,
      @NonNull TextView tvUsingAuthApp) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnImportWithLink = btnImportWithLink;
    this.content = content;
    this.ivQrCode = ivQrCode;
    this.layoutImport = layoutImport;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.tvFallbackCode = tvFallbackCode;
    this.tvOpenAuthApp = tvOpenAuthApp;
    this.tvOr = tvOr;
    this.tvUnableToScanDescription = tvUnableToScanDescription;
    this.tvUnableToScanTitle = tvUnableToScanTitle;
    this.tvUsingAuthApp = tvUsingAuthApp;
  }

  /**
   * Narrows the View return type of ViewBinding, so callers get the CoordinatorLayout without a
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupAuthenticatorAppBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied and the tree stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupAuthenticatorAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done by hand below, so the value
    // handed to bind is always the layout root.
    View root = inflater.inflate(R.layout.fragment_setup_authenticator_app, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so attaching requires
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupAuthenticatorAppBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each lookup, so a break leaves it naming the absent view. Example: if
    // tv_or is missing, the break comes with id equal to R.id.tv_or, and the three text views
    // after it are never looked up.
    missingId: {
      id = R.id.btn_continue;
      // Each lookup searches the tree below rootView, so a view nested inside content or
      // layout_import is found as readily as a direct child.
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_import_with_link;
      TextView btnImportWithLink = ViewBindings.findChildViewById(rootView, id);
      if (btnImportWithLink == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layout_import;
      LinearLayout layoutImport = ViewBindings.findChildViewById(rootView, id);
      if (layoutImport == null) {
        break missingId;
      }

      id = R.id.loading_view;
      CircularProgressIndicator loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelbeNiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_fallback_code;
      TextView tvFallbackCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFallbackCode == null) {
        break missingId;
      }

      id = R.id.tv_open_auth_app;
      TextView tvOpenAuthApp = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAuthApp == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_unable_to_scan_description;
      TextView tvUnableToScanDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableToScanDescription == null) {
        break missingId;
      }

      id = R.id.tv_unable_to_scan_title;
      TextView tvUnableToScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableToScanTitle == null) {
        break missingId;
      }

      id = R.id.tv_using_auth_app;
      TextView tvUsingAuthApp = ViewBindings.findChildViewById(rootView, id);
      if (tvUsingAuthApp == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root. Another root class throws ClassCastException
      // here even after all thirteen lookups have succeeded.
      return new FragmentSetupAuthenticatorAppBinding((CoordinatorLayout) rootView, btnContinue,
          btnImportWithLink, content, ivQrCode, layoutImport, loadingView, toolbar, tvFallbackCode,
          tvOpenAuthApp, tvOr, tvUnableToScanDescription, tvUnableToScanTitle, tvUsingAuthApp);
    }
    // getResourceName converts the numeric id into its full package:type/entry name, so the
    // exception names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
