/*
 * Binds delegate_profile_order_rate: a CardView root holding three image views, a LinearLayout and
 * three text views. inflate creates the tree and calls bind, which resolves seven children in a
 * fixed order and throws on the first one absent. It uses the same image and text ids as the
 * profile order binding, but has takeRateGroup instead of a status text.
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

public final class DelegateProfileOrderRateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  /**
   * Typed as LinearLayout, so the child with id takeRateGroup must be a LinearLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout takeRateGroup;

  /**
   * Resolved from tvCountOtherImages; deliveryType and numberWithDate likewise come from ids with
   * a tv prefix.
   */
  @NonNull
  public final TextView countOtherImages;

  @NonNull
  public final TextView deliveryType;

  @NonNull
  public final TextView numberWithDate;

  private DelegateProfileOrderRateBinding(@NonNull CardView rootView, @NonNull ImageView ivFirst,
      @NonNull ImageView ivSecond, @NonNull ImageView ivThird,
      @NonNull LinearLayout takeRateGroup, @NonNull TextView countOtherImages,
      @NonNull TextView deliveryType, @NonNull TextView numberWithDate) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.takeRateGroup = takeRateGroup;
    this.countOtherImages = countOtherImages;
    this.deliveryType = deliveryType;
    this.numberWithDate = numberWithDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateProfileOrderRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the view is attached below only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.delegate_profile_order_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateProfileOrderRateBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.ivFirst;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ivSecond;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.ivThird;
      ImageView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      // Checked after the three images and before the text views, so it is reported ahead of any
      // missing text view.
      id = R.id.takeRateGroup;
      LinearLayout takeRateGroup = ViewBindings.findChildViewById(rootView, id);
      if (takeRateGroup == null) {
        break missingId;
      }

      id = R.id.tvCountOtherImages;
      TextView countOtherImages = ViewBindings.findChildViewById(rootView, id);
      if (countOtherImages == null) {
        break missingId;
      }

      id = R.id.tvDeliveryType;
      TextView deliveryType = ViewBindings.findChildViewById(rootView, id);
      if (deliveryType == null) {
        break missingId;
      }

      id = R.id.tvNumberWithDate;
      TextView numberWithDate = ViewBindings.findChildViewById(rootView, id);
      if (numberWithDate == null) {
        break missingId;
      }

      // The cast needs a CardView root; the constructor takes the children in the order they were
      // looked up.
      return new DelegateProfileOrderRateBinding((CardView) rootView, ivFirst, ivSecond, ivThird,
          takeRateGroup, countOtherImages, deliveryType, numberWithDate);
    }
    // For instance, if only tvDeliveryType is missing, id is R.id.tvDeliveryType and
    // getResourceName supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
