/*
 * Holds the five child views of the card widget: the logo, the alert logo, the number, the date
 * and the error text. inflate adds them to the given parent, and then bind resolves them under
 * that parent, which serves as the root. bind looks up the five ids in order and throws on the
 * first absent one, naming it.
 */
package com.pelbenia.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelbenia.exchange.R;

/**
 * Views of view_credit_card, a merge layout that CreditCardView inflates into itself.
 */
public final class ViewCreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final ImageView ivCardLogoAlert;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvError;

  private ViewCreditCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCardLogo, @NonNull ImageView ivCardLogoAlert, @NonNull TextView tvCardNumber, @NonNull TextView tvDate, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ivCardLogo = ivCardLogo;
    this.ivCardLogoAlert = ivCardLogoAlert;
    this.tvCardNumber = tvCardNumber;
    this.tvDate = tvDate;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are added straight into [parent], which becomes the root.
   */
  @NonNull
  public static ViewCreditCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract at runtime, since a merge layout cannot be inflated without a
    // parent to receive its views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so each call adds another full set of the five
    // views to it.
    inflater.inflate(R.layout.view_credit_card, parent);
    // parent itself becomes rootView, and bind searches below it for the five ids.
    return bind(parent);
  }

  @NonNull
  public static ViewCreditCardBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.iv_card_logo;
      ImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLogo == null) {
        break missingId;
      }
      id = R.id.iv_card_logo_alert;
      ImageView ivCardLogoAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLogoAlert == null) {
        break missingId;
      }
      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }
      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast means the parent passed to inflate, or the view passed to bind, must be a
      // ConstraintLayout; otherwise it throws ClassCastException.
      return new ViewCreditCardBinding((ConstraintLayout) rootView, ivCardLogo, ivCardLogoAlert, tvCardNumber, tvDate, tvError);
    }
    // For example, with tv_error missing, the first four lookups pass and the message names
    // id/tv_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
