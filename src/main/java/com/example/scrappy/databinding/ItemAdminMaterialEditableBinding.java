/*
 * Holds direct references to the views of the item_admin_material_editable layout so callers avoid
 * repeated ID lookups: a card with three text inputs, one status label and three buttons. Both
 * inflate overloads create the view tree and hand its root to bind, which finds each required
 * child by ID and either builds the binding or throws. Every public view field is final and
 * non-null once bind returns, so the object never changes after construction.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemAdminMaterialEditableBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot with its concrete card
   * type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final EditText materialNameBnEditText;

  @NonNull
  public final EditText materialNameEditText;

  @NonNull
  public final EditText materialRateEditText;

  @NonNull
  public final TextView materialStatusText;

  @NonNull
  public final Button toggleAvailabilityButton;

  @NonNull
  public final Button updateButton;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private ItemAdminMaterialEditableBinding(@NonNull MaterialCardView rootView,
      @NonNull Button deleteButton, @NonNull EditText materialNameBnEditText,
      @NonNull EditText materialNameEditText, @NonNull EditText materialRateEditText,
      @NonNull TextView materialStatusText, @NonNull Button toggleAvailabilityButton,
      @NonNull Button updateButton) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.materialNameBnEditText = materialNameBnEditText;
    this.materialNameEditText = materialNameEditText;
    this.materialRateEditText = materialRateEditText;
    this.materialStatusText = materialStatusText;
    this.toggleAvailabilityButton = toggleAvailabilityButton;
    this.updateButton = updateButton;
  }

  /**
   * Narrows the ViewBinding return type, so callers get a MaterialCardView without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ItemAdminMaterialEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdminMaterialEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, yet parent is still passed so the inflater can build
    // layout params that suit it. Attaching is done separately below so that the view handed to
    // bind is the layout's own root; with attachToRoot true, inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.item_admin_material_editable, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdminMaterialEditableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id holding
    // the first view that could not be found, and later views are never searched. For example, if
    // delete_button is found but material_name_bn_edit_text is not, the exception names
    // material_name_bn_edit_text. A view found with the wrong widget type fails with a
    // ClassCastException at its assignment instead.
    missingId: {
      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.material_name_bn_edit_text;
      EditText materialNameBnEditText = ViewBindings.findChildViewById(rootView, id);
      if (materialNameBnEditText == null) {
        break missingId;
      }

      id = R.id.material_name_edit_text;
      EditText materialNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (materialNameEditText == null) {
        break missingId;
      }

      id = R.id.material_rate_edit_text;
      EditText materialRateEditText = ViewBindings.findChildViewById(rootView, id);
      if (materialRateEditText == null) {
        break missingId;
      }

      id = R.id.material_status_text;
      TextView materialStatusText = ViewBindings.findChildViewById(rootView, id);
      if (materialStatusText == null) {
        break missingId;
      }

      id = R.id.toggle_availability_button;
      Button toggleAvailabilityButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleAvailabilityButton == null) {
        break missingId;
      }

      id = R.id.update_button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws a ClassCastException if the
      // root view is not a MaterialCardView.
      return new ItemAdminMaterialEditableBinding((MaterialCardView) rootView, deleteButton,
          materialNameBnEditText, materialNameEditText, materialRateEditText,
          materialStatusText, toggleAvailabilityButton, updateButton);
    }
    // Turns the numeric ID left by the break into its full resource name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
