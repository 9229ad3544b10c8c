/*
 * Binds the in-app web browser screen: a RelativeLayout root with a WebView, top and bottom
 * framework Toolbars, back, forward and reload buttons, a close text and a title. Callers either
 * inflate the layout or pass an existing tree to bind. bind resolves eight child ids in order and
 * then builds the binding, and any id not found aborts with an exception naming it. The root is
 * exposed twice, through getRoot() and through the webviewParent field.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final ImageButton reload;

  /**
   * Typed as the framework android.widget.Toolbar, not the AndroidX one. If the view under this id
   * is the other class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarBottom;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageButton webviewBackArrow;

  @NonNull
  public final ImageButton webviewForwardArrow;

  /**
   * Alias of rootView, filled in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout webviewParent;

  @NonNull
  public final TextView webviewTitle;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView close,
      @NonNull ImageButton reload, @NonNull Toolbar toolbar, @NonNull Toolbar toolbarBottom,
      @NonNull WebView webView, @NonNull ImageButton webviewBackArrow,
      @NonNull ImageButton webviewForwardArrow, @NonNull RelativeLayout webviewParent,
      @NonNull TextView webviewTitle) {
    this.rootView = rootView;
    this.close = close;
    this.reload = reload;
    this.toolbar = toolbar;
    this.toolbarBottom = toolbarBottom;
    this.webView = webView;
    this.webviewBackArrow = webviewBackArrow;
    this.webviewForwardArrow = webviewForwardArrow;
    this.webviewParent = webviewParent;
    this.webviewTitle = webviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; placing the root in a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns this layout's root and not the parent.
    // Attaching happens below only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.reload;
      ImageButton reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      // The two toolbars are looked up separately. If both ids were absent, only toolbar would be
      // reported, because the first failure ends the block.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom;
      Toolbar toolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottom == null) {
        break missingId;
      }

      id = R.id.web_view;
      // If web_view is missing, the four earlier lookups succeed and id equals R.id.web_view when
      // the break happens, so the message ends with that resource's name.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_back_arrow;
      ImageButton webviewBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (webviewBackArrow == null) {
        break missingId;
      }

      id = R.id.webview_forward_arrow;
      ImageButton webviewForwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (webviewForwardArrow == null) {
        break missingId;
      }

      // Sits between two lookups but is only a cast, so it neither changes id nor breaks. A root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout webviewParent = (RelativeLayout) rootView;

      id = R.id.webview_title;
      TextView webviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (webviewTitle == null) {
        break missingId;
      }

      // Ten arguments, with rootView passed both as the root and as webviewParent.
      return new ActivityWebViewBinding((RelativeLayout) rootView, close, reload, toolbar,
          toolbarBottom, webView, webviewBackArrow, webviewForwardArrow, webviewParent,
          webviewTitle);
    }
    // Reached only through a break, so id is always one of the looked-up ids and never unassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
