package menu;

/**
 * One showing menu of a cascading popup.
 */
public final class MenuInfo {
    public final MenuGroup menu;

    public MenuInfo(MenuGroup menu) {
        this.menu = menu;
    }
}
