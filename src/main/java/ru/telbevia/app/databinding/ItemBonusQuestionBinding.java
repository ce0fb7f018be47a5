/*
 * Binds the item_bonus_question layout: a LinearLayout root and six children. The children are a
 * ConstraintLayout, a LinearLayout, two text views, an image and one view typed as plain View.
 * inflate creates the tree and passes its root to bind, which resolves the children by id in a
 * fixed order and throws on the first one absent. Nothing in the binding changes after
 * construction; callers make any changes through the exposed fields.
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

public final class ItemBonusQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bonusQuestionChevron;

  @NonNull
  public final LinearLayout bonusQuestionContent;

  @NonNull
  public final AppCompatTextView bonusQuestionDescription;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bonusQuestionDivider;

  @NonNull
  public final ConstraintLayout bonusQuestionHeader;

  @NonNull
  public final AppCompatTextView bonusQuestionTitle;

  private ItemBonusQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bonusQuestionChevron, @NonNull LinearLayout bonusQuestionContent,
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
  public static ItemBonusQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is inflated detached and, when attachToParent is true, attached manually to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_bonus_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Order is chevron, content, description, divider, header, title. A missing header with a
    // present divider reports bonusQuestionHeader, while a missing chevron masks any later gaps.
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
      // The result is held as a plain View, so a view of any class with this id satisfies the
      // lookup.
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

      // All six lookups succeeded; the cast requires the root to be a LinearLayout.
      return new ItemBonusQuestionBinding((LinearLayout) rootView, bonusQuestionChevron,
          bonusQuestionContent, bonusQuestionDescription, bonusQuestionDivider, bonusQuestionHeader,
          bonusQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
