/*
 * Robolectric tests for MultiHandler in two roles: delaying a CascadingPopup's switch to a hovered
 * item's submenu, and starting a shimmer animation on a ShimmerTextView once the view has been
 * laid out. Time is moved forward on the paused main looper with idleFor, so the scheduled switch
 * runs at an exact moment.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.os.Looper;

import com.romainpiel.shimmer.ShimmerTextView;

import java.time.Duration;

import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuAndShimmerTest {
    @Test
    public void hoverSwitchesToTheSubmenuAfterADelayUnlessLeft() {
        CascadingPopup popup = new CascadingPopup();
        MenuGroup outer = new MenuGroup();
        MenuGroup second = new MenuGroup();
        MenuGroup submenu = new MenuGroup();
        popup.show(outer);
        popup.show(second);
        MultiHandler hover = new MultiHandler(popup, 1);
        MenuEntry item = new MenuEntry(submenu);
        // Hovering an entry schedules a switch of popup level 1 to that entry's group; 199 ms is
        // not yet enough and 200 ms is.
        hover.onItemHoverEnter(outer, item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertSame(second, popup.showingMenus.get(1).menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertSame(submenu, popup.showingMenus.get(1).menu);
        // The exit is for the first item while a switch to the new entry is pending, yet after 500
        // ms, well past the 200 ms delay, level 1 still holds submenu, so the exit cancels the
        // pending switch.
        hover.onItemHoverEnter(outer, new MenuEntry(new MenuGroup()));
        hover.onItemHoverExit(outer, item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertSame(submenu, popup.showingMenus.get(1).menu);
    }

    @Test
    public void shimmerStartsOnceTheViewIsLaidOut() {
        MultiHandler shimmer = new MultiHandler(1, false);
        ShimmerTextView laidOut = new ShimmerTextView(RuntimeEnvironment.getApplication());
        // The 200 by 40 layout gives the view a size before startShimmer, which starts the
        // animation at once.
        laidOut.layout(0, 0, 200, 40);
        shimmer.startShimmer(laidOut);
        // The running animator is kept in target, so the test can read it back here.
        ObjectAnimator animator = (ObjectAnimator) shimmer.target;
        assertTrue(animator.isRunning());
        assertEquals("gradientX", animator.getPropertyName());
        // A second start on a view that is already shimmering keeps the same animator rather than
        // building a new one.
        shimmer.startShimmer(laidOut);
        assertSame(animator, shimmer.target);

        MultiHandler waiting = new MultiHandler(1, false);
        ShimmerTextView later = new ShimmerTextView(RuntimeEnvironment.getApplication());
        // The view has not been laid out, so no animator exists yet and target stays null.
        waiting.startShimmer(later);
        assertNull(waiting.target);
        // Only the layout call follows, with no second startShimmer, so the start must be waiting
        // for the view's layout to happen.
        later.layout(0, 0, 200, 40);
        assertTrue(((ObjectAnimator) waiting.target).isRunning());
        assertTrue(later.isShimmering());
    }
}
