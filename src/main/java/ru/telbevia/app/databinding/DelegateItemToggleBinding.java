/*
 * Binds delegate_item_toggle: a LinearLayout root holding a HoffSwitch and a title text. inflate
 * creates the tree and calls bind, which finds the switch first and then the title, throwing on
 * the first one missing.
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
import ru.telbevia.core_ui.views.HoffSwitch;

public final class DelegateItemToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HoffSwitch filterToggle;

  /**
   * Resolved from the child with id tvTitle.
   */
  @NonNull
  public final TextView title;

  private DelegateItemToggleBinding(@NonNull LinearLayout rootView,
      @NonNull HoffSwitch filterToggle, @NonNull TextView title) {
    this.rootView = rootView;
    this.filterToggle = filterToggle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateItemToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.delegate_item_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateItemToggleBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.filterToggle;
      HoffSwitch filterToggle = ViewBindings.findChildViewById(rootView, id);
      if (filterToggle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both children were found; the cast requires the root to be a LinearLayout, or it throws
      // ClassCastException.
      return new DelegateItemToggleBinding((LinearLayout) rootView, filterToggle, title);
    }
    // If the switch is absent, id is R.id.filterToggle here and the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
