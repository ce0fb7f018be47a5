/*
 * Gives typed access to a two-view warning popup, an image and a message, both required. bind
 * looks up the two children under the given root and builds the holder only if both exist.
 * Otherwise it throws a NullPointerException naming the missing ID.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class LayoutCartWarningPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView warningImage;

  @NonNull
  public final TextView warningMessage;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees both views are
   * non-null.
   */
  private LayoutCartWarningPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView warningImage, @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.warningImage = warningImage;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartWarningPopupBinding bind(@NonNull View rootView) {
    int id;
    // If warning_image is missing, the block exits with id still set to that ID and
    // warning_message is never searched; only the first gap is reported.
    missingId: {
      // The resource IDs are snake_case while the fields are camelCase, so renaming an ID in the
      // layout does not rename the field.
      id = R.id.warning_image;
      ImageView warningImage = ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      id = R.id.warning_message;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      return new LayoutCartWarningPopupBinding((ConstraintLayout) rootView, warningImage,
          warningMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
