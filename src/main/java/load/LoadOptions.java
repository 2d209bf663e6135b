/*
 * An empty options type handed to encoders; it carries no settings.
 */
package load;

public final class LoadOptions {
}
