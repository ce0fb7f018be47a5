/*
 * Gives typed access to the item_bonus_operation_item layout: a ConstraintLayout root with an
 * image and four text views. inflate builds the tree, and bind resolves each child by id in a
 * fixed order. bind returns a fully populated binding or throws on the first id it cannot find.
 * The fields are final and set once in the private constructor, so a binding always points at the
 * views it was created with.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemBonusOperationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bonusesAmount;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView icOperation;

  @NonNull
  public final AppCompatTextView operationDescription;

  @NonNull
  public final AppCompatTextView operationTitle;

  private ItemBonusOperationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bonusesAmount, @NonNull AppCompatTextView date,
      @NonNull AppCompatImageView icOperation, @NonNull AppCompatTextView operationDescription,
      @NonNull AppCompatTextView operationTitle) {
    this.rootView = rootView;
    this.bonusesAmount = bonusesAmount;
    this.date = date;
    this.icOperation = icOperation;
    this.operationDescription = operationDescription;
    this.operationTitle = operationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusOperationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the item root, rather than the parent, is returned and bound. parent
    // supplies layout params only and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bonus_operation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusOperationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If date is absent, id equals R.id.date at the break. The already found bonusesAmount is then
    // discarded along with the other partial results.
    missingId: {
      id = R.id.bonusesAmount;
      AppCompatTextView bonusesAmount = ViewBindings.findChildViewById(rootView, id);
      if (bonusesAmount == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icOperation;
      AppCompatImageView icOperation = ViewBindings.findChildViewById(rootView, id);
      if (icOperation == null) {
        break missingId;
      }

      id = R.id.operationDescription;
      AppCompatTextView operationDescription = ViewBindings.findChildViewById(rootView, id);
      if (operationDescription == null) {
        break missingId;
      }

      id = R.id.operationTitle;
      AppCompatTextView operationTitle = ViewBindings.findChildViewById(rootView, id);
      if (operationTitle == null) {
        break missingId;
      }

      // Reached after all five lookups succeed; the root cast expects a ConstraintLayout.
      return new ItemBonusOperationItemBinding((ConstraintLayout) rootView, bonusesAmount, date,
          icOperation, operationDescription, operationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
