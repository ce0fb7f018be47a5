/*
 * Gives typed access to the views of the item_appeal_order_selector layout: four text views, a
 * divider, two images and an AppCompatRadioButton. inflate builds the tree and bind looks up all
 * eight children by id beneath the ConstraintLayout root. Each lookup must succeed; the first one
 * that fails stops bind with a NullPointerException naming that id, so an instance always holds
 * every field.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemAppealOrderSelectorBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final TextView additional;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  /**
   * The two images are separate required fields, so the layout must contain both picture0 and
   * picture1 even if a caller fills only one.
   */
  @NonNull
  public final ImageView picture0;

  @NonNull
  public final ImageView picture1;

  @NonNull
  public final TextView price;

  /**
   * An AppCompatRadioButton. Whether it is checked is kept only in the view; this class stores
   * nothing besides references.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton selector;

  @NonNull
  public final TextView title;

  private ItemAppealOrderSelectorBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull TextView additional, @NonNull TextView date, @NonNull View divider,
      @NonNull ImageView picture0, @NonNull ImageView picture1, @NonNull TextView price,
      @NonNull androidx.appcompat.widget.AppCompatRadioButton selector, @NonNull TextView title) {
    this.rootView = rootView;
    this.additional = additional;
    this.date = date;
    this.divider = divider;
    this.picture0 = picture0;
    this.picture1 = picture1;
    this.price = price;
    this.selector = selector;
    this.title = title;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealOrderSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view. The addView below does that only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_appeal_order_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealOrderSelectorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups go from additional through title, in the same order as the fields. For example, if
      // date and price are both absent, the message names date, since it is tried second.
      id = R.id.additional;
      TextView additional = ViewBindings.findChildViewById(rootView, id);
      if (additional == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.picture0;
      ImageView picture0 = ViewBindings.findChildViewById(rootView, id);
      if (picture0 == null) {
        break missingId;
      }

      id = R.id.picture1;
      ImageView picture1 = ViewBindings.findChildViewById(rootView, id);
      if (picture1 == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Each failed lookup breaks out with id left at its own value, so the message after the
      // block matches the view that failed.
      id = R.id.selector;
      androidx.appcompat.widget.AppCompatRadioButton selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eight children were found. The root is cast here, and a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ItemAppealOrderSelectorBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, additional, date, divider, picture0, picture1, price, selector, title);
    }
    // getResourceName gives the full name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
