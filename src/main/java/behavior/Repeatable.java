package behavior;

/** An element that can play again. */
public interface Repeatable {
    void repeat();
}
