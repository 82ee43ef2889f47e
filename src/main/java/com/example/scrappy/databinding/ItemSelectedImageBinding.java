/*
 * Wraps the item_selected_image layout, a FrameLayout root that holds one ImageView, and gives
 * typed access to both. Both inflate overloads end in bind, which finds the image view by id and
 * builds the holder. A missing image view makes bind throw a NullPointerException that names the
 * resource.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;

public final class ItemSelectedImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView selectedImageView;

  private ItemSelectedImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView selectedImageView) {
    this.rootView = rootView;
    this.selectedImageView = selectedImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_selected_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.selected_image_view;
      ImageView selectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageView == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws a ClassCastException.
      return new ItemSelectedImageBinding((FrameLayout) rootView, selectedImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
