/*
 * Wraps the ShimmerFrameLayout root of a placeholder layout with no child views exposed. bind
 * rejects null, casts, and getRoot returns that root.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutShimmerHomeStoriesBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private LayoutShimmerHomeStoriesBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerHomeStoriesBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a message naming the parameter, rather than passing
    // through the cast unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutShimmerHomeStoriesBinding((ShimmerFrameLayout) rootView);
  }
}
