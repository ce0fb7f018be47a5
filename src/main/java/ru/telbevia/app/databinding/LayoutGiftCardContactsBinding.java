/*
 * Wraps a ConstraintLayout root holding three text views, customerNameText, mailText and
 * phoneNumber, in typed fields. Only bind is offered here, with no inflate, so the caller supplies
 * a root view that already exists. bind checks the three IDs in order and throws on the first one
 * missing.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class LayoutGiftCardContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView customerNameText;

  @NonNull
  public final AppCompatTextView mailText;

  @NonNull
  public final AppCompatTextView phoneNumber;

  private LayoutGiftCardContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView customerNameText, @NonNull AppCompatTextView mailText,
      @NonNull AppCompatTextView phoneNumber) {
    this.rootView = rootView;
    this.customerNameText = customerNameText;
    this.mailText = mailText;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftCardContactsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the message built after the block names the exact view that
    // failed; for example, R.id.mailText when customerNameText was found but mailText was not.
    int id;
    missingId: {
      id = R.id.customerNameText;
      AppCompatTextView customerNameText = ViewBindings.findChildViewById(rootView, id);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.mailText;
      AppCompatTextView mailText = ViewBindings.findChildViewById(rootView, id);
      if (mailText == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      AppCompatTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // All three lookups succeeded here; the root is cast to ConstraintLayout, which throws
      // ClassCastException if the view passed in has another type.
      return new LayoutGiftCardContactsBinding((ConstraintLayout) rootView, customerNameText,
          mailText, phoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
