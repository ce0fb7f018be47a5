/*
 * Wraps a contact us view: a ConstraintLayout root holding a button, two image views and a text.
 * bind looks up the four children by id and builds the object only if all of them exist. Otherwise
 * it throws NullPointerException naming the first absent id. getRoot returns the root it was
 * given.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ViewContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the resource id contactUsBtn, not contactUsButton, so error messages and layout
   * edits use that name.
   */
  @NonNull
  public final AppCompatButton contactUsButton;

  @NonNull
  public final AppCompatImageView contactUsClose;

  @NonNull
  public final AppCompatImageView contactUsIcon;

  @NonNull
  public final AppCompatTextView contactUsText;

  private ViewContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton contactUsButton, @NonNull AppCompatImageView contactUsClose,
      @NonNull AppCompatImageView contactUsIcon, @NonNull AppCompatTextView contactUsText) {
    this.rootView = rootView;
    this.contactUsButton = contactUsButton;
    this.contactUsClose = contactUsClose;
    this.contactUsIcon = contactUsIcon;
    this.contactUsText = contactUsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactUsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first null. With both contactUsIcon and contactUsText absent, id is left
    // at contactUsIcon and the message ends in id/contactUsIcon.
    missingId: {
      id = R.id.contactUsBtn;
      AppCompatButton contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.contactUsClose;
      AppCompatImageView contactUsClose = ViewBindings.findChildViewById(rootView, id);
      if (contactUsClose == null) {
        break missingId;
      }

      id = R.id.contactUsIcon;
      AppCompatImageView contactUsIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactUsIcon == null) {
        break missingId;
      }

      id = R.id.contactUsText;
      AppCompatTextView contactUsText = ViewBindings.findChildViewById(rootView, id);
      if (contactUsText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four children are found, so a root of
      // another type fails with ClassCastException instead.
      return new ViewContactUsBinding((ConstraintLayout) rootView, contactUsButton, contactUsClose,
          contactUsIcon, contactUsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
