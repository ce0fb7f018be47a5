/*
 * Wraps the item_bonus_info layout, a ConstraintLayout root with an icon and two text views.
 * inflate produces the view tree, and bind resolves the three children by id. bind returns a
 * binding only when every child is present; otherwise it throws a NullPointerException that names
 * the first absent id.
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

public final class ItemBonusInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bonusInfoIcon;

  @NonNull
  public final AppCompatTextView bonusInfoSubtitle;

  @NonNull
  public final AppCompatTextView bonusInfoTitle;

  private ItemBonusInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemBonusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand when attachToParent is true, so the
    // binding's root is always the item view itself. In that case parent must not be null.
    View root = inflater.inflate(R.layout.item_bonus_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookup order is icon, subtitle, title. With the subtitle absent, the title is never checked
    // and the thrown message names bonusInfoSubtitle.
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

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ItemBonusInfoBinding((ConstraintLayout) rootView, bonusInfoIcon,
          bonusInfoSubtitle, bonusInfoTitle);
    }
    // Resolves the failing id to its full resource name through the root's Resources, so the
    // message carries the id's name rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
