/*
 * Wraps the main activity layout. inflate builds the view tree from R.layout.activity_main and
 * hands it to bind, which resolves each required child by id into a final field. The top
 * LinearLayoutCompat serves as both the root and the constraint field. bind throws before
 * constructing anything if any of the four other views is absent.
 */
package com.dorlerel.drivemods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlerel.drivemods.R;
import com.google.android.gms.ads.AdView;
import com.yandex.mobile.ads.banner.BannerAdView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat constraint;

  @NonNull
  public final AdView googleBanner;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BannerAdView yanBanner;

  /**
   * Private, so bind is the only path to an instance and every field is already known to be
   * non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat constraint, @NonNull AdView googleBanner,
      @NonNull FragmentContainerView navHostFragment, @NonNull Toolbar toolbar,
      @NonNull BannerAdView yanBanner) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.googleBanner = googleBanner;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
    this.yanBanner = yanBanner;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while false keeps the
    // root detached; attachment is done by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayoutCompat before any lookup, so a root of another type fails with
   * ClassCastException first; that same cast object becomes the constraint field.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    LinearLayoutCompat constraint = (LinearLayoutCompat) rootView;

    // id keeps the last id tried, so after a break it names the absent view; if toolbar and
    // yan_banner are both missing, toolbar is reported because it is checked first.
    int id;
    missingId: {
      id = R.id.google_banner;
      AdView googleBanner = ViewBindings.findChildViewById(rootView, id);
      if (googleBanner == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yan_banner;
      BannerAdView yanBanner = ViewBindings.findChildViewById(rootView, id);
      if (yanBanner == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayoutCompat) rootView, constraint, googleBanner,
          navHostFragment, toolbar, yanBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
