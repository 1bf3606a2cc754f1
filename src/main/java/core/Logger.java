/*
 * A single logger named Core whose static helpers check getEnabled first, so a disabled logger
 * never calls the message supplier.
 */
package core;

import java.util.logging.Level;

import logging.AndroidLogger;
import util.MessageSupplier;

/** The core's logger: messages are built only when logging is enabled. */
public final class Logger extends AndroidLogger {
    public static final Logger INSTANCE = new Logger();

    private Logger() {
        super("Core", "Core");
    }

    public static void log(MessageSupplier message) {
        if (INSTANCE.getEnabled()) {
            INSTANCE.getLogger().fine(String.valueOf(message.get()));
        }
    }

    /**
     * Logs at WARNING with the throwable attached; a null message is written as the text null by
     * String.valueOf.
     */
    public static void logError(Throwable error) {
        if (INSTANCE.getEnabled()) {
            INSTANCE.getLogger().log(Level.WARNING, String.valueOf(error.getMessage()), error);
        }
    }
}
