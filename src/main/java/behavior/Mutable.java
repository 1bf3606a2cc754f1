package behavior;

/** An element whose sound can be muted. */
public interface Mutable {
    void mute(Integer value);
}
