/*
 * Gives a guide page typed access to its header, page text, verify tip and two step rows. For each
 * step row, bind finds the included root by its id and hands it to ItemGuideWxStepBinding.bind. A
 * missing step number or step text inside an include therefore throws from that nested bind,
 * naming the inner id. The private constructor is called only after all five lookups succeed.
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
 * Views of one guide page (item_dialog_guide_wx); firstStep and secondStep bind the two
 * included item_guide_wx_step layouts.
 */
public final class ItemDialogGuideWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view. Reach the row's views through firstStep.stepNumber and
   * firstStep.stepText, and its root through firstStep.getRoot().
   */
  @NonNull
  public final ItemGuideWxStepBinding firstStep;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final TextView pageText;

  @NonNull
  public final ItemGuideWxStepBinding secondStep;

  @NonNull
  public final TextView verifyTipView;

  private ItemDialogGuideWxBinding(@NonNull LinearLayout rootView,
      @NonNull ItemGuideWxStepBinding firstStep, @NonNull TextView headerView,
      @NonNull TextView pageText, @NonNull ItemGuideWxStepBinding secondStep,
      @NonNull TextView verifyTipView) {
    this.rootView = rootView;
    this.firstStep = firstStep;
    this.headerView = headerView;
    this.pageText = pageText;
    this.secondStep = secondStep;
    this.verifyTipView = verifyTipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogGuideWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogGuideWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams. The root is attached by hand below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_guide_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogGuideWxBinding bind(@NonNull View rootView) {
    // The first missing view ends the search; id then names it in the message.
    int id;
    missingId: {
      id = R.id.first_step;
      // Found as a plain View because it is an include's root; the typed views come from the
      // nested bind below.
      View firstStep = ViewBindings.findChildViewById(rootView, id);
      if (firstStep == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a fault inside the first include is reported even if
      // later views are also missing.
      ItemGuideWxStepBinding binding_firstStep = ItemGuideWxStepBinding.bind(firstStep);

      id = R.id.header_view;
      TextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.page_text;
      TextView pageText = ViewBindings.findChildViewById(rootView, id);
      if (pageText == null) {
        break missingId;
      }

      id = R.id.second_step;
      View secondStep = ViewBindings.findChildViewById(rootView, id);
      if (secondStep == null) {
        break missingId;
      }
      ItemGuideWxStepBinding binding_secondStep = ItemGuideWxStepBinding.bind(secondStep);

      id = R.id.verify_tip_view;
      TextView verifyTipView = ViewBindings.findChildViewById(rootView, id);
      if (verifyTipView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemDialogGuideWxBinding((LinearLayout) rootView, binding_firstStep, headerView,
          pageText, binding_secondStep, verifyTipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
