package runner;

import app.callback.MultiHandler;

import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuGroup;
import menu.MenuInfo;

/**
 * Kind 2 is the submenu switch posted on hover: it closes the next showing menu, then opens the
 * hovered item's submenu.
 */
public final class DelayedRunnable implements Runnable {
    private final MultiHandler handler;
    private final MenuInfo nextInfo;
    private final MenuEntry item;

    public DelayedRunnable(MultiHandler handler, MenuInfo nextInfo, MenuEntry item, MenuGroup menu, int kind) {
        this.handler = handler;
        this.nextInfo = nextInfo;
        this.item = item;
    }

    @Override
    public void run() {
        CascadingPopup popup = (CascadingPopup) this.handler.target;
        if (this.nextInfo != null) {
            popup.close(this.nextInfo.menu);
        }
        if (this.item.subMenu != null) {
            popup.show(this.item.subMenu);
        }
    }
}
