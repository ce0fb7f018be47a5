/*
 * Wraps the FrameLayout root of a placeholder layout that exposes no child views; bind only checks
 * for null and casts.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutShimmerHomeAdapterAppendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutShimmerHomeAdapterAppendBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerHomeAdapterAppendBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutShimmerHomeAdapterAppendBinding((FrameLayout) rootView);
  }
}
