package app.mirevel;

/** One unit (phase) of a template ad session, shown by ShownAction. */
public interface AdUnit {
    void show();

    void onShown();
}
