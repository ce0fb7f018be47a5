/*
 * Binds a shimmer placeholder whose ShimmerFrameLayout root holds twelve plain View children, six
 * named basket and six named image, each name either bare or ending in a digit from 1 to 5. bind
 * looks them up by id in name-sorted order, all basket views before all image views. It stops at
 * the first one not found and throws with its resource name. Otherwise it casts the root and calls
 * the private constructor, so every field is set exactly once and never null.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.telbevia.app.R;

public final class LayoutShimmerInspirationsDetailRelatedProductsBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Each basket and image field holds the child found under the id of the same name; none is
   * looked up again after bind.
   */
  @NonNull
  public final View basket;

  @NonNull
  public final View basket1;

  @NonNull
  public final View basket2;

  @NonNull
  public final View basket3;

  @NonNull
  public final View basket4;

  @NonNull
  public final View basket5;

  @NonNull
  public final View image;

  @NonNull
  public final View image1;

  @NonNull
  public final View image2;

  @NonNull
  public final View image3;

  @NonNull
  public final View image4;

  @NonNull
  public final View image5;

  /**
   * All twelve child parameters share the type View, so the compiler cannot catch two swapped
   * arguments; the call in bind must list them in this exact order.
   */
  private LayoutShimmerInspirationsDetailRelatedProductsBinding(
      @NonNull ShimmerFrameLayout rootView, @NonNull View basket, @NonNull View basket1,
      @NonNull View basket2, @NonNull View basket3, @NonNull View basket4, @NonNull View basket5,
      @NonNull View image, @NonNull View image1, @NonNull View image2, @NonNull View image3,
      @NonNull View image4, @NonNull View image5) {
    this.rootView = rootView;
    this.basket = basket;
    this.basket1 = basket1;
    this.basket2 = basket2;
    this.basket3 = basket3;
    this.basket4 = basket4;
    this.basket5 = basket5;
    this.image = image;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerInspirationsDetailRelatedProductsBinding bind(
      @NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If basket3 and image are both absent, id holds R.id.basket3 when the break runs. The message
    // then names basket3, and the eight later lookups are skipped.
    missingId: {
      id = R.id.basket;
      View basket = ViewBindings.findChildViewById(rootView, id);
      if (basket == null) {
        break missingId;
      }

      id = R.id.basket1;
      View basket1 = ViewBindings.findChildViewById(rootView, id);
      if (basket1 == null) {
        break missingId;
      }

      id = R.id.basket2;
      View basket2 = ViewBindings.findChildViewById(rootView, id);
      if (basket2 == null) {
        break missingId;
      }

      id = R.id.basket3;
      View basket3 = ViewBindings.findChildViewById(rootView, id);
      if (basket3 == null) {
        break missingId;
      }

      id = R.id.basket4;
      View basket4 = ViewBindings.findChildViewById(rootView, id);
      if (basket4 == null) {
        break missingId;
      }

      id = R.id.basket5;
      View basket5 = ViewBindings.findChildViewById(rootView, id);
      if (basket5 == null) {
        break missingId;
      }

      id = R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      View image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      View image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      View image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      View image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      View image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      // The root cast comes after all twelve lookups, so a root of the wrong type throws
      // ClassCastException only when every child was found.
      return new LayoutShimmerInspirationsDetailRelatedProductsBinding(
          (ShimmerFrameLayout) rootView, basket, basket1, basket2, basket3, basket4, basket5, image,
          image1, image2, image3, image4, image5);
    }
    // getResourceName turns the integer id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
