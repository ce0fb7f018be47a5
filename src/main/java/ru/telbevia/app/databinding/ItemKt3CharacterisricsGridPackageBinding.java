/*
 * Binds the item_kt3_characterisrics_grid_package layout, whose root is a CardView, to eight typed
 * child fields. inflate builds the tree and passes its root to bind. bind resolves the children
 * one by one in declaration order and constructs the holder only when all eight are present. The
 * first absent child ends the lookups and raises a NullPointerException carrying that child's
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemKt3CharacterisricsGridPackageBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card itself rather than a generic View.
   */
  @NonNull
  private final CardView rootView;

  /**
   * divider1, divider2 and view2 are held as plain View, so callers get only View methods on them,
   * such as visibility changes, without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView itemTitleText;

  @NonNull
  public final LinearLayout sizeTitleContainer;

  @NonNull
  public final TextView sizeValueText;

  @NonNull
  public final View view2;

  @NonNull
  public final LinearLayout weightTitleContainer;

  @NonNull
  public final TextView weightValueText;

  private ItemKt3CharacterisricsGridPackageBinding(@NonNull CardView rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull TextView itemTitleText,
      @NonNull LinearLayout sizeTitleContainer, @NonNull TextView sizeValueText,
      @NonNull View view2, @NonNull LinearLayout weightTitleContainer,
      @NonNull TextView weightValueText) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.itemTitleText = itemTitleText;
    this.sizeTitleContainer = sizeTitleContainer;
    this.sizeValueText = sizeValueText;
    this.view2 = view2;
    this.weightTitleContainer = weightTitleContainer;
    this.weightValueText = weightValueText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3CharacterisricsGridPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent supplies only layout parameters here; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_kt3_characterisrics_grid_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3CharacterisricsGridPackageBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it identifies the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.itemTitleText;
      TextView itemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleText == null) {
        break missingId;
      }

      id = R.id.sizeTitleContainer;
      LinearLayout sizeTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizeTitleContainer == null) {
        break missingId;
      }

      id = R.id.sizeValueText;
      TextView sizeValueText = ViewBindings.findChildViewById(rootView, id);
      if (sizeValueText == null) {
        break missingId;
      }

      // Example: if divider1 through sizeValueText resolve but view2 does not, id is R.id.view2 at
      // the break, and weightTitleContainer and weightValueText are never looked up.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.weightTitleContainer;
      LinearLayout weightTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightTitleContainer == null) {
        break missingId;
      }

      id = R.id.weightValueText;
      TextView weightValueText = ViewBindings.findChildViewById(rootView, id);
      if (weightValueText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ItemKt3CharacterisricsGridPackageBinding((CardView) rootView, divider1, divider2,
          itemTitleText, sizeTitleContainer, sizeValueText, view2, weightTitleContainer,
          weightValueText);
    }
    // Converts the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
