/*
 * Gives typed access to the login dialog layout's root and sixteen child views: text views, an
 * image view, three linear layouts and two CommonItemView inputs. inflate creates the tree and
 * hands it to bind. bind looks the ids up in alphabetical order and builds the binding only when
 * all sixteen are present. The first absent id stops the search and is named in a
 * NullPointerException, so a layout edit that drops or renames any of these views fails at bind
 * time.
 */
package com.dx.wmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dx.wmx.widget.CommonItemView;
import com.midebex.pretty.R;

/**
 * Views of dialog_login (LoginDialog). phoneInput and codeInput are editable CommonItemViews.
 */
public final class DialogLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView agreeCheck;

  @NonNull
  public final TextView agreeTip;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final CommonItemView codeInput;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView forgetButton;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView localPhoneHint;

  @NonNull
  public final LinearLayout localPhoneLayout;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final LinearLayout loginOnlyLayout;

  @NonNull
  public final CommonItemView phoneInput;

  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleText;

  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView agreeCheck,
      @NonNull TextView agreeTip, @NonNull TextView agreementText, @NonNull TextView closeButton,
      @NonNull CommonItemView codeInput, @NonNull TextView descText, @NonNull TextView forgetButton,
      @NonNull LinearLayout inputLayout, @NonNull TextView localPhoneHint,
      @NonNull LinearLayout localPhoneLayout, @NonNull TextView loginButton,
      @NonNull LinearLayout loginOnlyLayout, @NonNull CommonItemView phoneInput,
      @NonNull TextView sendCodeButton, @NonNull TextView submitButton,
      @NonNull TextView titleText) {
    // Each field is final and assigned only here, so a binding's views never change after bind.
    this.rootView = rootView;
    this.agreeCheck = agreeCheck;
    this.agreeTip = agreeTip;
    this.agreementText = agreementText;
    this.closeButton = closeButton;
    this.codeInput = codeInput;
    this.descText = descText;
    this.forgetButton = forgetButton;
    this.inputLayout = inputLayout;
    this.localPhoneHint = localPhoneHint;
    this.localPhoneLayout = localPhoneLayout;
    this.loginButton = loginButton;
    this.loginOnlyLayout = loginOnlyLayout;
    this.phoneInput = phoneInput;
    this.sendCodeButton = sendCodeButton;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attachToRoot stays false, and the manual addView below
    // means attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // The first missing view ends the search; id then names it in the message.
    int id;
    missingId: {
      id = R.id.agree_check;
      // findChildViewById searches the views below the root, so the root itself is not matched
      // against this id.
      ImageView agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.agree_tip;
      TextView agreeTip = ViewBindings.findChildViewById(rootView, id);
      if (agreeTip == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.code_input;
      // The assignment sets the lookup's type, so a code_input view that is not a CommonItemView
      // throws ClassCastException here instead of returning null.
      CommonItemView codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.forget_button;
      TextView forgetButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetButton == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.local_phone_hint;
      TextView localPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (localPhoneHint == null) {
        break missingId;
      }

      id = R.id.local_phone_layout;
      LinearLayout localPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (localPhoneLayout == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_only_layout;
      LinearLayout loginOnlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginOnlyLayout == null) {
        break missingId;
      }

      id = R.id.phone_input;
      // The same typing rule as for codeInput applies: phone_input must be a CommonItemView.
      CommonItemView phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.send_code_button;
      TextView sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // title_text is the last id searched, so reaching the return means all sixteen lookups
      // succeeded.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout, and the sixteen views are passed in the order of the
      // constructor's parameters.
      return new DialogLoginBinding((LinearLayout) rootView, agreeCheck, agreeTip, agreementText,
          closeButton, codeInput, descText, forgetButton, inputLayout, localPhoneHint,
          localPhoneLayout, loginButton, loginOnlyLayout, phoneInput, sendCodeButton, submitButton,
          titleText);
    }
    // Example: if agree_check through phone_input are found but send_code_button is absent, id
    // holds R.id.send_code_button and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
