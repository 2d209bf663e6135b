/*
 * The second tab of the submission screen, with TabFragment's plain view.
 */
package tabs;

public class SecondTabFragment extends TabFragment {
}
