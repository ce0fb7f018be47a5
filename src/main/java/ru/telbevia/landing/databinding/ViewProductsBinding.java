/*
 * Binds the view_products layout, whose root is a LinearLayout, to seven typed child fields found
 * by id. inflate creates the layout without attaching it, adds it to the parent on request, and
 * delegates to bind. bind checks the children in a fixed order and throws on the first one absent.
 * A DrawOverRecyclerView from the core UI module and a plain RecyclerView are held in separate
 * fields, each under its own id.
 */
package ru.telbevia.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.core_ui.drawover.DrawOverRecyclerView;
import ru.telbevia.landing.R;

public final class ViewProductsBinding implements ViewBinding {
  private final LinearLayout root;

  public final LinearLayout header;

  public final FrameLayout frame;

  /**
   * Looked up by its own id, apart from list; bind fails unless both are present.
   */
  public final DrawOverRecyclerView drawOverList;

  public final LinearLayout footer;

  public final TextView title;

  public final RecyclerView list;

  public final TextView subtitle;

  private ViewProductsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull FrameLayout frame, @NonNull DrawOverRecyclerView drawOverList,
      @NonNull LinearLayout footer, @NonNull TextView title, @NonNull RecyclerView list,
      @NonNull TextView subtitle) {
    this.root = rootView;
    this.header = header;
    this.frame = frame;
    this.drawOverList = drawOverList;
    this.footer = footer;
    this.title = title;
    this.list = list;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself, which bind needs as rootView;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.view_products, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // The seven lookups run in this order and the first null breaks out with id still set, so a
    // layout missing both header and footer reports only the header's id.
    missingId: {
      id = R.id.O;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.P;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.d0;
      DrawOverRecyclerView drawOverList = ViewBindings.findChildViewById(rootView, id);
      if (drawOverList == null) {
        break missingId;
      }

      id = R.id.p0;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.r0;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.u0;
      // The result is assigned to a RecyclerView, so whatever view carries this id must be a
      // RecyclerView or subclass, otherwise the assignment throws ClassCastException.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The same id constant is looked up in the navigation banner and title bindings; each lookup
      // searches only below its own rootView, so they do not clash.
      id = R.id.w0;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is never among the views found by id, so it is cast here; a root that is not a
      // LinearLayout throws ClassCastException.
      return new ViewProductsBinding((LinearLayout) rootView, header, frame, drawOverList, footer,
          title, list, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
