/*
 * The third tab of the submission screen, with TabFragment's plain view.
 */
package tabs;

public class ThirdTabFragment extends TabFragment {
}
