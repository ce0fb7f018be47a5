/*
 * Binds the item_profile_bonus_more_info_program_rules layout, whose root is a single
 * AppCompatTextView. No child lookup happens, so bind can never report a missing id. Both the root
 * and programRulesTextView refer to that same text view.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemProfileBonusMoreInfoProgramRulesBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView programRulesTextView;

  private ItemProfileBonusMoreInfoProgramRulesBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView programRulesTextView) {
    this.rootView = rootView;
    this.programRulesTextView = programRulesTextView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBonusMoreInfoProgramRulesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_bonus_more_info_program_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBonusMoreInfoProgramRulesBinding bind(@NonNull View rootView) {
    // Checked by hand because a cast of null succeeds in Java. Without this check, a null root
    // would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root of this layout is itself the bound text view.
    AppCompatTextView rootView_ = (AppCompatTextView) rootView;
    AppCompatTextView programRulesTextView = (AppCompatTextView) rootView;

    // Passing the same object twice means changes made through programRulesTextView also show on
    // getRoot().
    return new ItemProfileBonusMoreInfoProgramRulesBinding(rootView_, programRulesTextView);
  }
}
