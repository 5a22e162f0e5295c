/*
 * Wraps the inflated person-centre layout and holds direct references to its widgets, each found
 * once by id. The two inflate overloads build the view tree from
 * R.layout.activity_person_centre_layout and hand its root to bind. bind looks up all twenty-three
 * child views in a fixed order. It either returns a binding holding every one of them or throws,
 * naming the first id it could not find. The fields are final and set only through the private
 * constructor, so a caller gets either a complete binding or an exception, never a partly filled
 * one.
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
import com.dx.wmx.widget.PermissionSetView;
import com.midebex.pretty.R;

public final class ActivityPersonCentreLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonItemView civOneClickRepair;

  @NonNull
  public final CommonItemView civWallet;

  @NonNull
  public final ImageView commonHead;

  @NonNull
  public final ImageView iamgeBack;

  /**
   * Looked up under R.id.iv_copy, not under an id matching the field name.
   */
  @NonNull
  public final ImageView copy;

  /**
   * Looked up under R.id.iv_vip.
   */
  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final CommonItemView aboutUs;

  /**
   * Looked up under R.id.layout_concat.
   */
  @NonNull
  public final CommonItemView contact;

  @NonNull
  public final CommonItemView exitLogin;

  @NonNull
  public final CommonItemView permissionSet;

  @NonNull
  public final CommonItemView privacyAgreement;

  @NonNull
  public final CommonItemView question;

  @NonNull
  public final CommonItemView share;

  @NonNull
  public final CommonItemView termsOfService;

  @NonNull
  public final ImageView openVip;

  @NonNull
  public final PermissionSetView psvAddWxShort;

  @NonNull
  public final PermissionSetView psvSysMsg;

  /**
   * Looked up under R.id.sc_permission_tutorials.
   */
  @NonNull
  public final CommonItemView permissionTutorials;

  /**
   * Typed as plain View, so a caller needing a more specific type must cast it.
   */
  @NonNull
  public final View topBar;

  @NonNull
  public final TextView bindPhone;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vipDate;

  /**
   * Private, so bind is the only way to build an instance, and only after every argument has been
   * checked for null.
   */
  private ActivityPersonCentreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView civOneClickRepair, @NonNull CommonItemView civWallet,
      @NonNull ImageView commonHead, @NonNull ImageView iamgeBack,
      @NonNull ImageView copy, @NonNull ImageView vipIcon,
      @NonNull CommonItemView aboutUs, @NonNull CommonItemView contact,
      @NonNull CommonItemView exitLogin, @NonNull CommonItemView permissionSet,
      @NonNull CommonItemView privacyAgreement, @NonNull CommonItemView question,
      @NonNull CommonItemView share, @NonNull CommonItemView termsOfService,
      @NonNull ImageView openVip, @NonNull PermissionSetView psvAddWxShort,
      @NonNull PermissionSetView psvSysMsg, @NonNull CommonItemView permissionTutorials,
      @NonNull View topBar, @NonNull TextView bindPhone,
      @NonNull TextView name, @NonNull TextView title, @NonNull TextView vipDate) {
    this.rootView = rootView;
    this.civOneClickRepair = civOneClickRepair;
    this.civWallet = civWallet;
    this.commonHead = commonHead;
    this.iamgeBack = iamgeBack;
    this.copy = copy;
    this.vipIcon = vipIcon;
    this.aboutUs = aboutUs;
    this.contact = contact;
    this.exitLogin = exitLogin;
    this.permissionSet = permissionSet;
    this.privacyAgreement = privacyAgreement;
    this.question = question;
    this.share = share;
    this.termsOfService = termsOfService;
    this.openVip = openVip;
    this.psvAddWxShort = psvAddWxShort;
    this.psvSysMsg = psvSysMsg;
    this.permissionTutorials = permissionTutorials;
    this.topBar = topBar;
    this.bindPhone = bindPhone;
    this.name = name;
    this.title = title;
    this.vipDate = vipDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonCentreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonCentreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so that parent only supplies layout params; attaching is done by hand
    // below, which keeps the inflated root, not the parent, as what bind receives.
    View root = inflater.inflate(R.layout.activity_person_centre_layout, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonCentreLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the missing view's
    // id, skipping the return and falling through to the throw. Lookups run in field order, so
    // only the first missing view is reported: if both civ_wallet and tv_name are absent, the
    // message names civ_wallet.
    missingId: {
      id = R.id.civ_one_click_repair;
      CommonItemView civOneClickRepair = ViewBindings.findChildViewById(rootView, id);
      if (civOneClickRepair == null) {
        break missingId;
      }

      id = R.id.civ_wallet;
      CommonItemView civWallet = ViewBindings.findChildViewById(rootView, id);
      if (civWallet == null) {
        break missingId;
      }

      id = R.id.common_head;
      ImageView commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }

      id = R.id.iamge_back;
      ImageView iamgeBack = ViewBindings.findChildViewById(rootView, id);
      if (iamgeBack == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.layout_about_us;
      CommonItemView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.layout_concat;
      CommonItemView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.layout_exit_login;
      CommonItemView exitLogin = ViewBindings.findChildViewById(rootView, id);
      if (exitLogin == null) {
        break missingId;
      }

      id = R.id.layout_permission_set;
      CommonItemView permissionSet = ViewBindings.findChildViewById(rootView, id);
      if (permissionSet == null) {
        break missingId;
      }

      id = R.id.layout_privacy_agreement;
      CommonItemView privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.layout_question;
      CommonItemView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.layout_share;
      CommonItemView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.layout_terms_of_service;
      CommonItemView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.open_vip;
      ImageView openVip = ViewBindings.findChildViewById(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.psv_add_wx_short;
      PermissionSetView psvAddWxShort = ViewBindings.findChildViewById(rootView, id);
      if (psvAddWxShort == null) {
        break missingId;
      }

      id = R.id.psv_sys_msg;
      PermissionSetView psvSysMsg = ViewBindings.findChildViewById(rootView, id);
      if (psvSysMsg == null) {
        break missingId;
      }

      id = R.id.sc_permission_tutorials;
      CommonItemView permissionTutorials = ViewBindings.findChildViewById(rootView, id);
      if (permissionTutorials == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView bindPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindPhone == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_vip_date;
      TextView vipDate = ViewBindings.findChildViewById(rootView, id);
      if (vipDate == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; rootView must be a LinearLayout or
      // this cast throws ClassCastException.
      return new ActivityPersonCentreLayoutBinding((LinearLayout) rootView, civOneClickRepair,
          civWallet, commonHead, iamgeBack, copy, vipIcon, aboutUs, contact, exitLogin,
          permissionSet, privacyAgreement, question, share, termsOfService, openVip,
          psvAddWxShort, psvSysMsg, permissionTutorials, topBar, bindPhone, name, title,
          vipDate);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // identifies the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is ever returned with a null view, which keeps the @NonNull promise on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
