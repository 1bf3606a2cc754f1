package util;

/**
 * A log message built only when it is written. The one supplier type of the project: the packages
 * {@code logging} and {@code supplier} name the same thing.
 */
public interface MessageSupplier {
	Object get();
}
