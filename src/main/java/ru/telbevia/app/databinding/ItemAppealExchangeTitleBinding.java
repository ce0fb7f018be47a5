/*
 * Holds references to the item_appeal_exchange_title layout, a ConstraintLayout root with one
 * image and one title text. inflate creates the layout and forwards its root to bind. bind looks
 * up the image and then the title, and throws a NullPointerException naming whichever is missing
 * first.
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

public final class ItemAppealExchangeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView exchangeImageView;

  @NonNull
  public final AppCompatTextView exchangeTitle;

  private ItemAppealExchangeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView exchangeImageView,
      @NonNull AppCompatTextView exchangeTitle) {
    this.rootView = rootView;
    this.exchangeImageView = exchangeImageView;
    this.exchangeTitle = exchangeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealExchangeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated root, not parent, comes back, and it can be attached
    // manually next.
    View root = inflater.inflate(R.layout.item_appeal_exchange_title, parent, false);
    // A null parent combined with attachToParent true would fail on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealExchangeTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id always holds the id of the lookup in progress, which the error path below reads.
    missingId: {
      id = R.id.exchangeImageView;
      AppCompatImageView exchangeImageView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeImageView == null) {
        break missingId;
      }

      id = R.id.exchangeTitle;
      AppCompatTextView exchangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ItemAppealExchangeTitleBinding((ConstraintLayout) rootView, exchangeImageView,
          exchangeTitle);
    }
    // Example: if exchangeImageView is absent, the title is never searched, and the message names
    // exchangeImageView even when exchangeTitle is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
