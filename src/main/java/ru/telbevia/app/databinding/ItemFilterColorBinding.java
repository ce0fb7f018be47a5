/*
 * Wraps the item_filter_color layout, a title TextView and a RecyclerView, as final fields
 * reachable from one object. Callers either inflate a fresh copy, optionally adding it to a
 * parent, or bind an existing view tree. Both paths end in bind, which checks that both children
 * exist before building the holder.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemFilterColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final RecyclerView recyclerColors;

  private ItemFilterColorBinding(@NonNull LinearLayout root, @NonNull TextView filterTitle,
      @NonNull RecyclerView recyclerColors) {
    this.root = root;
    this.filterTitle = filterTitle;
    this.recyclerColors = recyclerColors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFilterColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the item root itself, which is what bind expects;
    // the optional attach follows on the next line.
    View root = inflater.inflate(R.layout.item_filter_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterColorBinding bind(@NonNull View rootView) {
    int id;
    // A missing title stops the search before recyclerColors is checked, and id then holds
    // R.id.filterTitle for the error message.
    missingId: {
      id = R.id.filterTitle;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.recyclerColors;
      RecyclerView recyclerColors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerColors == null) {
        break missingId;
      }

      return new ItemFilterColorBinding((LinearLayout) rootView, filterTitle, recyclerColors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
