/*
 * Wraps a layout whose FrameLayout root holds an app bar, two image views, a title text and a
 * RecyclerView. inflate builds the tree from R.layout.fragment_cars and passes it to bind. bind
 * looks up all five children by id and builds the binding only when each one is found; otherwise
 * it throws, naming the missing id.
 */
package com.dorlerel.drivemods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlerel.drivemods.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCarsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView btnPremium;

  @NonNull
  public final AppCompatImageView btnSettings;

  @NonNull
  public final RecyclerView recyclerCars;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Reachable only from bind, so the public fields are never null once an instance exists.
   */
  private FragmentCarsBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatImageView btnPremium, @NonNull AppCompatImageView btnSettings,
      @NonNull RecyclerView recyclerCars, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnPremium = btnPremium;
    this.btnSettings = btnSettings;
    this.recyclerCars = recyclerCars;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params suited to parent without
    // adding it; the addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Lookups run in a fixed order and each failure breaks out at once, so only the first absent
    // view is named; if btn_settings and toolbar_title are both absent, the message names
    // btn_settings.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_premium;
      AppCompatImageView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      AppCompatImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.recycler_cars;
      RecyclerView recyclerCars = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCars == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root that is not a FrameLayout
      // surfaces as a ClassCastException rather than as the missing-view error.
      return new FragmentCarsBinding((FrameLayout) rootView, appbar, btnPremium, btnSettings,
          recyclerCars, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
