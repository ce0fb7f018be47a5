/*
 * Gives typed access to the views of the item_cart_unavailable layout. inflate creates the layout
 * and passes its root to bind. bind finds thirteen required views by id in a fixed order and
 * stores them with the root. The first id not found stops the search, and bind throws with that
 * id's resource name. getRoot returns the root bind was given.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCartUnavailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articulTextView;

  @NonNull
  public final ImageView favoriteImageView;

  @NonNull
  public final FrameLayout favoriteLayout;

  @NonNull
  public final ImageView favoriteSelectedImageView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView itemSizeTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView productImageForeground;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final ImageView selectCartFakeCheckbox;

  @NonNull
  public final TextView statusOnImageTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final ImageView trashImageView;

  /**
   * Reached only from bind after every view was found, so every public field is non-null.
   */
  private ItemCartUnavailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articulTextView, @NonNull ImageView favoriteImageView,
      @NonNull FrameLayout favoriteLayout, @NonNull ImageView favoriteSelectedImageView,
      @NonNull FrameLayout imageContainer, @NonNull TextView itemSizeTextView,
      @NonNull TextView nameTextView, @NonNull ImageView productImageForeground,
      @NonNull ImageView productImageView, @NonNull ImageView selectCartFakeCheckbox,
      @NonNull TextView statusOnImageTextView, @NonNull TextView statusTextView,
      @NonNull ImageView trashImageView) {
    this.rootView = rootView;
    this.articulTextView = articulTextView;
    this.favoriteImageView = favoriteImageView;
    this.favoriteLayout = favoriteLayout;
    this.favoriteSelectedImageView = favoriteSelectedImageView;
    this.imageContainer = imageContainer;
    this.itemSizeTextView = itemSizeTextView;
    this.nameTextView = nameTextView;
    this.productImageForeground = productImageForeground;
    this.productImageView = productImageView;
    this.selectCartFakeCheckbox = selectCartFakeCheckbox;
    this.statusOnImageTextView = statusOnImageTextView;
    this.statusTextView = statusTextView;
    this.trashImageView = trashImageView;
  }

  /**
   * Returns the root passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.item_cart_unavailable, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws. The root is added
    // before bind, so it stays in parent if bind fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a holder only when all thirteen views are found; otherwise it throws.
   */
  @NonNull
  public static ItemCartUnavailableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only the first missing id is reported. If articul_text_view and trash_image_view are both
      // absent, the break happens here and the message names articul_text_view.
      id = R.id.articul_text_view;
      TextView articulTextView = ViewBindings.findChildViewById(rootView, id);
      if (articulTextView == null) {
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

      // Camel-case id. The layout must declare imageContainer exactly, not image_container.
      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // The field itemSizeTextView is filled from the id item_size; the field name and the id
      // differ.
      id = R.id.item_size;
      // A view of another class under this id fails the assignment with ClassCastException rather
      // than the missing-view message, as with every typed lookup.
      TextView itemSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSizeTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.productImageForeground;
      ImageView productImageForeground = ViewBindings.findChildViewById(rootView, id);
      if (productImageForeground == null) {
        break missingId;
      }

      id = R.id.product_image_view;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.select_cart_fake_checkbox;
      ImageView selectCartFakeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCartFakeCheckbox == null) {
        break missingId;
      }

      id = R.id.statusOnImageTextView;
      TextView statusOnImageTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusOnImageTextView == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.trash_image_view;
      ImageView trashImageView = ViewBindings.findChildViewById(rootView, id);
      if (trashImageView == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups returned non-null. The cast requires the layout root
      // to be a ConstraintLayout.
      return new ItemCartUnavailableBinding((ConstraintLayout) rootView, articulTextView,
          favoriteImageView, favoriteLayout, favoriteSelectedImageView, imageContainer,
          itemSizeTextView, nameTextView, productImageForeground, productImageView,
          selectCartFakeCheckbox, statusOnImageTextView, statusTextView, trashImageView);
    }
    // E.g. the name ends in id/item_size when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
