/*
 * Wraps the ShimmerFrameLayout root of a placeholder layout with no child views exposed. bind
 * rejects null and casts, and getRoot returns that same root typed as ShimmerFrameLayout.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutShimmerInspirationsDetailProductItemBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private LayoutShimmerInspirationsDetailProductItemBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerInspirationsDetailProductItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShimmerFrameLayout throws ClassCastException at this cast.
    return new LayoutShimmerInspirationsDetailProductItemBinding((ShimmerFrameLayout) rootView);
  }
}
