/*
 * Binds the answer-question screen: a ConstraintLayout with a toolbar, a scroll container, three
 * question text views and three included sub-layouts. inflate creates the tree and passes it to
 * bind, which finds children in a fixed order; for each included layout it first finds the
 * include's root view here, then hands that view to the sub-layout's own bind, storing the nested
 * binding rather than the raw view. The returned object holds only non-null references captured at
 * bind time.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentAnswerQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Nested binding for the included footer layout; its own fields reach the views inside the
   * include.
   */
  @NonNull
  public final ItemQuestionsFooterBinding answerFooter;

  @NonNull
  public final NestedScrollView nestedScrollContainer;

  @NonNull
  public final AppCompatTextView questionComment;

  @NonNull
  public final AppCompatTextView questionDate;

  @NonNull
  public final AppCompatTextView questionPerson;

  /**
   * Nested binding for the included comment block, built from the child found under
   * R.id.questionsCommentBlock.
   */
  @NonNull
  public final ItemQuestionsCommentBinding questionsCommentBlock;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Nested binding of the warning sub-layout, keyed by R.id.warningLayout in this layout.
   */
  @NonNull
  public final WarningLayoutBinding warningLayout;

  private FragmentAnswerQuestionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ItemQuestionsFooterBinding answerFooter,
      @NonNull NestedScrollView nestedScrollContainer, @NonNull AppCompatTextView questionComment,
      @NonNull AppCompatTextView questionDate, @NonNull AppCompatTextView questionPerson,
      @NonNull ItemQuestionsCommentBinding questionsCommentBlock, @NonNull ToolbarViewBase toolbar,
      @NonNull WarningLayoutBinding warningLayout) {
    this.rootLayout = rootLayout;
    this.answerFooter = answerFooter;
    this.nestedScrollContainer = nestedScrollContainer;
    this.questionComment = questionComment;
    this.questionDate = questionDate;
    this.questionPerson = questionPerson;
    this.questionsCommentBlock = questionsCommentBlock;
    this.toolbar = toolbar;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; attaching happens via addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerQuestionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.answerFooter;
      // Included layouts are looked up as plain View because only their root id is known at this
      // level; their inner views are resolved by the nested bind.
      View answerFooter = ViewBindings.findChildViewById(rootView, id);
      if (answerFooter == null) {
        break missingId;
      }
      // The nested bind runs immediately, before nestedScrollContainer is looked up; any exception
      // it raises escapes this method directly rather than through the missingId block.
      ItemQuestionsFooterBinding binding_answerFooter = ItemQuestionsFooterBinding.bind(answerFooter);

      id = R.id.nestedScrollContainer;
      NestedScrollView nestedScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollContainer == null) {
        break missingId;
      }

      id = R.id.questionComment;
      AppCompatTextView questionComment = ViewBindings.findChildViewById(rootView, id);
      if (questionComment == null) {
        break missingId;
      }

      id = R.id.questionDate;
      AppCompatTextView questionDate = ViewBindings.findChildViewById(rootView, id);
      if (questionDate == null) {
        break missingId;
      }

      id = R.id.questionPerson;
      AppCompatTextView questionPerson = ViewBindings.findChildViewById(rootView, id);
      if (questionPerson == null) {
        break missingId;
      }

      id = R.id.questionsCommentBlock;
      View questionsCommentBlock = ViewBindings.findChildViewById(rootView, id);
      if (questionsCommentBlock == null) {
        break missingId;
      }
      ItemQuestionsCommentBinding binding_questionsCommentBlock = ItemQuestionsCommentBinding.bind(questionsCommentBlock);

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      View warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }
      WarningLayoutBinding binding_warningLayout = WarningLayoutBinding.bind(warningLayout);

      return new FragmentAnswerQuestionBinding((ConstraintLayout) rootView, binding_answerFooter,
          nestedScrollContainer, questionComment, questionDate, questionPerson,
          binding_questionsCommentBlock, toolbar, binding_warningLayout);
    }
    // Reached only through a break, so id is the last id assigned, the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
