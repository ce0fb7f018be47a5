/*
 * Binds a shimmer item layout that has one required child. inflate builds the view tree from the
 * layout resource and passes it to bind. bind resolves that child and wraps it, together with the
 * root, in an immutable holder. The constructor is private, so bind is the only way to get an
 * instance.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.widgets.info.R;

public final class YpayItemWidgetsDialogItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View content;

  private YpayItemWidgetsDialogItemShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemWidgetsDialogItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view yet; the view is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.ypay_item_widgets_dialog_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemWidgetsDialogItemShimmerBinding bind(@NonNull View rootView) {
    // Stops at the first missing required child view and reports its ID.
    int id;
    missingId: {
      View content = ViewBindings.findChildViewById(rootView, R.id.shimmer_content);
      if (content == null) {
        id = R.id.shimmer_content;
        break missingId;
      }

      // The cast requires the layout's root to be a ShimmerFrameLayout; any other root type fails
      // here with a ClassCastException instead of a missing-view error.
      return new YpayItemWidgetsDialogItemShimmerBinding((ShimmerFrameLayout) rootView, content);
    }
    // Only a break reaches here, and every break assigns id first, so the message names
    // shimmer_content by its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
