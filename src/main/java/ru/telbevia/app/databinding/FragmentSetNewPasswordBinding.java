/*
 * Binds the set-new-password screen, whose ScrollView root holds two password fields, their
 * show-or-hide icons, a save button with a loading indicator, the toolbar and a warning block.
 * inflate creates the view tree and hands it to bind. bind finds eleven required children in field
 * order and wraps the two included sub-layouts, the progress indicator and the warning block, in
 * their own bindings. It stops at the first missing id and throws, naming that id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentSetNewPasswordBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to ScrollView, so a different root type fails
   * there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText newPasswordInput;

  /**
   * The text field layout and its inner edit text are separate fields, each found by its own id;
   * neither is reached through the other.
   */
  @NonNull
  public final TextInputLayout newPasswordInputLayout;

  @NonNull
  public final AppCompatEditText newPasswordRepeatInput;

  @NonNull
  public final TextInputLayout newPasswordRepeatInputLayout;

  @NonNull
  public final AppCompatButton savePasswordButton;

  /**
   * Binding of the included loading-progress layout, not a view; bind wraps the child found under
   * savePasswordProgress.
   */
  @NonNull
  public final LoadingProgressBinding savePasswordProgress;

  @NonNull
  public final AppCompatImageView showOrHidePasswordImage;

  @NonNull
  public final AppCompatImageView showOrHideRepeatPasswordImage;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Uses WarningLayoutNewBinding, not the WarningLayoutBinding type the review-answer screen uses
   * for its warning block.
   */
  @NonNull
  public final WarningLayoutNewBinding warningContainer;

  /**
   * Reached only from bind after all lookups succeed, so every field is non-null.
   */
  private FragmentSetNewPasswordBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatEditText newPasswordInput,
      @NonNull TextInputLayout newPasswordInputLayout,
      @NonNull AppCompatEditText newPasswordRepeatInput,
      @NonNull TextInputLayout newPasswordRepeatInputLayout,
      @NonNull AppCompatButton savePasswordButton,
      @NonNull LoadingProgressBinding savePasswordProgress,
      @NonNull AppCompatImageView showOrHidePasswordImage,
      @NonNull AppCompatImageView showOrHideRepeatPasswordImage, @NonNull ToolbarViewBase toolbar,
      @NonNull WarningLayoutNewBinding warningContainer) {
    this.rootView = rootView;
    this.container = container;
    this.newPasswordInput = newPasswordInput;
    this.newPasswordInputLayout = newPasswordInputLayout;
    this.newPasswordRepeatInput = newPasswordRepeatInput;
    this.newPasswordRepeatInputLayout = newPasswordRepeatInputLayout;
    this.savePasswordButton = savePasswordButton;
    this.savePasswordProgress = savePasswordProgress;
    this.showOrHidePasswordImage = showOrHidePasswordImage;
    this.showOrHideRepeatPasswordImage = showOrHideRepeatPasswordImage;
    this.toolbar = toolbar;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the parent only provides layout params; the optional attach
    // follows.
    View root = inflater.inflate(R.layout.fragment_set_new_password, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNewPasswordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the failure message after the block can name it.
    int id;
    // Any null lookup breaks here to the throw; only a full set of children reaches the
    // constructor.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.newPasswordInput;
      AppCompatEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.newPasswordInputLayout;
      // Found independently of newPasswordInput above, so the layout and its field must each carry
      // their own id.
      TextInputLayout newPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.newPasswordRepeatInput;
      AppCompatEditText newPasswordRepeatInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordRepeatInput == null) {
        break missingId;
      }

      id = R.id.newPasswordRepeatInputLayout;
      TextInputLayout newPasswordRepeatInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordRepeatInputLayout == null) {
        break missingId;
      }

      id = R.id.savePasswordButton;
      AppCompatButton savePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (savePasswordButton == null) {
        break missingId;
      }

      id = R.id.savePasswordProgress;
      View savePasswordProgress = ViewBindings.findChildViewById(rootView, id);
      if (savePasswordProgress == null) {
        break missingId;
      }
      // The included layout is bound right after its root is found, before later lookups run; a
      // later missing id still discards it by throwing.
      LoadingProgressBinding binding_savePasswordProgress = LoadingProgressBinding.bind(savePasswordProgress);

      id = R.id.showOrHidePasswordImage;
      AppCompatImageView showOrHidePasswordImage = ViewBindings.findChildViewById(rootView, id);
      if (showOrHidePasswordImage == null) {
        break missingId;
      }

      id = R.id.showOrHideRepeatPasswordImage;
      AppCompatImageView showOrHideRepeatPasswordImage = ViewBindings.findChildViewById(rootView, id);
      if (showOrHideRepeatPasswordImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warningContainer;
      View warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }
      WarningLayoutNewBinding binding_warningContainer = WarningLayoutNewBinding.bind(warningContainer);

      // Ownership of all found views passes to the new binding; the root cast requires a
      // ScrollView.
      return new FragmentSetNewPasswordBinding((ScrollView) rootView, container, newPasswordInput,
          newPasswordInputLayout, newPasswordRepeatInput, newPasswordRepeatInputLayout,
          savePasswordButton, binding_savePasswordProgress, showOrHidePasswordImage,
          showOrHideRepeatPasswordImage, toolbar, binding_warningContainer);
    }
    // For example, a missing toolbar leaves id at R.id.toolbar, and getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
