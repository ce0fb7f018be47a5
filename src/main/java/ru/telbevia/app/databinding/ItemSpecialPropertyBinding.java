/*
 * Binds the item_special_property layout, exposing one text view under a LinearLayout root.
 * inflate creates the tree detached, attaches it when asked, and calls bind. bind looks up that
 * single child, returns a binding if it is found, and otherwise throws a NullPointerException
 * naming the id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemSpecialPropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is named specialPropertyText, but it is bound from the layout id
   * specialPropertyItemText.
   */
  @NonNull
  public final AppCompatTextView specialPropertyText;

  private ItemSpecialPropertyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView specialPropertyText) {
    this.rootView = rootView;
    this.specialPropertyText = specialPropertyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root get the parent's layout parameters while
    // attaching stays under the caller's control.
    View root = inflater.inflate(R.layout.item_special_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialPropertyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.specialPropertyItemText;
      AppCompatTextView specialPropertyText = ViewBindings.findChildViewById(rootView, id);
      if (specialPropertyText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException.
      return new ItemSpecialPropertyBinding((LinearLayout) rootView, specialPropertyText);
    }
    // With only one lookup, any break means specialPropertyItemText was missing, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
