/*
 * Wraps the leave-feedback screen's layout so callers get each required child view as a typed,
 * non-null field instead of looking views up by id. Callers either call inflate, which inflates
 * the layout and hands the new root to bind, or call bind directly on a root that is already
 * inflated. bind looks up every required id in a fixed order and wraps the two included
 * sub-layouts in their own bindings. It throws on the first id it cannot find, so an instance
 * exists only when every view it names is present.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

/**
 * All fields are final and set once by the private constructor, so a binding never changes after
 * bind returns, even if the view hierarchy is changed later.
 */
public final class FragmentLeaveFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText commentEdit;

  @NonNull
  public final FrameLayout commentLayout;

  @NonNull
  public final AppCompatTextView commentTitle;

  @NonNull
  public final AppCompatTextView commentWordCount;

  @NonNull
  public final AppCompatEditText emailEdit;

  /**
   * Holds a binding for the included footer layout rather than the included View, so the footer's
   * views are reached through that binding.
   */
  @NonNull
  public final ItemProductFeedbackFooterBinding leaveQuestionsFooter;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final NestedScrollView nestedScrollLayout;

  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final FrameLayout progressLeaveFeedback;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final View vDivider;

  /**
   * Refers to the stub itself; inflating a ViewStub swaps it out of the hierarchy, but this field
   * keeps pointing at the stub object rather than at the view it produced.
   */
  @NonNull
  public final ViewStub viewStubHeader;

  @NonNull
  public final ViewStub viewStubOptions;

  @NonNull
  public final WarningLayoutBinding warningLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null when it
   * is stored.
   */
  private FragmentLeaveFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText commentEdit, @NonNull FrameLayout commentLayout,
      @NonNull AppCompatTextView commentTitle, @NonNull AppCompatTextView commentWordCount,
      @NonNull AppCompatEditText emailEdit,
      @NonNull ItemProductFeedbackFooterBinding leaveQuestionsFooter,
      @NonNull AppCompatEditText nameEdit, @NonNull NestedScrollView nestedScrollLayout,
      @NonNull ConstraintLayout productLayout, @NonNull FrameLayout progressLeaveFeedback,
      @NonNull ToolbarViewBase toolbar, @NonNull View vDivider,
      @NonNull ViewStub viewStubHeader, @NonNull ViewStub viewStubOptions,
      @NonNull WarningLayoutBinding warningLayout) {
    this.rootView = rootView;
    this.commentEdit = commentEdit;
    this.commentLayout = commentLayout;
    this.commentTitle = commentTitle;
    this.commentWordCount = commentWordCount;
    this.emailEdit = emailEdit;
    this.leaveQuestionsFooter = leaveQuestionsFooter;
    this.nameEdit = nameEdit;
    this.nestedScrollLayout = nestedScrollLayout;
    this.productLayout = productLayout;
    this.progressLeaveFeedback = progressLeaveFeedback;
    this.toolbar = toolbar;
    this.vDivider = vDivider;
    this.viewStubHeader = viewStubHeader;
    this.viewStubOptions = viewStubOptions;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attachToParent false and then attaches by hand, so a non-null parent
   * still supplies the root's layout parameters either way; passing attachToParent true therefore
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentLeaveFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leave_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids under rootView in the same order as the constructor's parameters;
   * rootView must be the layout's ConstraintLayout root, because the last step casts it.
   */
  @NonNull
  public static FragmentLeaveFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id that failed, and
    // only the code after the block throws, so the success path returns from inside it.
    missingId: {
      // Assigning id before each lookup is what lets the throw below name the right view; a lookup
      // added without this assignment would report the previous id instead.
      id = R.id.commentEdit;
      AppCompatEditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      FrameLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentTitle;
      AppCompatTextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.commentWordCount;
      AppCompatTextView commentWordCount = ViewBindings.findChildViewById(rootView, id);
      if (commentWordCount == null) {
        break missingId;
      }

      id = R.id.emailEdit;
      AppCompatEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.leaveQuestionsFooter;
      View leaveQuestionsFooter = ViewBindings.findChildViewById(rootView, id);
      if (leaveQuestionsFooter == null) {
        break missingId;
      }
      // Built before the remaining ids are checked; if any later view is missing, this nested
      // binding is dropped along with everything else.
      ItemProductFeedbackFooterBinding binding_leaveQuestionsFooter = ItemProductFeedbackFooterBinding.bind(leaveQuestionsFooter);

      id = R.id.nameEdit;
      AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.nestedScrollLayout;
      NestedScrollView nestedScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollLayout == null) {
        break missingId;
      }

      id = R.id.productLayout;
      ConstraintLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.progressLeaveFeedback;
      FrameLayout progressLeaveFeedback = ViewBindings.findChildViewById(rootView, id);
      if (progressLeaveFeedback == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.viewStubHeader;
      ViewStub viewStubHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewStubHeader == null) {
        break missingId;
      }

      id = R.id.viewStubOptions;
      ViewStub viewStubOptions = ViewBindings.findChildViewById(rootView, id);
      if (viewStubOptions == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      View warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }
      WarningLayoutBinding binding_warningLayout = WarningLayoutBinding.bind(warningLayout);

      // Reached only when all fifteen lookups succeeded; a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new FragmentLeaveFeedbackBinding((ConstraintLayout) rootView, commentEdit,
          commentLayout, commentTitle, commentWordCount, emailEdit, binding_leaveQuestionsFooter,
          nameEdit, nestedScrollLayout, productLayout, progressLeaveFeedback, toolbar, vDivider,
          viewStubHeader, viewStubOptions, binding_warningLayout);
    }
    // Turns the failing id into its full resource name; for example, if no view has R.id.toolbar,
    // the message ends with id/toolbar, and the NullPointerException carries that text to the
    // caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
