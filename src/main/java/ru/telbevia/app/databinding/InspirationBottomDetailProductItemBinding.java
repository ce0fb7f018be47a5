/*
 * Holds direct references to the children of a layout whose root is a ConstraintLayout, so callers
 * reach each view through a field instead of repeated lookups. The static bind method is the only
 * way to get an instance. It looks up twenty-six child IDs under the given root in a fixed order
 * and passes the results to the private constructor, which stores them in final fields. If any ID
 * is absent, bind throws a NullPointerException naming that ID rather than returning a partly
 * filled object. The class offers only bind, so the caller must inflate the layout itself and pass
 * its root in.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.NestedScrollableHost;

public final class InspirationBottomDetailProductItemBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. bind fills it by casting the view it receives,
   * so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat actionsLayout;

  /**
   * Bound to the ID add_to_cart_layout. Field names and IDs do not always match, so search bind
   * for the ID when tracing a field back to the layout XML.
   */
  @NonNull
  public final FrameLayout addToCartLayout;

  /**
   * A Guideline only positions other ConstraintLayout children and draws nothing. It is still
   * required: bind fails if the layout lacks it.
   */
  @NonNull
  public final Guideline centerGuide;

  /**
   * Bound to the ID clCartCount rather than an ID matching the field name. Renaming either one
   * means updating the lookup in bind.
   */
  @NonNull
  public final ConstraintLayout cartCountLayout;

  @NonNull
  public final TextView discountPriceTextView;

  @NonNull
  public final ImageView favoriteImageView;

  @NonNull
  public final FrameLayout favoriteLayout;

  @NonNull
  public final ImageView favoriteSelectedImageView;

  /**
   * A custom container type from the core_ui module. The layout must declare this class, or a
   * subclass of it, under this ID for the assignment in bind to succeed.
   */
  @NonNull
  public final NestedScrollableHost imageContainer;

  @NonNull
  public final TabLayout imagesRecyclerIndicator;

  @NonNull
  public final ViewPager2 imagesViewPager;

  @NonNull
  public final AppCompatImageView imgAddToCart;

  @NonNull
  public final AppCompatImageView imgImage;

  @NonNull
  public final AppCompatImageView imgMinus;

  @NonNull
  public final AppCompatImageView imgPlus;

  @NonNull
  public final AppCompatImageView imgRating;

  @NonNull
  public final AppCompatImageView imgReviews;

  /**
   * Bound to the ID lavCartProgress. The next field uses a separate ID,
   * lavCartProgressZeroQuantity, and bind requires both.
   */
  @NonNull
  public final LottieAnimationView lavCartProgress;

  @NonNull
  public final LottieAnimationView lavCartProgressZeroQuantity;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView oldPriceTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView tvColors;

  @NonNull
  public final AppCompatTextView tvInCartQuantity;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvReviewCount;

  /**
   * Private, so instances come only from bind, which has already rejected every null. The
   * constructor stores each reference without further checks.
   */
  private InspirationBottomDetailProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat actionsLayout, @NonNull FrameLayout addToCartLayout,
      @NonNull Guideline centerGuide, @NonNull ConstraintLayout cartCountLayout,
      @NonNull TextView discountPriceTextView, @NonNull ImageView favoriteImageView,
      @NonNull FrameLayout favoriteLayout, @NonNull ImageView favoriteSelectedImageView,
      @NonNull NestedScrollableHost imageContainer, @NonNull TabLayout imagesRecyclerIndicator,
      @NonNull ViewPager2 imagesViewPager, @NonNull AppCompatImageView imgAddToCart,
      @NonNull AppCompatImageView imgImage, @NonNull AppCompatImageView imgMinus,
      @NonNull AppCompatImageView imgPlus, @NonNull AppCompatImageView imgRating,
      @NonNull AppCompatImageView imgReviews, @NonNull LottieAnimationView lavCartProgress,
      @NonNull LottieAnimationView lavCartProgressZeroQuantity, @NonNull TextView nameTextView,
      @NonNull TextView oldPriceTextView, @NonNull TextView priceTextView,
      @NonNull TextView tvColors, @NonNull AppCompatTextView tvInCartQuantity,
      @NonNull AppCompatTextView tvRating, @NonNull AppCompatTextView tvReviewCount) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.addToCartLayout = addToCartLayout;
    this.centerGuide = centerGuide;
    this.cartCountLayout = cartCountLayout;
    this.discountPriceTextView = discountPriceTextView;
    this.favoriteImageView = favoriteImageView;
    this.favoriteLayout = favoriteLayout;
    this.favoriteSelectedImageView = favoriteSelectedImageView;
    this.imageContainer = imageContainer;
    this.imagesRecyclerIndicator = imagesRecyclerIndicator;
    this.imagesViewPager = imagesViewPager;
    this.imgAddToCart = imgAddToCart;
    this.imgImage = imgImage;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.imgRating = imgRating;
    this.imgReviews = imgReviews;
    this.lavCartProgress = lavCartProgress;
    this.lavCartProgressZeroQuantity = lavCartProgressZeroQuantity;
    this.nameTextView = nameTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.priceTextView = priceTextView;
    this.tvColors = tvColors;
    this.tvInCartQuantity = tvInCartQuantity;
    this.tvRating = tvRating;
    this.tvReviewCount = tvReviewCount;
  }

  /**
   * Always returns the ConstraintLayout that was given to bind. The return type is narrower than
   * View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves every child in the order the fields are declared. Each step first writes the ID into
   * id, so that after a break the error path knows which lookup failed.
   * ViewBindings.findChildViewById searches the root's descendants and returns a generic type. A
   * view whose class does not match the local variable therefore fails with ClassCastException at
   * that assignment, not through the missing-view message.
   */
  @NonNull
  public static InspirationBottomDetailProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Labeled block: a null lookup breaks past the return, so reaching the code after the block
    // always means a view was missing. For example, if both clCartCount and tvRating are absent,
    // the break happens at clCartCount, tvRating is never looked up, and only clCartCount is
    // reported.
    missingId: {
      id = R.id.actionsLayout;
      LinearLayoutCompat actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.add_to_cart_layout;
      FrameLayout addToCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToCartLayout == null) {
        break missingId;
      }

      id = R.id.centerGuide;
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      id = R.id.clCartCount;
      ConstraintLayout cartCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartCountLayout == null) {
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

      id = R.id.favorite_layout;
      FrameLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.favorite_selected_image_view;
      ImageView favoriteSelectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSelectedImageView == null) {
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

      id = R.id.imgImage;
      AppCompatImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      AppCompatImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      AppCompatImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.imgRating;
      AppCompatImageView imgRating = ViewBindings.findChildViewById(rootView, id);
      if (imgRating == null) {
        break missingId;
      }

      id = R.id.imgReviews;
      AppCompatImageView imgReviews = ViewBindings.findChildViewById(rootView, id);
      if (imgReviews == null) {
        break missingId;
      }

      id = R.id.lavCartProgress;
      LottieAnimationView lavCartProgress = ViewBindings.findChildViewById(rootView, id);
      if (lavCartProgress == null) {
        break missingId;
      }

      id = R.id.lavCartProgressZeroQuantity;
      LottieAnimationView lavCartProgressZeroQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lavCartProgressZeroQuantity == null) {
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

      id = R.id.tvColors;
      TextView tvColors = ViewBindings.findChildViewById(rootView, id);
      if (tvColors == null) {
        break missingId;
      }

      id = R.id.tvInCartQuantity;
      AppCompatTextView tvInCartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvInCartQuantity == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      AppCompatTextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The cast still throws
      // ClassCastException if the root is not a ConstraintLayout, even though every child was
      // found.
      return new InspirationBottomDetailProductItemBinding((ConstraintLayout) rootView, actionsLayout,
          addToCartLayout, centerGuide, cartCountLayout, discountPriceTextView, favoriteImageView,
          favoriteLayout, favoriteSelectedImageView, imageContainer, imagesRecyclerIndicator,
          imagesViewPager, imgAddToCart, imgImage, imgMinus, imgPlus, imgRating, imgReviews,
          lavCartProgress, lavCartProgressZeroQuantity, nameTextView, oldPriceTextView,
          priceTextView, tvColors, tvInCartQuantity, tvRating, tvReviewCount);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:id/name, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A missing view always surfaces as this NullPointerException, which
    // is the type callers must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
