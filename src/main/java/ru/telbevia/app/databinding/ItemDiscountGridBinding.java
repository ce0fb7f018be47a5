/*
 * Binds the item_discount_grid layout, whose root is a CardView, to its image, two text views and
 * a LinearLayout title container. inflate only creates the tree and optionally attaches it. bind
 * checks that each required child exists and wraps them all, or throws with the resource name of
 * the first absent one.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemDiscountGridBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card itself, and bind's final cast fails for a root
   * of any other class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView discountImageView;

  @NonNull
  public final TextView discountMaxTextView;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final LinearLayout titleContainer;

  private ItemDiscountGridBinding(@NonNull CardView rootView, @NonNull ImageView discountImageView,
      @NonNull TextView discountMaxTextView, @NonNull TextView discountTitle,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.discountImageView = discountImageView;
    this.discountMaxTextView = discountMaxTextView;
    this.discountTitle = discountTitle;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the CardView root that bind needs to
    // cast, not the parent.
    View root = inflater.inflate(R.layout.item_discount_grid, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. If discountTitle is missing, id is left at R.id.discountTitle
    // and titleContainer is never checked, so fixing one missing id can reveal the next.
    missingId: {
      id = R.id.discountImageView;
      ImageView discountImageView = ViewBindings.findChildViewById(rootView, id);
      if (discountImageView == null) {
        break missingId;
      }

      id = R.id.discountMaxTextView;
      TextView discountMaxTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountMaxTextView == null) {
        break missingId;
      }

      id = R.id.discountTitle;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The CardView cast runs only after all four children have been found.
      return new ItemDiscountGridBinding((CardView) rootView, discountImageView, discountMaxTextView,
          discountTitle, titleContainer);
    }
    // Only the break path reaches here. The name comes from the root's resources, so the message
    // shows the layout id rather than the Java field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
