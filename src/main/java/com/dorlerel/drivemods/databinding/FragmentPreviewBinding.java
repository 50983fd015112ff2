/*
 * Wraps the fragment_preview layout under a ConstraintLayout root and exposes fourteen child
 * views. These are an app bar, a back image, the btnDownload, btnShare and btnWall frames with
 * btnsLayout, two text views, two icons, a ViewPager with its SpringDotsIndicator, a top frame and
 * a ScrollView. inflate builds the tree and bind fills the fields, creating the binding only after
 * every lookup succeeds. bind only stores references; it sets no listener, text or link between
 * pageDots and viewPager.
 */
package com.dorlerel.drivemods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorlerel.drivemods.R;
import com.google.android.material.appbar.AppBarLayout;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatImageView btnBackPreview;

  @NonNull
  public final FrameLayout btnDownload;

  @NonNull
  public final FrameLayout btnShare;

  @NonNull
  public final FrameLayout btnWall;

  @NonNull
  public final LinearLayoutCompat btnsLayout;

  @NonNull
  public final AppCompatTextView carTitle;

  @NonNull
  public final AppCompatImageView icPremium;

  @NonNull
  public final AppCompatImageView icRewardDownload;

  @NonNull
  public final SpringDotsIndicator pageDots;

  @NonNull
  public final FrameLayout previewTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final ViewPager viewPager;

  /**
   * There are fifteen positional parameters with repeated types, such as the three FrameLayouts
   * btnDownload, btnShare and btnWall or the image views icPremium and icRewardDownload. An
   * argument swapped in bind's call therefore still compiles, and only keeping the call's order
   * matched to this list keeps each field on the right view. The constructor is private, so bind
   * is its sole caller.
   */
  private FragmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull AppCompatImageView btnBackPreview,
      @NonNull FrameLayout btnDownload, @NonNull FrameLayout btnShare, @NonNull FrameLayout btnWall,
      @NonNull LinearLayoutCompat btnsLayout, @NonNull AppCompatTextView carTitle,
      @NonNull AppCompatImageView icPremium, @NonNull AppCompatImageView icRewardDownload,
      @NonNull SpringDotsIndicator pageDots, @NonNull FrameLayout previewTop,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView textDescription,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnBackPreview = btnBackPreview;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.btnWall = btnWall;
    this.btnsLayout = btnsLayout;
    this.carTitle = carTitle;
    this.icPremium = icPremium;
    this.icRewardDownload = icRewardDownload;
    this.pageDots = pageDots;
    this.previewTop = previewTop;
    this.scrollView = scrollView;
    this.textDescription = textDescription;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so the root is detached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root; false defers attachment to the
    // addView call below, which fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // The fourteen lookups run in this order and stop at the first null. With both btn_share and
    // view_pager absent, only btn_share is reported, and view_pager shows up only after btn_share
    // is present.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btn_back_preview;
      AppCompatImageView btnBackPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPreview == null) {
        break missingId;
      }

      id = R.id.btn_download;
      FrameLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_share;
      FrameLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_wall;
      FrameLayout btnWall = ViewBindings.findChildViewById(rootView, id);
      if (btnWall == null) {
        break missingId;
      }

      id = R.id.btns_layout;
      LinearLayoutCompat btnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnsLayout == null) {
        break missingId;
      }

      id = R.id.car_title;
      AppCompatTextView carTitle = ViewBindings.findChildViewById(rootView, id);
      if (carTitle == null) {
        break missingId;
      }

      id = R.id.ic_premium;
      AppCompatImageView icPremium = ViewBindings.findChildViewById(rootView, id);
      if (icPremium == null) {
        break missingId;
      }

      id = R.id.ic_reward_download;
      AppCompatImageView icRewardDownload = ViewBindings.findChildViewById(rootView, id);
      if (icRewardDownload == null) {
        break missingId;
      }

      id = R.id.page_dots;
      SpringDotsIndicator pageDots = ViewBindings.findChildViewById(rootView, id);
      if (pageDots == null) {
        break missingId;
      }

      id = R.id.preview_top;
      FrameLayout previewTop = ViewBindings.findChildViewById(rootView, id);
      if (previewTop == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all fourteen children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view message.
      return new FragmentPreviewBinding((ConstraintLayout) rootView, appbarLayout, btnBackPreview,
          btnDownload, btnShare, btnWall, btnsLayout, carTitle, icPremium, icRewardDownload,
          pageDots, previewTop, scrollView, textDescription, viewPager);
    }
    // getResourceName maps the numeric id back to its package-qualified resource name, so the
    // message says which layout entry could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
