/*
 * Binds the product-card layout, whose root is a CardView, to final typed references for
 * twenty-one named parts, one of which is a nested basket counter wrapped in its own
 * LayoutBasketCounterBinding. Callers either call inflate, which builds item_landing_product and
 * hands the new root to bind, or call bind on a root they already hold. bind looks up each
 * required view in a fixed order and stops at the first missing one, throwing NullPointerException
 * that names that id. Only bind calls the private constructor, and it does so after every lookup
 * succeeds, so a returned binding never has a null field.
 */
package ru.telbevia.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.core_ui.drawover.DrawOverView;
import ru.telbevia.landing.R;

public final class ItemLandingProductBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot as ViewBinding requires; it
   * is the same view bind received, cast to CardView.
   */
  private final CardView rootView;

  @NonNull
  public final LayoutBasketCounterBinding basketCounter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final DrawOverView drawOverView;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final AppCompatTextView oldPriceText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageButton minusButton;

  @NonNull
  public final AppCompatImageButton plusButton;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final ProgressBar spinnerBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView footerText;

  private ItemLandingProductBinding(@NonNull CardView rootView,
      @NonNull LayoutBasketCounterBinding basketCounter, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatImageView productImage, @NonNull ProgressBar loadingBar,
      @NonNull DrawOverView drawOverView, @NonNull AppCompatTextView badgeText,
      @NonNull AppCompatTextView oldPriceText, @NonNull AppCompatTextView priceText,
      @NonNull FrameLayout imageFrame, @NonNull AppCompatTextView discountText,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageButton minusButton,
      @NonNull AppCompatImageButton plusButton, @NonNull AppCompatTextView countText,
      @NonNull ProgressBar spinnerBar, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout infoLayout, @NonNull AppCompatRatingBar ratingBar,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.basketCounter = basketCounter;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.productImage = productImage;
    this.loadingBar = loadingBar;
    this.drawOverView = drawOverView;
    this.badgeText = badgeText;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
    this.imageFrame = imageFrame;
    this.discountText = discountText;
    this.iconImage = iconImage;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.countText = countText;
    this.spinnerBar = spinnerBar;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.ratingBar = ratingBar;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach forced to false so that parent only supplies layout parameters for the
   * root, then adds the root by hand when asked. When attachToParent is true, parent must be
   * non-null because addView is called on it directly. The result always comes from bind, so a
   * layout missing a required id fails here too.
   */
  @NonNull
  public static ItemLandingProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_landing_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the CardView root of this layout: each lookup searches the views under
   * it, and the final cast throws ClassCastException for any other root type. Lookups run in the
   * order below, so when several ids are missing only the first one in that order is reported.
   */
  @NonNull
  public static ItemLandingProductBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    // The normal exit is the return at the end of this block. Reaching the code after it means a
    // break fired while id held the id of the missing view.
    missingId: {
      id = R.id.basket_counter;
      View basketCounter = ViewBindings.findChildViewById(rootView, id);
      if (basketCounter == null) {
        break missingId;
      }
      // Binding the counter at this point means a missing counter_text or basket_icon inside it
      // throws from LayoutBasketCounterBinding.bind, naming that inner id, before any later lookup
      // in this method runs.
      LayoutBasketCounterBinding binding_basketCounter = LayoutBasketCounterBinding.bind(basketCounter);

      id = R.id.progress_bar;
      // findChildViewById is generic, so each result is cast to its local's type. An id that
      // belongs to a widget of another class throws ClassCastException at its lookup instead of
      // breaking out.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.draw_over_view;
      DrawOverView drawOverView = ViewBindings.findChildViewById(rootView, id);
      if (drawOverView == null) {
        break missingId;
      }

      id = R.id.badge_text;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.old_price_text;
      AppCompatTextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.image_frame;
      FrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.discount_text;
      AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.minus_button;
      AppCompatImageButton minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.plus_button;
      AppCompatImageButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.spinner_bar;
      ProgressBar spinnerBar = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have returned non-null views.
      return new ItemLandingProductBinding((CardView) rootView, binding_basketCounter, progressBar,
          titleText, subtitleText, productImage, loadingBar, drawOverView, badgeText, oldPriceText,
          priceText, imageFrame, discountText, iconImage, minusButton, plusButton, countText,
          spinnerBar, contentLayout, infoLayout, ratingBar, footerText);
    }
    // getResourceName returns the full package:type/entry name, so for example a missing title
    // view gives a message ending in id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
