/*
 * Binds the fragment_landing layout, whose root is a LinearLayout. inflate builds the hierarchy
 * and passes its root to bind, which finds six children by id in a fixed order and stores them in
 * final fields. None of them is wrapped in a nested binding. bind stops at the first missing id
 * and throws a NullPointerException that names it.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;
import ru.telbevia.landing.view.LandingLayout;

public final class FragmentLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LandingLayout content;

  /**
   * The error view is a LinearLayout found by id, separate from the root, which is also a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout error;

  @NonNull
  public final AppCompatButton inCatalogButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ToolbarViewBase toolbar;

  private FragmentLandingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LandingLayout content,
      @NonNull LinearLayout error, @NonNull AppCompatButton inCatalogButton,
      @NonNull ProgressBar progress, @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.error = error;
    this.inCatalogButton = inCatalogButton;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the inflated root because attachToParent is false; the manual addView then
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      // The generic lookup casts on assignment, so a view under this id that is not a
      // LandingLayout throws ClassCastException.
      LandingLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.in_catalog;
      // The field name differs from the id; a missing view is reported as in_catalog.
      AppCompatButton inCatalogButton = ViewBindings.findChildViewById(rootView, id);
      if (inCatalogButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new FragmentLandingBinding((LinearLayout) rootView, appBarLayout, content, error,
          inCatalogButton, progress, toolbar);
    }
    // id keeps the last lookup tried; for example, a layout without progress reports progress
    // after four successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
