/*
 * Binds the item_profile_bonus_more_info_question layout, a LinearLayout root with a header, a
 * chevron icon, a title, a content block, a description and a divider. inflate builds the view and
 * calls bind. bind finds the six children one by one below the root and throws a
 * NullPointerException naming the first id that is missing; otherwise it hands them to the private
 * constructor.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemProfileBonusMoreInfoQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bonusQuestionChevron;

  /**
   * A LinearLayout distinct from the root. Both are LinearLayout, so getRoot() and this field are
   * easy to confuse.
   */
  @NonNull
  public final LinearLayout bonusQuestionContent;

  @NonNull
  public final AppCompatTextView bonusQuestionDescription;

  /**
   * Kept as a plain View, so bind accepts any view type for this id and callers get only the View
   * API.
   */
  @NonNull
  public final View bonusQuestionDivider;

  @NonNull
  public final ConstraintLayout bonusQuestionHeader;

  @NonNull
  public final AppCompatTextView bonusQuestionTitle;

  /**
   * Parameters follow field order. Several share a type (two AppCompatTextView, and two
   * LinearLayout counting the root), so a swapped pair at the call in bind would compile
   * unnoticed.
   */
  private ItemProfileBonusMoreInfoQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bonusQuestionChevron,
      @NonNull LinearLayout bonusQuestionContent,
      @NonNull AppCompatTextView bonusQuestionDescription, @NonNull View bonusQuestionDivider,
      @NonNull ConstraintLayout bonusQuestionHeader,
      @NonNull AppCompatTextView bonusQuestionTitle) {
    this.rootView = rootView;
    this.bonusQuestionChevron = bonusQuestionChevron;
    this.bonusQuestionContent = bonusQuestionContent;
    this.bonusQuestionDescription = bonusQuestionDescription;
    this.bonusQuestionDivider = bonusQuestionDivider;
    this.bonusQuestionHeader = bonusQuestionHeader;
    this.bonusQuestionTitle = bonusQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBonusMoreInfoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the question's own LinearLayout.
    // Attaching, when asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_bonus_more_info_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBonusMoreInfoQuestionBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bonusQuestionChevron;
      AppCompatImageView bonusQuestionChevron = ViewBindings.findChildViewById(rootView, id);
      if (bonusQuestionChevron == null) {
        break missingId;
      }

      id = R.id.bonusQuestionContent;
      LinearLayout bonusQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (bonusQuestionContent == null) {
        break missingId;
      }

      id = R.id.bonusQuestionDescription;
      AppCompatTextView bonusQuestionDescription = ViewBindings.findChildViewById(rootView, id);
      if (bonusQuestionDescription == null) {
        break missingId;
      }

      id = R.id.bonusQuestionDivider;
      // findChildViewById is generic over View, so this lookup needs no cast for the plain View
      // field.
      View bonusQuestionDivider = ViewBindings.findChildViewById(rootView, id);
      if (bonusQuestionDivider == null) {
        break missingId;
      }

      id = R.id.bonusQuestionHeader;
      ConstraintLayout bonusQuestionHeader = ViewBindings.findChildViewById(rootView, id);
      if (bonusQuestionHeader == null) {
        break missingId;
      }

      id = R.id.bonusQuestionTitle;
      AppCompatTextView bonusQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusQuestionTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout checks the root type only after all six lookups have succeeded.
      return new ItemProfileBonusMoreInfoQuestionBinding((LinearLayout) rootView,
          bonusQuestionChevron, bonusQuestionContent, bonusQuestionDescription, bonusQuestionDivider,
          bonusQuestionHeader, bonusQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
