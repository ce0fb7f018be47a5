/*
 * Binds the item_refund_status layout. A CardView and the AppCompatTextView inside the root are
 * resolved by id and stored with the root. inflate delegates to bind after creating the tree, and
 * bind throws an exception naming the first missing id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemRefundStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView from the AndroidX cardview library. A layout using another class under
   * R.id.cardStatus fails with ClassCastException in bind.
   */
  @NonNull
  public final CardView cardStatus;

  @NonNull
  public final AppCompatTextView tvStatus;

  private ItemRefundStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardStatus, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.cardStatus = cardStatus;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_refund_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardStatus is checked first, so if both views are absent the message names cardStatus.
      id = R.id.cardStatus;
      CardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Both children are already known to
      // be non-null here.
      return new ItemRefundStatusBinding((ConstraintLayout) rootView, cardStatus, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
