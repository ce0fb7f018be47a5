/*
 * Wraps a FrameLayout root together with the single text view it must contain, so callers reach
 * that view through a field instead of a lookup. inflate builds the tree from its layout and
 * delegates to bind, which either finds the child and returns the holder or throws with the
 * resource name of the missing id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCheckoutServiceSlotMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView slotMessageText;

  private ItemCheckoutServiceSlotMessageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView slotMessageText) {
    this.rootView = rootView;
    this.slotMessageText = slotMessageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutServiceSlotMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkout_service_slot_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutServiceSlotMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.service_slot_message_text_view;
      TextView slotMessageText = ViewBindings.findChildViewById(rootView, id);
      if (slotMessageText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ItemCheckoutServiceSlotMessageBinding((FrameLayout) rootView, slotMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
