/*
 * Binds a questions footer whose root is a ConstraintLayout, holding a button, a progress bar and
 * a publishing-rules text. bind looks up the three children by id in that order and builds the
 * holder only if all of them exist.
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

public final class ItemQuestionsFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton footerButton;

  @NonNull
  public final ProgressBar footerProgress;

  @NonNull
  public final TextView footerPublishingRules;

  private ItemQuestionsFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton footerButton, @NonNull ProgressBar footerProgress,
      @NonNull TextView footerPublishingRules) {
    this.rootView = rootView;
    this.footerButton = footerButton;
    this.footerProgress = footerProgress;
    this.footerPublishingRules = footerPublishingRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionsFooterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The field is footerButton but the id is footerBtn, so renaming only one side makes this
      // lookup fail.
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

      id = R.id.footerPublishingRules;
      TextView footerPublishingRules = ViewBindings.findChildViewById(rootView, id);
      if (footerPublishingRules == null) {
        break missingId;
      }

      // Any root that is not a ConstraintLayout throws ClassCastException here, after the three
      // lookups succeeded.
      return new ItemQuestionsFooterBinding((ConstraintLayout) rootView, footerButton,
          footerProgress, footerPublishingRules);
    }
    // For example, a layout that has footerBtn but no footerProgress reports footerProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
