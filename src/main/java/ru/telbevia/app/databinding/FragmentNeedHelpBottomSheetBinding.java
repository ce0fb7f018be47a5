/*
 * Binds the views of the fragment_need_help_bottom_sheet layout, whose root is a
 * CoordinatorLayout. The views are four icon images, text titles and bodies, four ConstraintLayout
 * containers and a top-line image. Unlike the other bindings here, the one-argument inflate takes
 * only an inflater and delegates to inflateInto with no parent, while inflateInto takes the usual
 * parent and attach flag. Both paths end in bind, which searches each required id in order and
 * throws on the first one missing.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class FragmentNeedHelpBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView icInfo;

  @NonNull
  public final AppCompatImageView icPhone;

  @NonNull
  public final AppCompatImageView icTelegram;

  @NonNull
  public final AppCompatImageView icVk;

  /**
   * Assigned the root itself by bind rather than found by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final AppCompatImageView topLine;

  /**
   * Looked up under the id tvHelpBody; this field and the five after it drop the tv prefix of
   * their resource ids, so error messages name the prefixed id.
   */
  @NonNull
  public final AppCompatTextView helpBody;

  @NonNull
  public final AppCompatTextView infoTitle;

  @NonNull
  public final AppCompatTextView phoneBody;

  @NonNull
  public final AppCompatTextView phoneTitle;

  @NonNull
  public final AppCompatTextView telegramTitle;

  @NonNull
  public final AppCompatTextView vkTitle;

  @NonNull
  public final ConstraintLayout viewButtonInfo;

  @NonNull
  public final ConstraintLayout viewButtonPhone;

  @NonNull
  public final ConstraintLayout viewButtonTelegram;

  @NonNull
  public final ConstraintLayout viewButtonVk;

  /**
   * Only bind calls this, after every lookup has succeeded; the first argument and contentLayout
   * receive the same root object.
   */
  private FragmentNeedHelpBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView icInfo, @NonNull AppCompatImageView icPhone,
      @NonNull AppCompatImageView icTelegram, @NonNull AppCompatImageView icVk,
      @NonNull CoordinatorLayout contentLayout, @NonNull AppCompatImageView topLine,
      @NonNull AppCompatTextView helpBody, @NonNull AppCompatTextView infoTitle,
      @NonNull AppCompatTextView phoneBody, @NonNull AppCompatTextView phoneTitle,
      @NonNull AppCompatTextView telegramTitle, @NonNull AppCompatTextView vkTitle,
      @NonNull ConstraintLayout viewButtonInfo, @NonNull ConstraintLayout viewButtonPhone,
      @NonNull ConstraintLayout viewButtonTelegram, @NonNull ConstraintLayout viewButtonVk) {
    this.rootView = rootView;
    this.icInfo = icInfo;
    this.icPhone = icPhone;
    this.icTelegram = icTelegram;
    this.icVk = icVk;
    this.contentLayout = contentLayout;
    this.topLine = topLine;
    this.helpBody = helpBody;
    this.infoTitle = infoTitle;
    this.phoneBody = phoneBody;
    this.phoneTitle = phoneTitle;
    this.telegramTitle = telegramTitle;
    this.vkTitle = vkTitle;
    this.viewButtonInfo = viewButtonInfo;
    this.viewButtonPhone = viewButtonPhone;
    this.viewButtonTelegram = viewButtonTelegram;
    this.viewButtonVk = viewButtonVk;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root is inflated without a parent's layout params and is never
   * attached; callers that need either go through inflateInto.
   */
  @NonNull
  public static FragmentNeedHelpBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static FragmentNeedHelpBottomSheetBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching happens below, so the view handed to bind is the
    // layout root even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_need_help_bottom_sheet, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNeedHelpBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icInfo;
      AppCompatImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.icPhone;
      AppCompatImageView icPhone = ViewBindings.findChildViewById(rootView, id);
      if (icPhone == null) {
        break missingId;
      }

      id = R.id.icTelegram;
      AppCompatImageView icTelegram = ViewBindings.findChildViewById(rootView, id);
      if (icTelegram == null) {
        break missingId;
      }

      id = R.id.icVk;
      AppCompatImageView icVk = ViewBindings.findChildViewById(rootView, id);
      if (icVk == null) {
        break missingId;
      }

      // The root becomes contentLayout with no lookup; a root that is not a CoordinatorLayout
      // throws ClassCastException here, after the four icon lookups have passed.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.topLine;
      AppCompatImageView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // If icVk and tvHelpBody are both absent, the block breaks at icVk and tvHelpBody is never
      // searched, so only icVk is reported.
      id = R.id.tvHelpBody;
      AppCompatTextView helpBody = ViewBindings.findChildViewById(rootView, id);
      if (helpBody == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      AppCompatTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneBody;
      AppCompatTextView phoneBody = ViewBindings.findChildViewById(rootView, id);
      if (phoneBody == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      AppCompatTextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.tvTelegramTitle;
      AppCompatTextView telegramTitle = ViewBindings.findChildViewById(rootView, id);
      if (telegramTitle == null) {
        break missingId;
      }

      id = R.id.tvVkTitle;
      AppCompatTextView vkTitle = ViewBindings.findChildViewById(rootView, id);
      if (vkTitle == null) {
        break missingId;
      }

      id = R.id.viewButtonInfo;
      ConstraintLayout viewButtonInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonInfo == null) {
        break missingId;
      }

      id = R.id.viewButtonPhone;
      ConstraintLayout viewButtonPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonPhone == null) {
        break missingId;
      }

      id = R.id.viewButtonTelegram;
      ConstraintLayout viewButtonTelegram = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonTelegram == null) {
        break missingId;
      }

      id = R.id.viewButtonVk;
      ConstraintLayout viewButtonVk = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonVk == null) {
        break missingId;
      }

      // contentLayout and the first argument are the same object; the arguments follow the
      // constructor's order exactly, since many share a type.
      return new FragmentNeedHelpBottomSheetBinding((CoordinatorLayout) rootView, icInfo, icPhone,
          icTelegram, icVk, contentLayout, topLine, helpBody, infoTitle, phoneBody, phoneTitle,
          telegramTitle, vkTitle, viewButtonInfo, viewButtonPhone, viewButtonTelegram, viewButtonVk);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
