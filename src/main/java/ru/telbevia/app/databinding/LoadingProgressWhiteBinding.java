/*
 * Wraps a ConstraintLayout root that exposes no child views, so getRoot is its only accessor.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoadingProgressWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LoadingProgressWhiteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingProgressWhiteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view reaching here must be a ConstraintLayout, or this cast throws
    // ClassCastException.
    return new LoadingProgressWhiteBinding((ConstraintLayout) rootView);
  }
}
