/*
 * Gives typed access to the fragment_support layout, a FrameLayout root holding a web view, a top
 * toolbar with a title and close control, and a bottom bar with back, forward and reload buttons.
 * inflate builds the tree and hands its root to bind. bind checks nine children in a fixed order
 * and throws, naming the first one missing. It then passes them with the root to the private
 * constructor, so the fields are fixed for the object's life.
 */
package com.zalmefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;

public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView close;

  /**
   * Refers to the same view as the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout layoutWebController;

  @NonNull
  public final ImageButton reload;

  @NonNull
  public final ConstraintLayout signalLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RelativeLayout toolbarBottom;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageButton webviewBackArrow;

  @NonNull
  public final ImageButton webviewForwardArrow;

  @NonNull
  public final TextView webviewTitle;

  private FragmentSupportBinding(@NonNull FrameLayout rootView, @NonNull TextView close,
      @NonNull FrameLayout layoutWebController, @NonNull ImageButton reload,
      @NonNull ConstraintLayout signalLayout, @NonNull RelativeLayout toolbar,
      @NonNull RelativeLayout toolbarBottom, @NonNull WebView webView,
      @NonNull ImageButton webviewBackArrow, @NonNull ImageButton webviewForwardArrow,
      @NonNull TextView webviewTitle) {
    this.rootView = rootView;
    this.close = close;
    this.layoutWebController = layoutWebController;
    this.reload = reload;
    this.signalLayout = signalLayout;
    this.toolbar = toolbar;
    this.toolbarBottom = toolbarBottom;
    this.webView = webView;
    this.webviewBackArrow = webviewBackArrow;
    this.webviewForwardArrow = webviewForwardArrow;
    this.webviewTitle = webviewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching happens below when requested, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root is taken as-is with no lookup, so this step never breaks out and id keeps
      // R.id.close. A root that is not a FrameLayout makes this cast throw ClassCastException.
      FrameLayout layoutWebController = (FrameLayout) rootView;

      id = R.id.reload;
      ImageButton reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.signal_layout;
      ConstraintLayout signalLayout = ViewBindings.findChildViewById(rootView, id);
      if (signalLayout == null) {
        break missingId;
      }

      // Here the toolbar is a RelativeLayout, while other layouts use this ID for a
      // PelbeNiaToolbar. The type is fixed per layout file.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom;
      RelativeLayout toolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottom == null) {
        break missingId;
      }

      id = R.id.web_view;
      // A view with the web_view ID of a type other than WebView makes this assignment throw
      // ClassCastException rather than reach the missing-view error.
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

      id = R.id.webview_title;
      TextView webviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (webviewTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor: two ImageButton and two RelativeLayout
      // arguments, plus the TextView pair, would still compile if swapped but would bind fields to
      // the wrong views.
      return new FragmentSupportBinding((FrameLayout) rootView, close, layoutWebController, reload,
          signalLayout, toolbar, toolbarBottom, webView, webviewBackArrow, webviewForwardArrow,
          webviewTitle);
    }
    // Example: if webview_back_arrow is missing, id holds R.id.webview_back_arrow and that
    // resource name is reported; later views such as webview_title are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
