/*
 * Binds a shimmer placeholder whose ShimmerFrameLayout root holds two LinearLayout children. bind
 * looks each child up by id once and stores it in a final field. Only bind calls the private
 * constructor, and it throws before construction if either child is absent, so neither field is
 * ever null.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.telbevia.app.R;

public final class LayoutShimmerDatePickerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout linearFirst;

  @NonNull
  public final LinearLayout linearSecond;

  private LayoutShimmerDatePickerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout linearFirst, @NonNull LinearLayout linearSecond) {
    this.rootView = rootView;
    this.linearFirst = linearFirst;
    this.linearSecond = linearSecond;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerDatePickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // linearFirst is looked up before linearSecond, so when both are missing the error names
    // linearFirst.
    missingId: {
      id = R.id.linearFirst;
      LinearLayout linearFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearFirst == null) {
        break missingId;
      }

      id = R.id.linearSecond;
      LinearLayout linearSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearSecond == null) {
        break missingId;
      }

      // Casting the root here means a root of another type fails with ClassCastException, but only
      // after both lookups succeed.
      return new LayoutShimmerDatePickerBinding((ShimmerFrameLayout) rootView, linearFirst,
          linearSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
