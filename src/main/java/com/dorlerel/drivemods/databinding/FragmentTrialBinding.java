/*
 * Binds the views of the fragment_trial layout to typed final fields, so callers reach each one
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up seventeen child views by id in a fixed order and passes them, with the
 * root, to the private constructor. The first id that cannot be found ends the search with an
 * exception, so a returned binding always has every field set. All fields are final and are set
 * once in the constructor.
 */
package com.dorlerel.drivemods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlerel.drivemods.R;
import com.dorlerel.drivemods.utils.CustomViewPager;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class FragmentTrialBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts it to ConstraintLayout only after all
   * lookups succeed, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnSettingPrivacy;

  @NonNull
  public final AppCompatTextView btnSettingSubscription;

  @NonNull
  public final AppCompatTextView btnSettingTerms;

  @NonNull
  public final FrameLayout btnSubscription;

  @NonNull
  public final AppCompatImageView icPremium;

  @NonNull
  public final LinearLayout menuLinear;

  @NonNull
  public final SpringDotsIndicator pageDots;

  @NonNull
  public final FrameLayout previewTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView settingsText;

  @NonNull
  public final LinearLayout textLinear;

  @NonNull
  public final AppCompatTextView textSub;

  @NonNull
  public final AppCompatImageView trialImage;

  @NonNull
  public final CustomViewPager trialPager;

  @NonNull
  public final AppCompatTextView txtPremium;

  @NonNull
  public final AppCompatTextView txtSubPremium;

  /**
   * Private, so instances come only from bind. It stores each argument unchanged, and bind passes
   * them in the order the fields are declared.
   */
  private FragmentTrialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnSettingPrivacy,
      @NonNull AppCompatTextView btnSettingSubscription,
      @NonNull AppCompatTextView btnSettingTerms, @NonNull FrameLayout btnSubscription,
      @NonNull AppCompatImageView icPremium, @NonNull LinearLayout menuLinear,
      @NonNull SpringDotsIndicator pageDots, @NonNull FrameLayout previewTop,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView settingsText,
      @NonNull LinearLayout textLinear, @NonNull AppCompatTextView textSub,
      @NonNull AppCompatImageView trialImage, @NonNull CustomViewPager trialPager,
      @NonNull AppCompatTextView txtPremium, @NonNull AppCompatTextView txtSubPremium) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSettingPrivacy = btnSettingPrivacy;
    this.btnSettingSubscription = btnSettingSubscription;
    this.btnSettingTerms = btnSettingTerms;
    this.btnSubscription = btnSubscription;
    this.icPremium = icPremium;
    this.menuLinear = menuLinear;
    this.pageDots = pageDots;
    this.previewTop = previewTop;
    this.scrollView = scrollView;
    this.settingsText = settingsText;
    this.textLinear = textLinear;
    this.textSub = textSub;
    this.trialImage = trialImage;
    this.trialPager = trialPager;
    this.txtPremium = txtPremium;
    this.txtSubPremium = txtSubPremium;
  }

  /**
   * Returns the ConstraintLayout type rather than plain View, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root gets no layout params from a container and is
   * attached nowhere, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params to the inflater. Attaching is done separately
   * through addView, so parent must not be null when attachToParent is true.
   */
  @NonNull
  public static FragmentTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout's own root rather
    // than parent; bind needs that root to search from.
    View root = inflater.inflate(R.layout.fragment_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required child is searched for under rootView with ViewBindings.findChildViewById, one at
   * a time inside the labelled block, and id always holds the id being searched. For example, if
   * btn_close is found but btn_setting_privacy is not, the second check breaks with id equal to
   * R.id.btn_setting_privacy. The remaining fifteen lookups are then skipped, and the exception
   * names that id.
   */
  @NonNull
  public static FragmentTrialBinding bind(@NonNull View rootView) {
    // Declared outside the block so the code after it can read the id that failed. Every break
    // follows an assignment to id, so it is always set there.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_setting_privacy;
      AppCompatTextView btnSettingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_setting_subscription;
      AppCompatTextView btnSettingSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingSubscription == null) {
        break missingId;
      }

      id = R.id.btn_setting_terms;
      AppCompatTextView btnSettingTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingTerms == null) {
        break missingId;
      }

      id = R.id.btn_subscription;
      FrameLayout btnSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscription == null) {
        break missingId;
      }

      id = R.id.ic_premium;
      AppCompatImageView icPremium = ViewBindings.findChildViewById(rootView, id);
      if (icPremium == null) {
        break missingId;
      }

      id = R.id.menu_linear;
      LinearLayout menuLinear = ViewBindings.findChildViewById(rootView, id);
      if (menuLinear == null) {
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

      id = R.id.settings_text;
      AppCompatTextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      id = R.id.text_linear;
      LinearLayout textLinear = ViewBindings.findChildViewById(rootView, id);
      if (textLinear == null) {
        break missingId;
      }

      id = R.id.text_sub;
      AppCompatTextView textSub = ViewBindings.findChildViewById(rootView, id);
      if (textSub == null) {
        break missingId;
      }

      id = R.id.trial_image;
      AppCompatImageView trialImage = ViewBindings.findChildViewById(rootView, id);
      if (trialImage == null) {
        break missingId;
      }

      id = R.id.trial_pager;
      CustomViewPager trialPager = ViewBindings.findChildViewById(rootView, id);
      if (trialPager == null) {
        break missingId;
      }

      id = R.id.txt_premium;
      AppCompatTextView txtPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtPremium == null) {
        break missingId;
      }

      id = R.id.txt_sub_premium;
      AppCompatTextView txtSubPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtSubPremium == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view. The cast requires the layout's
      // root to be a ConstraintLayout.
      return new FragmentTrialBinding((ConstraintLayout) rootView, btnClose, btnSettingPrivacy,
          btnSettingSubscription, btnSettingTerms, btnSubscription, icPremium, menuLinear,
          pageDots, previewTop, scrollView, settingsText, textLinear, textSub, trialImage,
          trialPager, txtPremium, txtSubPremium);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name of the
    // form "com.dorlerel.drivemods:id/btn_close".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind either returns a complete binding or fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
