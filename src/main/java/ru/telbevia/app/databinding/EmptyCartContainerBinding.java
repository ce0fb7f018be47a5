/*
 * Binds an already-inflated empty-cart layout, rooted in a ScrollView, to a holder of its image,
 * texts, catalog button, recommendations list and a nested binding for an included shimmer
 * placeholder. Only bind is offered, so the caller must inflate the layout or receive it
 * elsewhere. bind resolves seven ids in a fixed order and stops at the first missing one, throwing
 * with that id's resource name. Otherwise all fields are non-null.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class EmptyCartContainerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView cartImageView;

  /**
   * Nested binding over the included placeholder, built from the view found under
   * progress_recommends rather than looked up field by field here.
   */
  @NonNull
  public final LayoutShimmerRecommendProductsBinding progressRecommends;

  @NonNull
  public final TextView recommendsBlockTitleTextView;

  @NonNull
  public final RecyclerView recommendsEmptyBasketRv;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final AppCompatButton toCatalogButton;

  private EmptyCartContainerBinding(@NonNull ScrollView rootView, @NonNull ImageView cartImageView,
      @NonNull LayoutShimmerRecommendProductsBinding progressRecommends,
      @NonNull TextView recommendsBlockTitleTextView, @NonNull RecyclerView recommendsEmptyBasketRv,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull AppCompatButton toCatalogButton) {
    this.rootView = rootView;
    this.cartImageView = cartImageView;
    this.progressRecommends = progressRecommends;
    this.recommendsBlockTitleTextView = recommendsBlockTitleTextView;
    this.recommendsEmptyBasketRv = recommendsEmptyBasketRv;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.toCatalogButton = toCatalogButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCartContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.cart_image_view;
      ImageView cartImageView = ViewBindings.findChildViewById(rootView, id);
      if (cartImageView == null) {
        break missingId;
      }

      id = R.id.progress_recommends;
      // Looked up as a plain View because only its id is known at this level; its children are
      // resolved by the nested binding below.
      View progressRecommends = ViewBindings.findChildViewById(rootView, id);
      if (progressRecommends == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown inside the nested bind escapes
      // directly and is not turned into this method's missing-view message.
      LayoutShimmerRecommendProductsBinding binding_progressRecommends = LayoutShimmerRecommendProductsBinding.bind(progressRecommends);

      id = R.id.recommends_block_title_text_view;
      TextView recommendsBlockTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendsBlockTitleTextView == null) {
        break missingId;
      }

      id = R.id.recommends_empty_basket_rv;
      RecyclerView recommendsEmptyBasketRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendsEmptyBasketRv == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.to_catalog_button;
      AppCompatButton toCatalogButton = ViewBindings.findChildViewById(rootView, id);
      if (toCatalogButton == null) {
        break missingId;
      }

      // The ScrollView cast happens last, so a root of another type fails with ClassCastException
      // only after all seven children were found.
      return new EmptyCartContainerBinding((ScrollView) rootView, cartImageView,
          binding_progressRecommends, recommendsBlockTitleTextView, recommendsEmptyBasketRv,
          subtitleTextView, titleTextView, toCatalogButton);
    }
    // For example, if title_text_view is absent, id equals R.id.title_text_view here and the
    // message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
