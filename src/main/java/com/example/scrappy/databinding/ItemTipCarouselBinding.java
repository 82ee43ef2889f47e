/*
 * Wraps the item_tip_carousel layout, whose only view is an ImageView root. bind does no child
 * lookup: it casts the root and stores it both as the root and as tipImageView, so the two fields
 * point to the same view.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.scrappy.R;

public final class ItemTipCarouselBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView tipImageView;

  private ItemTipCarouselBinding(@NonNull ImageView rootView, @NonNull ImageView tipImageView) {
    this.rootView = rootView;
    this.tipImageView = tipImageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, and a given parent still supplies layout
    // params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tip_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipCarouselBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an ImageView; any other root throws a ClassCastException here.
    ImageView tipImageView = (ImageView) rootView;

    return new ItemTipCarouselBinding((ImageView) rootView, tipImageView);
  }
}
