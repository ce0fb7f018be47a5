/*
 * Holds typed references to the views of the fragment_shops_details layout, so callers can reach
 * them without looking each one up. inflate creates the layout from resources and hands the new
 * root to bind. bind finds each required child by id, wraps the three included rows (clockItem,
 * locationItem, phoneNumberItem) in ItemMenuBinding, and passes everything to the private
 * constructor. bind can also be called directly on a root that is already inflated. Every
 * reference is final and set once, so the object keeps the views found at binding time.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentShopsDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to ConstraintLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding for the included row with id clockItem rather than the raw view.
   * locationItem and phoneNumberItem are held the same way.
   */
  @NonNull
  public final ItemMenuBinding clockItem;

  /**
   * Same object as rootView, cast again in bind. It is not a separate child found by id.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView description;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ItemMenuBinding locationItem;

  @NonNull
  public final TextView name;

  @NonNull
  public final ItemMenuBinding phoneNumberItem;

  @NonNull
  public final ScrollView shopDetailScrollView;

  @NonNull
  public final AppCompatImageView shopImage;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final Button transport;

  @NonNull
  public final Button way;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private FragmentShopsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMenuBinding clockItem, @NonNull ConstraintLayout layout,
      @NonNull TextView description, @NonNull View dividerView,
      @NonNull ItemMenuBinding locationItem, @NonNull TextView name,
      @NonNull ItemMenuBinding phoneNumberItem, @NonNull ScrollView shopDetailScrollView,
      @NonNull AppCompatImageView shopImage, @NonNull ToolbarViewBase toolbar,
      @NonNull Button transport, @NonNull Button way) {
    this.rootView = rootView;
    this.clockItem = clockItem;
    this.layout = layout;
    this.description = description;
    this.dividerView = dividerView;
    this.locationItem = locationItem;
    this.name = name;
    this.phoneNumberItem = phoneNumberItem;
    this.shopDetailScrollView = shopDetailScrollView;
    this.shopImage = shopImage;
    this.toolbar = toolbar;
    this.transport = transport;
    this.way = way;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached so that attaching is decided below.
    View root = inflater.inflate(R.layout.fragment_shops_details, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopsDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was searched,
    // so the code after the block knows which view to name. A complete run returns from inside the
    // block and never reaches that code.
    missingId: {
      id = R.id.clockItem;
      View clockItem = ViewBindings.findChildViewById(rootView, id);
      if (clockItem == null) {
        break missingId;
      }
      // The row is wrapped only after its own view is found, so a missing row is reported by its
      // id before ItemMenuBinding.bind runs.
      ItemMenuBinding binding_clockItem = ItemMenuBinding.bind(clockItem);

      // This cast runs after clockItem is found. If clockItem is missing, the NullPointerException
      // comes first even when the root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.locationItem;
      View locationItem = ViewBindings.findChildViewById(rootView, id);
      if (locationItem == null) {
        break missingId;
      }
      ItemMenuBinding binding_locationItem = ItemMenuBinding.bind(locationItem);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phoneNumberItem;
      View phoneNumberItem = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberItem == null) {
        break missingId;
      }
      ItemMenuBinding binding_phoneNumberItem = ItemMenuBinding.bind(phoneNumberItem);

      id = R.id.shopDetailScrollView;
      ScrollView shopDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (shopDetailScrollView == null) {
        break missingId;
      }

      id = R.id.shopImage;
      AppCompatImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transport;
      Button transport = ViewBindings.findChildViewById(rootView, id);
      if (transport == null) {
        break missingId;
      }

      id = R.id.way;
      Button way = ViewBindings.findChildViewById(rootView, id);
      if (way == null) {
        break missingId;
      }

      // rootView and layout both receive the same cast root.
      return new FragmentShopsDetailsBinding((ConstraintLayout) rootView, binding_clockItem,
          layout, description, dividerView, binding_locationItem, name, binding_phoneNumberItem,
          shopDetailScrollView, shopImage, toolbar, transport, way);
    }
    // This is reached only through a break. For example, a missing way view yields "Missing
    // required view with ID: ru.telbevia.app:id/way".
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup order above decides which view is reported when several are missing. For example,
    // with both name and way absent only name appears, because its check comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
