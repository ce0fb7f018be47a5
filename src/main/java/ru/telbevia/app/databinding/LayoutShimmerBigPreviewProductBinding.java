/*
 * Holds typed references to a shimmer placeholder layout. Its ShimmerFrameLayout root holds three
 * LinearLayout children and one plain View child. Only bind calls the private constructor: it
 * finds each child by id under the root, casts the root, and passes everything in, so once an
 * instance exists every field is set and none is null.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.telbevia.app.R;

public final class LayoutShimmerBigPreviewProductBinding implements ViewBinding {
  /**
   * The root that bind received, kept with its concrete type so getRoot hands it back without a
   * cast.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout cardShimmer2;

  @NonNull
  public final LinearLayout shimmerCard1;

  @NonNull
  public final LinearLayout shimmerCard3;

  @NonNull
  public final View titleShimmer;

  private LayoutShimmerBigPreviewProductBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout cardShimmer2, @NonNull LinearLayout shimmerCard1,
      @NonNull LinearLayout shimmerCard3, @NonNull View titleShimmer) {
    this.rootView = rootView;
    this.cardShimmer2 = cardShimmer2;
    this.shimmerCard1 = shimmerCard1;
    this.shimmerCard3 = shimmerCard3;
    this.titleShimmer = titleShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerBigPreviewProductBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If shimmer_card_1 is absent, id still holds R.id.shimmer_card_1 at the break, so the message
    // names that id and the lookups for shimmer_card_3 and title_shimmer never run.
    missingId: {
      id = R.id.card_shimmer_2;
      LinearLayout cardShimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (cardShimmer2 == null) {
        break missingId;
      }

      id = R.id.shimmer_card_1;
      LinearLayout shimmerCard1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCard1 == null) {
        break missingId;
      }

      id = R.id.shimmer_card_3;
      LinearLayout shimmerCard3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCard3 == null) {
        break missingId;
      }

      id = R.id.title_shimmer;
      View titleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (titleShimmer == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a root of another type throws
      // ClassCastException only once every child was found.
      return new LayoutShimmerBigPreviewProductBinding((ShimmerFrameLayout) rootView, cardShimmer2,
          shimmerCard1, shimmerCard3, titleShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
