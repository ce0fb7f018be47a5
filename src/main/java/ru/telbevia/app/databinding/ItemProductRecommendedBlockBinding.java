/*
 * Binds the recommended-product block layout to typed view references. inflate builds the view
 * tree from R.layout.item_product_recommended_block and hands the root to bind. bind looks up each
 * required child by id and stores it in one immutable holder whose public final fields callers
 * read instead of calling findViewById again. If a child cannot be found, bind throws a
 * NullPointerException naming the first missing id, so a layout edit that drops or renames a child
 * fails on first bind rather than as a later null. The root must be a LinearLayout, because bind
 * casts it to that type.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.telbevia.app.R;

public final class ItemProductRecommendedBlockBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buySetButton;

  /**
   * This is the same object as the root. bind takes it from the cast root view, not from a child
   * lookup, so it is not a separate container.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final CardView tagCard;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final LinearLayout totalContainer;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView totalPriceText;

  private ItemProductRecommendedBlockBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buySetButton, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView productsRecyclerView, @NonNull CardView tagCard,
      @NonNull TextView tagText, @NonNull LinearLayout totalContainer,
      @NonNull TextView oldPriceText, @NonNull TextView titleText, @NonNull TextView totalText,
      @NonNull TextView totalPriceText) {
    this.rootView = rootView;
    this.buySetButton = buySetButton;
    this.contentLayout = contentLayout;
    this.productsRecyclerView = productsRecyclerView;
    this.tagCard = tagCard;
    this.tagText = tagText;
    this.totalContainer = totalContainer;
    this.oldPriceText = oldPriceText;
    this.titleText = titleText;
    this.totalText = totalText;
    this.totalPriceText = totalPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRecommendedBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent while leaving attachment to the next step. When attachToParent is true, addView is
    // called on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_product_recommended_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child id throws only after the view has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemProductRecommendedBlockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.buySet;
      // findChildViewById searches the views inside rootView for this id and returns either a
      // match or null. On null, control leaves the block with id still holding the id just tried.
      MaterialButton buySetButton = ViewBindings.findChildViewById(rootView, id);
      if (buySetButton == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself serves as contentLayout. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rv_products;
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tag_container;
      CardView tagCard = ViewBindings.findChildViewById(rootView, id);
      if (tagCard == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.total_container;
      LinearLayout totalContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalContainer == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      return new ItemProductRecommendedBlockBinding((LinearLayout) rootView, buySetButton,
          contentLayout, productsRecyclerView, tagCard, tagText, totalContainer, oldPriceText,
          titleText, totalText, totalPriceText);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, so a missing rv_products, for example, gives a message ending in
    // id/rv_products.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
