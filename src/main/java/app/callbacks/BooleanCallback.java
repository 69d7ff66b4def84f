package app.callbacks;

/** Told a yes/no choice, e.g. which way a list was left. */
public interface BooleanCallback {
    void onToggle(boolean value);
}
