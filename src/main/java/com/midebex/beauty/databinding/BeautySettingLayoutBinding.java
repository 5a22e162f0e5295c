/*
 * Binds the beauty_setting_layout tree, a ConstraintLayout holding a level bar, an edit field,
 * text views, a RecyclerView and a card, to seventeen typed fields. inflate creates the tree and
 * calls bind. bind fetches each child by id in a fixed order and builds the holder only once every
 * lookup succeeds. Three fields carry names that differ from the ids they are read from: line,
 * text and view. If a child is absent, a NullPointerException names the first missing id.
 */
package com.midebex.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.ui.widget.BeautyRenderLevelBar;

import com.midebex.pretty.R;

public final class BeautySettingLayoutBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * A custom widget type from another package, found by id like the platform views.
   */
  @NonNull public final BeautyRenderLevelBar barPannel;

  @NonNull public final ConstraintLayout clLevelContent;

  @NonNull public final View clLevelContentBg;

  @NonNull public final AppCompatImageView ivCenterSuspension;

  @NonNull public final EditText ivLevelEdit;

  @NonNull public final AppCompatImageView ivLevelSwitch;

  /**
   * Filled from the view with id divider, not an id named line.
   */
  @NonNull public final View line;

  @NonNull public final RecyclerView rlShapeOptions;

  /**
   * Found by id under the root, so it is a descendant and not the top ConstraintLayout.
   */
  @NonNull public final LinearLayout rootLayout;

  /**
   * Filled from the view with id tvText.
   */
  @NonNull public final AppCompatTextView text;

  @NonNull public final AppCompatTextView tvLevel;

  /**
   * Declared as an image view despite the tv prefix; bind's lookup returns it with this type.
   */
  @NonNull public final AppCompatImageView tvLevelAdd;

  @NonNull public final AppCompatTextView tvLevelBig2;

  @NonNull public final AppCompatTextView tvLevelSmall;

  /**
   * Filled from the CardView with id cardView.
   */
  @NonNull public final CardView view;

  @NonNull public final AppCompatTextView tvIncludeTitle;

  @NonNull public final AppCompatImageView viewTopLeft;

  /**
   * Takes the root plus all seventeen children in the order bind passes them; keep the two lists
   * aligned when adding a view.
   */
  private BeautySettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BeautyRenderLevelBar barPannel, @NonNull ConstraintLayout clLevelContent,
      @NonNull View clLevelContentBg, @NonNull AppCompatImageView ivCenterSuspension,
      @NonNull EditText ivLevelEdit, @NonNull AppCompatImageView ivLevelSwitch, @NonNull View line,
      @NonNull RecyclerView rlShapeOptions, @NonNull LinearLayout rootLayout,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView tvLevel,
      @NonNull AppCompatImageView tvLevelAdd, @NonNull AppCompatTextView tvLevelBig2,
      @NonNull AppCompatTextView tvLevelSmall, @NonNull CardView view,
      @NonNull AppCompatTextView tvIncludeTitle, @NonNull AppCompatImageView viewTopLeft) {
    this.rootView = rootView;
    this.barPannel = barPannel;
    this.clLevelContent = clLevelContent;
    this.clLevelContentBg = clLevelContentBg;
    this.ivCenterSuspension = ivCenterSuspension;
    this.ivLevelEdit = ivLevelEdit;
    this.ivLevelSwitch = ivLevelSwitch;
    this.line = line;
    this.rlShapeOptions = rlShapeOptions;
    this.rootLayout = rootLayout;
    this.text = text;
    this.tvLevel = tvLevel;
    this.tvLevelAdd = tvLevelAdd;
    this.tvLevelBig2 = tvLevelBig2;
    this.tvLevelSmall = tvLevelSmall;
    this.view = view;
    this.tvIncludeTitle = tvIncludeTitle;
    this.viewTopLeft = viewTopLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeautySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true the addView below does it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.beauty_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautySettingLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Each step first records the id, so when a lookup yields null the break leaves the id of
      // that view for the error message.
      id = R.id.barPannel;
      BeautyRenderLevelBar barPannel = ViewBindings.findChildViewById(rootView, id);
      if (barPannel == null) {
        break missingId;
      }

      id = R.id.clLevelContent;
      ConstraintLayout clLevelContent = ViewBindings.findChildViewById(rootView, id);
      if (clLevelContent == null) {
        break missingId;
      }

      id = R.id.clLevelContentBg;
      View clLevelContentBg = ViewBindings.findChildViewById(rootView, id);
      if (clLevelContentBg == null) {
        break missingId;
      }

      id = R.id.ivCenterSuspension;
      AppCompatImageView ivCenterSuspension = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterSuspension == null) {
        break missingId;
      }

      id = R.id.ivLevelEdit;
      EditText ivLevelEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelEdit == null) {
        break missingId;
      }

      id = R.id.ivLevelSwitch;
      AppCompatImageView ivLevelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelSwitch == null) {
        break missingId;
      }

      // The id searched here is divider, so a layout without a divider view fails even if it has a
      // view named line.
      id = R.id.divider;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rlShapeOptions;
      RecyclerView rlShapeOptions = ViewBindings.findChildViewById(rootView, id);
      if (rlShapeOptions == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Looks for tvText, not text; the message on failure names tvText.
      id = R.id.tvText;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLevelAdd;
      AppCompatImageView tvLevelAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelAdd == null) {
        break missingId;
      }

      id = R.id.tvLevelBig2;
      AppCompatTextView tvLevelBig2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelBig2 == null) {
        break missingId;
      }

      id = R.id.tvLevelSmall;
      AppCompatTextView tvLevelSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelSmall == null) {
        break missingId;
      }

      // Looks for cardView; the result goes into the field named view.
      id = R.id.cardView;
      CardView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.tvIncludeTitle;
      AppCompatTextView tvIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncludeTitle == null) {
        break missingId;
      }

      id = R.id.viewTopLeft;
      AppCompatImageView viewTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLeft == null) {
        break missingId;
      }

      // Casting the argument to ConstraintLayout throws ClassCastException when bind is handed a
      // different top view.
      return new BeautySettingLayoutBinding((ConstraintLayout) rootView, barPannel,
          clLevelContent, clLevelContentBg, ivCenterSuspension, ivLevelEdit, ivLevelSwitch, line,
          rlShapeOptions, rootLayout, text, tvLevel, tvLevelAdd, tvLevelBig2, tvLevelSmall, view,
          tvIncludeTitle, viewTopLeft);
    }
    // Converts the recorded id to its resource name so the exception identifies the layout element
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
