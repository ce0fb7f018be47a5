/*
 * Wraps the bottom_appeal_done_step layout so callers get its seven required child views as typed
 * final fields instead of looking each one up. Both inflate overloads end in bind, and bind can
 * also be given a root that was inflated elsewhere. bind finds every child in a fixed order and
 * builds the object only when all of them exist; the first one missing stops it with an exception
 * naming that resource. The root must be a CoordinatorLayout, because bind casts it and getRoot
 * returns that same object.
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

public final class BottomAppealDoneStepBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView anchor;

  @NonNull
  public final Button close;

  @NonNull
  public final AppCompatImageView hands;

  @NonNull
  public final Button openAppeals;

  @NonNull
  public final AppCompatTextView text0;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView title;

  private BottomAppealDoneStepBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView anchor, @NonNull Button close, @NonNull AppCompatImageView hands,
      @NonNull Button openAppeals, @NonNull AppCompatTextView text0,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.close = close;
    this.hands = hands;
    this.openAppeals = openAppeals;
    this.text0 = text0;
    this.text1 = text1;
    this.title = title;
  }

  @NonNull
  public static BottomAppealDoneStepBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the id that failed.
    // For example, if hands is absent, anchor and close are found, the block exits at hands, and
    // the exception names the hands resource.
    missingId: {
      id = R.id.anchor;
      AppCompatImageView anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.hands;
      AppCompatImageView hands = ViewBindings.findChildViewById(rootView, id);
      if (hands == null) {
        break missingId;
      }

      id = R.id.open_appeals;
      Button openAppeals = ViewBindings.findChildViewById(rootView, id);
      if (openAppeals == null) {
        break missingId;
      }

      id = R.id.text_0;
      AppCompatTextView text0 = ViewBindings.findChildViewById(rootView, id);
      if (text0 == null) {
        break missingId;
      }

      id = R.id.text_1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups returned non-null. The cast throws
      // ClassCastException if the root is another layout type.
      return new BottomAppealDoneStepBinding((CoordinatorLayout) rootView, anchor, close, hands,
          openAppeals, text0, text1, title);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomAppealDoneStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomAppealDoneStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_appeal_done_step, parent, false);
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
