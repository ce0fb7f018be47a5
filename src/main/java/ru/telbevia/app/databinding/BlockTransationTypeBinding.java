/*
 * Binds a ConstraintLayout block with a title and three checkboxes for the accrual, expiration and
 * write-off filters. inflate inflates the layout and delegates to bind. bind looks up the four
 * children in a fixed order and builds the binding only when every one is present. The first id
 * that cannot be found ends the search and is named in the thrown error.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BlockTransationTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The accrual, expiration and write-off fields are all AppCompatCheckBox, so each has
   * independent checked state; the binding ties them together in no way.
   */
  @NonNull
  public final AppCompatCheckBox accrualChip;

  @NonNull
  public final AppCompatTextView bonusHistoryTitle;

  @NonNull
  public final AppCompatCheckBox expirationChip;

  @NonNull
  public final AppCompatCheckBox writeOffChip;

  private BlockTransationTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox accrualChip, @NonNull AppCompatTextView bonusHistoryTitle,
      @NonNull AppCompatCheckBox expirationChip, @NonNull AppCompatCheckBox writeOffChip) {
    this.root = rootView;
    this.accrualChip = accrualChip;
    this.bonusHistoryTitle = bonusHistoryTitle;
    this.expirationChip = expirationChip;
    this.writeOffChip = writeOffChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlockTransationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attaching is done by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.block_transation_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockTransationTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Order of checks is accrualChip, bonusHistoryTitle, expirationChip, writeOffChip; if
      // expirationChip and writeOffChip are both missing, the error names expirationChip, since
      // the search stops there.
      id = R.id.accrualChip;
      AppCompatCheckBox accrualChip = ViewBindings.findChildViewById(rootView, id);
      if (accrualChip == null) {
        break missingId;
      }

      id = R.id.bonusHistoryTitle;
      // The title must be an AppCompatTextView; a view of another type under this id throws
      // ClassCastException at this assignment.
      AppCompatTextView bonusHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusHistoryTitle == null) {
        break missingId;
      }

      id = R.id.expirationChip;
      AppCompatCheckBox expirationChip = ViewBindings.findChildViewById(rootView, id);
      if (expirationChip == null) {
        break missingId;
      }

      id = R.id.writeOffChip;
      AppCompatCheckBox writeOffChip = ViewBindings.findChildViewById(rootView, id);
      if (writeOffChip == null) {
        break missingId;
      }

      // All four lookups have succeeded here, so every field is non-null.
      return new BlockTransationTypeBinding((ConstraintLayout) rootView, accrualChip,
          bonusHistoryTitle, expirationChip, writeOffChip);
    }
    // id holds whichever of the four lookups failed, so exactly one missing view is reported per
    // call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
