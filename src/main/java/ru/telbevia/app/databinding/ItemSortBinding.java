/*
 * Binds the item_sort layout, exposing a radio button and a sort name text under a
 * ConstraintLayout root. inflate creates the views without attaching them, adds them to the parent
 * when asked, and calls bind. bind resolves the two children in order and either returns a binding
 * holding both or throws, naming the first missing id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field named checkBox is typed RadioButton, matching the view the layout id checkBox
   * resolves to.
   */
  @NonNull
  public final RadioButton checkBox;

  @NonNull
  public final TextView sortNameText;

  private ItemSortBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton checkBox,
      @NonNull TextView sortNameText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.sortNameText = sortNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; the explicit addView below is what attaches the
    // view.
    View root = inflater.inflate(R.layout.item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkBox;
      RadioButton checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Uses the id sortName, which the sort-type item binds too, so both layouts can share one id
      // name.
      id = R.id.sortName;
      TextView sortNameText = ViewBindings.findChildViewById(rootView, id);
      if (sortNameText == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root must be a ConstraintLayout for the cast to pass.
      return new ItemSortBinding((ConstraintLayout) rootView, checkBox, sortNameText);
    }
    // The message names whichever of checkBox or sortName broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
