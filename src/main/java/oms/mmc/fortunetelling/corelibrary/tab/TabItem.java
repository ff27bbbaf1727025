/*
 * Plain holder that adapts a title and two icon resource ids to the tab layout library's tab entry
 * interface.
 */
package oms.mmc.fortunetelling.corelibrary.tab;

public final class TabItem implements com.flyco.tablayout.listener.CustomTabEntity {
    public String title;
    public int selectedIcon;
    public int unselectedIcon;

    /**
     * Values are stored as given, and each getter returns its public field unchanged.
     */
    public TabItem(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public final String getTabTitle() {
        return title;
    }

    @Override
    public final int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public final int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
