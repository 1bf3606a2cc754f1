/*
 * Uses one payload field in two roles: a lazy log line naming an expired token's id, and a Gson
 * ObjectConstructor that allocates an instance of the payload class through UnsafeAllocator
 * without running a constructor.
 */
package io.bidmachine;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import util.MessageSupplier;

/**
 * get needs a BidToken payload and construct a Class; a payload of the other type throws
 * ClassCastException.
 */
public final class ExpiredTokenLogMessage implements MessageSupplier, ObjectConstructor {

    public final Object payload;

    public ExpiredTokenLogMessage(Object payload) {
        this.payload = payload;
    }

    @Override
    public Object get() {
        return "BidToken expired - " + ((BidToken) payload).getId();
    }

    @Override
    public Object construct() {
        // Here the payload must be a Class; allocation failures are rethrown as RuntimeException
        // carrying the class and the cause.
        Class clazz = (Class) payload;
        try {
            return UnsafeAllocator.INSTANCE.newInstance(clazz);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + clazz + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

}
