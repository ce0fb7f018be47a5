/*
 * Binds the item_refund_header layout. Three text views (amount, body text, title) and two image
 * views (anchor, close) are looked up under the root and stored as public fields. inflate creates
 * the tree and defers to bind. bind either returns a complete binding or throws an exception
 * naming the first id it could not find.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemRefundHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatImageView anchor;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Arguments follow bind's lookup order. amount, bodyText and title share AppCompatTextView, and
   * anchor and close share AppCompatImageView, so a swapped pair would compile without any error.
   */
  private ItemRefundHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amount, @NonNull AppCompatImageView anchor,
      @NonNull AppCompatTextView bodyText, @NonNull AppCompatImageView close,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.anchor = anchor;
    this.bodyText = bodyText;
    this.close = close;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done on the next lines when requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_refund_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order amount, anchor, bodyText, close, title. If both anchor and title
      // are absent, only anchor is reported.
      id = R.id.amount;
      AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.anchor;
      AppCompatImageView anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.bodyText;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.close;
      // A layout that declares a class other than an AppCompatImageView under R.id.close fails
      // with ClassCastException at this assignment, not with the missing-id message.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemRefundHeaderBinding((ConstraintLayout) rootView, amount, anchor, bodyText,
          close, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
