/*
 * Holds typed references to one characteristic row: a title, a value and a dotted divider, inside
 * a ConstraintLayout that serves as both root and container. inflate creates the layout and calls
 * bind. bind casts the root first, then finds the three children in order. The first child that is
 * absent raises NullPointerException with its resource name.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class CharacteristicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot; bind passes the cast root in for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dividerDots;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  private CharacteristicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View dividerDots,
      @NonNull TextView titleTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.container = container;
    this.dividerDots = dividerDots;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacteristicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added to it by hand with
    // addView after inflating unattached.
    View root = inflater.inflate(R.layout.characteristic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacteristicItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when all children are present.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // On a missing child view, id holds the ID that was not found.
    int id;
    // id is set before each lookup so that a break leaves it naming the absent view; if
    // dividerDots and valueTextView are both missing, dividerDots is reported because it is
    // checked first.
    missingId: {
      id = R.id.dividerDots;
      View dividerDots = ViewBindings.findChildViewById(rootView, id);
      if (dividerDots == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // container is passed twice because the root fills both the rootView and container
      // parameters.
      return new CharacteristicItemBinding(container, container, dividerDots,
          titleTextView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
