/*
 * A marker interface with no methods, implemented by the loader types.
 */
package loader;

public interface Loader {
}
