/*
 * Gives typed access to this dialog layout's root and its single close text view. inflate creates
 * the tree and hands it to bind, which either wraps both or throws if close_button is absent.
 */
package com.dx.wmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midebex.pretty.R;

/**
 * Views of dialog_grab (GrabDialog).
 */
public final class DialogGrabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  private DialogGrabBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGrabBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGrabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params and adding happens by hand, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_grab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGrabBinding bind(@NonNull View rootView) {
    // The first missing view ends the search; id then names it in the message.
    int id;
    missingId: {
      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other class throws ClassCastException.
      return new DialogGrabBinding((LinearLayout) rootView, closeButton);
    }
    // Only one id is searched, so a failure here always names close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
