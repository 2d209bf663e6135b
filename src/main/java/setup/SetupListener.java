package setup;

import com.romainpiel.shimmer.ShimmerViewHelper;

/**
 * Told when a shimmer view is laid out and its animation can be set up.
 */
public interface SetupListener extends ShimmerViewHelper.AnimationSetupCallback {
}
