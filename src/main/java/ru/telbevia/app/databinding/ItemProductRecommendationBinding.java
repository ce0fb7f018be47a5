/*
 * Holds typed references to the views of the item_product_recommendation layout, whose root is a
 * MaterialCardView. inflate builds the tree and passes it to bind. bind finds each required child
 * by its id in a fixed order and builds the binding only when all are found, otherwise it throws
 * with the name of the first missing id. The root is exposed both through getRoot and through the
 * cardView field.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.telbevia.app.R;

public final class ItemProductRecommendationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView addToCartImageView;

  @NonNull
  public final TextView discountPriceTextView;

  @NonNull
  public final ImageView favoriteImageView;

  /**
   * Found under the card by id; unlike cardView it is a child view, not the root.
   */
  @NonNull
  public final ConstraintLayout innerContainer;

  @NonNull
  public final TextView oldPriceTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final TextView reviewsTextView;

  /**
   * Not looked up: bind stores the root view here, so it is the same object as rootView and
   * getRoot.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind once every view has been found; the constructor only
   * stores references.
   */
  private ItemProductRecommendationBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView addToCartImageView, @NonNull TextView discountPriceTextView,
      @NonNull ImageView favoriteImageView, @NonNull ConstraintLayout innerContainer,
      @NonNull TextView oldPriceTextView, @NonNull TextView priceTextView,
      @NonNull ImageView productImageView, @NonNull TextView ratingTextView,
      @NonNull TextView reviewsTextView, @NonNull MaterialCardView cardView,
      @NonNull View separatorView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addToCartImageView = addToCartImageView;
    this.discountPriceTextView = discountPriceTextView;
    this.favoriteImageView = favoriteImageView;
    this.innerContainer = innerContainer;
    this.oldPriceTextView = oldPriceTextView;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.ratingTextView = ratingTextView;
    this.reviewsTextView = reviewsTextView;
    this.cardView = cardView;
    this.separatorView = separatorView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from parent while the
    // returned view stays the card rather than parent.
    View root = inflater.inflate(R.layout.item_product_recommendation, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRecommendationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this block to the throw below, so the return runs only
    // when every view is present; the ids are checked in this order, and the first missing one is
    // reported.
    missingId: {
      // These ids use lowercase names with underscores while the fields use camel case, so a
      // field's name does not match the id it is filled from; innerContainer is the only id here
      // that matches its field.
      id = R.id.add_to_cart_image_view;
      ImageView addToCartImageView = ViewBindings.findChildViewById(rootView, id);
      if (addToCartImageView == null) {
        break missingId;
      }

      id = R.id.discount_price_text_view;
      TextView discountPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTextView == null) {
        break missingId;
      }

      id = R.id.favorite_image_view;
      ImageView favoriteImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImageView == null) {
        break missingId;
      }

      id = R.id.innerContainer;
      ConstraintLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.old_price_text_view;
      TextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.product_image_view;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.rating_text_view;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.reviews_text_view;
      TextView reviewsTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsTextView == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, so cardView needs no null check; a root
      // that is not a MaterialCardView throws ClassCastException at this point.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as cardView, so both fields hold the same card.
      return new ItemProductRecommendationBinding((MaterialCardView) rootView, addToCartImageView,
          discountPriceTextView, favoriteImageView, innerContainer, oldPriceTextView, priceTextView,
          productImageView, ratingTextView, reviewsTextView, cardView, separatorView, titleTextView);
    }
    // id still holds the id of the lookup that failed, and it is turned into its
    // package:type/entry resource name, for example ending in id/title_text_view when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
