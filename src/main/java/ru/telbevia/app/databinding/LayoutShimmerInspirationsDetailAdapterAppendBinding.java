/*
 * Binds a shimmer placeholder whose ShimmerFrameLayout root holds one plain View child, content1.
 * bind looks it up by id and throws with its resource name if it is absent. Otherwise it casts the
 * root and calls the private constructor, so content1 is never null once an instance exists.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.telbevia.app.R;

public final class LayoutShimmerInspirationsDetailAdapterAppendBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View content1;

  private LayoutShimmerInspirationsDetailAdapterAppendBinding(
      @NonNull ShimmerFrameLayout rootView, @NonNull View content1) {
    this.rootView = rootView;
    this.content1 = content1;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerInspirationsDetailAdapterAppendBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    // With a single child, the labeled block has one break, so id is always R.id.content1 whenever
    // the error path runs.
    missingId: {
      id = R.id.content1;
      View content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      return new LayoutShimmerInspirationsDetailAdapterAppendBinding(
          (ShimmerFrameLayout) rootView, content1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
