/*
 * Binds the item_empty_search_block layout, with its LinearLayout root and one required text
 * child. inflate creates the root unattached, adds it to the parent when asked, and passes it to
 * bind. bind needs only nothingFoundText to be found, and the message names that id when it is
 * missing.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemEmptySearchBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nothingFoundText;

  private ItemEmptySearchBlockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parent,
      @NonNull TextView nothingFoundText) {
    this.rootView = rootView;
    this.container = parent;
    this.nothingFoundText = nothingFoundText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptySearchBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_empty_search_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptySearchBlockBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    missingId: {
      // This is the only child lookup, so the missing-view exception can only ever name
      // nothingFoundText.
      id = R.id.nothingFoundText;
      TextView nothingFoundText = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundText == null) {
        break missingId;
      }

      // container is the root itself, obtained by a cast rather than a lookup, so it can never be
      // missing; container and getRoot() return the same LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      return new ItemEmptySearchBlockBinding((LinearLayout) rootView, parent, nothingFoundText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
