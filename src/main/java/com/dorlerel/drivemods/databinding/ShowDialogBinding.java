/*
 * Ties the show_dialog layout to its close, OK and watch buttons and its dialog body. inflate
 * builds the tree and passes it to bind. bind looks up all four views under the root and keeps
 * them, with the root, in one binding. Callers then wire clicks through the public fields. One
 * missing view stops the whole binding, and the exception names the first id found missing.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlerel.drivemods.R;

/**
 * Binds R.layout.show_dialog: the "watch an ad" card with its close, watch and OK buttons.
 */
public final class ShowDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final FrameLayout btnWatch;

  @NonNull
  public final LinearLayoutCompat dialog;

  private ShowDialogBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatTextView btnOk, @NonNull FrameLayout btnWatch,
      @NonNull LinearLayoutCompat dialog) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.btnWatch = btnWatch;
    this.dialog = dialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params but leaves the
    // adding to the check below. That check needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.show_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in field order. If, for example, both btn_ok and dialog are missing, the
      // break at btn_ok reports btn_ok.
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_watch;
      FrameLayout btnWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnWatch == null) {
        break missingId;
      }

      id = R.id.dialog;
      LinearLayoutCompat dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a FrameLayout fails here with a
      // ClassCastException.
      return new ShowDialogBinding((FrameLayout) rootView, btnClose, btnOk, btnWatch, dialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
