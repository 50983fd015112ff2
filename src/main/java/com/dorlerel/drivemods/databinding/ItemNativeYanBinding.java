/*
 * Binds the item_native_yan layout, whose root is itself a Yandex Mobile Ads NativeAdView. getRoot
 * returns that ad view, and nativeAdYan refers to the same object. bind takes the root by cast,
 * then finds eleven children by id in declaration order: a media view, a scroll view, several text
 * and image views, and a rating view. The first missing id ends the search with a
 * NullPointerException naming it. Otherwise the private constructor stores the root and the twelve
 * views.
 */
package com.dorlerel.drivemods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlerel.drivemods.R;
import com.yandex.mobile.ads.fullscreen.template.view.ColorizedRatingView;
import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAdView;

public final class ItemNativeYanBinding implements ViewBinding {
  /**
   * Typed as the Yandex NativeAdView rather than a generic layout, so callers get the ad view
   * directly from getRoot() without a cast.
   */
  @NonNull
  private final NativeAdView rootView;

  /**
   * Same object as rootView, assigned from the root in bind and not looked up.
   */
  @NonNull
  public final NativeAdView nativeAdYan;

  @NonNull
  public final MediaView nativeMedia;

  /**
   * Found by R.id.scroll_view, an id name also used in fragment_trial. The search runs only under
   * this item's root, so it returns this layout's scroll view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView yanCallToAction;

  @NonNull
  public final AppCompatTextView yanDomain;

  @NonNull
  public final AppCompatImageView yanFeedback;

  @NonNull
  public final AppCompatImageView yanIc;

  @NonNull
  public final AppCompatTextView yanPrice;

  @NonNull
  public final ColorizedRatingView yanRating;

  @NonNull
  public final AppCompatTextView yanSponsored;

  @NonNull
  public final AppCompatTextView yanTitle;

  @NonNull
  public final AppCompatTextView yanWarning;

  private ItemNativeYanBinding(@NonNull NativeAdView rootView, @NonNull NativeAdView nativeAdYan,
      @NonNull MediaView nativeMedia, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView yanCallToAction, @NonNull AppCompatTextView yanDomain,
      @NonNull AppCompatImageView yanFeedback, @NonNull AppCompatImageView yanIc,
      @NonNull AppCompatTextView yanPrice, @NonNull ColorizedRatingView yanRating,
      @NonNull AppCompatTextView yanSponsored, @NonNull AppCompatTextView yanTitle,
      @NonNull AppCompatTextView yanWarning) {
    this.rootView = rootView;
    this.nativeAdYan = nativeAdYan;
    this.nativeMedia = nativeMedia;
    this.scrollView = scrollView;
    this.yanCallToAction = yanCallToAction;
    this.yanDomain = yanDomain;
    this.yanFeedback = yanFeedback;
    this.yanIc = yanIc;
    this.yanPrice = yanPrice;
    this.yanRating = yanRating;
    this.yanSponsored = yanSponsored;
    this.yanTitle = yanTitle;
    this.yanWarning = yanWarning;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeYanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeYanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the ad view root that bind
    // casts. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_native_yan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeYanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the ad view itself, so it is cast rather than searched. Another root type
      // throws ClassCastException before id is first set, and no break can occur before an
      // assignment to id.
      NativeAdView nativeAdYan = (NativeAdView) rootView;

      id = R.id.native_media;
      MediaView nativeMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedia == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.yan_callToAction;
      AppCompatTextView yanCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (yanCallToAction == null) {
        break missingId;
      }

      id = R.id.yan_domain;
      AppCompatTextView yanDomain = ViewBindings.findChildViewById(rootView, id);
      if (yanDomain == null) {
        break missingId;
      }

      id = R.id.yan_feedback;
      AppCompatImageView yanFeedback = ViewBindings.findChildViewById(rootView, id);
      if (yanFeedback == null) {
        break missingId;
      }

      id = R.id.yan_ic;
      AppCompatImageView yanIc = ViewBindings.findChildViewById(rootView, id);
      if (yanIc == null) {
        break missingId;
      }

      id = R.id.yan_price;
      AppCompatTextView yanPrice = ViewBindings.findChildViewById(rootView, id);
      if (yanPrice == null) {
        break missingId;
      }

      id = R.id.yan_rating;
      // The local's declared type fixes what the lookup must return. A view of another class under
      // yan_rating fails with ClassCastException here rather than at the null check.
      ColorizedRatingView yanRating = ViewBindings.findChildViewById(rootView, id);
      if (yanRating == null) {
        break missingId;
      }

      id = R.id.yan_sponsored;
      AppCompatTextView yanSponsored = ViewBindings.findChildViewById(rootView, id);
      if (yanSponsored == null) {
        break missingId;
      }

      id = R.id.yan_title;
      AppCompatTextView yanTitle = ViewBindings.findChildViewById(rootView, id);
      if (yanTitle == null) {
        break missingId;
      }

      id = R.id.yan_warning;
      AppCompatTextView yanWarning = ViewBindings.findChildViewById(rootView, id);
      if (yanWarning == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and nativeAdYan are one object.
      return new ItemNativeYanBinding((NativeAdView) rootView, nativeAdYan, nativeMedia, scrollView,
          yanCallToAction, yanDomain, yanFeedback, yanIc, yanPrice, yanRating, yanSponsored,
          yanTitle, yanWarning);
    }
    // id names the failed lookup. For example, with the first nine views found and yan_title
    // missing, the message ends in yan_title's resource name and yan_warning is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
