/*
 * Binds the item_car layout to seven typed fields. One of them, itemCar, is the root itself rather
 * than a looked-up child. bind finds six children by id in declaration order and throws on the
 * first one that is missing; both inflate overloads build the tree and pass its root to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlerel.drivemods.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ItemCarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView icPremium;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final FrameLayout itemCar;

  @NonNull
  public final AppCompatTextView itemDescription;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final SpinKitView progress;

  private ItemCarBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView icPremium,
      @NonNull FrameLayout itemCar, @NonNull AppCompatTextView itemDescription,
      @NonNull AppCompatImageView itemImage, @NonNull FrameLayout itemLayout,
      @NonNull AppCompatTextView itemTitle, @NonNull SpinKitView progress) {
    this.rootView = rootView;
    this.icPremium = icPremium;
    this.itemCar = itemCar;
    this.itemDescription = itemDescription;
    this.itemImage = itemImage;
    this.itemLayout = itemLayout;
    this.itemTitle = itemTitle;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater from attaching, so it returns the item's own root. Attaching, if
    // requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_premium;
      AppCompatImageView icPremium = ViewBindings.findChildViewById(rootView, id);
      if (icPremium == null) {
        break missingId;
      }

      // Not a lookup: the root is used directly as the item container. A root that is not a
      // FrameLayout throws ClassCastException here, after ic_premium has already been found. id is
      // not changed because nothing can be missing at this step.
      FrameLayout itemCar = (FrameLayout) rootView;

      id = R.id.item_description;
      AppCompatTextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_image;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_layout;
      // The item_layout child is a separate FrameLayout found by id; it is not the root used for
      // itemCar.
      FrameLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinKitView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, giving the same object as itemCar.
      return new ItemCarBinding((FrameLayout) rootView, icPremium, itemCar, itemDescription,
          itemImage, itemLayout, itemTitle, progress);
    }
    // id still holds the last searched id. For example, if the description was found but the image
    // was not, id is R.id.item_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
