/*
 * Exposes the views of the permission manager layout, a LinearLayout root with eleven required
 * children, as typed final fields. The inflate overloads create the tree from the layout resource,
 * attach it to a parent only on request, and pass the root to bind. bind finds each child by id in
 * a set order, building the binding only when all are present, and otherwise throws with the
 * resource name of the first child it could not find.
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

import com.dx.wmx.view.ShadowContainer;
import com.dx.wmx.widget.PermissionSetView;
import com.midebex.pretty.R;

public final class ActivityPermissionManagerLayoutBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts its argument to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  /**
   * Seven fields share the PermissionSetView type and differ only by the id each is found under,
   * so swapping two ids in the layout swaps the fields without any error.
   */
  @NonNull
  public final PermissionSetView psvBattery;

  @NonNull
  public final PermissionSetView psvCamera;

  @NonNull
  public final PermissionSetView psvFloat;

  @NonNull
  public final PermissionSetView psvPhone;

  @NonNull
  public final PermissionSetView psvSelfStart;

  @NonNull
  public final PermissionSetView psvStorage;

  @NonNull
  public final PermissionSetView psvSysMsg;

  @NonNull
  public final ShadowContainer scPermissionTutorials;

  /**
   * Typed as plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View topBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityPermissionManagerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageBack, @NonNull PermissionSetView psvBattery,
      @NonNull PermissionSetView psvCamera, @NonNull PermissionSetView psvFloat,
      @NonNull PermissionSetView psvPhone, @NonNull PermissionSetView psvSelfStart,
      @NonNull PermissionSetView psvStorage, @NonNull PermissionSetView psvSysMsg,
      @NonNull ShadowContainer scPermissionTutorials, @NonNull View topBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.psvBattery = psvBattery;
    this.psvCamera = psvCamera;
    this.psvFloat = psvFloat;
    this.psvPhone = psvPhone;
    this.psvSelfStart = psvSelfStart;
    this.psvStorage = psvStorage;
    this.psvSysMsg = psvSysMsg;
    this.scPermissionTutorials = scPermissionTutorials;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned for bind; adding to the parent is
    // done just below when asked.
    View root = inflater.inflate(R.layout.activity_permission_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionManagerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Setting id before each search means a break leaves the failing id in place for the message
    // below.
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.psv_battery;
      PermissionSetView psvBattery = ViewBindings.findChildViewById(rootView, id);
      if (psvBattery == null) {
        break missingId;
      }

      id = R.id.psv_camera;
      PermissionSetView psvCamera = ViewBindings.findChildViewById(rootView, id);
      if (psvCamera == null) {
        break missingId;
      }

      id = R.id.psv_float;
      PermissionSetView psvFloat = ViewBindings.findChildViewById(rootView, id);
      if (psvFloat == null) {
        break missingId;
      }

      id = R.id.psv_phone;
      PermissionSetView psvPhone = ViewBindings.findChildViewById(rootView, id);
      if (psvPhone == null) {
        break missingId;
      }

      id = R.id.psv_self_start;
      PermissionSetView psvSelfStart = ViewBindings.findChildViewById(rootView, id);
      if (psvSelfStart == null) {
        break missingId;
      }

      id = R.id.psv_storage;
      PermissionSetView psvStorage = ViewBindings.findChildViewById(rootView, id);
      if (psvStorage == null) {
        break missingId;
      }

      id = R.id.psv_sys_msg;
      PermissionSetView psvSysMsg = ViewBindings.findChildViewById(rootView, id);
      if (psvSysMsg == null) {
        break missingId;
      }

      id = R.id.sc_permission_tutorials;
      ShadowContainer scPermissionTutorials = ViewBindings.findChildViewById(rootView, id);
      if (scPermissionTutorials == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have found a view; the LinearLayout cast on the root
      // happens only at this point.
      return new ActivityPermissionManagerLayoutBinding((LinearLayout) rootView, imageBack,
          psvBattery, psvCamera, psvFloat, psvPhone, psvSelfStart, psvStorage, psvSysMsg,
          scPermissionTutorials, topBar, tvTitle);
    }
    // The numeric id becomes its full resource name here. If, say, every view up to psv_storage
    // exists but psv_sys_msg does not, the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
