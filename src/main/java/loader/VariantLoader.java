/*
 * A loader that keeps its shared support object and its own variant number.
 */
package loader;

public final class VariantLoader implements Loader {
    public final LoaderSupport support;
    public final int variant;

    public VariantLoader(LoaderSupport support, int variant) {
        this.support = support;
        this.variant = variant;
    }
}
