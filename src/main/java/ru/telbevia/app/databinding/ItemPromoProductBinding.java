/*
 * Wraps the item_promo_product layout: a MaterialCardView root holding a ConstraintLayout, text
 * views for name, description and price, a product image, a favorites image with its ProgressBar,
 * an image container, a ViewPager2, a TabLayout and a MaterialButton. inflate builds the tree and
 * passes it to bind. bind resolves the eleven children in a fixed order and only then constructs
 * the binding; a single absent child aborts the whole bind with an exception naming it. Callers
 * then use the public final fields.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import ru.telbevia.app.R;

public final class ItemPromoProductBinding implements ViewBinding {
  /**
   * The card that getRoot returns; it is a distinct object from rootContainer, which is a child
   * view with ID rootContainer.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView favoritesImage;

  @NonNull
  public final ProgressBar favoritesProgress;

  @NonNull
  public final FrameLayout imageContainer;

  /**
   * Bound to the view with ID imagesRecyclerIndicator; the assignment in bind throws
   * ClassCastException if that view is not a TabLayout.
   */
  @NonNull
  public final TabLayout imagesIndicator;

  @NonNull
  public final ViewPager2 imagesPager;

  /**
   * Several fields drop a suffix from their IDs: name, price, description, productImage and
   * favoritesImage come from nameTextView, priceTextView, descriptionTextView, productImageView
   * and favoritesImageView.
   */
  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final MaterialButton selectButton;

  private ItemPromoProductBinding(@NonNull MaterialCardView root,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView favoritesImage,
      @NonNull ProgressBar favoritesProgress, @NonNull FrameLayout imageContainer,
      @NonNull TabLayout imagesIndicator, @NonNull ViewPager2 imagesPager,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView price,
      @NonNull AppCompatImageView productImage, @NonNull ConstraintLayout rootContainer,
      @NonNull MaterialButton selectButton) {
    this.root = root;
    this.description = description;
    this.favoritesImage = favoritesImage;
    this.favoritesProgress = favoritesProgress;
    this.imageContainer = imageContainer;
    this.imagesIndicator = imagesIndicator;
    this.imagesPager = imagesPager;
    this.name = name;
    this.price = price;
    this.productImage = productImage;
    this.rootContainer = rootContainer;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemPromoProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card itself; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_promo_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoProductBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup; breaking out of the labeled block keeps it, so the thrown message
    // names exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.favoritesImageView;
      AppCompatImageView favoritesImage = ViewBindings.findChildViewById(rootView, id);
      if (favoritesImage == null) {
        break missingId;
      }

      id = R.id.favoritesProgress;
      ProgressBar favoritesProgress = ViewBindings.findChildViewById(rootView, id);
      if (favoritesProgress == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imagesRecyclerIndicator;
      TabLayout imagesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imagesIndicator == null) {
        break missingId;
      }

      id = R.id.imagesViewPager;
      ViewPager2 imagesPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesPager == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productImageView;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // Lookups follow the constructor's argument order, so the first absent view in that order is
      // the one reported and later ones are never searched.
      id = R.id.rootContainer;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.selectButton;
      MaterialButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top view is not a MaterialCardView.
      return new ItemPromoProductBinding((MaterialCardView) rootView, description, favoritesImage,
          favoritesProgress, imageContainer, imagesIndicator, imagesPager, name, price, productImage,
          rootContainer, selectButton);
    }
    // Example: if descriptionTextView is found but favoritesImageView is missing, id equals
    // R.id.favoritesImageView, the remaining nine lookups are skipped, and the message ends with
    // "id/favoritesImageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
