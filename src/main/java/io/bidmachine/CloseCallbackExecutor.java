/*
 * Executable that casts its argument to AdProcessCallback and triggers close processing; it also
 * offers a helper joining a prefix, a marker's string form and a suffix in a StringBuilder.
 */
package io.bidmachine;

import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;

public final class CloseCallbackExecutor implements Executable {

    public static StringBuilder buildMessage(String prefix, TypeConstructorMarker marker, String suffix) {
        return new StringBuilder(prefix).append(marker).append(suffix);
    }

    @Override
    public void execute(Object callback) {
        ((AdProcessCallback) callback).processClosed();
    }

}
