/*
 * Gives one guide step row typed access to its number and text views. It can be inflated on its
 * own, or bound to an included row as the guide page does. bind looks up the two views below the
 * given root and builds the instance, or throws naming the first missing id.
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
 * Views of item_guide_wx_step: a step number and its text.
 */
public final class ItemGuideWxStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stepNumber;

  @NonNull
  public final TextView stepText;

  private ItemGuideWxStepBinding(@NonNull LinearLayout rootView, @NonNull TextView stepNumber,
      @NonNull TextView stepText) {
    this.rootView = rootView;
    this.stepNumber = stepNumber;
    this.stepText = stepText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideWxStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideWxStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams. The explicit addView below runs when attachToParent is
    // true and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_guide_wx_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideWxStepBinding bind(@NonNull View rootView) {
    // The first missing view ends the search; id then names it in the message.
    int id;
    missingId: {
      id = R.id.step_number;
      TextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      id = R.id.step_text;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      // The root handed in, for example an include's root from the guide page, must be a
      // LinearLayout for this cast.
      return new ItemGuideWxStepBinding((LinearLayout) rootView, stepNumber, stepText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
