/*
 * An empty registry type that loader factories take as input.
 */
package loader;

public final class LoaderRegistry {
}
