/*
 * Holds typed references to the views of a layout made of four groups (days, hours, minutes and
 * seconds), each with a value text, a name text and a container, with three divider texts between
 * them. bind takes a root view that was inflated elsewhere and looks up each child by resource id
 * in a fixed order. It calls the private constructor only after every lookup succeeds, so a
 * finished object has all sixteen view fields set. If any lookup fails, bind throws instead of
 * returning a partial object.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout daysContainer;

  @NonNull
  public final TextView daysName;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final TextView dividerFirst;

  @NonNull
  public final TextView dividerSecond;

  @NonNull
  public final TextView dividerThird;

  @NonNull
  public final ConstraintLayout hoursContainer;

  @NonNull
  public final TextView hoursName;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final ConstraintLayout minutesContainer;

  @NonNull
  public final TextView minutesName;

  @NonNull
  public final TextView minutesText;

  /**
   * bind fills this from the root view itself rather than from a child lookup, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout secondsContainer;

  @NonNull
  public final TextView secondsName;

  @NonNull
  public final TextView secondsText;

  private ItemTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout daysContainer, @NonNull TextView daysName,
      @NonNull TextView daysText, @NonNull TextView dividerFirst, @NonNull TextView dividerSecond,
      @NonNull TextView dividerThird, @NonNull ConstraintLayout hoursContainer,
      @NonNull TextView hoursName, @NonNull TextView hoursText,
      @NonNull ConstraintLayout minutesContainer, @NonNull TextView minutesName,
      @NonNull TextView minutesText, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout secondsContainer, @NonNull TextView secondsName,
      @NonNull TextView secondsText) {
    this.rootView = rootView;
    this.daysContainer = daysContainer;
    this.daysName = daysName;
    this.daysText = daysText;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.hoursContainer = hoursContainer;
    this.hoursName = hoursName;
    this.hoursText = hoursText;
    this.minutesContainer = minutesContainer;
    this.minutesName = minutesName;
    this.minutesText = minutesText;
    this.root = root;
    this.secondsContainer = secondsContainer;
    this.secondsName = secondsName;
    this.secondsText = secondsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimerBinding bind(@NonNull View rootView) {
    int id;
    // The last statement of this block returns, so the code after the block runs only after a
    // break.
    missingId: {
      id = R.id.days_container;
      ConstraintLayout daysContainer = ViewBindings.findChildViewById(rootView, id);
      if (daysContainer == null) {
        break missingId;
      }

      id = R.id.days_name;
      TextView daysName = ViewBindings.findChildViewById(rootView, id);
      if (daysName == null) {
        break missingId;
      }

      id = R.id.days_text;
      TextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.divider_first;
      TextView dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.divider_second;
      TextView dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = R.id.divider_third;
      TextView dividerThird = ViewBindings.findChildViewById(rootView, id);
      if (dividerThird == null) {
        break missingId;
      }

      id = R.id.hours_container;
      ConstraintLayout hoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (hoursContainer == null) {
        break missingId;
      }

      id = R.id.hours_name;
      TextView hoursName = ViewBindings.findChildViewById(rootView, id);
      if (hoursName == null) {
        break missingId;
      }

      id = R.id.hours_text;
      TextView hoursText = ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      id = R.id.minutes_container;
      ConstraintLayout minutesContainer = ViewBindings.findChildViewById(rootView, id);
      if (minutesContainer == null) {
        break missingId;
      }

      id = R.id.minutes_name;
      TextView minutesName = ViewBindings.findChildViewById(rootView, id);
      if (minutesName == null) {
        break missingId;
      }

      id = R.id.minutes_text;
      TextView minutesText = ViewBindings.findChildViewById(rootView, id);
      if (minutesText == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because ViewBindings.findChildViewById looks
      // only among the descendants of rootView, never at rootView itself. A root of another type
      // fails here with ClassCastException, before the seconds lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.seconds_container;
      ConstraintLayout secondsContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondsContainer == null) {
        break missingId;
      }

      id = R.id.seconds_name;
      TextView secondsName = ViewBindings.findChildViewById(rootView, id);
      if (secondsName == null) {
        break missingId;
      }

      id = R.id.seconds_text;
      TextView secondsText = ViewBindings.findChildViewById(rootView, id);
      if (secondsText == null) {
        break missingId;
      }

      return new ItemTimerBinding((ConstraintLayout) rootView, daysContainer, daysName, daysText,
          dividerFirst, dividerSecond, dividerThird, hoursContainer, hoursName, hoursText,
          minutesContainer, minutesName, minutesText, root, secondsContainer, secondsName,
          secondsText);
    }
    // getResourceName turns the recorded id into its full package:type/entry name, giving a
    // message such as "Missing required view with ID: <package>:id/seconds_text".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise of bind: callers get either a fully populated
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
