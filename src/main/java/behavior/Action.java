package behavior;

/** An animation step run on the main thread. */
public interface Action {
    void perform();
}
