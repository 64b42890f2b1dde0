/*
 * Looks up the card form's button and its four input fields by id under a LinearLayout root and
 * exposes them as final fields. bind is the only way in: the lookups run one after another inside
 * the missingId block. The first view that is absent breaks out with id still set to its resource,
 * and that id then names it in the thrown NullPointerException.
 */
package com.torronix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.R;
import com.torronix.creditcardutil.CreditCardEditText;
import com.torronix.creditcardutil.ExpiryDateEditText;

/**
 * View binding for card_dialog, the card form of the wallet top up.
 */
public final class CardDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditText etCardHolder;

  @NonNull
  public final CreditCardEditText etCardNumber;

  @NonNull
  public final EditText etCvv;

  @NonNull
  public final ExpiryDateEditText etExpiry;

  private CardDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btn,
      @NonNull EditText etCardHolder,
      @NonNull CreditCardEditText etCardNumber,
      @NonNull EditText etCvv,
      @NonNull ExpiryDateEditText etExpiry) {
    this.rootView = rootView;
    this.btn = btn;
    this.etCardHolder = etCardHolder;
    this.etCardNumber = etCardNumber;
    this.etCvv = etCvv;
    this.etExpiry = etExpiry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.etCardHolder;
      EditText etCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (etCardHolder == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      // findChildViewById returns the match typed as the declared field, so etCardNumber must be a
      // CreditCardEditText in the layout or the assignment fails with ClassCastException.
      CreditCardEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etCvv;
      EditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.etExpiry;
      ExpiryDateEditText etExpiry = ViewBindings.findChildViewById(rootView, id);
      if (etExpiry == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CardDialogBinding((LinearLayout) rootView, btn, etCardHolder, etCardNumber, etCvv, etExpiry);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
