/*
 * An empty key type; instances are distinct keys by identity.
 */
package load;

public final class LoadKey {
}
