package io.bidmachine;

import construction.InstanceAllocator;
import construction.ObjectFactory;
import supplier.MessageSupplier;

/**
 * get needs a BidToken payload and create a Class; a payload of the other type throws
 * ClassCastException.
 */
public final class ExpiredTokenLogMessage implements MessageSupplier, ObjectFactory {

    public final Object payload;

    public ExpiredTokenLogMessage(Object payload) {
        this.payload = payload;
    }

    @Override
    public Object get() {
        return androidx.browser.trusted.c.b("BidToken expired - ", ((BidToken) payload).getId());
    }

    @Override
    public Object create() {
        Class clazz = (Class) payload;
        try {
            return InstanceAllocator.DEFAULT.allocate(clazz);
        } catch (Exception e) {
            // Allocation failures are rethrown unchecked with the class named in the message.
            throw new RuntimeException("Unable to create instance of " + clazz + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

}
