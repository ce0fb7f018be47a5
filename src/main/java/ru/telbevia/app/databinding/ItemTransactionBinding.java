/*
 * Binds a row with an image, a date, a status label and a bonuses text under a ConstraintLayout
 * root. inflate builds the row from R.layout.item_transaction and hands it to bind. bind finds
 * each of the four views by id and throws if one is absent. Callers that already hold an inflated
 * view call bind directly.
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

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView topBonusesText;

  @NonNull
  public final AppCompatTextView transactionDate;

  @NonNull
  public final AppCompatImageView transactionImageView;

  @NonNull
  public final AppCompatTextView transactionStatusLabel;

  private ItemTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView topBonusesText, @NonNull AppCompatTextView transactionDate,
      @NonNull AppCompatImageView transactionImageView,
      @NonNull AppCompatTextView transactionStatusLabel) {
    this.rootView = rootView;
    this.topBonusesText = topBonusesText;
    this.transactionDate = transactionDate;
    this.transactionImageView = transactionImageView;
    this.transactionStatusLabel = transactionStatusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the row itself; with true it would return
    // parent, and bind would search the wrong view. Passing parent still lets the inflater build
    // layout params that suit it.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries the last assigned id to the throw below, so the exception
    // names the first of the four views that was not found.
    missingId: {
      id = R.id.topBonusesText;
      AppCompatTextView topBonusesText = ViewBindings.findChildViewById(rootView, id);
      if (topBonusesText == null) {
        break missingId;
      }

      id = R.id.transactionDate;
      AppCompatTextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transactionImageView;
      AppCompatImageView transactionImageView = ViewBindings.findChildViewById(rootView, id);
      if (transactionImageView == null) {
        break missingId;
      }

      id = R.id.transactionStatusLabel;
      AppCompatTextView transactionStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatusLabel == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a
      // ConstraintLayout fails with ClassCastException.
      return new ItemTransactionBinding((ConstraintLayout) rootView, topBonusesText, transactionDate,
          transactionImageView, transactionStatusLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
