/*
 * Binds the item_progress layout: a FrameLayout root with one SpinKitView found by id. Both
 * inflate overloads build the tree and pass its root to bind. bind either returns the root and
 * spinner together or throws a NullPointerException naming the missing id.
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
import com.github.ybq.android.spinkit.SpinKitView;

public final class ItemProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the root by R.id.progress_circular, and never null in a returned binding.
   */
  @NonNull
  public final SpinKitView progressCircular;

  private ItemProgressBinding(@NonNull FrameLayout rootView,
      @NonNull SpinKitView progressCircular) {
    this.rootView = rootView;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item's own root, which bind needs. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_circular;
      SpinKitView progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // The cast runs only after the spinner was found, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ItemProgressBinding((FrameLayout) rootView, progressCircular);
    }
    // With a single lookup, id can only be R.id.progress_circular at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
