/*
 * Binds item_product_bed_base, a CardView item with twenty-one child references. These are a
 * nested basket-counter binding, progress bars, image and text views, minus and plus buttons with
 * a quantity, a rating bar and a tag. inflate produces the tree, and bind looks up every child id
 * in a fixed order, wrapping the addInBasket include in LayoutBasketCounterBinding as soon as it
 * is found. The first null lookup skips the constructor and reaches the throw. Otherwise every
 * reference is passed by position to the private constructor.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import ru.telbevia.app.R;

public final class ItemProductBedBaseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A nested binding for the included basket-counter layout. Its own views are reached through its
   * fields, not through this class.
   */
  @NonNull
  public final LayoutBasketCounterBinding addInBasket;

  @NonNull
  public final AppCompatImageView arImageView;

  /**
   * One of three ProgressBar fields, alongside favoritesProgress and progressAddInBasket. They
   * share a type but use different ids, so each must be picked by name, not by type.
   */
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
  public final TextView nameTextView;

  @NonNull
  public final TextView numReviewsTextView;

  @NonNull
  public final TextView oldPriceTextView;

  /**
   * A container that is looked up on its own. productMinus, productPlus and productQuantity are
   * found from rootView, not from inside this layout.
   */
  @NonNull
  public final ConstraintLayout plusMinusContainer;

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
  public final LinearLayout ratingContainer;

  /**
   * ScaleRatingBar comes from the com.willy.ratingbar library, so the layout must declare that
   * class under reviewsRatingBar for the typed lookup to succeed.
   */
  @NonNull
  public final ScaleRatingBar reviewsRatingBar;

  @NonNull
  public final TextView tagTextView;

  @NonNull
  public final FrameLayout tagView;

  /**
   * Takes twenty-two references, the root first and then the children in the same order bind
   * resolves them. The constructor is private, so inflate and bind are the only ways to get an
   * instance.
   */
  private ItemProductBedBaseBinding(@NonNull CardView rootView,
      @NonNull LayoutBasketCounterBinding addInBasket, @NonNull AppCompatImageView arImageView,
      @NonNull ProgressBar basketProgress, @NonNull TextView descriptionTextView,
      @NonNull TextView discountTextView, @NonNull AppCompatImageView favoritesImageView,
      @NonNull ProgressBar favoritesProgress, @NonNull TextView nameTextView,
      @NonNull TextView numReviewsTextView, @NonNull TextView oldPriceTextView,
      @NonNull ConstraintLayout plusMinusContainer, @NonNull TextView priceTextView,
      @NonNull ImageView productImageView, @NonNull AppCompatImageButton productMinus,
      @NonNull AppCompatImageButton productPlus, @NonNull AppCompatTextView productQuantity,
      @NonNull ProgressBar progressAddInBasket, @NonNull LinearLayout ratingContainer,
      @NonNull ScaleRatingBar reviewsRatingBar, @NonNull TextView tagTextView,
      @NonNull FrameLayout tagView) {
    this.rootView = rootView;
    this.addInBasket = addInBasket;
    this.arImageView = arImageView;
    this.basketProgress = basketProgress;
    this.descriptionTextView = descriptionTextView;
    this.discountTextView = discountTextView;
    this.favoritesImageView = favoritesImageView;
    this.favoritesProgress = favoritesProgress;
    this.nameTextView = nameTextView;
    this.numReviewsTextView = numReviewsTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.plusMinusContainer = plusMinusContainer;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.productMinus = productMinus;
    this.productPlus = productPlus;
    this.productQuantity = productQuantity;
    this.progressAddInBasket = progressAddInBasket;
    this.ratingContainer = ratingContainer;
    this.reviewsRatingBar = reviewsRatingBar;
    this.tagTextView = tagTextView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBedBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root gets layout params suited to the parent. It is added
    // afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_bed_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBedBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.addInBasket;
      // Found as a plain View and bound on the next line, so the nested binding's own checks run
      // before arImageView and every later id is looked up.
      View addInBasket = ViewBindings.findChildViewById(rootView, id);
      if (addInBasket == null) {
        break missingId;
      }
      LayoutBasketCounterBinding binding_addInBasket = LayoutBasketCounterBinding.bind(addInBasket);

      id = R.id.arImageView;
      AppCompatImageView arImageView = ViewBindings.findChildViewById(rootView, id);
      if (arImageView == null) {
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

      // The layout id is spelled favorotesProgress while the field is favoritesProgress. The id
      // must keep matching the layout's spelling, or this lookup returns null and bind throws.
      id = R.id.favorotesProgress;
      ProgressBar favoritesProgress = ViewBindings.findChildViewById(rootView, id);
      if (favoritesProgress == null) {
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

      id = R.id.plusMinusContainer;
      // Nesting in the XML does not matter to bind here, because each of these children is
      // searched for from the card root, not from its immediate container.
      ConstraintLayout plusMinusContainer = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusContainer == null) {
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

      id = R.id.ratingContainer;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.reviewsRatingBar;
      // The generic lookup casts to the declared type. A view of another class under this id fails
      // with ClassCastException instead of the missing-view message.
      ScaleRatingBar reviewsRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRatingBar == null) {
        break missingId;
      }

      id = R.id.tagTextView;
      TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      id = R.id.tagView;
      // The last id checked. Reaching the constructor means all twenty-one lookups and the nested
      // bind have succeeded.
      FrameLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // Arguments are positional. Many parameters share a type, such as the TextViews and the
      // three ProgressBars, so a reordering would compile and still put views in the wrong fields.
      return new ItemProductBedBaseBinding((CardView) rootView, binding_addInBasket, arImageView,
          basketProgress, descriptionTextView, discountTextView, favoritesImageView,
          favoritesProgress, nameTextView, numReviewsTextView, oldPriceTextView, plusMinusContainer,
          priceTextView, productImageView, productMinus, productPlus, productQuantity,
          progressAddInBasket, ratingContainer, reviewsRatingBar, tagTextView, tagView);
    }
    // If the layout lacks only tagView, the twenty earlier ids have all been found, id ends as
    // R.id.tagView, and the message names that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
