/*
 * Binds the item_profile_bonus_more_info layout: a ConstraintLayout root with an icon, a title and
 * a subtitle. inflate builds the layout, attaches it to parent only when asked, then calls bind.
 * bind looks up the three children in the order icon, subtitle, title and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ItemProfileBonusMoreInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bonusInfoIcon;

  @NonNull
  public final AppCompatTextView bonusInfoSubtitle;

  @NonNull
  public final AppCompatTextView bonusInfoTitle;

  /**
   * Private, so every instance comes from bind with all three views already checked for null.
   */
  private ItemProfileBonusMoreInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bonusInfoIcon, @NonNull AppCompatTextView bonusInfoSubtitle,
      @NonNull AppCompatTextView bonusInfoTitle) {
    this.rootView = rootView;
    this.bonusInfoIcon = bonusInfoIcon;
    this.bonusInfoSubtitle = bonusInfoSubtitle;
    this.bonusInfoTitle = bonusInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBonusMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the ConstraintLayout itself. With
    // attachToParent true, the caller must pass a non-null parent, or the addView on the next
    // lines fails.
    View root = inflater.inflate(R.layout.item_profile_bonus_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBonusMoreInfoBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bonusInfoIcon;
      AppCompatImageView bonusInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusInfoIcon == null) {
        break missingId;
      }

      id = R.id.bonusInfoSubtitle;
      AppCompatTextView bonusInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.bonusInfoTitle;
      AppCompatTextView bonusInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusInfoTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemProfileBonusMoreInfoBinding((ConstraintLayout) rootView, bonusInfoIcon,
          bonusInfoSubtitle, bonusInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
