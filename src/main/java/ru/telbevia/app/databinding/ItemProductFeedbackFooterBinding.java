/*
 * Binds an already-inflated feedback footer view. bind finds a button, a progress bar and two text
 * views under the root, then wraps them with the ConstraintLayout root, throwing with the first
 * absent id. Unlike the other bindings here, it offers only bind, so callers must inflate or
 * obtain the view themselves before calling it.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemProductFeedbackFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as footerBtn. The two publishingRules fields come from ids prefixed with footer, so
   * field names do not match ids one to one.
   */
  @NonNull
  public final AppCompatButton footerButton;

  @NonNull
  public final ProgressBar footerProgress;

  @NonNull
  public final TextView publishingRulesAnswer;

  @NonNull
  public final TextView publishingRulesReview;

  private ItemProductFeedbackFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton footerButton, @NonNull ProgressBar footerProgress,
      @NonNull TextView publishingRulesAnswer, @NonNull TextView publishingRulesReview) {
    this.rootView = rootView;
    this.footerButton = footerButton;
    this.footerProgress = footerProgress;
    this.publishingRulesAnswer = publishingRulesAnswer;
    this.publishingRulesReview = publishingRulesReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductFeedbackFooterBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message below.
    int id;
    // The order is footerBtn, footerProgress, footerPublishingRulesAnswer,
    // footerPublishingRulesReview, and the first null among them decides the id in the message.
    missingId: {
      id = R.id.footerBtn;
      AppCompatButton footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = R.id.footerProgress;
      ProgressBar footerProgress = ViewBindings.findChildViewById(rootView, id);
      if (footerProgress == null) {
        break missingId;
      }

      id = R.id.footerPublishingRulesAnswer;
      TextView publishingRulesAnswer = ViewBindings.findChildViewById(rootView, id);
      if (publishingRulesAnswer == null) {
        break missingId;
      }

      id = R.id.footerPublishingRulesReview;
      TextView publishingRulesReview = ViewBindings.findChildViewById(rootView, id);
      if (publishingRulesReview == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException only when every child is present.
      return new ItemProductFeedbackFooterBinding((ConstraintLayout) rootView, footerButton,
          footerProgress, publishingRulesAnswer, publishingRulesReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
