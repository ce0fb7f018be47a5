/*
 * Holds typed references for R.layout.fragment_leave_question. These cover a scroll container, a
 * product block with image, image container and name, and the toolbar. Three included blocks are
 * each exposed through their own binding class. inflate hands the new root to bind, which walks
 * the ids in a fixed order. For each included block, bind checks the include's root view, then
 * builds the nested binding from it before moving on. The first missing id ends the walk with
 * NullPointerException; only a full pass reaches the private constructor, which stores views and
 * nested bindings as final fields.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentLeaveQuestionBinding implements ViewBinding {
  /**
   * The root handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; the footer's inner views are reached through its fields.
   */
  @NonNull
  public final ItemQuestionsFooterBinding leaveQuestionsFooter;

  @NonNull
  public final NestedScrollView nestedScrollContainer;

  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final FrameLayout productImageContainer;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final ItemQuestionsCommentBinding questionsCommentBlock;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final WarningLayoutBinding warningLayout;

  /**
   * Private; bind is the only caller, and it passes three nested bindings where the other screens
   * pass views.
   */
  private FragmentLeaveQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemQuestionsFooterBinding leaveQuestionsFooter,
      @NonNull NestedScrollView nestedScrollContainer, @NonNull ConstraintLayout productContainer,
      @NonNull AppCompatImageView productImage, @NonNull FrameLayout productImageContainer,
      @NonNull AppCompatTextView productName,
      @NonNull ItemQuestionsCommentBinding questionsCommentBlock, @NonNull ToolbarViewBase toolbar,
      @NonNull WarningLayoutBinding warningLayout) {
    this.rootView = rootView;
    this.leaveQuestionsFooter = leaveQuestionsFooter;
    this.nestedScrollContainer = nestedScrollContainer;
    this.productContainer = productContainer;
    this.productImage = productImage;
    this.productImageContainer = productImageContainer;
    this.productName = productName;
    this.questionsCommentBlock = questionsCommentBlock;
    this.toolbar = toolbar;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; the flag below adds the root, and it needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_leave_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, for example "Missing required view
   * with ID: ru.telbevia.app:id/toolbar". rootView must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentLeaveQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it holding the first id not found. The step
    // order fixes which one is reported when several are missing.
    missingId: {
      id = R.id.leaveQuestionsFooter;
      View leaveQuestionsFooter = ViewBindings.findChildViewById(rootView, id);
      if (leaveQuestionsFooter == null) {
        break missingId;
      }
      // Built before the remaining lookups, so this nested bind runs even when a later view such
      // as toolbar turns out to be missing and bind throws.
      ItemQuestionsFooterBinding binding_leaveQuestionsFooter = ItemQuestionsFooterBinding.bind(leaveQuestionsFooter);

      id = R.id.nestedScrollContainer;
      NestedScrollView nestedScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollContainer == null) {
        break missingId;
      }

      id = R.id.productContainer;
      ConstraintLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.productImage;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productImageContainer;
      FrameLayout productImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImageContainer == null) {
        break missingId;
      }

      id = R.id.productName;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.questionsCommentBlock;
      // Looked up as a plain View because only the include's root is needed here;
      // ItemQuestionsCommentBinding.bind on the next line resolves the views inside it.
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

      // Here the id matches the field name warningLayout, while the discounts screen binds the
      // same binding class from the id warningLayoutDiscounts.
      id = R.id.warningLayout;
      View warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }
      WarningLayoutBinding binding_warningLayout = WarningLayoutBinding.bind(warningLayout);

      // The View locals found for the included blocks are not stored; only their bindings go to
      // the constructor.
      return new FragmentLeaveQuestionBinding((ConstraintLayout) rootView,
          binding_leaveQuestionsFooter, nestedScrollContainer, productContainer, productImage,
          productImageContainer, productName, binding_questionsCommentBlock, toolbar,
          binding_warningLayout);
    }
    // Maps the failing id to its resource name, so the exception reads like "Missing required view
    // with ID: ru.telbevia.app:id/productName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
