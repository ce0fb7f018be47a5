/*
 * Binds a layout rooted in a ConstraintLayout that holds one required button. inflate builds it
 * from R.layout.item_appeal_add_files and passes the root to bind. bind looks up addFilesBtn and
 * exposes the root under two names: through getRoot and as the container field.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemAppealAddFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addFilesButton;

  /**
   * Always the same object as the root, set by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  private ItemAppealAddFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addFilesButton, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.addFilesButton = addFilesButton;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Adds the root to parent only when attachToParent is true. A null parent in that case throws at
   * addView.
   */
  @NonNull
  public static ItemAppealAddFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_appeal_add_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealAddFilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Only the button can be missing, so the break path always reports addFilesBtn.
    missingId: {
      id = R.id.addFilesBtn;
      Button addFilesButton = ViewBindings.findChildViewById(rootView, id);
      if (addFilesButton == null) {
        break missingId;
      }

      // The root itself serves as container, so both fields point to one view. A root of any other
      // type throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ItemAppealAddFilesBinding((ConstraintLayout) rootView, addFilesButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
