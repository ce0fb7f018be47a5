/*
 * Binds the redesigned update notice block: a RelativeLayout root with an update button, close and
 * notification images, and description and title texts. Only bind is offered. It resolves the five
 * children in a fixed order. The first one that is missing causes a NullPointerException naming
 * that child's resource, and the later ones are not searched.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BlockUpdateRedesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton updateButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView notificationImage;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private, so each instance comes from bind with all five views found.
   */
  private BlockUpdateRedesignBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton updateButton, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView notificationImage, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.updateButton = updateButton;
    this.closeImage = closeImage;
    this.notificationImage = notificationImage;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockUpdateRedesignBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    missingId: {
      // btnUpdate is checked first. If both btnUpdate and imgClose are missing, the error names
      // btnUpdate.
      id = R.id.btnUpdate;
      AppCompatButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      AppCompatImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      // By this point the button and both images have been found. A failure here reports
      // tvDescription.
      id = R.id.tvDescription;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // tvTitle is the same ID that BlockSetBinding looks up, so each layout resolves it only
      // within its own root.
      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new BlockUpdateRedesignBinding((RelativeLayout) rootView, updateButton, closeImage,
          notificationImage, descriptionText, titleText);
    }
    // Reached only by a break, with id set to the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
