/*
 * Holds typed references to the views of the fragment_my_info layout, so a caller gets each view
 * once instead of repeating id lookups. inflate creates the layout from an inflater and hands its
 * root to bind, and bind can also be used on its own for a view that is already inflated. bind
 * searches the root for each required id in a fixed order and wraps three included sub-layouts in
 * their own binding objects. It then either builds the instance through the private constructor or
 * throws on the first id it cannot find. Every field is final, so an instance keeps pointing at
 * the tree it was bound to, and a new tree needs a new bind.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

/**
 * Instances come only from bind, through the private constructor; getRoot meets the ViewBinding
 * contract by returning the view that bind received.
 */
public final class FragmentMyInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; bind throws ClassCastException if the
   * layout root is of any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView changePhotoText;

  @NonNull
  public final AppCompatImageView checkMarkEmail;

  @NonNull
  public final AppCompatImageView checkMarkPhone;

  @NonNull
  public final View confirmEmailDivider;

  @NonNull
  public final AppCompatTextView confirmEmailErrorTextView;

  @NonNull
  public final AppCompatTextView confirmEmailMessageTextView;

  @NonNull
  public final AppCompatTextView confirmEmailTextView;

  @NonNull
  public final View confirmPhoneDivider;

  @NonNull
  public final AppCompatTextView confirmPhoneErrorTextView;

  @NonNull
  public final AppCompatTextView confirmPhoneMessageTextView;

  @NonNull
  public final AppCompatTextView confirmPhoneTextView;

  /**
   * Found under the resource id delete_profile, so a missing-view message names delete_profile,
   * not deleteProfile.
   */
  @NonNull
  public final AppCompatTextView deleteProfile;

  @NonNull
  public final AppCompatEditText emailEditText;

  /**
   * Typed as a plain EditText rather than AppCompatEditText, so any EditText subclass with this id
   * passes the cast in bind.
   */
  @NonNull
  public final EditText inputNumberEditText;

  /**
   * Not looked up by id: bind assigns the root itself here, so formLayout and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final AppCompatEditText nameEditText;

  /**
   * Holds the binding built from the included view with id progressMyInfo, not that view itself;
   * successContainer and warningContainer are built the same way.
   */
  @NonNull
  public final LoadingProgressBinding progressMyInfo;

  @NonNull
  public final Button saveChangesButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SuccessLayoutBinding successContainer;

  /**
   * A FrameLayout separate from successContainer, and the same holds for warningLayout and
   * warningContainer; bind succeeds only if all four ids are present.
   */
  @NonNull
  public final FrameLayout successLayout;

  @NonNull
  public final AppCompatEditText surnameEditText;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final AppCompatImageView userPhotoImageView;

  @NonNull
  public final WarningLayoutBinding warningContainer;

  @NonNull
  public final FrameLayout warningLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null. Many
   * parameters share a type, so a swapped argument in bind still compiles but wires the wrong view
   * to a field.
   */
  private FragmentMyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView changePhotoText, @NonNull AppCompatImageView checkMarkEmail,
      @NonNull AppCompatImageView checkMarkPhone, @NonNull View confirmEmailDivider,
      @NonNull AppCompatTextView confirmEmailErrorTextView,
      @NonNull AppCompatTextView confirmEmailMessageTextView,
      @NonNull AppCompatTextView confirmEmailTextView, @NonNull View confirmPhoneDivider,
      @NonNull AppCompatTextView confirmPhoneErrorTextView,
      @NonNull AppCompatTextView confirmPhoneMessageTextView,
      @NonNull AppCompatTextView confirmPhoneTextView, @NonNull AppCompatTextView deleteProfile,
      @NonNull AppCompatEditText emailEditText, @NonNull EditText inputNumberEditText,
      @NonNull ConstraintLayout formLayout, @NonNull AppCompatEditText nameEditText,
      @NonNull LoadingProgressBinding progressMyInfo, @NonNull Button saveChangesButton,
      @NonNull ScrollView scrollView, @NonNull SuccessLayoutBinding successContainer,
      @NonNull FrameLayout successLayout, @NonNull AppCompatEditText surnameEditText,
      @NonNull ToolbarViewBase toolbar, @NonNull AppCompatImageView userPhotoImageView,
      @NonNull WarningLayoutBinding warningContainer, @NonNull FrameLayout warningLayout) {
    this.rootView = rootView;
    this.changePhotoText = changePhotoText;
    this.checkMarkEmail = checkMarkEmail;
    this.checkMarkPhone = checkMarkPhone;
    this.confirmEmailDivider = confirmEmailDivider;
    this.confirmEmailErrorTextView = confirmEmailErrorTextView;
    this.confirmEmailMessageTextView = confirmEmailMessageTextView;
    this.confirmEmailTextView = confirmEmailTextView;
    this.confirmPhoneDivider = confirmPhoneDivider;
    this.confirmPhoneErrorTextView = confirmPhoneErrorTextView;
    this.confirmPhoneMessageTextView = confirmPhoneMessageTextView;
    this.confirmPhoneTextView = confirmPhoneTextView;
    this.deleteProfile = deleteProfile;
    this.emailEditText = emailEditText;
    this.inputNumberEditText = inputNumberEditText;
    this.formLayout = formLayout;
    this.nameEditText = nameEditText;
    this.progressMyInfo = progressMyInfo;
    this.saveChangesButton = saveChangesButton;
    this.scrollView = scrollView;
    this.successContainer = successContainer;
    this.successLayout = successLayout;
    this.surnameEditText = surnameEditText;
    this.toolbar = toolbar;
    this.userPhotoImageView = userPhotoImageView;
    this.warningContainer = warningContainer;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation always passes false for attach, so the returned View is the layout's own root and
   * not parent. Parent is still passed so the root gets layout params suited to it.
   */
  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in the order below and stops at the first miss. id is set before
   * each lookup, so after a break it still holds the id that failed. For example, if nameEditText
   * and toolbar are both absent, the block breaks at nameEditText and toolbar is never searched.
   */
  @NonNull
  public static FragmentMyInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every successful path returns from inside this block, so leaving it by break is the only way
    // to reach the throw below.
    missingId: {
      id = R.id.changePhotoText;
      // findChildViewById returns null when no view under rootView has the id. Its generic result
      // is cast to the declared type, so a view of another class with this id throws
      // ClassCastException instead of breaking.
      AppCompatTextView changePhotoText = ViewBindings.findChildViewById(rootView, id);
      if (changePhotoText == null) {
        break missingId;
      }

      id = R.id.checkMarkEmail;
      AppCompatImageView checkMarkEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkEmail == null) {
        break missingId;
      }

      id = R.id.checkMarkPhone;
      AppCompatImageView checkMarkPhone = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkPhone == null) {
        break missingId;
      }

      id = R.id.confirmEmailDivider;
      View confirmEmailDivider = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailDivider == null) {
        break missingId;
      }

      id = R.id.confirmEmailErrorTextView;
      AppCompatTextView confirmEmailErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailErrorTextView == null) {
        break missingId;
      }

      id = R.id.confirmEmailMessageTextView;
      AppCompatTextView confirmEmailMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailMessageTextView == null) {
        break missingId;
      }

      id = R.id.confirmEmailTextView;
      AppCompatTextView confirmEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailTextView == null) {
        break missingId;
      }

      id = R.id.confirmPhoneDivider;
      View confirmPhoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (confirmPhoneDivider == null) {
        break missingId;
      }

      id = R.id.confirmPhoneErrorTextView;
      AppCompatTextView confirmPhoneErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmPhoneErrorTextView == null) {
        break missingId;
      }

      id = R.id.confirmPhoneMessageTextView;
      AppCompatTextView confirmPhoneMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmPhoneMessageTextView == null) {
        break missingId;
      }

      id = R.id.confirmPhoneTextView;
      AppCompatTextView confirmPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmPhoneTextView == null) {
        break missingId;
      }

      id = R.id.delete_profile;
      AppCompatTextView deleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (deleteProfile == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      AppCompatEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.inputNumberEditText;
      EditText inputNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputNumberEditText == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself becomes formLayout. If the root is not a
      // ConstraintLayout, the cast throws here, before the remaining ids are searched.
      ConstraintLayout formLayout = (ConstraintLayout) rootView;

      id = R.id.nameEditText;
      AppCompatEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.progressMyInfo;
      // Looked up as a plain View because only the binding built from it below is stored.
      View progressMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressMyInfo == null) {
        break missingId;
      }
      // The included layout is bound at this point, before saveChangesButton and the later ids are
      // searched.
      LoadingProgressBinding binding_progressMyInfo = LoadingProgressBinding.bind(progressMyInfo);

      id = R.id.saveChangesButton;
      Button saveChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.successContainer;
      View successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }
      SuccessLayoutBinding binding_successContainer = SuccessLayoutBinding.bind(successContainer);

      id = R.id.successLayout;
      FrameLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.surnameEditText;
      AppCompatEditText surnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (surnameEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userPhotoImageView;
      AppCompatImageView userPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoImageView == null) {
        break missingId;
      }

      id = R.id.warningContainer;
      View warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }
      WarningLayoutBinding binding_warningContainer = WarningLayoutBinding.bind(warningContainer);

      id = R.id.warningLayout;
      FrameLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      // The first argument repeats the cast made for formLayout, so the two constructor arguments
      // are the same object.
      return new FragmentMyInfoBinding((ConstraintLayout) rootView, changePhotoText,
          checkMarkEmail, checkMarkPhone, confirmEmailDivider, confirmEmailErrorTextView,
          confirmEmailMessageTextView, confirmEmailTextView, confirmPhoneDivider,
          confirmPhoneErrorTextView, confirmPhoneMessageTextView, confirmPhoneTextView,
          deleteProfile, emailEditText, inputNumberEditText, formLayout, nameEditText,
          binding_progressMyInfo, saveChangesButton, scrollView, binding_successContainer,
          successLayout, surnameEditText, toolbar, userPhotoImageView, binding_warningContainer,
          warningLayout);
    }
    // Converts the failing id into its full resource name for the message, for example
    // "ru.telbevia.app:id/toolbar". If the id has no resource entry, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and nothing here catches it, so it reaches the caller of bind or
    // inflate and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
