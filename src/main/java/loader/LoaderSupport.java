package loader;

/**
 * The shared part that variant loaders are built on; it keeps the variant it was made for.
 */
public final class LoaderSupport {
    public final int variant;

    public LoaderSupport(int variant) {
        this.variant = variant;
    }
}
