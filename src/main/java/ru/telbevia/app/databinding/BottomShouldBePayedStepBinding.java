/*
 * Binds layout bottom_should_be_payed_step, whose root is a CoordinatorLayout, to twelve typed
 * child fields: text views, image views and three plain View dividers. Both inflate overloads
 * inflate the layout and then call bind. bind checks the children one by one and either returns a
 * complete binding or throws NullPointerException naming the first child it could not find.
 * Callers read the public fields after getting the binding and use getRoot as the view to show.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomShouldBePayedStepBinding implements ViewBinding {
  /**
   * The CoordinatorLayout at the top of the layout, returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView actionChat;

  @NonNull
  public final AppCompatTextView actionPhone;

  @NonNull
  public final AppCompatTextView actionTelegram;

  @NonNull
  public final AppCompatImageView anchor;

  @NonNull
  public final AppCompatImageView close;

  /**
   * divider, divider0 and divider1 are typed as plain View, so any view class in the layout under
   * those IDs is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final AppCompatImageView exit;

  @NonNull
  public final AppCompatTextView text0;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleBack;

  /**
   * Only bind calls this, after confirming that each of the twelve views exists.
   */
  private BottomShouldBePayedStepBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView actionChat, @NonNull AppCompatTextView actionPhone,
      @NonNull AppCompatTextView actionTelegram, @NonNull AppCompatImageView anchor,
      @NonNull AppCompatImageView close, @NonNull View divider, @NonNull View divider0,
      @NonNull View divider1, @NonNull AppCompatImageView exit, @NonNull AppCompatTextView text0,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView titleBack) {
    this.rootView = rootView;
    this.actionChat = actionChat;
    this.actionPhone = actionPhone;
    this.actionTelegram = actionTelegram;
    this.anchor = anchor;
    this.close = close;
    this.divider = divider;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.exit = exit;
    this.text0 = text0;
    this.title = title;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomShouldBePayedStepBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so that the error after the block can report it.
    int id;
    // Lookups run in declaration order and the first null stops the scan. If both anchor and exit
    // are missing, only anchor is reported, because id still holds R.id.anchor when the block is
    // left.
    missingId: {
      id = R.id.action_chat;
      AppCompatTextView actionChat = ViewBindings.findChildViewById(rootView, id);
      if (actionChat == null) {
        break missingId;
      }

      id = R.id.action_phone;
      AppCompatTextView actionPhone = ViewBindings.findChildViewById(rootView, id);
      if (actionPhone == null) {
        break missingId;
      }

      id = R.id.action_telegram;
      AppCompatTextView actionTelegram = ViewBindings.findChildViewById(rootView, id);
      if (actionTelegram == null) {
        break missingId;
      }

      id = R.id.anchor;
      AppCompatImageView anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Layout IDs written with underscores, such as divider_0, are stored in camel-case fields
      // such as divider0.
      id = R.id.divider_0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.exit;
      AppCompatImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.text_0;
      AppCompatTextView text0 = ViewBindings.findChildViewById(rootView, id);
      if (text0 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      AppCompatTextView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups succeed; a root of another class throws
      // ClassCastException.
      return new BottomShouldBePayedStepBinding((CoordinatorLayout) rootView, actionChat,
          actionPhone, actionTelegram, anchor, close, divider, divider0, divider1, exit, text0,
          title, titleBack);
    }
    // Reached only by a break, so id is always the ID of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomShouldBePayedStepBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout parameters are not matched to any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomShouldBePayedStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so that layout params are generated; attachToRoot is false because
    // attaching is handled by the next step.
    View root = inflater.inflate(R.layout.bottom_should_be_payed_step, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
