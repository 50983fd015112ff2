/*
 * Wraps the fragment_settings layout, whose LinearLayoutCompat root holds a back image, a
 * ScrollView, a LinearLayoutCompat and five text views, three of them named as buttons. inflate
 * builds the tree, and bind resolves all eight children by id. bind returns a binding only when
 * every child is present; otherwise it throws with the missing view's resource name.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlerel.drivemods.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnBackSettings;

  @NonNull
  public final AppCompatTextView btnPrivacy;

  @NonNull
  public final AppCompatTextView btnSubscription;

  @NonNull
  public final AppCompatTextView btnTerms;

  @NonNull
  public final LinearLayoutCompat btnsLinear;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final AppCompatTextView settingsTitle;

  @NonNull
  public final AppCompatTextView textSettings;

  /**
   * Five of the eight children are AppCompatTextView, with btnPrivacy, btnSubscription and
   * btnTerms adjacent. A swapped argument in bind's call therefore compiles and silently binds a
   * field to the wrong view, so keep the call's order matched to this list. The constructor is
   * private, so bind is its only caller.
   */
  private FragmentSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnBackSettings, @NonNull AppCompatTextView btnPrivacy,
      @NonNull AppCompatTextView btnSubscription, @NonNull AppCompatTextView btnTerms,
      @NonNull LinearLayoutCompat btnsLinear, @NonNull ScrollView scroll,
      @NonNull AppCompatTextView settingsTitle, @NonNull AppCompatTextView textSettings) {
    this.rootView = rootView;
    this.btnBackSettings = btnBackSettings;
    this.btnPrivacy = btnPrivacy;
    this.btnSubscription = btnSubscription;
    this.btnTerms = btnTerms;
    this.btnsLinear = btnsLinear;
    this.scroll = scroll;
    this.settingsTitle = settingsTitle;
    this.textSettings = textSettings;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params that fit parent; the root is attached only
    // through addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Lookups run in the listed order and stop at the first null; with btn_terms and scroll both
    // absent, the message names btn_terms only.
    missingId: {
      id = R.id.btn_back_settings;
      AppCompatImageView btnBackSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSettings == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      AppCompatTextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_subscription;
      AppCompatTextView btnSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscription == null) {
        break missingId;
      }

      id = R.id.btn_terms;
      AppCompatTextView btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btns_linear;
      LinearLayoutCompat btnsLinear = ViewBindings.findChildViewById(rootView, id);
      if (btnsLinear == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.settings_title;
      AppCompatTextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.text_settings;
      AppCompatTextView textSettings = ViewBindings.findChildViewById(rootView, id);
      if (textSettings == null) {
        break missingId;
      }

      // The root cast happens only after all eight children are found, so a top view of another
      // type gives ClassCastException instead of the missing-view message.
      return new FragmentSettingsBinding((LinearLayoutCompat) rootView, btnBackSettings, btnPrivacy,
          btnSubscription, btnTerms, btnsLinear, scroll, settingsTitle, textSettings);
    }
    // The numeric id is turned back into its package-qualified resource name, so the message shows
    // which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
