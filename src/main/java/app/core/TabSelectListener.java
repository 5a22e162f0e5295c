package app.core;

import com.google.android.material.tabs.TabLayout;

/** Told when a TabLayout tab is selected or left. */
public interface TabSelectListener {

    void onTabSelected(TabLayout.Tab tab);

    void onTabUnselected(TabLayout.Tab tab);

}
