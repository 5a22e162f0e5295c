/*
 * Wraps the LinearLayout root of layout_face_beauty_control and exposes eleven required views
 * below it. These are four CheckBoxCompat boxes, a CheckGroup, a DiscreteSeekBar, an inner
 * LinearLayout and four RecyclerViews. inflate creates the tree and always routes it through bind.
 * bind resolves every view by id, in the order the fields are declared, and only then builds the
 * binding. If any id is absent, bind throws instead, naming that id, so a returned binding always
 * has every field non-null.
 */
package com.midebex.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midebex.beauty.ui.CheckBoxCompat;
import com.midebex.beauty.ui.CheckGroup;
import com.midebex.beauty.ui.DiscreteSeekBar;

import com.midebex.pretty.R;

public final class LayoutFaceBeautyControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBoxCompat checkOne;

  @NonNull
  public final CheckBoxCompat checkTwo;

  @NonNull
  public final CheckGroup checkGroup;

  @NonNull
  public final CheckBoxCompat checkThree;

  @NonNull
  public final CheckBoxCompat checkFour;

  @NonNull
  public final DiscreteSeekBar seekBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final RecyclerView listThree;

  @NonNull
  public final RecyclerView listFour;

  private LayoutFaceBeautyControlBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBoxCompat checkOne, @NonNull CheckBoxCompat checkTwo,
      @NonNull CheckGroup checkGroup, @NonNull CheckBoxCompat checkThree,
      @NonNull CheckBoxCompat checkFour, @NonNull DiscreteSeekBar seekBar,
      @NonNull LinearLayout container, @NonNull RecyclerView listOne,
      @NonNull RecyclerView listTwo, @NonNull RecyclerView listThree,
      @NonNull RecyclerView listFour) {
    this.rootView = rootView;
    this.checkOne = checkOne;
    this.checkTwo = checkTwo;
    this.checkGroup = checkGroup;
    this.checkThree = checkThree;
    this.checkFour = checkFour;
    this.seekBar = seekBar;
    this.container = container;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.listThree = listThree;
    this.listFour = listFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaceBeautyControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without layout parameters derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaceBeautyControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the inflated root, which bind expects, while parent
    // still supplies layout parameters; the separate addView means a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_face_beauty_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaceBeautyControlBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null the break leaves it
    // pointing at that missing view. For example, a layout lacking seek_bar passes the four
    // checkbox and check_group lookups, then fails here with seek_bar named.
    missingId: {
      id = R.id.check_one;
      CheckBoxCompat checkOne = ViewBindings.findChildViewById(rootView, id);
      if (checkOne == null) {
        break missingId;
      }

      id = R.id.check_two;
      CheckBoxCompat checkTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkTwo == null) {
        break missingId;
      }

      // check_group is looked up between check_two and check_three, matching the order of the
      // fields.
      id = R.id.check_group;
      CheckGroup checkGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkGroup == null) {
        break missingId;
      }

      id = R.id.check_three;
      CheckBoxCompat checkThree = ViewBindings.findChildViewById(rootView, id);
      if (checkThree == null) {
        break missingId;
      }

      id = R.id.check_four;
      CheckBoxCompat checkFour = ViewBindings.findChildViewById(rootView, id);
      if (checkFour == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      DiscreteSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // container is an inner LinearLayout distinct from the root; the search starts below the
      // root, so the root itself cannot satisfy this id.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Each list is bound only as a RecyclerView here; adapters and layout managers are not set
      // by this binding.
      id = R.id.list_one;
      RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
      if (listOne == null) {
        break missingId;
      }

      id = R.id.list_two;
      RecyclerView listTwo = ViewBindings.findChildViewById(rootView, id);
      if (listTwo == null) {
        break missingId;
      }

      id = R.id.list_three;
      RecyclerView listThree = ViewBindings.findChildViewById(rootView, id);
      if (listThree == null) {
        break missingId;
      }

      id = R.id.list_four;
      RecyclerView listFour = ViewBindings.findChildViewById(rootView, id);
      if (listFour == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // eleven views were found.
      return new LayoutFaceBeautyControlBinding((LinearLayout) rootView, checkOne, checkTwo,
          checkGroup, checkThree, checkFour, seekBar, container, listOne, listTwo, listThree,
          listFour);
    }
    // The id left by the failed lookup is turned into its resource name, and the failure is
    // reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
