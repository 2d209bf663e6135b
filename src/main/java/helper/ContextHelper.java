/*
 * Pairs a context with an integer kind, both fixed at construction.
 */
package helper;

import android.content.Context;

public final class ContextHelper {
    public final Context context;
    public final int kind;

    public ContextHelper(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
