/*
 * Binds a card layout holding seven views: an overlay View, five text views and a
 * LinearLayoutCompat container. inflate inflates the layout without attaching it, optionally adds
 * it to the parent, and hands the root to bind. bind checks the ids in a fixed order and builds
 * the binding only when all are present; otherwise it reports the first missing id through a
 * NullPointerException. The finished object holds only final references.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemPromocodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View fullViewOverlay;

  @NonNull
  public final AppCompatTextView promocodeDescription;

  @NonNull
  public final AppCompatTextView promocodeEndDate;

  @NonNull
  public final AppCompatTextView promocodeShow;

  @NonNull
  public final AppCompatTextView promocodeValue;

  @NonNull
  public final LinearLayoutCompat promocodeValueContainer;

  @NonNull
  public final AppCompatTextView usageText;

  /**
   * Only bind calls this, once each view is known to be non-null.
   */
  private ItemPromocodeBinding(@NonNull CardView rootView, @NonNull View fullViewOverlay,
      @NonNull AppCompatTextView promocodeDescription,
      @NonNull AppCompatTextView promocodeEndDate, @NonNull AppCompatTextView promocodeShow,
      @NonNull AppCompatTextView promocodeValue,
      @NonNull LinearLayoutCompat promocodeValueContainer, @NonNull AppCompatTextView usageText) {
    this.rootView = rootView;
    this.fullViewOverlay = fullViewOverlay;
    this.promocodeDescription = promocodeDescription;
    this.promocodeEndDate = promocodeEndDate;
    this.promocodeShow = promocodeShow;
    this.promocodeValue = promocodeValue;
    this.promocodeValueContainer = promocodeValueContainer;
    this.usageText = usageText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters; attachment is left to the following step,
    // so a false flag returns a detached tree.
    View root = inflater.inflate(R.layout.item_promocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromocodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order of the lookups decides the error: with both promocodeEndDate and usageText absent,
    // the message names promocodeEndDate, since it is tried first.
    missingId: {
      id = R.id.fullViewOverlay;
      View fullViewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fullViewOverlay == null) {
        break missingId;
      }

      id = R.id.promocodeDescription;
      AppCompatTextView promocodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (promocodeDescription == null) {
        break missingId;
      }

      id = R.id.promocodeEndDate;
      AppCompatTextView promocodeEndDate = ViewBindings.findChildViewById(rootView, id);
      if (promocodeEndDate == null) {
        break missingId;
      }

      id = R.id.promocodeShow;
      AppCompatTextView promocodeShow = ViewBindings.findChildViewById(rootView, id);
      if (promocodeShow == null) {
        break missingId;
      }

      id = R.id.promocodeValue;
      AppCompatTextView promocodeValue = ViewBindings.findChildViewById(rootView, id);
      if (promocodeValue == null) {
        break missingId;
      }

      id = R.id.promocodeValueContainer;
      // A view found under this id that is not a LinearLayoutCompat fails here with
      // ClassCastException rather than with the missing-view message.
      LinearLayoutCompat promocodeValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (promocodeValueContainer == null) {
        break missingId;
      }

      id = R.id.usageText;
      AppCompatTextView usageText = ViewBindings.findChildViewById(rootView, id);
      if (usageText == null) {
        break missingId;
      }

      // rootView must be a CardView; MaterialCardView subclasses CardView, so such roots also pass
      // this cast.
      return new ItemPromocodeBinding((CardView) rootView, fullViewOverlay, promocodeDescription,
          promocodeEndDate, promocodeShow, promocodeValue, promocodeValueContainer, usageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no field of a created instance is ever
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
