package logging;

/** A log message built only when the logger writes it. */
public interface MessageSupplier {
    Object get();
}
