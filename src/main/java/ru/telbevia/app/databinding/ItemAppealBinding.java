/*
 * Holds typed references to the views of the item_appeal layout: a MaterialCardView root with six
 * text views, a symbol image and a chevron image. Callers get an instance in one of two ways:
 * inflate builds the layout and hands its root to bind, or bind is called directly on a view that
 * was already inflated. bind looks up each child id in a fixed order and stops with a
 * NullPointerException naming the first id it cannot find, so a constructed instance has every
 * field set to a live view.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.telbevia.app.R;

public final class ItemAppealBinding implements ViewBinding {
  /**
   * The layout root is private and reachable only through getRoot; the cast at the end of bind
   * fixes its type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView appealCause;

  @NonNull
  public final AppCompatTextView appealNumber;

  @NonNull
  public final AppCompatTextView appealStatus;

  @NonNull
  public final ImageView appealSymbol;

  @NonNull
  public final AppCompatImageView chevronRight;

  @NonNull
  public final AppCompatTextView controlDate;

  @NonNull
  public final AppCompatTextView creationDate;

  @NonNull
  public final AppCompatTextView orderNumber;

  private ItemAppealBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView appealCause, @NonNull AppCompatTextView appealNumber,
      @NonNull AppCompatTextView appealStatus, @NonNull ImageView appealSymbol,
      @NonNull AppCompatImageView chevronRight, @NonNull AppCompatTextView controlDate,
      @NonNull AppCompatTextView creationDate, @NonNull AppCompatTextView orderNumber) {
    this.rootView = rootView;
    this.appealCause = appealCause;
    this.appealNumber = appealNumber;
    this.appealStatus = appealStatus;
    this.appealSymbol = appealSymbol;
    this.chevronRight = chevronRight;
    this.controlDate = controlDate;
    this.creationDate = creationDate;
    this.orderNumber = orderNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root rather than the parent, while a
    // non-null parent still supplies matching layout parameters; the root is then attached by hand
    // below if requested.
    View root = inflater.inflate(R.layout.item_appeal, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each lookup first stores its id in id, so when a break leaves this block, id still holds the
    // id that failed; the code after the block relies on that.
    missingId: {
      id = R.id.appealCause;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id.
      AppCompatTextView appealCause = ViewBindings.findChildViewById(rootView, id);
      if (appealCause == null) {
        break missingId;
      }

      id = R.id.appealNumber;
      AppCompatTextView appealNumber = ViewBindings.findChildViewById(rootView, id);
      if (appealNumber == null) {
        break missingId;
      }

      id = R.id.appealStatus;
      AppCompatTextView appealStatus = ViewBindings.findChildViewById(rootView, id);
      if (appealStatus == null) {
        break missingId;
      }

      id = R.id.appealSymbol;
      ImageView appealSymbol = ViewBindings.findChildViewById(rootView, id);
      if (appealSymbol == null) {
        break missingId;
      }

      id = R.id.chevronRight;
      AppCompatImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.controlDate;
      AppCompatTextView controlDate = ViewBindings.findChildViewById(rootView, id);
      if (controlDate == null) {
        break missingId;
      }

      id = R.id.creationDate;
      AppCompatTextView creationDate = ViewBindings.findChildViewById(rootView, id);
      if (creationDate == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      AppCompatTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      // The cast requires rootView to be a MaterialCardView; any other root throws
      // ClassCastException here, and only after all eight lookups have succeeded.
      return new ItemAppealBinding((MaterialCardView) rootView, appealCause, appealNumber,
          appealStatus, appealSymbol, chevronRight, controlDate, creationDate, orderNumber);
    }
    // Example: if appealCause and appealNumber are found but appealStatus is not, id is
    // R.id.appealStatus and the message ends with its full resource name in the form
    // package:id/appealStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
