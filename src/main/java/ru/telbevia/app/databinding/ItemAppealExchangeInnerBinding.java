/*
 * Gives typed access to the item_appeal_exchange_inner layout, whose ConstraintLayout root
 * contains an articul text, a name text and a ShapeableImageView. inflate builds the layout and
 * calls bind. bind resolves the three ids in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.telbevia.app.R;

public final class ItemAppealExchangeInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is declared as a plain TextView, unlike the AppCompatTextView name field, so only
   * TextView members are reachable through it without a cast.
   */
  @NonNull
  public final TextView exchangeInnerArticul;

  @NonNull
  public final ShapeableImageView exchangeInnerImageView;

  @NonNull
  public final AppCompatTextView exchangeInnerName;

  private ItemAppealExchangeInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exchangeInnerArticul,
      @NonNull ShapeableImageView exchangeInnerImageView,
      @NonNull AppCompatTextView exchangeInnerName) {
    this.rootView = rootView;
    this.exchangeInnerArticul = exchangeInnerArticul;
    this.exchangeInnerImageView = exchangeInnerImageView;
    this.exchangeInnerName = exchangeInnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealExchangeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the item root, and parent is used only to
    // build its layout parameters.
    View root = inflater.inflate(R.layout.item_appeal_exchange_inner, parent, false);
    // This branch dereferences parent, so a null parent is allowed only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealExchangeInnerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The shared id variable records which lookup was running when the block was left.
    missingId: {
      id = R.id.exchangeInnerArticul;
      TextView exchangeInnerArticul = ViewBindings.findChildViewById(rootView, id);
      if (exchangeInnerArticul == null) {
        break missingId;
      }

      id = R.id.exchangeInnerImageView;
      ShapeableImageView exchangeInnerImageView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeInnerImageView == null) {
        break missingId;
      }

      id = R.id.exchangeInnerName;
      AppCompatTextView exchangeInnerName = ViewBindings.findChildViewById(rootView, id);
      if (exchangeInnerName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, so a wrong root type is reported only once all
      // three children exist.
      return new ItemAppealExchangeInnerBinding((ConstraintLayout) rootView, exchangeInnerArticul,
          exchangeInnerImageView, exchangeInnerName);
    }
    // Example: if exchangeInnerArticul is present but exchangeInnerImageView is not,
    // exchangeInnerName is never searched, and the message names
    // package:id/exchangeInnerImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
