/*
 * Binds the item_cart_replacement layout, whose root is a MaterialCardView holding eleven child
 * views for a product card: image, name, three price labels, rating, review count and an
 * add-to-cart icon. inflate builds the tree and hands it to bind. bind checks the ids in a fixed
 * order and either returns a binding in which every field is set or throws for the first id that
 * is absent. Fields are final and assigned once in the private constructor, so a binding never
 * switches to another tree.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.telbevia.app.R;

public final class ItemCartReplacementBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot returns the card without a cast. bind enforces that type
   * when it casts the view it receives.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Every public field here is non-null once bind returns, because bind stops at the first lookup
   * that comes back null.
   */
  @NonNull
  public final ImageView addToCartImageView;

  @NonNull
  public final TextView discountPriceTextView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView oldPriceTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final ImageView ratingImageView;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final TextView reviewCountTextView;

  @NonNull
  public final ImageView reviewsImageView;

  /**
   * Private, with no checks of its own. The arguments are trusted to be non-null because bind only
   * calls it after all eleven lookups succeed.
   */
  private ItemCartReplacementBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView addToCartImageView, @NonNull TextView discountPriceTextView,
      @NonNull FrameLayout imageContainer, @NonNull TextView nameTextView,
      @NonNull TextView oldPriceTextView, @NonNull TextView priceTextView,
      @NonNull ImageView productImageView, @NonNull ImageView ratingImageView,
      @NonNull TextView ratingTextView, @NonNull TextView reviewCountTextView,
      @NonNull ImageView reviewsImageView) {
    this.rootView = rootView;
    this.addToCartImageView = addToCartImageView;
    this.discountPriceTextView = discountPriceTextView;
    this.imageContainer = imageContainer;
    this.nameTextView = nameTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.ratingImageView = ratingImageView;
    this.ratingTextView = ratingTextView;
    this.reviewCountTextView = reviewCountTextView;
    this.reviewsImageView = reviewsImageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates item_cart_replacement and binds it. When attachToParent is true, parent must be
   * non-null, since the root is then added with parent.addView.
   */
  @NonNull
  public static ItemCartReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to derive LayoutParams for the card. Attaching is
    // left to the explicit step below.
    View root = inflater.inflate(R.layout.item_cart_replacement, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so a missing child still leaves the card attached
      // to parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing child, or ClassCastException if the root is
   * not a MaterialCardView or a found view has a different class.
   */
  @NonNull
  public static ItemCartReplacementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run from add_to_cart_image_view through reviews_image_view. For example, if only
    // rating_text_view is missing, the first eight succeed, the ninth breaks with id set to
    // R.id.rating_text_view, and the last two are never looked up.
    missingId: {
      id = R.id.add_to_cart_image_view;
      // Only descendants of rootView are searched. A rootView that is not a ViewGroup fails at
      // this first lookup.
      ImageView addToCartImageView = ViewBindings.findChildViewById(rootView, id);
      if (addToCartImageView == null) {
        break missingId;
      }

      id = R.id.discount_price_text_view;
      TextView discountPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTextView == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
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

      id = R.id.rating_image_view;
      ImageView ratingImageView = ViewBindings.findChildViewById(rootView, id);
      if (ratingImageView == null) {
        break missingId;
      }

      id = R.id.rating_text_view;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.review_count_text_view;
      TextView reviewCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountTextView == null) {
        break missingId;
      }

      id = R.id.reviews_image_view;
      ImageView reviewsImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsImageView == null) {
        break missingId;
      }

      // Reached only when all eleven children were found. The card cast comes after the lookups,
      // so a wrong root class is reported only if every child exists.
      return new ItemCartReplacementBinding((MaterialCardView) rootView, addToCartImageView,
          discountPriceTextView, imageContainer, nameTextView, oldPriceTextView, priceTextView,
          productImageView, ratingImageView, ratingTextView, reviewCountTextView, reviewsImageView);
    }
    // Runs only after a break. id still holds the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the guarantee that no binding exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
