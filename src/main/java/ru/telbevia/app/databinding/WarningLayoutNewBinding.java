/*
 * Binds a card-shaped warning layout: a CardView root holding a close image, a warning image and a
 * message text. It reuses the warning_image and warning_message ids of WarningLayoutBinding, but
 * types the image as AppCompatImageView and adds close_image. bind checks close_image first, then
 * the other two, and throws a NullPointerException naming the first missing id.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class WarningLayoutNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView warningImage;

  @NonNull
  public final TextView message;

  private WarningLayoutNewBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView warningImage,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.warningImage = warningImage;
    this.message = message;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.warning_image;
      AppCompatImageView warningImage = ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      id = R.id.warning_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root must be a CardView; a root of another class throws ClassCastException here, after
      // all three children were found.
      return new WarningLayoutNewBinding((CardView) rootView, closeImage, warningImage, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
