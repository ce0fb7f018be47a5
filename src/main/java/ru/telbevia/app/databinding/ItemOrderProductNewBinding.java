/*
 * Binds the item_order_product_new layout, a ConstraintLayout whose 17 required children include a
 * SwipeLayout, a ProgressBar, a CardView and several text and image views. inflate builds the view
 * and passes it to bind. bind looks up the ids in field order and throws at the first one absent.
 * Otherwise it passes all found views to the private constructor, so no public field is ever null.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.telbevia.app.R;
import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class ItemOrderProductNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addFavorite;

  @NonNull
  public final TextView addToBasketTxt;

  @NonNull
  public final ConstraintLayout addToCart;

  /**
   * Here body is a ConstraintLayout, whereas in ItemOrderBinding the same id names an
   * AppCompatTextView; the type comes from this layout alone.
   */
  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final AppCompatTextView color;

  @NonNull
  public final ImageView deleteBsk;

  /**
   * favorite and favoriteSelect are both required by bind whatever their visibility, since lookup
   * by id also finds hidden views.
   */
  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView favoriteSelect;

  @NonNull
  public final TextView favoriteText;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final ProgressBar progressFavorites;

  @NonNull
  public final AppCompatTextView quantity;

  /**
   * SwipeLayout from the imported swipe_layout library; a view with this id of any other class
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final AppCompatTextView tag;

  /**
   * Looked up separately from tag; bind does not check that tag sits inside this card.
   */
  @NonNull
  public final CardView tagView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The argument order must match the call at the end of bind. Adjacent parameters of the same
   * type, such as addToCart and body or favorite and favoriteSelect, would compile if swapped and
   * bind the wrong views.
   */
  private ItemOrderProductNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addFavorite, @NonNull TextView addToBasketTxt,
      @NonNull ConstraintLayout addToCart, @NonNull ConstraintLayout body,
      @NonNull AppCompatTextView color, @NonNull ImageView deleteBsk, @NonNull ImageView favorite,
      @NonNull ImageView favoriteSelect, @NonNull TextView favoriteText,
      @NonNull ShapeableImageView image, @NonNull AppCompatTextView price,
      @NonNull ProgressBar progressFavorites, @NonNull AppCompatTextView quantity,
      @NonNull SwipeLayout swipe, @NonNull AppCompatTextView tag, @NonNull CardView tagView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.addFavorite = addFavorite;
    this.addToBasketTxt = addToBasketTxt;
    this.addToCart = addToCart;
    this.body = body;
    this.color = color;
    this.deleteBsk = deleteBsk;
    this.favorite = favorite;
    this.favoriteSelect = favoriteSelect;
    this.favoriteText = favoriteText;
    this.image = image;
    this.price = price;
    this.progressFavorites = progressFavorites;
    this.quantity = quantity;
    this.swipe = swipe;
    this.tag = tag;
    this.tagView = tagView;
    this.title = title;
  }

  /**
   * Returns the root that was given to bind, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is decided below.
    View root = inflater.inflate(R.layout.item_order_product_new, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these 17 ids with compatible types; the root itself
   * must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ItemOrderProductNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    missingId: {
      // id tracks the lookup in progress; for example, if deleteBsk is absent, the break leaves id
      // equal to R.id.deleteBsk and the lookups after it never run.
      id = R.id.addFavorite;
      ConstraintLayout addFavorite = ViewBindings.findChildViewById(rootView, id);
      if (addFavorite == null) {
        break missingId;
      }

      id = R.id.addToBasketTxt;
      TextView addToBasketTxt = ViewBindings.findChildViewById(rootView, id);
      if (addToBasketTxt == null) {
        break missingId;
      }

      id = R.id.addToCart;
      ConstraintLayout addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.color;
      AppCompatTextView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.deleteBsk;
      ImageView deleteBsk = ViewBindings.findChildViewById(rootView, id);
      if (deleteBsk == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.favoriteSelect;
      ImageView favoriteSelect = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSelect == null) {
        break missingId;
      }

      id = R.id.favoriteText;
      TextView favoriteText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteText == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progressFavorites;
      ProgressBar progressFavorites = ViewBindings.findChildViewById(rootView, id);
      if (progressFavorites == null) {
        break missingId;
      }

      id = R.id.quantity;
      AppCompatTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.swipe;
      // The target type comes from the local variable, so a view with this id of another class
      // throws ClassCastException here instead of being reported as missing.
      SwipeLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tag;
      AppCompatTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tagView;
      CardView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 17 views are found; the root cast is the last step that can fail.
      return new ItemOrderProductNewBinding((ConstraintLayout) rootView, addFavorite, addToBasketTxt,
          addToCart, body, color, deleteBsk, favorite, favoriteSelect, favoriteText, image, price,
          progressFavorites, quantity, swipe, tag, tagView, title);
    }
    // Converts the failed id into its resource name, such as one ending in id/deleteBsk, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
