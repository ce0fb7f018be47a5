/*
 * Binds the views of a question-answer content block under a ConstraintLayout root: a reply
 * button, an upvote image, author, content, date and upvote-count texts, and a plain View named
 * vUpvote. Only bind is offered, so instances come from a view tree that already exists, as
 * ItemKt3QuestionItemBinding does with its incContent child. bind checks the seven ids in field
 * order and builds the holder only when all are found.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemKt3QuestionAnswerContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnReply;

  @NonNull
  public final AppCompatImageView imgUpvote;

  @NonNull
  public final AppCompatTextView tvAuthorName;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvUpvoteCount;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vUpvote;

  private ItemKt3QuestionAnswerContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnReply, @NonNull AppCompatImageView imgUpvote,
      @NonNull AppCompatTextView tvAuthorName, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvUpvoteCount,
      @NonNull View vUpvote) {
    this.rootView = rootView;
    this.btnReply = btnReply;
    this.imgUpvote = imgUpvote;
    this.tvAuthorName = tvAuthorName;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvUpvoteCount = tvUpvoteCount;
    this.vUpvote = vUpvote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3QuestionAnswerContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnReply;
      // If a view with this id exists but is of another class, the assignment throws
      // ClassCastException rather than reaching the missing-id path.
      AppCompatButton btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.imgUpvote;
      AppCompatImageView imgUpvote = ViewBindings.findChildViewById(rootView, id);
      if (imgUpvote == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      AppCompatTextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvUpvoteCount;
      AppCompatTextView tvUpvoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUpvoteCount == null) {
        break missingId;
      }

      id = R.id.vUpvote;
      // No subclass is required here, so this lookup fails only when the id is absent.
      View vUpvote = ViewBindings.findChildViewById(rootView, id);
      if (vUpvote == null) {
        break missingId;
      }

      // The cast requires the content block's root to be a ConstraintLayout.
      return new ItemKt3QuestionAnswerContentBinding((ConstraintLayout) rootView, btnReply,
          imgUpvote, tvAuthorName, tvContent, tvDate, tvUpvoteCount, vUpvote);
    }
    // For example, a block without tvDate passes the first four lookups and is reported here by
    // the name of tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
