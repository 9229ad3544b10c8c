/*
 * Binds the rate-the-app prompt from rate_app_prompt: a close button, a don't-show checkbox,
 * imageView3, negative and submit buttons, the title, the description and the promptCard layout
 * inside the outer card. inflate builds the view tree and passes it to bind; bind can also wrap a
 * tree created elsewhere. bind checks all eight children in a fixed order and builds the object
 * only when each is found, so every public field is non-null. The outer MaterialCardView is kept
 * privately and is reachable only through getRoot.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The prompt to rate the app.
 */
public final class RateAppPromptBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CheckBox dontShowCheckbox;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final MaterialButton negativeButton;

  /**
   * A ConstraintLayout found under the root by its ID; it is a different view from the card
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout promptCard;

  @NonNull
  public final TextView promptDescription;

  @NonNull
  public final TextView promptTitle;

  @NonNull
  public final MaterialButton submitButton;

  private RateAppPromptBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton closeButton,
      @NonNull CheckBox dontShowCheckbox, @NonNull ImageView imageView3,
      @NonNull MaterialButton negativeButton, @NonNull ConstraintLayout promptCard,
      @NonNull TextView promptDescription, @NonNull TextView promptTitle,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dontShowCheckbox = dontShowCheckbox;
    this.imageView3 = imageView3;
    this.negativeButton = negativeButton;
    this.promptCard = promptCard;
    this.promptDescription = promptDescription;
    this.promptTitle = promptTitle;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RateAppPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateAppPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the prompt's own card; attaching happens below when requested.
    View root = inflater.inflate(R.layout.rate_app_prompt, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateAppPromptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before its search, so the error below names the first of the eight views
    // that is missing.
    missingId: {
      id = R.id.close_button;
      // The generic result is cast to the declared type on assignment, so a view with this ID but
      // of another class throws ClassCastException rather than breaking.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dont_show_checkbox;
      CheckBox dontShowCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dontShowCheckbox == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.prompt_card;
      ConstraintLayout promptCard = ViewBindings.findChildViewById(rootView, id);
      if (promptCard == null) {
        break missingId;
      }

      id = R.id.prompt_description;
      TextView promptDescription = ViewBindings.findChildViewById(rootView, id);
      if (promptDescription == null) {
        break missingId;
      }

      id = R.id.prompt_title;
      TextView promptTitle = ViewBindings.findChildViewById(rootView, id);
      if (promptTitle == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The top view must be a MaterialCardView, or this cast fails after all eight lookups have
      // passed.
      return new RateAppPromptBinding((MaterialCardView) rootView, closeButton, dontShowCheckbox,
          imageView3, negativeButton, promptCard, promptDescription, promptTitle, submitButton);
    }
    // With dont_show_checkbox missing, id holds R.id.dont_show_checkbox and the message ends with
    // a name of the form package:id/dont_show_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
