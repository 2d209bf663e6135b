package menu;

/**
 * One item of a menu; subMenu is the menu it opens, or null.
 */
public final class MenuEntry {
    public final MenuGroup subMenu;

    public MenuEntry(MenuGroup subMenu) {
        this.subMenu = subMenu;
    }
}
