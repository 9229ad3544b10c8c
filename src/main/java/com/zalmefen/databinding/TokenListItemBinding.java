/*
 * Binds the token_list_item layout, a MaterialCardView with a switch, name and symbol texts, an
 * icon image, a letter text and a RelativeLayout, to final typed fields. Either inflate overload
 * inflates the layout and hands the tree to bind, and bind can also be called directly on an
 * existing tree. bind looks up the six children by ID in a fixed order and throws on the first
 * miss, so a returned binding has every field non-null.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class TokenListItemBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root has no ID lookup; bind casts the passed view to
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SwitchMaterial addRemoveButton;

  @NonNull
  public final TextView iconLetter;

  @NonNull
  public final RelativeLayout iconParent;

  @NonNull
  public final ImageView tokenIcon;

  @NonNull
  public final TextView tokenName;

  @NonNull
  public final TextView tokenSymbol;

  private TokenListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull SwitchMaterial addRemoveButton, @NonNull TextView iconLetter,
      @NonNull RelativeLayout iconParent, @NonNull ImageView tokenIcon,
      @NonNull TextView tokenName, @NonNull TextView tokenSymbol) {
    this.rootView = rootView;
    this.addRemoveButton = addRemoveButton;
    this.iconLetter = iconLetter;
    this.iconParent = iconParent;
    this.tokenIcon = tokenIcon;
    this.tokenName = tokenName;
    this.tokenSymbol = tokenSymbol;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false, so the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, then added with addView only when
    // asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.token_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup; if token_icon is missing, id holds R.id.token_icon,
    // and token_name and token_symbol are never searched.
    missingId: {
      id = R.id.add_remove_button;
      SwitchMaterial addRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveButton == null) {
        break missingId;
      }

      id = R.id.icon_letter;
      TextView iconLetter = ViewBindings.findChildViewById(rootView, id);
      if (iconLetter == null) {
        break missingId;
      }

      id = R.id.icon_parent;
      RelativeLayout iconParent = ViewBindings.findChildViewById(rootView, id);
      if (iconParent == null) {
        break missingId;
      }

      id = R.id.token_icon;
      ImageView tokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (tokenIcon == null) {
        break missingId;
      }

      id = R.id.token_name;
      TextView tokenName = ViewBindings.findChildViewById(rootView, id);
      if (tokenName == null) {
        break missingId;
      }

      id = R.id.token_symbol;
      TextView tokenSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tokenSymbol == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails this cast with ClassCastException, and only
      // after all six lookups have succeeded.
      return new TokenListItemBinding((MaterialCardView) rootView, addRemoveButton, iconLetter,
          iconParent, tokenIcon, tokenName, tokenSymbol);
    }
    // The message carries the full resource name of id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
