/*
 * Binds an item_product_delivery_option layout: a ConstraintLayout root with three ImageViews
 * (chevron, option icon, question icon) and two TextViews for title and subtitle. inflate inflates
 * the layout and forwards it to bind. bind resolves the five children in a fixed order and builds
 * the binding through the private constructor only if none is missing. Otherwise bind throws a
 * NullPointerException naming the first absent id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * A view binding representing an item in the {@code item_product_delivery_option.xml} layout file.
 */
public final class ItemProductDeliveryOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding for the {@code iconChevron} view.
   */
  @NonNull
  public final ImageView chevronIcon;

  /**
   * The binding for the {@code iconDeliveryOption} view.
   */
  @NonNull
  public final ImageView deliveryOptionIcon;

  /**
   * The binding for the {@code iconQuestion} view.
   */
  @NonNull
  public final ImageView questionIcon;

  /**
   * The binding for the {@code tvSubtitle} view.
   */
  @NonNull
  public final TextView subtitle;

  /**
   * The binding for the {@code tvTitle} view.
   */
  @NonNull
  public final TextView title;

  /**
   * Private. Instances come only from bind, so all five fields are guaranteed non-null.
   */
  private ItemProductDeliveryOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronIcon, @NonNull ImageView deliveryOptionIcon,
      @NonNull ImageView questionIcon, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.chevronIcon = chevronIcon;
    this.deliveryOptionIcon = deliveryOptionIcon;
    this.questionIcon = questionIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached. addView below attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_delivery_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDeliveryOptionBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the declared order, so the reported id is the earliest missing one. A
      // missing iconChevron is named even if tvTitle is also absent.
      id = R.id.iconChevron;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.iconDeliveryOption;
      ImageView deliveryOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionIcon == null) {
        break missingId;
      }

      id = R.id.iconQuestion;
      ImageView questionIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionIcon == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      // Declared as TextView, so any TextView subclass with this id is accepted at the cast.
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemProductDeliveryOptionBinding((ConstraintLayout) rootView, chevronIcon,
          deliveryOptionIcon, questionIcon, subtitle, title);
    }
    // id keeps the value set just before the failed lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
