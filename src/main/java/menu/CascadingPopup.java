package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A popup that shows submenus beside their parents, outermost first.
 */
public final class CascadingPopup {
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    public final ArrayList<MenuInfo> showingMenus = new ArrayList<>();

    public void show(MenuGroup menu) {
        this.showingMenus.add(new MenuInfo(menu));
    }

    // Closes the menu together with every submenu shown after it.
    public void close(MenuGroup menu) {
        for (int i = 0; i < this.showingMenus.size(); i++) {
            if (this.showingMenus.get(i).menu == menu) {
                this.showingMenus.subList(i, this.showingMenus.size()).clear();
                return;
            }
        }
    }
}
