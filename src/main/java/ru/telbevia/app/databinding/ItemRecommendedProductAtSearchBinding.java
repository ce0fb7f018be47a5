/*
 * Maps a search-result product card, rooted in a MaterialCardView, onto typed fields. These cover
 * text views for name, description, prices, discount, review count and tag; an image RecyclerView
 * with its ScrollingPagerIndicator; a ScaleRatingBar; several progress bars; plus and minus
 * buttons with a quantity label; two ConstraintLayout Groups; and a nested
 * LayoutBasketCounterBinding for the addInBasket child. inflate builds the layout detached,
 * optionally adds it to the parent, and defers to bind. bind resolves the children in a fixed
 * order, wraps addInBasket in its own binding as soon as it is found, and constructs the holder
 * only after every lookup succeeds, otherwise throwing with the first missing id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.willy.ratingbar.ScaleRatingBar;

import ru.telbevia.app.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemRecommendedProductAtSearchBinding implements ViewBinding {
  /**
   * Private root returned by getRoot as a MaterialCardView; the public card field below refers to
   * the same object.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds a binding for the addInBasket child rather than the raw view, so callers reach that
   * child's inner views through this object.
   */
  @NonNull
  public final LayoutBasketCounterBinding addInBasket;

  /**
   * A ConstraintLayout Group is found by id like any other child and held so the views it
   * references can have their visibility changed together.
   */
  @NonNull
  public final Group basketPlusMinusGroup;

  @NonNull
  public final ProgressBar basketProgress;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final AppCompatImageView favoritesImageView;

  @NonNull
  public final ProgressBar favoritesProgress;

  @NonNull
  public final RecyclerView imagesRecycler;

  @NonNull
  public final ScrollingPagerIndicator imagesRecyclerIndicator;

  @NonNull
  public final ConstraintLayout innerContainer;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView numReviewsTextView;

  @NonNull
  public final TextView oldPriceTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final AppCompatImageButton productMinus;

  @NonNull
  public final AppCompatImageButton productPlus;

  @NonNull
  public final AppCompatTextView productQuantity;

  @NonNull
  public final ProgressBar progressAddInBasket;

  @NonNull
  public final Group ratingBarGroup;

  @NonNull
  public final ScaleRatingBar reviewsRatingBar;

  /**
   * Same instance as rootView, taken by casting the root rather than by a lookup, so it has no
   * missing-id case of its own.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView tagTextView;

  @NonNull
  public final FrameLayout tagView;

  private ItemRecommendedProductAtSearchBinding(@NonNull MaterialCardView rootView,
      @NonNull LayoutBasketCounterBinding addInBasket, @NonNull Group basketPlusMinusGroup,
      @NonNull ProgressBar basketProgress, @NonNull TextView descriptionTextView,
      @NonNull TextView discountTextView, @NonNull AppCompatImageView favoritesImageView,
      @NonNull ProgressBar favoritesProgress, @NonNull RecyclerView imagesRecycler,
      @NonNull ScrollingPagerIndicator imagesRecyclerIndicator,
      @NonNull ConstraintLayout innerContainer, @NonNull TextView nameTextView,
      @NonNull TextView numReviewsTextView, @NonNull TextView oldPriceTextView,
      @NonNull TextView priceTextView, @NonNull ImageView productImageView,
      @NonNull AppCompatImageButton productMinus, @NonNull AppCompatImageButton productPlus,
      @NonNull AppCompatTextView productQuantity, @NonNull ProgressBar progressAddInBasket,
      @NonNull Group ratingBarGroup, @NonNull ScaleRatingBar reviewsRatingBar,
      @NonNull MaterialCardView card, @NonNull TextView tagTextView, @NonNull FrameLayout tagView) {
    this.rootView = rootView;
    this.addInBasket = addInBasket;
    this.basketPlusMinusGroup = basketPlusMinusGroup;
    this.basketProgress = basketProgress;
    this.descriptionTextView = descriptionTextView;
    this.discountTextView = discountTextView;
    this.favoritesImageView = favoritesImageView;
    this.favoritesProgress = favoritesProgress;
    this.imagesRecycler = imagesRecycler;
    this.imagesRecyclerIndicator = imagesRecyclerIndicator;
    this.innerContainer = innerContainer;
    this.nameTextView = nameTextView;
    this.numReviewsTextView = numReviewsTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.productMinus = productMinus;
    this.productPlus = productPlus;
    this.productQuantity = productQuantity;
    this.progressAddInBasket = progressAddInBasket;
    this.ratingBarGroup = ratingBarGroup;
    this.reviewsRatingBar = reviewsRatingBar;
    this.card = card;
    this.tagTextView = tagTextView;
    this.tagView = tagView;
  }

  /**
   * Covariant override of ViewBinding.getRoot, letting callers use MaterialCardView methods
   * without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendedProductAtSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false defers attachment to the addView call, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_recommended_product_at_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedProductAtSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the next id into id before the lookup. A null result breaks out with id
    // still on that view, so the error names the first missing child in this order, from
    // addInBasket first to tagView last.
    missingId: {
      id = R.id.addInBasket;
      View addInBasket = ViewBindings.findChildViewById(rootView, id);
      if (addInBasket == null) {
        break missingId;
      }
      // Built right after the raw addInBasket view is found and before any later lookups, then
      // passed to the constructor in place of the raw view.
      LayoutBasketCounterBinding binding_addInBasket = LayoutBasketCounterBinding.bind(addInBasket);

      id = R.id.basketPlusMinusGroup;
      Group basketPlusMinusGroup = ViewBindings.findChildViewById(rootView, id);
      if (basketPlusMinusGroup == null) {
        break missingId;
      }

      id = R.id.basketProgress;
      ProgressBar basketProgress = ViewBindings.findChildViewById(rootView, id);
      if (basketProgress == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.favoritesImageView;
      AppCompatImageView favoritesImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesImageView == null) {
        break missingId;
      }

      // The layout id is favorotesProgress while the field is favoritesProgress; the lookup has to
      // keep the id exactly as the layout declares it.
      id = R.id.favorotesProgress;
      ProgressBar favoritesProgress = ViewBindings.findChildViewById(rootView, id);
      if (favoritesProgress == null) {
        break missingId;
      }

      id = R.id.imagesRecycler;
      RecyclerView imagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecycler == null) {
        break missingId;
      }

      id = R.id.imagesRecyclerIndicator;
      ScrollingPagerIndicator imagesRecyclerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerIndicator == null) {
        break missingId;
      }

      id = R.id.innerContainer;
      ConstraintLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.numReviewsTextView;
      TextView numReviewsTextView = ViewBindings.findChildViewById(rootView, id);
      if (numReviewsTextView == null) {
        break missingId;
      }

      id = R.id.oldPriceTextView;
      TextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productMinus;
      AppCompatImageButton productMinus = ViewBindings.findChildViewById(rootView, id);
      if (productMinus == null) {
        break missingId;
      }

      id = R.id.productPlus;
      AppCompatImageButton productPlus = ViewBindings.findChildViewById(rootView, id);
      if (productPlus == null) {
        break missingId;
      }

      id = R.id.productQuantity;
      AppCompatTextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      id = R.id.progressAddInBasket;
      ProgressBar progressAddInBasket = ViewBindings.findChildViewById(rootView, id);
      if (progressAddInBasket == null) {
        break missingId;
      }

      id = R.id.ratingBarGroup;
      Group ratingBarGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarGroup == null) {
        break missingId;
      }

      id = R.id.reviewsRatingBar;
      ScaleRatingBar reviewsRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRatingBar == null) {
        break missingId;
      }

      // The root itself becomes the card field. This cast runs before the tag lookups, so a root
      // that is not a MaterialCardView fails here with a ClassCastException rather than with the
      // missing-id message.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.tagTextView;
      TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      id = R.id.tagView;
      FrameLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // rootView is cast again for the private root, so rootView and card end up as the same
      // object in the finished holder.
      return new ItemRecommendedProductAtSearchBinding((MaterialCardView) rootView, binding_addInBasket,
          basketPlusMinusGroup, basketProgress, descriptionTextView, discountTextView,
          favoritesImageView, favoritesProgress, imagesRecycler, imagesRecyclerIndicator,
          innerContainer, nameTextView, numReviewsTextView, oldPriceTextView, priceTextView,
          productImageView, productMinus, productPlus, productQuantity, progressAddInBasket,
          ratingBarGroup, reviewsRatingBar, card, tagTextView, tagView);
    }
    // Only the break paths reach this point; the id from the failed step is rendered as
    // package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
