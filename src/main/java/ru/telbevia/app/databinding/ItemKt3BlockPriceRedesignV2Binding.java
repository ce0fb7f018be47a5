/*
 * Binds the redesigned price block: a ConstraintLayout root holding price, old price, discount,
 * bonus and personal price views, plus a RecyclerView of tags. inflate builds the tree from
 * item_kt3_block_price_redesign_v2 and hands it to bind. bind resolves eleven child IDs one at a
 * time and throws NullPointerException naming the first one missing, so only a complete set
 * reaches the private constructor. getRoot returns the root view that bind was given.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.utills.StrikeTextView;

public final class ItemKt3BlockPriceRedesignV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bonuses;

  @NonNull
  public final FrameLayout discountLayout;

  @NonNull
  public final AppCompatTextView discount;

  /**
   * A nested ConstraintLayout inside the root, looked up by clPersonalPriceBg; it is distinct from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout personalPriceBackground;

  @NonNull
  public final AppCompatImageView personalPriceInfoIcon;

  @NonNull
  public final View leftBorder;

  /**
   * Declared as the app's StrikeTextView, so the view with ID tvOldPrice must be of that class; a
   * view of another class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final StrikeTextView oldPrice;

  @NonNull
  public final AppCompatTextView personalPrice;

  @NonNull
  public final AppCompatTextView personalPriceInfo;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final RecyclerView tags;

  /**
   * Parameters follow the field order, not the lookup order in bind, so adding a view means
   * updating the field, this signature and the call in bind together.
   */
  private ItemKt3BlockPriceRedesignV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bonuses, @NonNull FrameLayout discountLayout,
      @NonNull AppCompatTextView discount, @NonNull ConstraintLayout personalPriceBackground,
      @NonNull AppCompatImageView personalPriceInfoIcon, @NonNull View leftBorder,
      @NonNull StrikeTextView oldPrice, @NonNull AppCompatTextView personalPrice,
      @NonNull AppCompatTextView personalPriceInfo, @NonNull AppCompatTextView price,
      @NonNull RecyclerView tags) {
    this.rootView = rootView;
    this.bonuses = bonuses;
    this.discountLayout = discountLayout;
    this.discount = discount;
    this.personalPriceBackground = personalPriceBackground;
    this.personalPriceInfoIcon = personalPriceInfoIcon;
    this.leftBorder = leftBorder;
    this.oldPrice = oldPrice;
    this.personalPrice = personalPrice;
    this.personalPriceInfo = personalPriceInfo;
    this.price = price;
    this.tags = tags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3BlockPriceRedesignV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. With attachToParent true, addView attaches the root
    // before bind runs, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_kt3_block_price_redesign_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in alphabetical order, clPersonalPriceBg first and tvPrice last. If fDiscount
   * and tvBonuses are both absent, id holds R.id.fDiscount at the break and the message names it.
   */
  @NonNull
  public static ItemKt3BlockPriceRedesignV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clPersonalPriceBg;
      ConstraintLayout personalPriceBackground = ViewBindings.findChildViewById(rootView, id);
      if (personalPriceBackground == null) {
        break missingId;
      }

      id = R.id.fDiscount;
      FrameLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.imgPersonalPriceInfo;
      AppCompatImageView personalPriceInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (personalPriceInfoIcon == null) {
        break missingId;
      }

      id = R.id.leftBorder;
      View leftBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftBorder == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tvBonuses;
      AppCompatTextView bonuses = ViewBindings.findChildViewById(rootView, id);
      if (bonuses == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      StrikeTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.tvPersonalPrice;
      AppCompatTextView personalPrice = ViewBindings.findChildViewById(rootView, id);
      if (personalPrice == null) {
        break missingId;
      }

      id = R.id.tvPersonalPriceInfo;
      AppCompatTextView personalPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (personalPriceInfo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all lookups have passed.
      return new ItemKt3BlockPriceRedesignV2Binding((ConstraintLayout) rootView, bonuses,
          discountLayout, discount, personalPriceBackground, personalPriceInfoIcon, leftBorder,
          oldPrice, personalPrice, personalPriceInfo, price, tags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
