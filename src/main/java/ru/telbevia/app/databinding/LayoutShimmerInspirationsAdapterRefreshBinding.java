/*
 * Binds a shimmer placeholder whose ShimmerFrameLayout root holds ten plain View children and one
 * Guideline. bind finds each child by id, stops at the first one not found, and throws with its
 * resource name. If all eleven are present, it casts the root and calls the private constructor.
 * Fields, constructor parameters and lookups all follow the same name-sorted order, so content10
 * sits between content1 and content2.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.telbevia.app.R;

public final class LayoutShimmerInspirationsAdapterRefreshBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Each contentN field is set once in the constructor from the matching lookup in bind and is
   * never null afterwards.
   */
  @NonNull
  public final View content1;

  @NonNull
  public final View content10;

  @NonNull
  public final View content2;

  @NonNull
  public final View content3;

  @NonNull
  public final View content4;

  @NonNull
  public final View content5;

  @NonNull
  public final View content6;

  @NonNull
  public final View content7;

  @NonNull
  public final View content8;

  @NonNull
  public final View content9;

  @NonNull
  public final Guideline guideline;

  /**
   * Every parameter but the last is a View, so swapping two content arguments in bind would still
   * compile and bind the wrong placeholder; the call in bind must keep this exact order.
   */
  private LayoutShimmerInspirationsAdapterRefreshBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View content1, @NonNull View content10, @NonNull View content2,
      @NonNull View content3, @NonNull View content4, @NonNull View content5,
      @NonNull View content6, @NonNull View content7, @NonNull View content8,
      @NonNull View content9, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.content1 = content1;
    this.content10 = content10;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.content5 = content5;
    this.content6 = content6;
    this.content7 = content7;
    this.content8 = content8;
    this.content9 = content9;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerInspirationsAdapterRefreshBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run content1, content10, then content2 through content9, then guideline. If content2
    // and content10 are both missing, id holds R.id.content10 at the break, so that name appears
    // in the message and no later lookup runs.
    missingId: {
      id = R.id.content1;
      View content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content10;
      View content10 = ViewBindings.findChildViewById(rootView, id);
      if (content10 == null) {
        break missingId;
      }

      id = R.id.content2;
      View content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      View content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.content4;
      View content4 = ViewBindings.findChildViewById(rootView, id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.content5;
      View content5 = ViewBindings.findChildViewById(rootView, id);
      if (content5 == null) {
        break missingId;
      }

      id = R.id.content6;
      View content6 = ViewBindings.findChildViewById(rootView, id);
      if (content6 == null) {
        break missingId;
      }

      id = R.id.content7;
      View content7 = ViewBindings.findChildViewById(rootView, id);
      if (content7 == null) {
        break missingId;
      }

      id = R.id.content8;
      View content8 = ViewBindings.findChildViewById(rootView, id);
      if (content8 == null) {
        break missingId;
      }

      id = R.id.content9;
      View content9 = ViewBindings.findChildViewById(rootView, id);
      if (content9 == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Assigning to Guideline casts the found view, so a view of another type under
      // R.id.guideline throws ClassCastException rather than the missing-view error.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new LayoutShimmerInspirationsAdapterRefreshBinding((ShimmerFrameLayout) rootView,
          content1, content10, content2, content3, content4, content5, content6, content7, content8,
          content9, guideline);
    }
    // Reached only through a break, at which point id holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
