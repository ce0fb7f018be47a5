/*
 * Wraps a success layout: a ConstraintLayout root with an image and a message text. bind finds
 * success_image and then success_message by id, and fails with a NullPointerException that names
 * the first absent one. getRoot returns the root passed to bind.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class SuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView successImage;

  @NonNull
  public final TextView successMessage;

  private SuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView successImage, @NonNull TextView successMessage) {
    this.rootView = rootView;
    this.successImage = successImage;
    this.successMessage = successMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null lookup breaks to the throw after this block, so reaching the constructor call
    // means both children exist.
    missingId: {
      id = R.id.success_image;
      AppCompatImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.success_message;
      TextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a wrong root type shows up as
      // ClassCastException.
      return new SuccessLayoutBinding((ConstraintLayout) rootView, successImage, successMessage);
    }
    // The message uses the snake_case resource name, for example success_message, not the field
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
