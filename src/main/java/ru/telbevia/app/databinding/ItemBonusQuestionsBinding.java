/*
 * Holds the views of the item_bonus_questions layout: a LinearLayout root with a RecyclerView, a
 * second LinearLayout, an image and a title text view. inflate builds the tree and bind finds all
 * four children by id. bind returns a binding only when each child exists; otherwise it throws a
 * NullPointerException naming the first missing id. The binding sets no adapter or layout manager
 * on bonusRecycler; that is left to callers.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemBonusQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bonusQuestionShowAll;

  @NonNull
  public final AppCompatImageView bonusQuestionShowAllImg;

  @NonNull
  public final AppCompatTextView bonusQuestionShowAllTitle;

  /**
   * Exposed as a RecyclerView so callers can attach an adapter and layout manager without casting.
   */
  @NonNull
  public final RecyclerView bonusRecycler;

  private ItemBonusQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bonusQuestionShowAll,
      @NonNull AppCompatImageView bonusQuestionShowAllImg,
      @NonNull AppCompatTextView bonusQuestionShowAllTitle, @NonNull RecyclerView bonusRecycler) {
    this.rootView = rootView;
    this.bonusQuestionShowAll = bonusQuestionShowAll;
    this.bonusQuestionShowAllImg = bonusQuestionShowAllImg;
    this.bonusQuestionShowAllTitle = bonusQuestionShowAllTitle;
    this.bonusRecycler = bonusRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it.
    // The addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bonus_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusQuestionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups follow field order. With bonusQuestionShowAllTitle and bonusRecycler both absent,
    // only the title's id reaches the message.
    missingId: {
      id = R.id.bonusQuestionShowAll;
      LinearLayout bonusQuestionShowAll = ViewBindings.findChildViewById(rootView, id);
      if (bonusQuestionShowAll == null) {
        break missingId;
      }

      id = R.id.bonusQuestionShowAllImg;
      AppCompatImageView bonusQuestionShowAllImg = ViewBindings.findChildViewById(rootView, id);
      if (bonusQuestionShowAllImg == null) {
        break missingId;
      }

      id = R.id.bonusQuestionShowAllTitle;
      AppCompatTextView bonusQuestionShowAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusQuestionShowAllTitle == null) {
        break missingId;
      }

      id = R.id.bonusRecycler;
      RecyclerView bonusRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bonusRecycler == null) {
        break missingId;
      }

      // All four children were found; the cast expects the root to be a LinearLayout.
      return new ItemBonusQuestionsBinding((LinearLayout) rootView, bonusQuestionShowAll,
          bonusQuestionShowAllImg, bonusQuestionShowAllTitle, bonusRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
