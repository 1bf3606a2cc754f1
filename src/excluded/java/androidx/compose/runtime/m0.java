/*
 * A one-argument callback that casts its argument to a next-frame-end awaiter and returns the
 * result of the queue's static helper.
 */
package androidx.compose.runtime;

public final class m0 implements b50.l {
    @Override // b50.l
    public final Object invoke(Object obj) {
        return NextFrameEndCallbackQueue.b((NextFrameEndCallbackQueue.NextFrameEndAwaiter) obj);
    }
}
