/*
 * Binds the children of a layout rooted in a ConstraintLayout to final fields. inflate builds the
 * view tree from R.layout.inspiration_bottom_detail_similar_product_item and hands its root to
 * bind. bind looks up twelve child IDs in a fixed order and passes them to the private
 * constructor. If any ID is missing, bind throws a NullPointerException naming the first one it
 * could not find.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.NestedScrollableHost;

public final class InspirationBottomDetailSimilarProductItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It comes from a cast in bind, so the view passed in must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the ID clData, not to an ID named after the field.
   */
  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final NestedScrollableHost imageContainer;

  @NonNull
  public final TabLayout imagesRecyclerIndicator;

  @NonNull
  public final ViewPager2 imagesViewPager;

  @NonNull
  public final AppCompatImageView imgAddToCart;

  @NonNull
  public final AppCompatImageView imgAddToCartBackground;

  @NonNull
  public final AppCompatImageView imgFavorite;

  @NonNull
  public final AppCompatImageView imgImage;

  @NonNull
  public final LottieAnimationView lavCartProgress;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  private InspirationBottomDetailSimilarProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dataLayout, @NonNull MaterialCardView imageCard,
      @NonNull NestedScrollableHost imageContainer, @NonNull TabLayout imagesRecyclerIndicator,
      @NonNull ViewPager2 imagesViewPager, @NonNull AppCompatImageView imgAddToCart,
      @NonNull AppCompatImageView imgAddToCartBackground, @NonNull AppCompatImageView imgFavorite,
      @NonNull AppCompatImageView imgImage, @NonNull LottieAnimationView lavCartProgress,
      @NonNull AppCompatTextView tvCurrency, @NonNull AppCompatTextView tvCurrentPrice) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.imageCard = imageCard;
    this.imageContainer = imageContainer;
    this.imagesRecyclerIndicator = imagesRecyclerIndicator;
    this.imagesViewPager = imagesViewPager;
    this.imgAddToCart = imgAddToCart;
    this.imgAddToCartBackground = imgAddToCartBackground;
    this.imgFavorite = imgFavorite;
    this.imgImage = imgImage;
    this.lavCartProgress = lavCartProgress;
    this.tvCurrency = tvCurrency;
    this.tvCurrentPrice = tvCurrentPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout parameters. It then adds
   * the root itself when attachToParent is true. bind runs on the root either way, after any
   * addView. A null parent with attachToParent true fails with NullPointerException at addView.
   */
  @NonNull
  public static InspirationBottomDetailSimilarProductItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inspiration_bottom_detail_similar_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup stores its ID in id before searching, so a failure can be reported by name. A
   * child whose class differs from the local variable's type fails with ClassCastException at the
   * assignment, not through the missing-view message.
   */
  @NonNull
  public static InspirationBottomDetailSimilarProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // A null from any lookup breaks out of the block and skips the return. For example, if
    // imgFavorite is missing, the lookups for imgImage, lavCartProgress, tvCurrency and
    // tvCurrentPrice never run, and the error names imgFavorite.
    missingId: {
      id = R.id.clData;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.imageCard;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      NestedScrollableHost imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imagesRecyclerIndicator;
      TabLayout imagesRecyclerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerIndicator == null) {
        break missingId;
      }

      id = R.id.imagesViewPager;
      ViewPager2 imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      id = R.id.imgAddToCart;
      AppCompatImageView imgAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (imgAddToCart == null) {
        break missingId;
      }

      id = R.id.imgAddToCartBackground;
      AppCompatImageView imgAddToCartBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgAddToCartBackground == null) {
        break missingId;
      }

      id = R.id.imgFavorite;
      AppCompatImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.imgImage;
      AppCompatImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.lavCartProgress;
      LottieAnimationView lavCartProgress = ViewBindings.findChildViewById(rootView, id);
      if (lavCartProgress == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException for a
      // root of any other type.
      return new InspirationBottomDetailSimilarProductItemBinding((ConstraintLayout) rootView,
          dataLayout, imageCard, imageContainer, imagesRecyclerIndicator, imagesViewPager,
          imgAddToCart, imgAddToCartBackground, imgFavorite, imgImage, lavCartProgress, tvCurrency,
          tvCurrentPrice);
    }
    // Converts the failed numeric ID to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
