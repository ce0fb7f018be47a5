/*
 * Binds item_appeal_manager, a ConstraintLayout root holding a manager card, an inner container,
 * header, name and status texts, a headphones image, and two image buttons for email and phone.
 * bind casts the root up front, then resolves eight child ids in a fixed order and throws a
 * NullPointerException naming the first absent one; inflate builds the layout and delegates to
 * bind. A returned instance therefore holds non-null references in all ten fields, two of which,
 * the root and container, are the same object.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.telbevia.app.R;

public final class ItemAppealManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same object as the private root, since bind passes its single cast of
   * rootView for both.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Only the button reference is stored; this class attaches no click handling to it or to
   * phoneContact.
   */
  @NonNull
  public final AppCompatImageButton emailContact;

  @NonNull
  public final AppCompatImageView headphonesImageView;

  @NonNull
  public final MaterialCardView managerCard;

  /**
   * This is a separate ConstraintLayout found among the descendants, not the root that container
   * refers to.
   */
  @NonNull
  public final ConstraintLayout managerContainer;

  @NonNull
  public final AppCompatTextView managerHeader;

  @NonNull
  public final AppCompatTextView managerName;

  @NonNull
  public final AppCompatTextView managerStatus;

  @NonNull
  public final AppCompatImageButton phoneContact;

  private ItemAppealManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageButton emailContact,
      @NonNull AppCompatImageView headphonesImageView, @NonNull MaterialCardView managerCard,
      @NonNull ConstraintLayout managerContainer, @NonNull AppCompatTextView managerHeader,
      @NonNull AppCompatTextView managerName, @NonNull AppCompatTextView managerStatus,
      @NonNull AppCompatImageButton phoneContact) {
    this.rootView = rootView;
    this.container = container;
    this.emailContact = emailContact;
    this.headphonesImageView = headphonesImageView;
    this.managerCard = managerCard;
    this.managerContainer = managerContainer;
    this.managerHeader = managerHeader;
    this.managerName = managerName;
    this.managerStatus = managerStatus;
    this.phoneContact = phoneContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false so the inflated root is what comes back, while parent still
    // gives it fitting layout parameters.
    View root = inflater.inflate(R.layout.item_appeal_manager, parent, false);
    // This branch requires a non-null parent; a null parent with attachToParent true throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealManagerBinding bind(@NonNull View rootView) {
    // Casting first means a root of another type throws ClassCastException before any of the eight
    // lookups run.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // On the first missing view, break out and report its resource name.
    int id;
    // Before each lookup, id receives that lookup's id, so a break leaves the failing id for the
    // message below.
    missingId: {
      id = R.id.emailContact;
      AppCompatImageButton emailContact = ViewBindings.findChildViewById(rootView, id);
      if (emailContact == null) {
        break missingId;
      }

      id = R.id.headphonesImageView;
      AppCompatImageView headphonesImageView = ViewBindings.findChildViewById(rootView, id);
      if (headphonesImageView == null) {
        break missingId;
      }

      id = R.id.managerCard;
      MaterialCardView managerCard = ViewBindings.findChildViewById(rootView, id);
      if (managerCard == null) {
        break missingId;
      }

      id = R.id.managerContainer;
      ConstraintLayout managerContainer = ViewBindings.findChildViewById(rootView, id);
      if (managerContainer == null) {
        break missingId;
      }

      id = R.id.managerHeader;
      AppCompatTextView managerHeader = ViewBindings.findChildViewById(rootView, id);
      if (managerHeader == null) {
        break missingId;
      }

      id = R.id.managerName;
      AppCompatTextView managerName = ViewBindings.findChildViewById(rootView, id);
      if (managerName == null) {
        break missingId;
      }

      id = R.id.managerStatus;
      AppCompatTextView managerStatus = ViewBindings.findChildViewById(rootView, id);
      if (managerStatus == null) {
        break missingId;
      }

      id = R.id.phoneContact;
      AppCompatImageButton phoneContact = ViewBindings.findChildViewById(rootView, id);
      if (phoneContact == null) {
        break missingId;
      }

      // The cast rootView appears twice here, as root and as container.
      return new ItemAppealManagerBinding((ConstraintLayout) rootView, container, emailContact,
          headphonesImageView, managerCard, managerContainer, managerHeader, managerName,
          managerStatus, phoneContact);
    }
    // Example: if emailContact through managerCard are present but managerContainer is missing,
    // the remaining four lookups are skipped and the message ends in package:id/managerContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
