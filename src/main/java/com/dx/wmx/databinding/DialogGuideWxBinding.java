/*
 * Gives typed access to this dialog layout's root, its next text view and its ViewPager2. inflate
 * creates the tree and passes it to bind, which returns a binding only when both ids are found;
 * otherwise it throws and names the first absent one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.midebex.pretty.R;

/**
 * Views of dialog_guide_wx (GuideWXDialog): the guide pager and its next button.
 */
public final class DialogGuideWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogGuideWxBinding(@NonNull LinearLayout rootView, @NonNull TextView nextButton,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideWxBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching is done by hand below, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_guide_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideWxBinding bind(@NonNull View rootView) {
    // The first missing view ends the search; id then names it in the message.
    int id;
    missingId: {
      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // If the view_pager id is on a view that is not a ViewPager2, this assignment throws
      // ClassCastException.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DialogGuideWxBinding((LinearLayout) rootView, nextButton, viewPager);
    }
    // A layout lacking both views reports next_button, the first id searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
