/*
 * Binds a question item layout, rooted in a ConstraintLayout, to typed fields for the author name,
 * the body text, the date, a reply button, and an upvote group made of a container, a count and an
 * image. bind resolves seven children by id in declaration order. It stops at the first one that
 * cannot be found and reports it by resource name in a NullPointerException. Otherwise it hands
 * all of them, plus the root, to the private constructor. getRoot returns the root for adding to a
 * parent.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ViewQuestionContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView authorName;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final TextView dateText;

  /**
   * Field names here do not always match layout ids: this field comes from replyBtn, dateText from
   * dateTextView, upvoteContainer from upvoteBtn and upvoteImage from upvoteImg. Search by the id
   * when editing the layout.
   */
  @NonNull
  public final Button replyButton;

  @NonNull
  public final ConstraintLayout upvoteContainer;

  @NonNull
  public final AppCompatTextView upvoteCount;

  @NonNull
  public final AppCompatImageView upvoteImage;

  private ViewQuestionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView authorName, @NonNull AppCompatTextView content,
      @NonNull TextView dateText, @NonNull Button replyButton,
      @NonNull ConstraintLayout upvoteContainer, @NonNull AppCompatTextView upvoteCount,
      @NonNull AppCompatImageView upvoteImage) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.content = content;
    this.dateText = dateText;
    this.replyButton = replyButton;
    this.upvoteContainer = upvoteContainer;
    this.upvoteCount = upvoteCount;
    this.upvoteImage = upvoteImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionContentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return. id is set right before each lookup, so the throw
    // below always sees the one that failed.
    missingId: {
      id = R.id.authorName;
      AppCompatTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.replyBtn;
      Button replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.upvoteBtn;
      ConstraintLayout upvoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (upvoteContainer == null) {
        break missingId;
      }

      id = R.id.upvoteCount;
      AppCompatTextView upvoteCount = ViewBindings.findChildViewById(rootView, id);
      if (upvoteCount == null) {
        break missingId;
      }

      id = R.id.upvoteImg;
      AppCompatImageView upvoteImage = ViewBindings.findChildViewById(rootView, id);
      if (upvoteImage == null) {
        break missingId;
      }

      // The cast is checked only once every child is found. A root that is not a ConstraintLayout
      // then throws ClassCastException rather than the missing-view error.
      return new ViewQuestionContentBinding((ConstraintLayout) rootView, authorName, content,
          dateText, replyButton, upvoteContainer, upvoteCount, upvoteImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
