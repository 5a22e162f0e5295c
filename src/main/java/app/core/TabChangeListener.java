package app.core;

/** Told when a tab of the beauty panel is selected or left. */
public interface TabChangeListener {

    void onPanelTabSelected(int position);

    void onPanelTabUnselected(int position);

}
