/*
 * The first tab of the submission screen, with TabFragment's plain view.
 */
package tabs;

public class FirstTabFragment extends TabFragment {
}
