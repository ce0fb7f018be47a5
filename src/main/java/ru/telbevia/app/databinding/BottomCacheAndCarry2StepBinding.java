/*
 * Wraps the bottom_cache_and_carry_2_step layout and exposes ten required child views as typed
 * final fields. bind checks them in a fixed order and throws on the first missing one, naming its
 * resource. It builds the binding only when all ten are found, and it casts the root to
 * CoordinatorLayout. Both inflate overloads end in bind, and getRoot returns the same root.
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

public final class BottomCacheAndCarry2StepBinding implements ViewBinding {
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
   * This field is kept as a plain View, so any widget with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView exit;

  @NonNull
  public final AppCompatTextView text0;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleBack;

  private BottomCacheAndCarry2StepBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView actionChat, @NonNull AppCompatTextView actionPhone,
      @NonNull AppCompatTextView actionTelegram, @NonNull AppCompatImageView anchor,
      @NonNull AppCompatImageView close, @NonNull View divider, @NonNull AppCompatImageView exit,
      @NonNull AppCompatTextView text0, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView titleBack) {
    this.rootView = rootView;
    this.actionChat = actionChat;
    this.actionPhone = actionPhone;
    this.actionTelegram = actionTelegram;
    this.anchor = anchor;
    this.close = close;
    this.divider = divider;
    this.exit = exit;
    this.text0 = text0;
    this.title = title;
    this.titleBack = titleBack;
  }

  @NonNull
  public static BottomCacheAndCarry2StepBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break the code below reports the view that
    // failed. For example, a layout lacking text_0 passes the first seven checks, exits at text_0,
    // and the message names text_0.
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
      // No cast is applied to this view, so unlike the typed lookups it cannot fail on the
      // widget's class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // This line is reached only when every required view is non-null. The cast fails if the root
      // is not a CoordinatorLayout.
      return new BottomCacheAndCarry2StepBinding((CoordinatorLayout) rootView, actionChat,
          actionPhone, actionTelegram, anchor, close, divider, exit, text0, title, titleBack);
    }
    // getResourceName turns the stored id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomCacheAndCarry2StepBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives an unattached view that takes no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomCacheAndCarry2StepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attachment happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_cache_and_carry_2_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
