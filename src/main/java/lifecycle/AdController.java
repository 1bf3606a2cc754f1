package lifecycle;

import java.lang.ref.WeakReference;

/** A controller of a running ad that can be released once; a Handle refers to it without keeping it alive. */
public abstract class AdController {
    public abstract void release();

    public static void release(AdController controller) {
        controller.release();
    }

    public static final class Handle {
        public final WeakReference<AdController> controllerRef;

        public Handle(AdController controller) {
            this.controllerRef = new WeakReference<>(controller);
        }
    }
}
