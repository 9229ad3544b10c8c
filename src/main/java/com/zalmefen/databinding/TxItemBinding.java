/*
 * Binds the tx_item layout: a ConstraintLayout root holding an icon, a title, an amount, a
 * description label and value, and a spacer. inflate builds the tree and defers to bind, which
 * looks up all six children by id. bind fails fast with the name of the first child that is
 * absent. The binding only caches references; filling in text or icons is left to its callers.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;

public final class TxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space descriptionSpacer;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView txAmount;

  @NonNull
  public final TextView txDescriptionLabel;

  @NonNull
  public final TextView txDescriptionValue;

  @NonNull
  public final TextView txTitle;

  private TxItemBinding(@NonNull ConstraintLayout rootView, @NonNull Space descriptionSpacer,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView txAmount,
      @NonNull TextView txDescriptionLabel, @NonNull TextView txDescriptionValue,
      @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.descriptionSpacer = descriptionSpacer;
    this.ivIcon = ivIcon;
    this.txAmount = txAmount;
    this.txDescriptionLabel = txDescriptionLabel;
    this.txDescriptionValue = txDescriptionValue;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-generated layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView below attaches the view just as letting the inflater
    // attach it would. It also keeps the return value of inflate as the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.tx_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup jumps past the return to the throw below. id still holds
    // the id that was not found, e.g. R.id.txDescriptionLabel if that label is absent.
    missingId: {
      id = R.id.descriptionSpacer;
      Space descriptionSpacer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSpacer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tx_amount;
      TextView txAmount = ViewBindings.findChildViewById(rootView, id);
      if (txAmount == null) {
        break missingId;
      }

      id = R.id.txDescriptionLabel;
      TextView txDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (txDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.txDescriptionValue;
      TextView txDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (txDescriptionValue == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new TxItemBinding((ConstraintLayout) rootView, descriptionSpacer, ivIcon, txAmount,
          txDescriptionLabel, txDescriptionValue, txTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
