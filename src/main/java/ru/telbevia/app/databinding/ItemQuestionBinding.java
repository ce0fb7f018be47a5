/*
 * Binds a question item under a ConstraintLayout root: an image view, a RecyclerView, an inner
 * ConstraintLayout, an included block and a text view. bind finds each by id in order. For the
 * included block it finds the container view and hands it to ViewQuestionContentBinding.bind,
 * storing that nested binding instead of a raw view. Any missing id leads to a
 * NullPointerException naming it, and no instance is built unless all five lookups succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView blockButton;

  @NonNull
  public final RecyclerView comments;

  @NonNull
  public final ConstraintLayout questionBlock;

  /**
   * A nested binding rather than a view, so the children of this block are reached as
   * questionContent's own fields.
   */
  @NonNull
  public final ViewQuestionContentBinding questionContent;

  @NonNull
  public final AppCompatTextView showMoreButton;

  private ItemQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView blockButton, @NonNull RecyclerView comments,
      @NonNull ConstraintLayout questionBlock,
      @NonNull ViewQuestionContentBinding questionContent,
      @NonNull AppCompatTextView showMoreButton) {
    this.rootView = rootView;
    this.blockButton = blockButton;
    this.comments = comments;
    this.questionBlock = questionBlock;
    this.questionContent = questionContent;
    this.showMoreButton = showMoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The ids blockBtn and showMoreBtn differ from the field names blockButton and
      // showMoreButton.
      id = R.id.blockBtn;
      AppCompatImageView blockButton = ViewBindings.findChildViewById(rootView, id);
      if (blockButton == null) {
        break missingId;
      }

      id = R.id.comments;
      RecyclerView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.questionBlock;
      ConstraintLayout questionBlock = ViewBindings.findChildViewById(rootView, id);
      if (questionBlock == null) {
        break missingId;
      }

      id = R.id.questionContent;
      // Looked up as plain View because only its presence is checked here; its own children are
      // bound by the next call.
      View questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }
      // Runs before showMoreBtn is looked up, so any exception from the nested bind surfaces
      // before a missing showMoreBtn would be reported.
      ViewQuestionContentBinding binding_questionContent = ViewQuestionContentBinding.bind(questionContent);

      id = R.id.showMoreBtn;
      AppCompatTextView showMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (showMoreButton == null) {
        break missingId;
      }

      // The nested binding goes to the constructor in place of the questionContent view.
      return new ItemQuestionBinding((ConstraintLayout) rootView, blockButton, comments,
          questionBlock, binding_questionContent, showMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
