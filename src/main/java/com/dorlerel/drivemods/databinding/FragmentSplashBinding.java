/*
 * Wraps the fragment_splash layout: a LinearLayoutCompat root with an image view and a
 * RoundedProgressBar. inflate builds the tree, and bind looks up both children, throwing with the
 * missing id's name if either is absent.
 */
package com.dorlerel.drivemods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlerel.drivemods.R;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView appTitle;

  @NonNull
  public final RoundedProgressBar progressBar;

  /**
   * Private, so instances come only from bind, and both fields are non-null.
   */
  private FragmentSplashBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView appTitle, @NonNull RoundedProgressBar progressBar) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below attaches the root, so
    // attachToParent set to true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // If both app_title and progress_bar are absent, app_title is reported, because the lookup
    // order decides which id is still held after the break.
    missingId: {
      id = R.id.app_title;
      AppCompatImageView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RoundedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayoutCompat fails
      // with ClassCastException rather than with the missing-view error.
      return new FragmentSplashBinding((LinearLayoutCompat) rootView, appTitle, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
