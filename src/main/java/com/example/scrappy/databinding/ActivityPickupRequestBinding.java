/*
 * Wraps the activity_pickup_request layout, whose root is a ScrollView, with typed references to
 * the 12 views that bind finds by id, among them two EditText fields, a Spinner, a RecyclerView,
 * two ImageViews and three Buttons. Both inflate overloads expand the layout and feed its root to
 * bind. bind builds a binding only when all 12 lookups succeed and throws otherwise, so every
 * public field of a returned binding is non-null. The fields are final and fixed at construction.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;

public final class ActivityPickupRequestBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind fills it by casting its argument to ScrollView,
   * so the layout must have a ScrollView at its root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button dateTimeBtn;

  @NonNull
  public final TextView earningsText;

  @NonNull
  public final Button imagePickerBtn;

  @NonNull
  public final LinearLayout locationSection;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final Spinner materialSpinner;

  @NonNull
  public final ImageView moreOptionsButton;

  @NonNull
  public final EditText notesEditText;

  @NonNull
  public final RecyclerView selectedImagesRecyclerView;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final EditText weightEditText;

  /**
   * Private, so instances come only from bind, which passes it non-null views; the constructor
   * only stores them.
   */
  private ActivityPickupRequestBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
      @NonNull Button dateTimeBtn, @NonNull TextView earningsText, @NonNull Button imagePickerBtn,
      @NonNull LinearLayout locationSection, @NonNull TextView locationText,
      @NonNull Spinner materialSpinner, @NonNull ImageView moreOptionsButton,
      @NonNull EditText notesEditText, @NonNull RecyclerView selectedImagesRecyclerView,
      @NonNull Button submitBtn, @NonNull EditText weightEditText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dateTimeBtn = dateTimeBtn;
    this.earningsText = earningsText;
    this.imagePickerBtn = imagePickerBtn;
    this.locationSection = locationSection;
    this.locationText = locationText;
    this.materialSpinner = materialSpinner;
    this.moreOptionsButton = moreOptionsButton;
    this.notesEditText = notesEditText;
    this.selectedImagesRecyclerView = selectedImagesRecyclerView;
    this.submitBtn = submitBtn;
    this.weightEditText = weightEditText;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ScrollView, so callers can use scroll
   * methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching; without a parent the inflater has no parent from which to
   * build the root's layout parameters.
   */
  @NonNull
  public static ActivityPickupRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickupRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout parameters but attachToRoot false, so the returned view is the
    // layout's root, not parent; attaching, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_pickup_request, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView or the cast in the constructor call throws ClassCastException.
   * Because findChildViewById is generic, a view that exists under an id but has a different
   * class, such as a TextView under submit_btn, fails with ClassCastException at its assignment,
   * not with the missing-view message.
   */
  @NonNull
  public static ActivityPickupRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if back_button is found but date_time_btn is not, the break leaves id at
      // R.id.date_time_btn and the exception names that entry; when several are missing, only the
      // earliest in this order is reported.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.date_time_btn;
      Button dateTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeBtn == null) {
        break missingId;
      }

      id = R.id.earnings_text;
      TextView earningsText = ViewBindings.findChildViewById(rootView, id);
      if (earningsText == null) {
        break missingId;
      }

      id = R.id.image_picker_btn;
      Button imagePickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerBtn == null) {
        break missingId;
      }

      id = R.id.location_section;
      LinearLayout locationSection = ViewBindings.findChildViewById(rootView, id);
      if (locationSection == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.material_spinner;
      Spinner materialSpinner = ViewBindings.findChildViewById(rootView, id);
      if (materialSpinner == null) {
        break missingId;
      }

      id = R.id.more_options_button;
      ImageView moreOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsButton == null) {
        break missingId;
      }

      id = R.id.notes_edit_text;
      EditText notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.selected_images_recycler_view;
      RecyclerView selectedImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.weight_edit_text;
      EditText weightEditText = ViewBindings.findChildViewById(rootView, id);
      if (weightEditText == null) {
        break missingId;
      }

      // Reached only after all 12 checks passed, so every argument matches the constructor's
      // @NonNull contract.
      return new ActivityPickupRequestBinding((ScrollView) rootView, backButton, dateTimeBtn,
          earningsText, imagePickerBtn, locationSection, locationText, materialSpinner,
          moreOptionsButton, notesEditText, selectedImagesRecyclerView, submitBtn, weightEditText);
    }
    // getResourceName gives the package-qualified name of the failing id, making the message
    // readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
