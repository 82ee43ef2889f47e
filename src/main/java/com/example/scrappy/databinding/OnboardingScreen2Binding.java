/*
 * Wraps the onboarding_screen2 layout and exposes only its LinearLayout root, with no child views
 * bound. bind only checks for null and casts the root, so callers reach the screen's contents
 * through getRoot.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.scrappy.R;

public final class OnboardingScreen2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OnboardingScreen2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingScreen2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingScreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a non-null parent only provides layout params, and
    // attachToParent true requires that parent so the view can be added.
    View root = inflater.inflate(R.layout.onboarding_screen2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingScreen2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a LinearLayout throws a ClassCastException at this cast.
    return new OnboardingScreen2Binding((LinearLayout) rootView);
  }
}
