/*
 * Binds the preview_pager_item layout: a LinearLayout root holding one ImageView found by id. Both
 * inflate overloads end in bind, which returns the pair or throws a NullPointerException naming
 * the imageViewScreen id.
 */
package com.dorlerel.drivemods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlerel.drivemods.R;

public final class PreviewPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewScreen;

  private PreviewPagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewScreen) {
    this.rootView = rootView;
    this.imageViewScreen = imageViewScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and must be added by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's own root. A non-null parent only lends layout
    // params, and it must be present when attachToParent is true.
    View root = inflater.inflate(R.layout.preview_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewScreen;
      ImageView imageViewScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewScreen == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the image lookup succeeds, so a root of the wrong
      // type surfaces as ClassCastException here.
      return new PreviewPagerItemBinding((LinearLayout) rootView, imageViewScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
