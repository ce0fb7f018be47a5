/*
 * Binds a LinearLayout-rooted form with three editable fields (email, feedbackComment, name), two
 * counter text views and a RecyclerView for files. Only bind is offered, so the caller must supply
 * a view already inflated from the matching layout. bind resolves six children in a fixed order
 * and stops at the first missing one, reporting its id through a NullPointerException. Otherwise
 * it casts the root and builds the binding.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemReviewCommentBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind requires the supplied root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final AppCompatEditText feedbackComment;

  @NonNull
  public final AppCompatTextView feedbackCount;

  @NonNull
  public final AppCompatTextView feedbackFileCount;

  /**
   * Only a reference; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView fileRecycler;

  @NonNull
  public final AppCompatEditText name;

  private ItemReviewCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText email, @NonNull AppCompatEditText feedbackComment,
      @NonNull AppCompatTextView feedbackCount, @NonNull AppCompatTextView feedbackFileCount,
      @NonNull RecyclerView fileRecycler, @NonNull AppCompatEditText name) {
    this.rootView = rootView;
    this.email = email;
    this.feedbackComment = feedbackComment;
    this.feedbackCount = feedbackCount;
    this.feedbackFileCount = feedbackFileCount;
    this.fileRecycler = fileRecycler;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewCommentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name: email, feedbackComment, feedbackCount,
      // feedbackFileCount, fileRecycler, name. The first absent id in that sequence is the one
      // reported.
      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.feedbackComment;
      AppCompatEditText feedbackComment = ViewBindings.findChildViewById(rootView, id);
      if (feedbackComment == null) {
        break missingId;
      }

      id = R.id.feedbackCount;
      AppCompatTextView feedbackCount = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCount == null) {
        break missingId;
      }

      id = R.id.feedbackFileCount;
      AppCompatTextView feedbackFileCount = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFileCount == null) {
        break missingId;
      }

      id = R.id.fileRecycler;
      RecyclerView fileRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fileRecycler == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all six children
      // were found.
      return new ItemReviewCommentBinding((LinearLayout) rootView, email, feedbackComment,
          feedbackCount, feedbackFileCount, fileRecycler, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
