/*
 * An empty menu type; showing menus are matched to it by identity.
 */
package menu;

public final class MenuGroup {
}
