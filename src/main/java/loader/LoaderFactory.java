/*
 * Turns a loader registry into a new loader through create.
 */
package loader;

public interface LoaderFactory {
    Loader create(LoaderRegistry registry);
}
