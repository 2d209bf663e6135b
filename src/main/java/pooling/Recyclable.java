package pooling;

/**
 * An object kept in a pool, with the verifier that checks it is not used once recycled.
 */
public interface Recyclable {
    RecycleVerifier getVerifier();
}
