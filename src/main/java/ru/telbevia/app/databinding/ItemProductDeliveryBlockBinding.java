/*
 * Gives typed access to the nine views of an item_product_delivery_block layout under a
 * ConstraintLayout root: a Group, two plain dividers, a RecyclerView of delivery options and five
 * text views. inflate builds the tree and always ends in bind. bind looks up each id in a fixed
 * order and stops at the first one that is absent. Only when all nine are found does the private
 * constructor run, so every public field of a returned binding refers to a real view. getRoot
 * supplies the root view for attaching.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * A view binding representing an item in the {@code item_product_delivery_block.xml} layout file.
 */
public final class ItemProductDeliveryBlockBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts the view it receives to ConstraintLayout before it is
   * stored here, so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding for the {@code deliveryViewGroup} view.
   */
  @NonNull
  public final Group deliveryGroup;

  /**
   * The binding for the {@code dividerCity} view.
   */
  @NonNull
  public final View cityDivider;

  /**
   * The binding for the {@code dividerDelivery} view.
   */
  @NonNull
  public final View deliveryDivider;

  /**
   * The binding for the {@code rvDeliveryOptions} view.
   */
  @NonNull
  public final RecyclerView deliveryOptions;

  /**
   * The binding for the {@code tvBlockTitle} view.
   */
  @NonNull
  public final AppCompatTextView blockTitle;

  /**
   * The binding for the {@code tvCityName} view.
   */
  @NonNull
  public final AppCompatTextView cityName;

  /**
   * The binding for the {@code tvDeliveryPrice} view.
   */
  @NonNull
  public final AppCompatTextView deliveryPrice;

  /**
   * The binding for the {@code tvDeliveryTitle} view.
   */
  @NonNull
  public final AppCompatTextView deliveryTitle;

  /**
   * The binding for the {@code tvFreeDeliveryInfo} view.
   */
  @NonNull
  public final AppCompatTextView freeDeliveryInfo;

  /**
   * Private, so bind is the only way to build a binding, and it passes a checked, non-null view
   * for each of the nine arguments.
   */
  private ItemProductDeliveryBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group deliveryGroup, @NonNull View cityDivider, @NonNull View deliveryDivider,
      @NonNull RecyclerView deliveryOptions, @NonNull AppCompatTextView blockTitle,
      @NonNull AppCompatTextView cityName, @NonNull AppCompatTextView deliveryPrice,
      @NonNull AppCompatTextView deliveryTitle, @NonNull AppCompatTextView freeDeliveryInfo) {
    this.rootView = rootView;
    this.deliveryGroup = deliveryGroup;
    this.cityDivider = cityDivider;
    this.deliveryDivider = deliveryDivider;
    this.deliveryOptions = deliveryOptions;
    this.blockTitle = blockTitle;
    this.cityName = cityName;
    this.deliveryPrice = deliveryPrice;
    this.deliveryTitle = deliveryTitle;
    this.freeDeliveryInfo = freeDeliveryInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDeliveryBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only contributes layout params. The explicit addView below
    // adds the view only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_product_delivery_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDeliveryBlockBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deliveryViewGroup;
      // A ConstraintLayout Group draws nothing itself. Visibility set on it is applied to the
      // views it references in the layout, so one call can show or hide several views together.
      Group deliveryGroup = ViewBindings.findChildViewById(rootView, id);
      if (deliveryGroup == null) {
        break missingId;
      }

      id = R.id.dividerCity;
      // Typed as plain View, so any view class with this id passes. Only its presence is checked.
      View cityDivider = ViewBindings.findChildViewById(rootView, id);
      if (cityDivider == null) {
        break missingId;
      }

      id = R.id.dividerDelivery;
      View deliveryDivider = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDivider == null) {
        break missingId;
      }

      id = R.id.rvDeliveryOptions;
      RecyclerView deliveryOptions = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptions == null) {
        break missingId;
      }

      id = R.id.tvBlockTitle;
      AppCompatTextView blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      AppCompatTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPrice;
      AppCompatTextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrice == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTitle;
      AppCompatTextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.tvFreeDeliveryInfo;
      // Last check. Reaching the constructor below means all nine lookups returned a view.
      AppCompatTextView freeDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (freeDeliveryInfo == null) {
        break missingId;
      }

      return new ItemProductDeliveryBlockBinding((ConstraintLayout) rootView, deliveryGroup,
          cityDivider, deliveryDivider, deliveryOptions, blockTitle, cityName, deliveryPrice,
          deliveryTitle, freeDeliveryInfo);
    }
    // getResourceName returns the full package, type and entry name. If tvCityName is the first
    // absent view, the message ends with id/tvCityName even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
