/*
 * Gives typed access to the shared dialog layout's root and its seven child views. inflate creates
 * the view tree and hands it to bind. bind looks each id up in alphabetical order and builds the
 * binding only when all seven exist; the first absent one stops it with a NullPointerException
 * that names it.
 */
package com.dx.wmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midebex.pretty.R;

/**
 * Views of dialog_common (CommonDialog, ConfirmDialog, UpdateDialog): texts and two buttons,
 * each button a frame around its label.
 */
public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cancelButton;

  @NonNull
  public final TextView cancelLabel;

  @NonNull
  public final FrameLayout confirmButton;

  @NonNull
  public final TextView confirmLabel;

  @NonNull
  public final TextView contentLabel;

  @NonNull
  public final TextView tipLabel;

  @NonNull
  public final TextView titleLabel;

  private DialogCommonBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cancelButton,
      @NonNull TextView cancelLabel, @NonNull FrameLayout confirmButton,
      @NonNull TextView confirmLabel, @NonNull TextView contentLabel, @NonNull TextView tipLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelLabel = cancelLabel;
    this.confirmButton = confirmButton;
    this.confirmLabel = confirmLabel;
    this.contentLabel = contentLabel;
    this.tipLabel = tipLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the root gets the parent's layout params but
    // is added by addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind never returns null, and every field of its result is set to a found view.
   */
  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // The first missing view ends the search; id then names it in the message.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // The assignment sets the lookup's type, so a view of another class under this id throws
      // ClassCastException instead of returning null.
      FrameLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancel_label;
      TextView cancelLabel = ViewBindings.findChildViewById(rootView, id);
      if (cancelLabel == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      FrameLayout confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirm_label;
      TextView confirmLabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmLabel == null) {
        break missingId;
      }

      id = R.id.content_label;
      TextView contentLabel = ViewBindings.findChildViewById(rootView, id);
      if (contentLabel == null) {
        break missingId;
      }

      id = R.id.tip_label;
      TextView tipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipLabel == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // This cast succeeds only if the root is a LinearLayout.
      return new DialogCommonBinding((LinearLayout) rootView, cancelButton, cancelLabel,
          confirmButton, confirmLabel, contentLabel, tipLabel, titleLabel);
    }
    // Example: if content_label is absent, the four earlier lookups succeeded and id still holds
    // R.id.content_label, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
