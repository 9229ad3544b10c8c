/*
 * Binds a prompt card: a MaterialCardView root containing, among other views, a ConstraintLayout,
 * an alert icon, a title, a description, a continue button and a dismiss button. inflate builds
 * the tree and calls bind. bind resolves six child ids, takes cvPrompt from the root itself, and
 * only then invokes the private constructor, so a returned binding has all seven fields set. The
 * first id that cannot be found becomes part of the exception message.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class BasePromptBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Same object as rootView; bind casts the root into it instead of searching for it.
   */
  @NonNull
  public final MaterialCardView cvPrompt;

  @NonNull
  public final ImageButton dismissButton;

  @NonNull
  public final AppCompatImageView ivAlert;

  @NonNull
  public final ConstraintLayout promptCard;

  @NonNull
  public final TextView promptDescription;

  @NonNull
  public final TextView promptTitle;

  private BasePromptBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton continueButton, @NonNull MaterialCardView cvPrompt,
      @NonNull ImageButton dismissButton, @NonNull AppCompatImageView ivAlert,
      @NonNull ConstraintLayout promptCard, @NonNull TextView promptDescription,
      @NonNull TextView promptTitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.cvPrompt = cvPrompt;
    this.dismissButton = dismissButton;
    this.ivAlert = ivAlert;
    this.promptCard = promptCard;
    this.promptDescription = promptDescription;
    this.promptTitle = promptTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the card goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the card itself comes back from inflate. The caller's flag
    // decides the addView below.
    View root = inflater.inflate(R.layout.base_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePromptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Runs between continue_button and dismiss_button, while id still holds
      // R.id.continue_button. The cast cannot break, so that leftover value is never reported.
      MaterialCardView cvPrompt = (MaterialCardView) rootView;

      id = R.id.dismiss_button;
      ImageButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.iv_alert;
      // AppCompatImageView extends ImageView. A plain ImageView under iv_alert would make this
      // assignment throw ClassCastException rather than report a missing id.
      AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.prompt_card;
      // Looked up by id, unlike cvPrompt, so it is checked for presence like the other children.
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

      return new BasePromptBinding((MaterialCardView) rootView, continueButton, cvPrompt,
          dismissButton, ivAlert, promptCard, promptDescription, promptTitle);
    }
    // For example, if every other view is present and prompt_title is not, the last check breaks
    // and this names prompt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
