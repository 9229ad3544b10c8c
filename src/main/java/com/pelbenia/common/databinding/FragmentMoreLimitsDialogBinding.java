/*
 * Gives callers typed access to the dismiss button, title, three limit label and value text views,
 * their three Groups and three separators in fragment_more_limits_dialog. Both inflate overloads
 * end in bind, which looks up each required child by ID in a fixed order. It builds the binding
 * only if all fourteen lookups succeed. At the first missing child it stops and throws, naming
 * that view's resource, so a returned binding never holds a null view.
 */
package com.pelbenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenia.common.R;

public final class FragmentMoreLimitsDialogBinding implements ViewBinding {
  /**
   * Private; callers reach the inflated tree through getRoot, which returns this ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnDismiss;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view the layout assigns
   * to it.
   */
  @NonNull
  public final Group groupDailyLimit;

  @NonNull
  public final Group groupMonthlyLimit;

  @NonNull
  public final Group groupWeeklyLimit;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final TextView tvDailyMaxLimit;

  @NonNull
  public final TextView tvDailyMaxLimitValue;

  @NonNull
  public final TextView tvMonthlyLimit;

  @NonNull
  public final TextView tvMonthlyLimitValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeeklyLimit;

  @NonNull
  public final TextView tvWeeklyLimitValue;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentMoreLimitsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnDismiss, @NonNull Group groupDailyLimit,
      @NonNull Group groupMonthlyLimit, @NonNull Group groupWeeklyLimit,
      @NonNull View separator1, @NonNull View separator2, @NonNull View separator3,
      @NonNull TextView tvDailyMaxLimit, @NonNull TextView tvDailyMaxLimitValue,
      @NonNull TextView tvMonthlyLimit, @NonNull TextView tvMonthlyLimitValue,
      @NonNull TextView tvTitle, @NonNull TextView tvWeeklyLimit,
      @NonNull TextView tvWeeklyLimitValue) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.groupDailyLimit = groupDailyLimit;
    this.groupMonthlyLimit = groupMonthlyLimit;
    this.groupWeeklyLimit = groupWeeklyLimit;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.tvDailyMaxLimit = tvDailyMaxLimit;
    this.tvDailyMaxLimitValue = tvDailyMaxLimitValue;
    this.tvMonthlyLimit = tvMonthlyLimit;
    this.tvMonthlyLimitValue = tvMonthlyLimitValue;
    this.tvTitle = tvTitle;
    this.tvWeeklyLimit = tvWeeklyLimit;
    this.tvWeeklyLimitValue = tvWeeklyLimitValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentMoreLimitsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreLimitsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_more_limits_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are searched among rootView's descendants, not rootView itself, in the order written;
   * the first one not found decides which ID is reported.
   */
  @NonNull
  public static FragmentMoreLimitsDialogBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw.
    missingId: {
      id = R.id.btn_dismiss;
      AppCompatImageButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.groupDailyLimit;
      Group groupDailyLimit = ViewBindings.findChildViewById(rootView, id);
      if (groupDailyLimit == null) {
        break missingId;
      }

      id = R.id.groupMonthlyLimit;
      Group groupMonthlyLimit = ViewBindings.findChildViewById(rootView, id);
      if (groupMonthlyLimit == null) {
        break missingId;
      }

      id = R.id.groupWeeklyLimit;
      Group groupWeeklyLimit = ViewBindings.findChildViewById(rootView, id);
      if (groupWeeklyLimit == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.tv_daily_max_limit;
      TextView tvDailyMaxLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyMaxLimit == null) {
        break missingId;
      }

      id = R.id.tv_daily_max_limit_value;
      TextView tvDailyMaxLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyMaxLimitValue == null) {
        break missingId;
      }

      id = R.id.tv_monthly_limit;
      TextView tvMonthlyLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyLimit == null) {
        break missingId;
      }

      id = R.id.tv_monthly_limit_value;
      TextView tvMonthlyLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyLimitValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weekly_limit;
      TextView tvWeeklyLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyLimit == null) {
        break missingId;
      }

      id = R.id.tv_weekly_limit_value;
      TextView tvWeeklyLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyLimitValue == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than during lookup.
      return new FragmentMoreLimitsDialogBinding((ConstraintLayout) rootView, btnDismiss,
          groupDailyLimit, groupMonthlyLimit, groupWeeklyLimit, separator1, separator2, separator3,
          tvDailyMaxLimit, tvDailyMaxLimitValue, tvMonthlyLimit, tvMonthlyLimitValue, tvTitle,
          tvWeeklyLimit, tvWeeklyLimitValue);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so a missing tv_title
    // yields a message ending in id/tv_title instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
