/*
 * Binds the settings_list_item layout, a ConstraintLayout row with a title, a subheader, an add-on
 * text and an icon button, to final typed fields. Both inflate overloads funnel into bind, which
 * resolves the views by ID and fails on the first one that is absent.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;

public final class SettingsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAddon;

  @NonNull
  public final TextView itemSubHeader;

  @NonNull
  public final TextView itemTitle;

  /**
   * Refers to the root layout itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayout3;

  @NonNull
  public final ImageButton settingIcon;

  private SettingsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAddon, @NonNull TextView itemSubHeader, @NonNull TextView itemTitle,
      @NonNull ConstraintLayout relativeLayout3, @NonNull ImageButton settingIcon) {
    this.rootView = rootView;
    this.itemAddon = itemAddon;
    this.itemSubHeader = itemSubHeader;
    this.itemTitle = itemTitle;
    this.relativeLayout3 = relativeLayout3;
    this.settingIcon = settingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by inflate, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.settings_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and each stores its ID in id first, so the exception
    // reports the first absent child; with item_sub_header gone, the message names it and
    // item_title is never looked up.
    missingId: {
      id = R.id.item_addon;
      TextView itemAddon = ViewBindings.findChildViewById(rootView, id);
      if (itemAddon == null) {
        break missingId;
      }

      id = R.id.item_sub_header;
      TextView itemSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemSubHeader == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root gets no lookup and is cast directly, which throws ClassCastException if the bound
      // view is not a ConstraintLayout.
      ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;

      id = R.id.setting_icon;
      ImageButton settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      return new SettingsListItemBinding((ConstraintLayout) rootView, itemAddon, itemSubHeader,
          itemTitle, relativeLayout3, settingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
