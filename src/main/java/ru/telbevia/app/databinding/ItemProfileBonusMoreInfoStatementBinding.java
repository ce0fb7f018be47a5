/*
 * Wraps the item_profile_bonus_more_info_statement layout: a LinearLayout root holding three text
 * views, an image view and a FrameLayout. inflate builds the tree and passes it to bind. bind
 * resolves the five children in a fixed order and constructs the binding only when all of them are
 * found.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemProfileBonusMoreInfoStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatTextView bottomInfo;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Bound to the child with ID bonusStatementRoot, a FrameLayout under the LinearLayout that
   * getRoot returns, not the root itself.
   */
  @NonNull
  public final FrameLayout statementRoot;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private ItemProfileBonusMoreInfoStatementBinding(@NonNull LinearLayout root,
      @NonNull AppCompatTextView bottomInfo, @NonNull AppCompatImageView icon,
      @NonNull FrameLayout statementRoot, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.root = root;
    this.bottomInfo = bottomInfo;
    this.icon = icon;
    this.statementRoot = statementRoot;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProfileBonusMoreInfoStatementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_bonus_more_info_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBonusMoreInfoStatementBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup fails the labeled block is left with
    // id unchanged, so the exception reports the first missing view in this order.
    int id;
    missingId: {
      id = R.id.bonusStatementBottomInfo;
      AppCompatTextView bottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.bonusStatementIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.bonusStatementRoot;
      FrameLayout statementRoot = ViewBindings.findChildViewById(rootView, id);
      if (statementRoot == null) {
        break missingId;
      }

      id = R.id.bonusStatementSubtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.bonusStatementTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new ItemProfileBonusMoreInfoStatementBinding((LinearLayout) rootView, bottomInfo,
          icon, statementRoot, subtitle, title);
    }
    // Example: if bonusStatementBottomInfo is found but bonusStatementIcon is not, id equals
    // R.id.bonusStatementIcon here and the message ends with "id/bonusStatementIcon"; the later
    // three views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
