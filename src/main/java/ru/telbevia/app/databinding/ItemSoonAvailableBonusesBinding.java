/*
 * Binds the item_soon_available_bonuses layout, exposing an availability date text and a bonuses
 * amount text under a FrameLayout root. inflate creates the views detached, attaches them on
 * request, then calls bind. bind looks up the two texts in order and throws, naming the first id
 * it could not find, before any binding is built.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemSoonAvailableBonusesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView availabilityDate;

  @NonNull
  public final AppCompatTextView bonusesAmount;

  private ItemSoonAvailableBonusesBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView availabilityDate, @NonNull AppCompatTextView bonusesAmount) {
    // All three references are fixed at construction; the fields are final, so a binding always
    // points at the same views it was bound to.
    this.rootView = rootView;
    this.availabilityDate = availabilityDate;
    this.bonusesAmount = bonusesAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoonAvailableBonusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the FrameLayout root itself, which is the view bind casts.
    View root = inflater.inflate(R.layout.item_soon_available_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoonAvailableBonusesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The date text is resolved first, so if both views were absent the error names
      // availabilityDate.
      id = R.id.availabilityDate;
      AppCompatTextView availabilityDate = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDate == null) {
        break missingId;
      }

      id = R.id.bonusesAmount;
      AppCompatTextView bonusesAmount = ViewBindings.findChildViewById(rootView, id);
      if (bonusesAmount == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other root type throws ClassCastException even
      // though both texts were found.
      return new ItemSoonAvailableBonusesBinding((FrameLayout) rootView, availabilityDate,
          bonusesAmount);
    }
    // id still holds the id of the lookup that returned null when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
