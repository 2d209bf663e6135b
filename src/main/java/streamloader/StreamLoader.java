package streamloader;

import app.callback.MultiHandler;

import loader.Loader;

/**
 * Loads streams through the factory handler it is given.
 */
public final class StreamLoader implements Loader {
    public final MultiHandler factory;

    public StreamLoader(MultiHandler factory) {
        this.factory = factory;
    }
}
