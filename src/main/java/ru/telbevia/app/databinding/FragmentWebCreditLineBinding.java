/*
 * Binds the credit-line web screen layout. inflate creates the tree from
 * R.layout.fragment_web_credit_line, and bind finds the web view, the progress subtree and the
 * toolbar by id before building the holder. A missing view stops bind with an exception naming it,
 * so every instance has all three fields set.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentWebCreditLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView creditLineWebView;

  @NonNull
  public final LoadingProgressBinding progress;

  @NonNull
  public final ToolbarViewBase toolbar;

  private FragmentWebCreditLineBinding(@NonNull LinearLayout rootView,
      @NonNull WebView creditLineWebView, @NonNull LoadingProgressBinding progress,
      @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.creditLineWebView = creditLineWebView;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebCreditLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_credit_line, parent, false);
    // When attachToParent is true, parent must be non-null, even though the parameter is marked
    // Nullable. The inflater above was told not to attach, so the root is added only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebCreditLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order web view, progress, toolbar. The first null breaks out with id
    // naming that view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.creditLineWebView;
      WebView creditLineWebView = ViewBindings.findChildViewById(rootView, id);
      if (creditLineWebView == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The progress subtree is wrapped by LoadingProgressBinding.bind, the same nested type the
      // similar-products binding uses for its progress field.
      LoadingProgressBinding binding_progress = LoadingProgressBinding.bind(progress);

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Here the root is cast to LinearLayout, so binding a tree whose root is another type fails
      // with ClassCastException.
      return new FragmentWebCreditLineBinding((LinearLayout) rootView, creditLineWebView,
          binding_progress, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
