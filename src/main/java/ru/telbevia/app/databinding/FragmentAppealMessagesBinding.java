/*
 * Binds the appeal-messages layout to typed public fields. inflate builds the tree from
 * R.layout.fragment_appeal_messages and passes it to bind. bind looks up ten required children in
 * a fixed order, binds the warning block through WarningLayoutBinding, and throws on the first one
 * absent. The returned object only holds final references, so each new view tree needs its own
 * bind call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentAppealMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView attachments;

  @NonNull
  public final EditText commentText;

  @NonNull
  public final View dividerHorizontal;

  /**
   * editor is looked up like any other child. Every lookup here, including commentText and
   * sendActionButton, searches from rootView, so nesting in the layout does not change how they
   * are found.
   */
  @NonNull
  public final ConstraintLayout editor;

  /**
   * A Guideline is a View, so it is required here just like the visible children, and a layout
   * without it fails bind.
   */
  @NonNull
  public final Guideline editorGuideline;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final AppCompatImageView sendActionButton;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final WarningLayoutBinding warningLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentAppealMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView attachments, @NonNull EditText commentText,
      @NonNull View dividerHorizontal, @NonNull ConstraintLayout editor,
      @NonNull Guideline editorGuideline, @NonNull RecyclerView messagesList,
      @NonNull FrameLayout progress, @NonNull AppCompatImageView sendActionButton,
      @NonNull ToolbarViewBase toolbar, @NonNull WarningLayoutBinding warningLayout,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.attachments = attachments;
    this.commentText = commentText;
    this.dividerHorizontal = dividerHorizontal;
    this.editor = editor;
    this.editorGuideline = editorGuideline;
    this.messagesList = messagesList;
    this.progress = progress;
    this.sendActionButton = sendActionButton;
    this.toolbar = toolbar;
    this.warningLayout = warningLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_appeal_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealMessagesBinding bind(@NonNull View rootView) {
    // Cast ahead of the lookups, so a root of any other type throws ClassCastException before a
    // missing child could be reported.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    // A break from this labeled block skips the return and falls through to the error path, with
    // id still naming the failed lookup.
    missingId: {
      id = R.id.attachments;
      AppCompatImageView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      // The resource name is comment_text while the field is commentText; callers use the field
      // name.
      id = R.id.comment_text;
      EditText commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.dividerHorizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.editor;
      ConstraintLayout editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.editor_guideline;
      Guideline editorGuideline = ViewBindings.findChildViewById(rootView, id);
      if (editorGuideline == null) {
        break missingId;
      }

      id = R.id.messagesList;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.send_action_button;
      AppCompatImageView sendActionButton = ViewBindings.findChildViewById(rootView, id);
      if (sendActionButton == null) {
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
      // Any exception from WarningLayoutBinding.bind passes straight out of this method, bypassing
      // the message built below.
      WarningLayoutBinding binding_warningLayout = WarningLayoutBinding.bind(warningLayout);

      // rootView is cast again here and also passed as rootLayout, so getRoot() and rootLayout
      // return the same instance.
      return new FragmentAppealMessagesBinding((ConstraintLayout) rootView, attachments, commentText,
          dividerHorizontal, editor, editorGuideline, messagesList, progress, sendActionButton,
          toolbar, binding_warningLayout, rootLayout);
    }
    // getResourceName turns the id into a name such as "ru.telbevia.app:id/comment_text" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose, so a layout lacking a required id fails at bind
    // time with that id named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
