/*
 * Binds fragment_url_web. inflate builds the tree and calls bind, which resolves the progress
 * include, the toolbar and the WebView in that order and returns them with the ConstraintLayout
 * root. The view found under progressWebView is wrapped in its own LoadingProgressBinding and
 * exposed as loadingProgress, so callers reach its inner views through that nested binding.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentUrlWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingProgressBinding loadingProgress;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final WebView urlWebView;

  private FragmentUrlWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingProgressBinding loadingProgress, @NonNull ToolbarViewBase toolbar,
      @NonNull WebView urlWebView) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.toolbar = toolbar;
    this.urlWebView = urlWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUrlWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_url_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUrlWebBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it still names the first view that was not
    // found, which the exception message reports.
    int id;
    missingId: {
      id = R.id.progressWebView;
      View progressWebView = ViewBindings.findChildViewById(rootView, id);
      if (progressWebView == null) {
        break missingId;
      }
      LoadingProgressBinding loadingProgress = LoadingProgressBinding.bind(progressWebView);

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.url_web_view;
      WebView urlWebView = ViewBindings.findChildViewById(rootView, id);
      if (urlWebView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentUrlWebBinding((ConstraintLayout) rootView, loadingProgress, toolbar,
          urlWebView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
