/*
 * Binds delegate_profile_order: a CardView root holding three image views and four text views.
 * inflate creates the tree detached, attaches it if asked, and passes it to bind. bind resolves
 * the seven children in declaration order and throws naming the first absent one, so a returned
 * binding has every field set. The rate binding in this package looks up the same ids, except that
 * it checks takeRateGroup where this one checks tvStatus.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class DelegateProfileOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  /**
   * Resolved from tvCountOtherImages; deliveryType, numberWithDate and status likewise come from
   * their names with a tv prefix.
   */
  @NonNull
  public final TextView countOtherImages;

  @NonNull
  public final TextView deliveryType;

  @NonNull
  public final TextView numberWithDate;

  @NonNull
  public final TextView status;

  private DelegateProfileOrderBinding(@NonNull CardView rootView, @NonNull ImageView ivFirst,
      @NonNull ImageView ivSecond, @NonNull ImageView ivThird,
      @NonNull TextView countOtherImages, @NonNull TextView deliveryType,
      @NonNull TextView numberWithDate, @NonNull TextView status) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.countOtherImages = countOtherImages;
    this.deliveryType = deliveryType;
    this.numberWithDate = numberWithDate;
    this.status = status;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateProfileOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent shape the layout params without attaching; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.delegate_profile_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateProfileOrderBinding bind(@NonNull View rootView) {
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

      // All three images are checked before any text view, so a missing image is reported even if
      // text views are missing too.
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

      id = R.id.tvStatus;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast needs a CardView root; another root type throws ClassCastException.
      return new DelegateProfileOrderBinding((CardView) rootView, ivFirst, ivSecond, ivThird,
          countOtherImages, deliveryType, numberWithDate, status);
    }
    // For example, with every view present except tvStatus, id is R.id.tvStatus and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
