/*
 * Gives typed access to the views of the item_product_redesign layout, whose root is a
 * MaterialCardView holding an image pager with a tab indicator, cart quantity controls, two Lottie
 * progress views and price, rating and label texts. inflate builds the layout and hands its root
 * to bind. bind looks up all 25 child views by ID in a fixed order. It either builds the binding
 * from all of them or throws on the first one it cannot find. The fields are final and set once,
 * so callers read them directly after inflate or bind returns.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.NestedScrollableHost;

public final class ItemProductRedesignBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; unlike the child views it is private and
   * only reachable through that method.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final AppCompatImageView arImageView;

  @NonNull
  public final ConstraintLayout clCartCount;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final CardView cwLabel;

  @NonNull
  public final NestedScrollableHost imageContainer;

  @NonNull
  public final TabLayout imagesRecyclerIndicator;

  @NonNull
  public final ViewPager2 imagesViewPager;

  @NonNull
  public final AppCompatImageView imgAddToCart;

  @NonNull
  public final AppCompatImageView imgFavorite;

  @NonNull
  public final AppCompatImageView imgImage;

  @NonNull
  public final AppCompatImageView imgMinus;

  @NonNull
  public final AppCompatImageView imgPlus;

  @NonNull
  public final AppCompatImageView imgRating;

  @NonNull
  public final LottieAnimationView lavCartProgress;

  @NonNull
  public final LottieAnimationView lavCartProgressZeroQuantity;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvInCartQuantity;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOldPrice;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvReviewCount;

  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind, after every view has been found non-null; the
   * argument order must match the call at the end of bind.
   */
  private ItemProductRedesignBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView arImageView, @NonNull ConstraintLayout clCartCount,
      @NonNull ConstraintLayout clData, @NonNull CardView cwLabel,
      @NonNull NestedScrollableHost imageContainer,
      @NonNull TabLayout imagesRecyclerIndicator, @NonNull ViewPager2 imagesViewPager,
      @NonNull AppCompatImageView imgAddToCart, @NonNull AppCompatImageView imgFavorite,
      @NonNull AppCompatImageView imgImage, @NonNull AppCompatImageView imgMinus,
      @NonNull AppCompatImageView imgPlus, @NonNull AppCompatImageView imgRating,
      @NonNull LottieAnimationView lavCartProgress,
      @NonNull LottieAnimationView lavCartProgressZeroQuantity,
      @NonNull AppCompatTextView tvCurrency, @NonNull AppCompatTextView tvCurrentPrice,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvInCartQuantity,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvOldPrice, @NonNull AppCompatTextView tvRating,
      @NonNull AppCompatTextView tvReviewCount, @NonNull View vDivider) {
    this.root = rootView;
    this.arImageView = arImageView;
    this.clCartCount = clCartCount;
    this.clData = clData;
    this.cwLabel = cwLabel;
    this.imageContainer = imageContainer;
    this.imagesRecyclerIndicator = imagesRecyclerIndicator;
    this.imagesViewPager = imagesViewPager;
    this.imgAddToCart = imgAddToCart;
    this.imgFavorite = imgFavorite;
    this.imgImage = imgImage;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.imgRating = imgRating;
    this.lavCartProgress = lavCartProgress;
    this.lavCartProgressZeroQuantity = lavCartProgressZeroQuantity;
    this.tvCurrency = tvCurrency;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDiscount = tvDiscount;
    this.tvInCartQuantity = tvInCartQuantity;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvRating = tvRating;
    this.tvReviewCount = tvReviewCount;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * Inflates with attachToRoot false so that parent only supplies layout parameters, then adds the
   * view itself when attachToParent is true, which needs a non-null parent; the inflated root, not
   * parent, is what gets bound.
   */
  @NonNull
  public static ItemProductRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRedesignBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope after a break and still names the
    // view that was not found.
    int id;
    // Any failed lookup breaks straight to the throw after this block, so reaching the return
    // inside it means all 25 views were found.
    missingId: {
      // Each step assigns id before the lookup, so on a break id holds exactly the failing ID; for
      // example, if clCartCount is absent, control leaves with id equal to R.id.clCartCount. Only
      // the first missing view in this order is ever reported.
      id = R.id.arImageView;
      // findChildViewById searches the views beneath rootView for the ID and returns null when
      // none matches; its generic return type lets the result be assigned to the declared widget
      // type without a cast.
      AppCompatImageView arImageView = ViewBindings.findChildViewById(rootView, id);
      if (arImageView == null) {
        break missingId;
      }

      id = R.id.clCartCount;
      ConstraintLayout clCartCount = ViewBindings.findChildViewById(rootView, id);
      if (clCartCount == null) {
        break missingId;
      }

      id = R.id.clData;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.cwLabel;
      CardView cwLabel = ViewBindings.findChildViewById(rootView, id);
      if (cwLabel == null) {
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

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvInCartQuantity;
      AppCompatTextView tvInCartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvInCartQuantity == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      AppCompatTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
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

      id = R.id.vDivider;
      // Declared as a plain View, so whatever widget carries this ID in the layout is accepted.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Only the root is cast here; if the layout's root is not a MaterialCardView this throws
      // ClassCastException even though every lookup succeeded.
      return new ItemProductRedesignBinding((MaterialCardView) rootView, arImageView, clCartCount,
          clData, cwLabel, imageContainer, imagesRecyclerIndicator, imagesViewPager, imgAddToCart,
          imgFavorite, imgImage, imgMinus, imgPlus, imgRating, lavCartProgress,
          lavCartProgressZeroQuantity, tvCurrency, tvCurrentPrice, tvDiscount, tvInCartQuantity,
          tvLabel, tvName, tvOldPrice, tvRating, tvReviewCount, vDivider);
    }
    // Turns the numeric ID into its resource name, such as "ru.telbevia.app:id/tvName", so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException carrying the resource name, which tells the caller which ID
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
