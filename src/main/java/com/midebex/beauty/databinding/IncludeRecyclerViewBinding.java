/*
 * Wraps the include_recycler_view layout, whose top view is itself the RecyclerView. bind
 * therefore performs no id lookups: it casts the given view and stores the same object as both the
 * root and the recyclerView field. inflate creates the tree and calls bind like the other
 * bindings.
 */
package com.midebex.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midebex.pretty.R;

public final class IncludeRecyclerViewBinding implements ViewBinding {
  @NonNull private final RecyclerView rootView;

  /**
   * The same instance that getRoot returns.
   */
  @NonNull public final RecyclerView recyclerView;

  private IncludeRecyclerViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, so the parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.include_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRecyclerViewBinding bind(@NonNull View rootView) {
    // Without child lookups, nothing else would touch rootView before the cast, so this check
    // makes a null argument fail with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the view passed in is a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new IncludeRecyclerViewBinding((RecyclerView) rootView, recyclerView);
  }
}
