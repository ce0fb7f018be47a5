/*
 * Wraps a ShimmerFrameLayout root with no child fields; bind only checks for null and casts.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutShimmerStoriesBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private LayoutShimmerStoriesBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerStoriesBinding bind(@NonNull View rootView) {
    // Despite the NonNull marking, a null root is rejected explicitly with a NullPointerException
    // whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutShimmerStoriesBinding((ShimmerFrameLayout) rootView);
  }
}
