/*
 * Binds the item_selected_product layout, exposing its picture, select button, name and price
 * texts, and a background view as typed fields. inflate creates the tree without attaching it,
 * optionally adds it to the parent, then delegates to bind. bind looks up five children by id, one
 * after another, and stops at the first absent one. The result is a binding whose fields are all
 * non-null, or a NullPointerException naming the missing resource.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemSelectedProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView selectedItemPicture;

  @NonNull
  public final AppCompatButton selectButton;

  @NonNull
  public final TextView selectedItemName;

  @NonNull
  public final TextView selectedItemPrice;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View selectedItemBackground;

  private ItemSelectedProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView selectedItemPicture, @NonNull AppCompatButton selectButton,
      @NonNull TextView selectedItemName, @NonNull TextView selectedItemPrice,
      @NonNull View selectedItemBackground) {
    this.rootView = rootView;
    this.selectedItemPicture = selectedItemPicture;
    this.selectButton = selectButton;
    this.selectedItemName = selectedItemName;
    this.selectedItemPrice = selectedItemPrice;
    this.selectedItemBackground = selectedItemBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching happens in the next step so the
    // same root can still be passed to bind.
    View root = inflater.inflate(R.layout.item_selected_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order: picture, button, name, price, background. If both the name and
      // price views were absent, the error would name tvSelectedItemName, because the first
      // failure ends the block.
      id = R.id.ivSelectedItemPicture;
      AppCompatImageView selectedItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemPicture == null) {
        break missingId;
      }

      id = R.id.selectButton;
      AppCompatButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.tvSelectedItemName;
      TextView selectedItemName = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemName == null) {
        break missingId;
      }

      id = R.id.tvSelectedItemPrice;
      TextView selectedItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemPrice == null) {
        break missingId;
      }

      id = R.id.vSelectedItemBackground;
      View selectedItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemBackground == null) {
        break missingId;
      }

      // Every local here is non-null, because each null case broke out earlier; the root cast
      // needs a ConstraintLayout root.
      return new ItemSelectedProductBinding((ConstraintLayout) rootView, selectedItemPicture,
          selectButton, selectedItemName, selectedItemPrice, selectedItemBackground);
    }
    // id is always the resource of the failed lookup, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
