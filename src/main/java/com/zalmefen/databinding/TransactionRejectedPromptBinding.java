/*
 * Holds typed references to the views of the transaction_rejected_prompt layout so callers skip
 * repeated lookups. Both inflate overloads create the view tree and pass it to bind, which finds
 * each child by id and builds the binding. bind also works on a tree inflated elsewhere. The
 * references are final, so a binding stays tied to one tree.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;

public final class TransactionRejectedPromptBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton dismissButton;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout promptCard;

  @NonNull
  public final TextView promptDescription;

  @NonNull
  public final TextView promptTitle;

  private TransactionRejectedPromptBinding(@NonNull CardView rootView,
      @NonNull ImageButton dismissButton, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout promptCard, @NonNull TextView promptDescription,
      @NonNull TextView promptTitle) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.imageView4 = imageView4;
    this.promptCard = promptCard;
    this.promptDescription = promptDescription;
    this.promptTitle = promptTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionRejectedPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionRejectedPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent build layout params. Attaching is
    // done afterwards by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.transaction_rejected_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionRejectedPromptBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming that view.
    // For example, a missing prompt_card leaves id equal to R.id.prompt_card. Lookups run in field
    // order, so only the first missing view is reported.
    missingId: {
      id = R.id.dismiss_button;
      ImageButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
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

      // Throws ClassCastException if the root is not a CardView, even when every child was found.
      return new TransactionRejectedPromptBinding((CardView) rootView, dismissButton, imageView4,
          promptCard, promptDescription, promptTitle);
    }
    // getResourceName turns the int id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
