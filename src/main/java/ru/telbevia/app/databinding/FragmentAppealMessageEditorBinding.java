/*
 * Binds the appeal message editor: a ConstraintLayout with an attachments button, a comment
 * EditText, a guideline, a progress frame and a send button. inflate produces the view and bind
 * wires it up, looking up the five children in order and failing on the first missing one. The
 * root is exposed twice, as getRoot and as container, because bind takes container straight from
 * the root rather than by id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class FragmentAppealMessageEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Same object as rootLayout; changing layout properties through either affects the single root
   * view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView attachmentsButton;

  @NonNull
  public final EditText commentText;

  @NonNull
  public final Guideline editorGuideline;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final AppCompatImageView sendActionButton;

  private FragmentAppealMessageEditorBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView attachmentsButton,
      @NonNull EditText commentText, @NonNull Guideline editorGuideline,
      @NonNull FrameLayout progressContainer, @NonNull AppCompatImageView sendActionButton) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.attachmentsButton = attachmentsButton;
    this.commentText = commentText;
    this.editorGuideline = editorGuideline;
    this.progressContainer = progressContainer;
    this.sendActionButton = sendActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentAppealMessageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; the view is attached by addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_appeal_message_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealMessageEditorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Taken from the root with a cast instead of an id lookup, so it can never be missing; the
      // cast throws ClassCastException if the root is another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The resource ids here (attachments, comment_text, progress) differ from the field names,
      // so searching the layout for a field name may find nothing.
      id = R.id.attachments;
      AppCompatImageView attachmentsButton = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsButton == null) {
        break missingId;
      }

      id = R.id.comment_text;
      EditText commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.editor_guideline;
      Guideline editorGuideline = ViewBindings.findChildViewById(rootView, id);
      if (editorGuideline == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.send_action_button;
      AppCompatImageView sendActionButton = ViewBindings.findChildViewById(rootView, id);
      if (sendActionButton == null) {
        break missingId;
      }

      return new FragmentAppealMessageEditorBinding((ConstraintLayout) rootView, container,
          attachmentsButton, commentText, editorGuideline, progressContainer, sendActionButton);
    }
    // id holds whichever lookup failed; for example a layout without the progress frame yields a
    // message ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
