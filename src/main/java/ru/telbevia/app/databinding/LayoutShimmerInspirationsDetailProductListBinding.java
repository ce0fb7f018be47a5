/*
 * Wraps the ShimmerFrameLayout root of another placeholder layout with no child views exposed; the
 * instance holds only that root, set once by bind through the private constructor.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutShimmerInspirationsDetailProductListBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private LayoutShimmerInspirationsDetailProductListBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerInspirationsDetailProductListBinding bind(@NonNull View rootView) {
    // The explicit check matters because casting null succeeds in Java, so a null root would
    // otherwise be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutShimmerInspirationsDetailProductListBinding((ShimmerFrameLayout) rootView);
  }
}
