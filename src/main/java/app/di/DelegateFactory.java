/*
 * Adds no members to Provider; InstanceFactory implements it and SingletonProvider.create accepts
 * it.
 */
package app.di;

public interface DelegateFactory<T> extends Provider<T> {}
