/*
 * Binds a shimmer placeholder whose ShimmerFrameLayout root holds two plain View children and a
 * ConstraintLayout Guideline. bind looks them up by id in the order content1, content2, guideline,
 * and stops at the first one not found, throwing with its resource name. Otherwise it casts the
 * root and calls the private constructor, so every field is set once and is never null.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.telbevia.app.R;

public final class LayoutShimmerInspirationsAdapterAppendBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View content1;

  @NonNull
  public final View content2;

  @NonNull
  public final Guideline guideline;

  private LayoutShimmerInspirationsAdapterAppendBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View content1, @NonNull View content2, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.content1 = content1;
    this.content2 = content2;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerInspirationsAdapterAppendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content1;
      View content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      View content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Assigning to Guideline casts the found view, so a view of another type under
      // R.id.guideline throws ClassCastException here instead of being reported as missing.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new LayoutShimmerInspirationsAdapterAppendBinding((ShimmerFrameLayout) rootView,
          content1, content2, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
