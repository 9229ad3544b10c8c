/*
 * Binds seven views: the title, two logo images, the instrument and date texts, a chevron and an
 * error text. Unlike the merge bindings, this layout has its own ConstraintLayout root. inflate
 * can therefore build it detached or add it to a parent, and bind takes that root rather than a
 * parent.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelbenia.exchange.R;

/**
 * Views of view_select_payment_method, the content SelectPaymentMethodView attaches to itself.
 */
public final class ViewSelectPaymentMethodBinding implements ViewBinding {
  /**
   * The root is the layout's own root element, not the view it is added to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoAlert;

  @NonNull
  public final TextView tvPaymentInstrument;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final TextView tvError;

  private ViewSelectPaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivLogo, @NonNull ImageView ivLogoAlert, @NonNull TextView tvPaymentInstrument, @NonNull TextView tvDate, @NonNull ImageView ivChevron, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivLogo = ivLogo;
    this.ivLogoAlert = ivLogoAlert;
    this.tvPaymentInstrument = tvPaymentInstrument;
    this.tvDate = tvDate;
    this.ivChevron = ivChevron;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams until some
    // parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent build LayoutParams from the
    // root's layout_ attributes, while the call still returns the layout root that bind needs.
    // Attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.view_select_payment_method, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectPaymentMethodBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by name.
    int id;
    // Each id is set before its lookup. The first null breaks out with id naming that view, so
    // later views are not checked.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }
      id = R.id.iv_logo_alert;
      ImageView ivLogoAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoAlert == null) {
        break missingId;
      }
      id = R.id.tv_payment_instrument;
      TextView tvPaymentInstrument = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentInstrument == null) {
        break missingId;
      }
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }
      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }
      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root of this layout, or the cast throws
      // ClassCastException.
      return new ViewSelectPaymentMethodBinding((ConstraintLayout) rootView, tvTitle, ivLogo, ivLogoAlert, tvPaymentInstrument, tvDate, ivChevron, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
