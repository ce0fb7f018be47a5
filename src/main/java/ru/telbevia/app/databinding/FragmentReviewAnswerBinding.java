/*
 * Binds the review-answer screen layout to typed fields, so callers reach each child view without
 * looking it up again. A caller either inflates the layout with inflate, which passes the new root
 * on to bind, or hands an already inflated root straight to bind. bind finds each required child
 * by id in a fixed order and wraps each included sub-layout in its own binding object. It throws
 * on the first id it cannot find. Once built, the object only holds these references and exposes
 * the root through getRoot.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

/**
 * Holds one final reference per required child, each set once in the private constructor, so an
 * instance can only come from bind.
 */
public final class FragmentReviewAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of an included sub-layout rather than a bare view, built by bind from the child found
   * under the answerFooter id; commentBlock and warningLayout work the same way.
   */
  @NonNull
  public final ItemQuestionsFooterBinding answerFooter;

  @NonNull
  public final AppCompatTextView comment;

  @NonNull
  public final ItemQuestionsCommentBinding commentBlock;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final RecyclerView imagesRecycler;

  @NonNull
  public final NestedScrollView nestedScrollContainer;

  @NonNull
  public final AppCompatTextView person;

  @NonNull
  public final ScaleRatingBar rating;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final WarningLayoutBinding warningLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is
   * null.
   */
  private FragmentReviewAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemQuestionsFooterBinding answerFooter, @NonNull AppCompatTextView comment,
      @NonNull ItemQuestionsCommentBinding commentBlock, @NonNull AppCompatTextView date,
      @NonNull RecyclerView imagesRecycler, @NonNull NestedScrollView nestedScrollContainer,
      @NonNull AppCompatTextView person, @NonNull ScaleRatingBar rating,
      @NonNull TextView subtitle, @NonNull ToolbarViewBase toolbar,
      @NonNull WarningLayoutBinding warningLayout) {
    this.rootView = rootView;
    this.answerFooter = answerFooter;
    this.comment = comment;
    this.commentBlock = commentBlock;
    this.date = date;
    this.imagesRecycler = imagesRecycler;
    this.nestedScrollContainer = nestedScrollContainer;
    this.person = person;
    this.rating = rating;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching was requested, so the parent still
    // supplies layout params while adding stays explicit below; passing true with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_review_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewAnswerBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the code after the labeled block can name the
    // exact view that was absent.
    int id;
    // Every failed lookup breaks out of this block to the throw below; reaching the return means
    // all eleven children were found.
    missingId: {
      id = R.id.answerFooter;
      // Typed as a plain View because the included layout is bound separately on the next step.
      View answerFooter = ViewBindings.findChildViewById(rootView, id);
      if (answerFooter == null) {
        break missingId;
      }
      ItemQuestionsFooterBinding binding_answerFooter = ItemQuestionsFooterBinding.bind(answerFooter);

      id = R.id.comment;
      AppCompatTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentBlock;
      View commentBlock = ViewBindings.findChildViewById(rootView, id);
      if (commentBlock == null) {
        break missingId;
      }
      ItemQuestionsCommentBinding binding_commentBlock = ItemQuestionsCommentBinding.bind(commentBlock);

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imagesRecycler;
      RecyclerView imagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecycler == null) {
        break missingId;
      }

      id = R.id.nestedScrollContainer;
      NestedScrollView nestedScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollContainer == null) {
        break missingId;
      }

      id = R.id.person;
      AppCompatTextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.rating;
      ScaleRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new FragmentReviewAnswerBinding((ConstraintLayout) rootView, binding_answerFooter,
          comment, binding_commentBlock, date, imagesRecycler, nestedScrollContainer, person,
          rating, subtitle, toolbar, binding_warningLayout);
    }
    // For example, if the date lookup fails, id still holds R.id.date, so getResourceName yields
    // that id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match fails here at bind time, instead of leaving a null field to
    // fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
