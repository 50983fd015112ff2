/*
 * Binds the item_native layout, whose FrameLayout root contains a Google Mobile Ads NativeAdView
 * plus image, text and rating views. bind first takes the root by cast into itemNative, then finds
 * six children by id in order and throws on the first one missing. Both inflate overloads create
 * the tree and route its root through bind.
 */
package com.dorlerel.drivemods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlerel.drivemods.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ItemNativeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind casts the root once for this field and again for the
   * constructor's first argument.
   */
  @NonNull
  public final FrameLayout itemNative;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final AppCompatImageView nativeBanner;

  @NonNull
  public final AppCompatTextView nativeDescription;

  @NonNull
  public final AppCompatImageView nativeIc;

  @NonNull
  public final AppCompatTextView nativeTitle;

  @NonNull
  public final AppCompatRatingBar rating;

  private ItemNativeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemNative,
      @NonNull NativeAdView nativeAdView, @NonNull AppCompatImageView nativeBanner,
      @NonNull AppCompatTextView nativeDescription, @NonNull AppCompatImageView nativeIc,
      @NonNull AppCompatTextView nativeTitle, @NonNull AppCompatRatingBar rating) {
    this.rootView = rootView;
    this.itemNative = itemNative;
    this.nativeAdView = nativeAdView;
    this.nativeBanner = nativeBanner;
    this.nativeDescription = nativeDescription;
    this.nativeIc = nativeIc;
    this.nativeTitle = nativeTitle;
    this.rating = rating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item's own root, which bind searches; attaching happens
    // later through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup or id assignment, so a root of another type throws
      // ClassCastException straight away. Every break below follows an assignment to id, so the
      // message always has an id to name.
      FrameLayout itemNative = (FrameLayout) rootView;

      id = R.id.nativeAd_view;
      // findChildViewById returns whatever type the local declares. A view of another class under
      // this id therefore fails with ClassCastException at the assignment, not at the null check.
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.native_banner;
      AppCompatImageView nativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (nativeBanner == null) {
        break missingId;
      }

      id = R.id.native_description;
      AppCompatTextView nativeDescription = ViewBindings.findChildViewById(rootView, id);
      if (nativeDescription == null) {
        break missingId;
      }

      id = R.id.native_ic;
      AppCompatImageView nativeIc = ViewBindings.findChildViewById(rootView, id);
      if (nativeIc == null) {
        break missingId;
      }

      id = R.id.native_title;
      AppCompatTextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeTitle == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ItemNativeBinding((FrameLayout) rootView, itemNative, nativeAdView, nativeBanner,
          nativeDescription, nativeIc, nativeTitle, rating);
    }
    // id names the first missing view. For example, if the banner and description were found but
    // native_ic was not, the message names native_ic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
