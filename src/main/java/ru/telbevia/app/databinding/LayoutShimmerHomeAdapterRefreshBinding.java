/*
 * Wraps the LinearLayoutCompat root of a placeholder layout with no child views exposed. bind
 * checks for null and casts, and getRoot returns that same root.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LayoutShimmerHomeAdapterRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LayoutShimmerHomeAdapterRefreshBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerHomeAdapterRefreshBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException at this cast.
    return new LayoutShimmerHomeAdapterRefreshBinding((LinearLayoutCompat) rootView);
  }
}
