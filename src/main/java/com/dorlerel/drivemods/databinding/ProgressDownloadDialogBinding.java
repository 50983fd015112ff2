/*
 * Ties the progress_download_dialog layout to its RoundedProgressBar. inflate builds the view tree
 * and may add it to a parent. bind finds the bar by id among the root's descendants and keeps it
 * with the root, so callers reach the bar without their own lookups. bind casts the root to
 * FrameLayout. A layout without progress_bar ends in an exception that names the missing id, not
 * in a null field.
 */
package com.dorlerel.drivemods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlerel.drivemods.R;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;

/**
 * Binds R.layout.progress_download_dialog: a FrameLayout root holding the download's
 * RoundedProgressBar.
 */
public final class ProgressDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedProgressBar progressBar;

  private ProgressDownloadDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params without attaching it.
    // With attachToParent true, the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.progress_download_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDownloadDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      // The break below skips the constructor, so a binding never exists with this field unset.
      RoundedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ProgressDownloadDialogBinding((FrameLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
