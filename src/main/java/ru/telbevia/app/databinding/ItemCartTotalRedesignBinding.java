/*
 * Gives typed access to the views of the item_cart_total_redesign layout through the same two
 * entry points. inflate creates the layout and passes its root to bind. bind finds twenty required
 * views by id in a fixed order and stores them with the root in final fields. The first view not
 * found stops the search, and bind throws an exception naming its id. getRoot hands back the root
 * bind received. No view is changed here; callers fill the texts, icon and badges through the
 * public fields.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.widgets.badge.api.view.YPayBadgeView;

import ru.telbevia.app.R;

public final class ItemCartTotalRedesignBinding implements ViewBinding {
  /**
   * Root given to bind. It is cast to ConstraintLayout after all twenty lookups pass, so a layout
   * whose root has another type fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bonusesNotificationContainer;

  @NonNull
  public final ImageView bonusesNotificationIcon;

  @NonNull
  public final TextView bonusesNotificationTextView;

  @NonNull
  public final LinearLayout cashbackBadgeContainer;

  @NonNull
  public final YPayBadgeView cashbackBadgeView;

  @NonNull
  public final ConstraintLayout discountItemsContainer;

  @NonNull
  public final TextView discountLabelTextView;

  @NonNull
  public final TextView discountTextView;

  /**
   * Typed as plain View, so any view class under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout includingBonusesCostLayout;

  @NonNull
  public final TextView includingBonusesTextView;

  @NonNull
  public final TextView productsLabelTextView;

  @NonNull
  public final TextView productsTextView;

  @NonNull
  public final LinearLayout splitBadgeContainer;

  @NonNull
  public final YPayBadgeView splitBadgeView;

  @NonNull
  public final TextView totalCostIncludingBonusesTextView;

  @NonNull
  public final TextView totalCostLabelTextView;

  @NonNull
  public final TextView totalCostTextView;

  @NonNull
  public final ConstraintLayout totalItemsContainer;

  /**
   * A second ConstraintLayout inside the root, found by the total_layout id. It is not the same
   * object as rootView, since the lookup searches below the root.
   */
  @NonNull
  public final ConstraintLayout totalLayout;

  /**
   * Only bind calls this, and only after every view was found, so no public field is ever null.
   */
  private ItemCartTotalRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bonusesNotificationContainer, @NonNull ImageView bonusesNotificationIcon,
      @NonNull TextView bonusesNotificationTextView,
      @NonNull LinearLayout cashbackBadgeContainer, @NonNull YPayBadgeView cashbackBadgeView,
      @NonNull ConstraintLayout discountItemsContainer, @NonNull TextView discountLabelTextView,
      @NonNull TextView discountTextView, @NonNull View divider,
      @NonNull ConstraintLayout includingBonusesCostLayout, @NonNull TextView includingBonusesTextView,
      @NonNull TextView productsLabelTextView, @NonNull TextView productsTextView,
      @NonNull LinearLayout splitBadgeContainer, @NonNull YPayBadgeView splitBadgeView,
      @NonNull TextView totalCostIncludingBonusesTextView, @NonNull TextView totalCostLabelTextView,
      @NonNull TextView totalCostTextView, @NonNull ConstraintLayout totalItemsContainer,
      @NonNull ConstraintLayout totalLayout) {
    this.rootView = rootView;
    this.bonusesNotificationContainer = bonusesNotificationContainer;
    this.bonusesNotificationIcon = bonusesNotificationIcon;
    this.bonusesNotificationTextView = bonusesNotificationTextView;
    this.cashbackBadgeContainer = cashbackBadgeContainer;
    this.cashbackBadgeView = cashbackBadgeView;
    this.discountItemsContainer = discountItemsContainer;
    this.discountLabelTextView = discountLabelTextView;
    this.discountTextView = discountTextView;
    this.divider = divider;
    this.includingBonusesCostLayout = includingBonusesCostLayout;
    this.includingBonusesTextView = includingBonusesTextView;
    this.productsLabelTextView = productsLabelTextView;
    this.productsTextView = productsTextView;
    this.splitBadgeContainer = splitBadgeContainer;
    this.splitBadgeView = splitBadgeView;
    this.totalCostIncludingBonusesTextView = totalCostIncludingBonusesTextView;
    this.totalCostLabelTextView = totalCostLabelTextView;
    this.totalCostTextView = totalCostTextView;
    this.totalItemsContainer = totalItemsContainer;
    this.totalLayout = totalLayout;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating R.layout.item_cart_total_redesign elsewhere and passing the root to bind gives the
   * same holder.
   */
  @NonNull
  public static ItemCartTotalRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout parameters from
    // parent while leaving it detached until the check below.
    View root = inflater.inflate(R.layout.item_cart_total_redesign, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The root is added
    // before bind, so a failing bind leaves an attached but unbound view in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the holder only when each of the twenty views is present. Otherwise it throws, so a
   * holder with a null field cannot exist.
   */
  @NonNull
  public static ItemCartTotalRedesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and the error names only the first missing id. With
      // bonuses_notification_icon and total_layout both absent, the second lookup breaks and the
      // message names bonuses_notification_icon.
      id = R.id.bonuses_notification_container;
      LinearLayout bonusesNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusesNotificationContainer == null) {
        break missingId;
      }

      id = R.id.bonuses_notification_icon;
      ImageView bonusesNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusesNotificationIcon == null) {
        break missingId;
      }

      id = R.id.bonuses_notification_text_view;
      TextView bonusesNotificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusesNotificationTextView == null) {
        break missingId;
      }

      id = R.id.cashback_badge_container;
      LinearLayout cashbackBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashbackBadgeContainer == null) {
        break missingId;
      }

      id = R.id.cashbackBadgeView;
      // This id is spelled in camel case, unlike most others here; the constant must match the id
      // as the layout declares it.
      YPayBadgeView cashbackBadgeView = ViewBindings.findChildViewById(rootView, id);
      // The found view must be of the badge view class. If another class carries this id, the
      // assignment throws ClassCastException, and every typed lookup here behaves alike.
      if (cashbackBadgeView == null) {
        break missingId;
      }

      id = R.id.discount_items_container;
      ConstraintLayout discountItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountItemsContainer == null) {
        break missingId;
      }

      id = R.id.discount_label_text_view;
      TextView discountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountLabelTextView == null) {
        break missingId;
      }

      id = R.id.discount_text_view;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      // Any view class passes this lookup, since the target type is View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.including_bonuses_cost_layout;
      ConstraintLayout includingBonusesCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (includingBonusesCostLayout == null) {
        break missingId;
      }

      id = R.id.including_bonuses_text_view;
      TextView includingBonusesTextView = ViewBindings.findChildViewById(rootView, id);
      if (includingBonusesTextView == null) {
        break missingId;
      }

      id = R.id.products_label_text_view;
      TextView productsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (productsLabelTextView == null) {
        break missingId;
      }

      id = R.id.products_text_view;
      TextView productsTextView = ViewBindings.findChildViewById(rootView, id);
      if (productsTextView == null) {
        break missingId;
      }

      id = R.id.split_badge_container;
      LinearLayout splitBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (splitBadgeContainer == null) {
        break missingId;
      }

      id = R.id.splitBadgeView;
      YPayBadgeView splitBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (splitBadgeView == null) {
        break missingId;
      }

      id = R.id.total_cost_including_bonuses_text_view;
      TextView totalCostIncludingBonusesTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalCostIncludingBonusesTextView == null) {
        break missingId;
      }

      id = R.id.total_cost_label_text_view;
      TextView totalCostLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalCostLabelTextView == null) {
        break missingId;
      }

      id = R.id.total_cost_text_view;
      TextView totalCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalCostTextView == null) {
        break missingId;
      }

      id = R.id.total_items_container;
      ConstraintLayout totalItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalItemsContainer == null) {
        break missingId;
      }

      id = R.id.total_layout;
      // Last lookup, so it runs only after nineteen others succeed. Its absence is reported only
      // when all of those are present.
      ConstraintLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null.
      return new ItemCartTotalRedesignBinding((ConstraintLayout) rootView,
          bonusesNotificationContainer, bonusesNotificationIcon, bonusesNotificationTextView,
          cashbackBadgeContainer, cashbackBadgeView, discountItemsContainer, discountLabelTextView,
          discountTextView, divider, includingBonusesCostLayout, includingBonusesTextView,
          productsLabelTextView, productsTextView, splitBadgeContainer, splitBadgeView,
          totalCostIncludingBonusesTextView, totalCostLabelTextView, totalCostTextView,
          totalItemsContainer, totalLayout);
    }
    // Turns the int held in id into its resource name, e.g. ending in id/total_layout when the
    // last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // No holder is built. The exception goes to the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
