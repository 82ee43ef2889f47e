/*
 * Binds the item_payment layout: an androidx CardView holding five text views and two buttons.
 * inflate builds the tree and calls bind, which looks up each of the seven children by ID in a
 * fixed order, breaking out at the first miss and throwing with that view's resource name. Callers
 * receive final, non-null references and fill or wire the views themselves.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;

public final class ItemPaymentBinding implements ViewBinding {
  /**
   * The root type is the androidx CardView, not the Material card used by other bindings here, so
   * a layout whose root is a different card class fails the cast in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final Button approveBtn;

  @NonNull
  public final TextView methodText;

  @NonNull
  public final Button rejectBtn;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView userText;

  @NonNull
  public final TextView walletNumberText;

  private ItemPaymentBinding(@NonNull CardView rootView, @NonNull TextView amountText,
      @NonNull Button approveBtn, @NonNull TextView methodText, @NonNull Button rejectBtn,
      @NonNull TextView statusText, @NonNull TextView userText,
      @NonNull TextView walletNumberText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.approveBtn = approveBtn;
    this.methodText = methodText;
    this.rejectBtn = rejectBtn;
    this.statusText = statusText;
    this.userText = userText;
    this.walletNumberText = walletNumberText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached and then attached with addView only when attachToParent is true,
   * so bind always receives the layout's own root; attachToParent true with a null parent throws.
   */
  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seven lookups run in the order listed, and each sets id first, so a break reports the
    // earliest missing view. For example, with approve_btn absent, the message names approve_btn
    // and the five views after it are never searched.
    missingId: {
      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.approve_btn;
      Button approveBtn = ViewBindings.findChildViewById(rootView, id);
      if (approveBtn == null) {
        break missingId;
      }

      id = R.id.method_text;
      TextView methodText = ViewBindings.findChildViewById(rootView, id);
      if (methodText == null) {
        break missingId;
      }

      id = R.id.reject_btn;
      Button rejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (rejectBtn == null) {
        break missingId;
      }

      // status_text is also looked up by ItemPickupBinding; each search is limited to its own root
      // view, so the shared ID never mixes views between the two layouts.
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.user_text;
      TextView userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      id = R.id.wallet_number_text;
      TextView walletNumberText = ViewBindings.findChildViewById(rootView, id);
      if (walletNumberText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the root view is an androidx CardView.
      return new ItemPaymentBinding((CardView) rootView, amountText, approveBtn, methodText,
          rejectBtn, statusText, userText, walletNumberText);
    }
    // Names the missing view by resource name rather than raw ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
