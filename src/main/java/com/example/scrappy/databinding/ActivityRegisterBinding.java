/*
 * Holds typed references to the views of the registration screen: name, username, email, phone,
 * password and confirm-password inputs, the register button, the login and title text, and two
 * images. A caller gets an instance in one of two ways. One is from inflate, which builds the
 * layout and hands its root to bind. The other is from bind directly, on a view tree the caller
 * already has. bind resolves each required view by id and either returns a holder whose fields are
 * all set and final, or throws naming the first id it could not find. getRoot returns the bound
 * tree, which a caller can show or attach.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText confirmPasswordEditText;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final ImageView fullScreenBackground;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView registerTitle;

  @NonNull
  public final EditText usernameEditText;

  /**
   * Private, so bind is the only place instances are made, and bind calls this only once every
   * view has been found; no field is ever null.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText confirmPasswordEditText, @NonNull EditText emailEditText,
      @NonNull ImageView fullScreenBackground, @NonNull TextView loginTextView,
      @NonNull ImageView logoImageView, @NonNull EditText nameEditText,
      @NonNull EditText passwordEditText, @NonNull EditText phoneEditText,
      @NonNull Button registerButton, @NonNull TextView registerTitle,
      @NonNull EditText usernameEditText) {
    this.rootView = rootView;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.emailEditText = emailEditText;
    this.fullScreenBackground = fullScreenBackground;
    this.loginTextView = loginTextView;
    this.logoImageView = logoImageView;
    this.nameEditText = nameEditText;
    this.passwordEditText = passwordEditText;
    this.phoneEditText = phoneEditText;
    this.registerButton = registerButton;
    this.registerTitle = registerTitle;
    this.usernameEditText = usernameEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. That way the
    // returned view is the layout's own root rather than the parent, which bind needs so it can
    // cast it.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A true flag with a null parent fails at addView, so callers that want attaching must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Lookups run in a fixed order; the first null breaks out of the block and skips the
    // constructor, so later views are not searched.
    missingId: {
      id = R.id.confirm_password_edit_text;
      EditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.full_screen_background;
      ImageView fullScreenBackground = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenBackground == null) {
        break missingId;
      }

      id = R.id.login_text_view;
      TextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.register_title;
      TextView registerTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      EditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout; any other root throws
      // ClassCastException here, even when every view exists.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, confirmPasswordEditText,
          emailEditText, fullScreenBackground, loginTextView, logoImageView, nameEditText,
          passwordEditText, phoneEditText, registerButton, registerTitle, usernameEditText);
    }
    // Example: if only email_edit_text is absent, the confirm-password lookup succeeds, the email
    // lookup returns null, and the message ends with that entry's full resource name, of the form
    // package:id/email_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
