/*
 * Binds a FrameLayout-rooted item holding a single TextView, tapText. inflate creates the view and
 * delegates to bind, which requires that child and throws a NullPointerException naming its id if
 * it is absent.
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

public final class ItemSearchTapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Any TextView subclass declared in the layout satisfies this field's type.
   */
  @NonNull
  public final TextView tapText;

  private ItemSearchTapBinding(@NonNull FrameLayout rootView, @NonNull TextView tapText) {
    this.rootView = rootView;
    this.tapText = tapText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters only; the root is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_tap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTapBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.tapText;
      // Null here means no descendant of the root has this id.
      TextView tapText = ViewBindings.findChildViewById(rootView, id);
      if (tapText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemSearchTapBinding((FrameLayout) rootView, tapText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
