/*
 * Holds direct references to the views of the item_small_product_kt3 layout, whose root is a
 * MaterialCardView, so callers reach each child through a field instead of repeated lookups. A
 * caller either calls inflate, which builds the layout and hands its root to bind, or calls bind
 * on a view that already exists. bind resolves eighteen child IDs in a fixed order and constructs
 * the object only once every one is found. The first missing ID ends the search with a
 * NullPointerException that names it.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.utills.StrikeTextView;
import ru.telbevia.core_ui.NestedScrollableHost;

public final class ItemSmallProductKt3Binding implements ViewBinding {
  /**
   * Kept private and typed as MaterialCardView; getRoot returns this same card rather than a
   * generic View.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Each public view field below is set once in the constructor from a lookup in bind. The NonNull
   * marks hold because bind never constructs the object while any lookup returned null.
   */
  @NonNull
  public final View bgCartCountView;

  @NonNull
  public final AppCompatImageView btnMinus;

  @NonNull
  public final AppCompatImageView btnPlus;

  @NonNull
  public final Group cartCountViewGroup;

  @NonNull
  public final LottieAnimationView cartProgressView;

  @NonNull
  public final ProgressBar favoritesProgressBar;

  @NonNull
  public final AppCompatImageView iconCart;

  @NonNull
  public final AppCompatImageView iconFavorites;

  @NonNull
  public final ViewPager2 imagesViewPager;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final StrikeTextView tvOldPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final NestedScrollableHost viewPagerContainer;

  @NonNull
  public final TabLayout viewPagerIndicator;

  /**
   * Private, so instances come only from bind, directly or through inflate; it stores the
   * already-resolved views and does no checks of its own.
   */
  private ItemSmallProductKt3Binding(@NonNull MaterialCardView rootView,
      @NonNull View bgCartCountView, @NonNull AppCompatImageView btnMinus,
      @NonNull AppCompatImageView btnPlus, @NonNull Group cartCountViewGroup,
      @NonNull LottieAnimationView cartProgressView, @NonNull ProgressBar favoritesProgressBar,
      @NonNull AppCompatImageView iconCart, @NonNull AppCompatImageView iconFavorites,
      @NonNull ViewPager2 imagesViewPager, @NonNull AppCompatTextView tvCartCount,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvName,
      @NonNull StrikeTextView tvOldPrice, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvRating, @NonNull AppCompatTextView tvTag,
      @NonNull NestedScrollableHost viewPagerContainer, @NonNull TabLayout viewPagerIndicator) {
    this.rootView = rootView;
    this.bgCartCountView = bgCartCountView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.cartCountViewGroup = cartCountViewGroup;
    this.cartProgressView = cartProgressView;
    this.favoritesProgressBar = favoritesProgressBar;
    this.iconCart = iconCart;
    this.iconFavorites = iconFavorites;
    this.imagesViewPager = imagesViewPager;
    this.tvCartCount = tvCartCount;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
    this.tvTag = tvTag;
    this.viewPagerContainer = viewPagerContainer;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step; when attachToParent is true, parent must be
   * non-null because it receives the new root as a child.
   */
  @NonNull
  public static ItemSmallProductKt3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater give the root layout params
    // suited to that parent without adding it; adding happens below, only when asked.
    View root = inflater.inflate(R.layout.item_small_product_kt3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by ID under rootView and wraps them; rootView must itself be a
   * MaterialCardView, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static ItemSmallProductKt3Binding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup being tried, so after a break it still names the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labelled block and falls through to the throw below;
    // reaching the return inside it means all eighteen views were found.
    missingId: {
      id = R.id.bgCartCountView;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none carries the ID.
      View bgCartCountView = ViewBindings.findChildViewById(rootView, id);
      if (bgCartCountView == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      AppCompatImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first gap is reported: if btnPlus and tvTag
      // were both absent, id would be R.id.btnPlus at the break and tvTag would never be checked.
      id = R.id.btnPlus;
      AppCompatImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.cartCountViewGroup;
      Group cartCountViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (cartCountViewGroup == null) {
        break missingId;
      }

      id = R.id.cartProgressView;
      LottieAnimationView cartProgressView = ViewBindings.findChildViewById(rootView, id);
      if (cartProgressView == null) {
        break missingId;
      }

      id = R.id.favoritesProgressBar;
      ProgressBar favoritesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (favoritesProgressBar == null) {
        break missingId;
      }

      id = R.id.iconCart;
      AppCompatImageView iconCart = ViewBindings.findChildViewById(rootView, id);
      if (iconCart == null) {
        break missingId;
      }

      id = R.id.iconFavorites;
      AppCompatImageView iconFavorites = ViewBindings.findChildViewById(rootView, id);
      if (iconFavorites == null) {
        break missingId;
      }

      id = R.id.imagesViewPager;
      ViewPager2 imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      AppCompatTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      StrikeTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.viewPagerContainer;
      NestedScrollableHost viewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      TabLayout viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so its type is checked only after every child
      // lookup has succeeded.
      return new ItemSmallProductKt3Binding((MaterialCardView) rootView, bgCartCountView, btnMinus,
          btnPlus, cartCountViewGroup, cartProgressView, favoritesProgressBar, iconCart,
          iconFavorites, imagesViewPager, tvCartCount, tvDiscount, tvName, tvOldPrice, tvPrice,
          tvRating, tvTag, viewPagerContainer, viewPagerIndicator);
    }
    // getResourceName gives the ID's full package:type/name form, for example
    // "ru.telbevia.app:id/tvPrice", so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any one view fails here at bind time instead of producing a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
