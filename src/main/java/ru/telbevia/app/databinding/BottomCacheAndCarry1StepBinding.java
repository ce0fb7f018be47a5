/*
 * Wraps the bottom_cache_and_carry_1_step layout and exposes fourteen required child views as
 * typed final fields. bind looks them up in a fixed order, from action_chat to title_icon, and
 * returns a binding only when every one is present. The first absent view ends the lookup with a
 * NullPointerException that names its resource. Both inflate overloads build the view tree and
 * hand its root to bind. bind casts that root to CoordinatorLayout, and getRoot later returns the
 * same object.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomCacheAndCarry1StepBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView actionChat;

  @NonNull
  public final AppCompatTextView actionPhone;

  @NonNull
  public final AppCompatTextView actionTelegram;

  /**
   * This field is typed only as View, so callers get the plain View API, and any view class with
   * this id passes the lookup.
   */
  @NonNull
  public final View actionsOverlay;

  @NonNull
  public final AppCompatImageView anchor;

  @NonNull
  public final AppCompatImageView close;

  /**
   * divider and expander are also plain Views and are required like the others, so a layout
   * without them cannot be bound.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView exit;

  @NonNull
  public final View expander;

  @NonNull
  public final Button findShop;

  @NonNull
  public final AppCompatTextView noShop;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleBack;

  @NonNull
  public final AppCompatImageView titleIcon;

  private BottomCacheAndCarry1StepBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView actionChat, @NonNull AppCompatTextView actionPhone,
      @NonNull AppCompatTextView actionTelegram, @NonNull View actionsOverlay,
      @NonNull AppCompatImageView anchor, @NonNull AppCompatImageView close,
      @NonNull View divider, @NonNull AppCompatImageView exit, @NonNull View expander,
      @NonNull Button findShop, @NonNull AppCompatTextView noShop,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView titleBack,
      @NonNull AppCompatImageView titleIcon) {
    this.rootView = rootView;
    this.actionChat = actionChat;
    this.actionPhone = actionPhone;
    this.actionTelegram = actionTelegram;
    this.actionsOverlay = actionsOverlay;
    this.anchor = anchor;
    this.close = close;
    this.divider = divider;
    this.exit = exit;
    this.expander = expander;
    this.findShop = findShop;
    this.noShop = noShop;
    this.title = title;
    this.titleBack = titleBack;
    this.titleIcon = titleIcon;
  }

  @NonNull
  public static BottomCacheAndCarry1StepBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when more than one view is missing. If both
    // find_shop and title are absent, the block exits at find_shop, the earlier of the two, and
    // only that name appears.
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

      id = R.id.actions_overlay;
      // Declaring the local as View means no cast on the result can fail for this id, whatever
      // widget the layout uses.
      View actionsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (actionsOverlay == null) {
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

      id = R.id.exit;
      AppCompatImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.expander;
      View expander = ViewBindings.findChildViewById(rootView, id);
      if (expander == null) {
        break missingId;
      }

      id = R.id.find_shop;
      // The Button type accepts any Button subclass the layout places under find_shop.
      Button findShop = ViewBindings.findChildViewById(rootView, id);
      if (findShop == null) {
        break missingId;
      }

      id = R.id.no_shop;
      AppCompatTextView noShop = ViewBindings.findChildViewById(rootView, id);
      if (noShop == null) {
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

      id = R.id.title_icon;
      AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // This line is reached only after all fourteen lookups succeeded. The root cast is the last
      // check and throws ClassCastException for a non-CoordinatorLayout root.
      return new BottomCacheAndCarry1StepBinding((CoordinatorLayout) rootView, actionChat,
          actionPhone, actionTelegram, actionsOverlay, anchor, close, divider, exit, expander,
          findShop, noShop, title, titleBack, titleIcon);
    }
    // id still holds the failed lookup's id, because it was assigned just before the lookup that
    // broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomCacheAndCarry1StepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached view whose layout params come only from the
    // layout file itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomCacheAndCarry1StepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added by hand only when attachToParent is true,
    // so a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.bottom_cache_and_carry_1_step, parent, false);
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
