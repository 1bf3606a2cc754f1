/*
 * Hands out one shared DefaultLogger, created on the first getLogger call with double-checked
 * locking over a volatile field; a logger assigned to the public field beforehand is returned as
 * is.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.DefaultLogger;
import logging.Logger;

public final class LoggerProvider {

    @Nullable
    public static volatile DefaultLogger logger;

    @NonNull
    public static Logger getLogger() {
        // Reading the volatile field once into a local makes the null check and the return see the
        // same instance.
        DefaultLogger loggerInstance = logger;
        if (loggerInstance == null) {
            synchronized (LoggerProvider.class) {
                loggerInstance = logger;
                if (loggerInstance == null) {
                    loggerInstance = new DefaultLogger();
                    logger = loggerInstance;
                }
            }
        }
        return loggerInstance;
    }

}
