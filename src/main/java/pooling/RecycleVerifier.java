/*
 * An empty type that a Recyclable hands out through getVerifier.
 */
package pooling;

public final class RecycleVerifier {
}
