/*
 * Adds no members; it only ties this package's providers to inject.ValueProvider.
 */
package app.di;

import inject.ValueProvider;

public interface Provider<T> extends ValueProvider<T> {}
