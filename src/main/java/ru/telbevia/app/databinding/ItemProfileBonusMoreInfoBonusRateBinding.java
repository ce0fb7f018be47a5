/*
 * Binds the item_profile_bonus_more_info_bonus_rate layout, a ConstraintLayout root that holds an
 * icon and a title. It uses the same bonusInfoIcon and bonusInfoTitle ids as the more-info item
 * but has no subtitle. inflate creates the view and calls bind, which finds both children or
 * throws a NullPointerException naming the first missing id.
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

public final class ItemProfileBonusMoreInfoBonusRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bonusInfoIcon;

  @NonNull
  public final AppCompatTextView bonusInfoTitle;

  private ItemProfileBonusMoreInfoBonusRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bonusInfoIcon, @NonNull AppCompatTextView bonusInfoTitle) {
    this.rootView = rootView;
    this.bonusInfoIcon = bonusInfoIcon;
    this.bonusInfoTitle = bonusInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBonusMoreInfoBonusRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is this layout's root, which is the one
    // bind needs. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_profile_bonus_more_info_bonus_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBonusMoreInfoBonusRateBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bonusInfoIcon;
      AppCompatImageView bonusInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusInfoIcon == null) {
        break missingId;
      }

      // Only reached once the icon was found, so a layout lacking both children reports
      // bonusInfoIcon.
      id = R.id.bonusInfoTitle;
      AppCompatTextView bonusInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusInfoTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though both
      // lookups succeeded.
      return new ItemProfileBonusMoreInfoBonusRateBinding((ConstraintLayout) rootView,
          bonusInfoIcon, bonusInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
