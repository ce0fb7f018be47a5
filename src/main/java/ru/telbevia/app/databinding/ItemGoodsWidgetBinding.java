/*
 * Binds the item_goods_widget layout, a MaterialCardView root with a ConstraintLayout container,
 * an image view and four text views, all exposed as public final fields. bind looks the six
 * children up one by one in a fixed order and stops at the first miss. inflate builds the root and
 * hands it to bind, optionally adding it to parent first.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.telbevia.app.R;

public final class ItemGoodsWidgetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView discountTextView;

  @NonNull
  public final AppCompatImageView imageContainer;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView oldPriceTextView;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final ConstraintLayout rootContainer;

  private ItemGoodsWidgetBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView discountTextView, @NonNull AppCompatImageView imageContainer,
      @NonNull AppCompatTextView nameTextView, @NonNull AppCompatTextView oldPriceTextView,
      @NonNull AppCompatTextView priceTextView, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.discountTextView = discountTextView;
    this.imageContainer = imageContainer;
    this.nameTextView = nameTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.priceTextView = priceTextView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the card root gets parent's layout parameters without being
    // attached here; when attachToParent is true, only the addView below attaches it, so it is not
    // added twice.
    View root = inflater.inflate(R.layout.item_goods_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of the lookups decides which id is reported when several are absent. With both
    // nameTextView and priceTextView missing, id is R.id.nameTextView when the break fires, so
    // only that name appears in the exception.
    missingId: {
      id = R.id.discountTextView;
      AppCompatTextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      AppCompatImageView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.oldPriceTextView;
      AppCompatTextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      AppCompatTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // Only here is the root cast to MaterialCardView, after all six children exist, so a root of
      // another type fails with ClassCastException rather than the missing-view error.
      return new ItemGoodsWidgetBinding((MaterialCardView) rootView, discountTextView, imageContainer,
          nameTextView, oldPriceTextView, priceTextView, rootContainer);
    }
    // getResourceName turns the numeric id left by the break into a readable name of the form
    // package:id/entry, so the exception points to the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
