/*
 * Binds the bottom_first_line_support layout, a CoordinatorLayout root with three action text
 * views for chat, phone and Telegram, anchor, close and exit images, a divider and three more text
 * views. Besides the three-argument inflate, it offers a one-argument form that inflates with no
 * parent. Both inflate forms end in bind, which resolves the ten children by id in declaration
 * order and throws on the first absent one. As a result, an instance only exists with all ten
 * fields set.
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

public final class BottomFirstLineSupportBinding implements ViewBinding {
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
   * Plain View, so any view class carrying the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView exit;

  /**
   * Backed by the id text_0; the field name drops the underscore.
   */
  @NonNull
  public final AppCompatTextView text0;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Backed by the id title_back, a separate view from title.
   */
  @NonNull
  public final AppCompatTextView titleBack;

  private BottomFirstLineSupportBinding(@NonNull CoordinatorLayout rootView,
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

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root gets no LayoutParams from a parent, the
   * addView branch never runs, and the caller attaches the returned root itself.
   */
  @NonNull
  public static BottomFirstLineSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, LayoutParams come from it during inflation; attachToParent true adds the root
   * afterwards and needs parent to be non-null.
   */
  @NonNull
  public static BottomFirstLineSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_first_line_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFirstLineSupportBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported in the exception.
    int id;
    // Ten lookups in the order action_chat, action_phone, action_telegram, anchor, close, divider,
    // exit, text_0, title, title_back. The first null breaks out, leaving id at that view's id.
    missingId: {
      id = R.id.action_chat;
      // A view with this id but of another class throws ClassCastException on assignment instead
      // of the missing-view exception; the same holds for each typed lookup below.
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
      // The only lookup typed as plain View, so it fails solely by returning null.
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

      // The cast requires a CoordinatorLayout root and throws ClassCastException otherwise, after
      // all ten children were found.
      return new BottomFirstLineSupportBinding((CoordinatorLayout) rootView, actionChat, actionPhone,
          actionTelegram, anchor, close, divider, exit, text0, title, titleBack);
    }
    // For example, if exit and title_back are both absent, the search stops at exit, the seventh
    // lookup, and the message ends in id/exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
