/*
 * Binds a color row made of a CardView and a name label under a ConstraintLayout root. inflate
 * creates the item_color layout and delegates to bind. bind finds colorHexView and then colorName,
 * and returns an instance only when both exist; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView colorHexView;

  @NonNull
  public final TextView colorName;

  private ItemColorBinding(@NonNull ConstraintLayout rootView, @NonNull CardView colorHexView,
      @NonNull TextView colorName) {
    this.rootView = rootView;
    this.colorHexView = colorHexView;
    this.colorName = colorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout root itself, which is what bind
    // casts and wraps.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.colorHexView;
      CardView colorHexView = ViewBindings.findChildViewById(rootView, id);
      if (colorHexView == null) {
        break missingId;
      }

      id = R.id.colorName;
      TextView colorName = ViewBindings.findChildViewById(rootView, id);
      if (colorName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other type throws ClassCastException here even
      // when both children were found.
      return new ItemColorBinding((ConstraintLayout) rootView, colorHexView, colorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
