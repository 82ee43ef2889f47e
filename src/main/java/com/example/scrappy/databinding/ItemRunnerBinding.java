/*
 * Binds the item_runner layout: a RelativeLayout root with an ImageButton, a RadioButton and three
 * text views. inflate builds the view tree and calls bind, which finds the five children by ID in
 * a fixed order and throws at the first absent one, naming it. The binding holds only final
 * references; click handling and checked state are left to callers.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;

public final class ItemRunnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton callRunnerButton;

  @NonNull
  public final TextView runnerDistanceText;

  @NonNull
  public final TextView runnerNameText;

  @NonNull
  public final TextView runnerPickupCountText;

  @NonNull
  public final RadioButton runnerRadioButton;

  /**
   * Takes views already checked by bind; the constructor stores them without further checks.
   */
  private ItemRunnerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton callRunnerButton, @NonNull TextView runnerDistanceText,
      @NonNull TextView runnerNameText, @NonNull TextView runnerPickupCountText,
      @NonNull RadioButton runnerRadioButton) {
    this.rootView = rootView;
    this.callRunnerButton = callRunnerButton;
    this.runnerDistanceText = runnerDistanceText;
    this.runnerNameText = runnerNameText;
    this.runnerPickupCountText = runnerPickupCountText;
    this.runnerRadioButton = runnerRadioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRunnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so bind gets the layout's own root, then attaches with addView only if
   * asked, which needs parent to be non-null.
   */
  @NonNull
  public static ItemRunnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_runner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out with id still holding the sought ID. If runner_distance_text is
    // missing, the exception names it, and the name, pickup count and radio button are never
    // searched.
    missingId: {
      id = R.id.call_runner_button;
      ImageButton callRunnerButton = ViewBindings.findChildViewById(rootView, id);
      if (callRunnerButton == null) {
        break missingId;
      }

      id = R.id.runner_distance_text;
      TextView runnerDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (runnerDistanceText == null) {
        break missingId;
      }

      id = R.id.runner_name_text;
      TextView runnerNameText = ViewBindings.findChildViewById(rootView, id);
      if (runnerNameText == null) {
        break missingId;
      }

      id = R.id.runner_pickup_count_text;
      TextView runnerPickupCountText = ViewBindings.findChildViewById(rootView, id);
      if (runnerPickupCountText == null) {
        break missingId;
      }

      id = R.id.runner_radio_button;
      RadioButton runnerRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (runnerRadioButton == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and otherwise throws a
      // ClassCastException.
      return new ItemRunnerBinding((RelativeLayout) rootView, callRunnerButton,
          runnerDistanceText, runnerNameText, runnerPickupCountText, runnerRadioButton);
    }
    // Turns the failed ID into its resource name for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
