/*
 * Binds the item_material_progress layout: a LinearLayout root holding three text views and a
 * progress bar. inflate creates the view tree and passes it to bind, which finds the four children
 * by ID in a fixed order and stops at the first one that is absent, naming it in the exception.
 * The resulting object only holds references, so setting text or progress is left to its callers.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;

public final class ItemMaterialProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView materialEarningsText;

  @NonNull
  public final TextView materialNameProgress;

  @NonNull
  public final ProgressBar materialProgressBar;

  @NonNull
  public final TextView materialWeightText;

  private ItemMaterialProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView materialEarningsText, @NonNull TextView materialNameProgress,
      @NonNull ProgressBar materialProgressBar, @NonNull TextView materialWeightText) {
    this.rootView = rootView;
    this.materialEarningsText = materialEarningsText;
    this.materialNameProgress = materialNameProgress;
    this.materialProgressBar = materialProgressBar;
    this.materialWeightText = materialWeightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating with attachToRoot false lets the root take layout params that
   * match parent; attaching happens afterwards, and only if asked, which needs a non-null parent.
   */
  @NonNull
  public static ItemMaterialProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_material_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If a lookup returns null, the break skips the constructor while id still holds the ID being
    // sought. A layout lacking material_progress_bar stops here after finding the two text views
    // before it, and material_weight_text is never searched.
    missingId: {
      id = R.id.material_earnings_text;
      TextView materialEarningsText = ViewBindings.findChildViewById(rootView, id);
      if (materialEarningsText == null) {
        break missingId;
      }

      id = R.id.material_name_progress;
      TextView materialNameProgress = ViewBindings.findChildViewById(rootView, id);
      if (materialNameProgress == null) {
        break missingId;
      }

      id = R.id.material_progress_bar;
      ProgressBar materialProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (materialProgressBar == null) {
        break missingId;
      }

      id = R.id.material_weight_text;
      TextView materialWeightText = ViewBindings.findChildViewById(rootView, id);
      if (materialWeightText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws a ClassCastException here.
      return new ItemMaterialProgressBinding((LinearLayout) rootView, materialEarningsText,
          materialNameProgress, materialProgressBar, materialWeightText);
    }
    // Converts the ID into its resource name, so the failure message is readable rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
