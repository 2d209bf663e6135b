/*
 * Pairs a MessageDigest with its own RecycleVerifier so it can be pooled; getVerifier returns that
 * same verifier object on every call.
 */
package app.callback;

import java.security.MessageDigest;

import pooling.RecycleVerifier;
import pooling.Recyclable;

public final class DigestWrapper implements Recyclable {
    public final MessageDigest digest;
    public final RecycleVerifier state = new RecycleVerifier();

    public DigestWrapper(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final RecycleVerifier getVerifier() {
        return this.state;
    }
}
