package popup;

import menu.MenuEntry;
import menu.MenuGroup;

/**
 * Told when the pointer enters or leaves an item of a showing menu.
 */
public interface ItemHoverListener {
    void onItemHoverEnter(MenuGroup menu, MenuEntry item);

    void onItemHoverExit(MenuGroup menu, MenuEntry item);
}
