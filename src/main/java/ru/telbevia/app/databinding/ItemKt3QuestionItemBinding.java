/*
 * Binds the item_kt3_question_item layout: a ConstraintLayout root holding a nested content block
 * and a show-more text view. bind first finds the incContent view and binds it through
 * ItemKt3QuestionAnswerContentBinding.bind, then finds tvShowMore. As a result, the outer holder
 * exposes the nested binding rather than the raw view.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemKt3QuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A full nested binding, so callers reach the content views as incContent.tvContent,
   * incContent.btnReply and so on.
   */
  @NonNull
  public final ItemKt3QuestionAnswerContentBinding incContent;

  @NonNull
  public final AppCompatTextView tvShowMore;

  private ItemKt3QuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemKt3QuestionAnswerContentBinding incContent,
      @NonNull AppCompatTextView tvShowMore) {
    this.rootView = rootView;
    this.incContent = incContent;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kt3_question_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3QuestionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.incContent;
      View incContent = ViewBindings.findChildViewById(rootView, id);
      if (incContent == null) {
        break missingId;
      }
      // If the found view lacks one of its own children, the nested bind throws its own
      // NullPointerException naming that child. That exception propagates before tvShowMore is
      // checked.
      ItemKt3QuestionAnswerContentBinding binding_incContent = ItemKt3QuestionAnswerContentBinding.bind(incContent);

      // Reached only after the nested binding succeeded, so id is overwritten only once the
      // content block is complete.
      id = R.id.tvShowMore;
      AppCompatTextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      return new ItemKt3QuestionItemBinding((ConstraintLayout) rootView, binding_incContent, tvShowMore);
    }
    // Reached only when incContent or tvShowMore itself is absent; failures inside the nested
    // block never arrive here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
