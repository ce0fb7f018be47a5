/*
 * Binds the item_kt3_relation layout, a ConstraintLayout row with an icon container, icon, title,
 * subtitle and a "more" image, to typed fields. inflate creates the view tree and hands its root
 * to bind. bind looks up five required children and builds the binding only when all are found;
 * otherwise it throws a NullPointerException that names the missing id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * Разметка элемента со связанной информацией: иконка, заголовок и подзаголовок.
 */
public final class ItemKt3RelationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast without a check, so a root of another
   * type fails with ClassCastException.
   */
  private final ConstraintLayout rootLayout;

  /** Контейнер иконки. */
  public final FrameLayout frameIcon;

  /** Изображение «подробнее». */
  public final AppCompatImageView creditMoreImage;

  /** Иконка. */
  public final AppCompatImageView iconImage;

  /** Подзаголовок. */
  public final AppCompatTextView subtitleText;

  /** Основной заголовок блока. */
  public final AppCompatTextView titleText;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private ItemKt3RelationBinding(ConstraintLayout rootLayout, FrameLayout frameIcon,
      AppCompatImageView creditMoreImage, AppCompatImageView iconImage,
      AppCompatTextView subtitleText, AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.frameIcon = frameIcon;
    this.creditMoreImage = creditMoreImage;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ItemKt3RelationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than parent. Attaching is
    // then done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_kt3_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  public static ItemKt3RelationBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found. For example, with both imgIcon and tvTitle absent, the break happens at imgIcon and
    // the message names imgIcon only.
    missingId: {
      id = R.id.fIcon;
      FrameLayout frameIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameIcon == null) {
        break missingId;
      }

      id = R.id.imgCreditMore;
      AppCompatImageView creditMoreImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (creditMoreImage == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemKt3RelationBinding((ConstraintLayout) rootView, frameIcon, creditMoreImage, iconImage, subtitleText, titleText);
    }

    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
