/*
 * Base state holding two public indexes, which start at 2 and 0.
 */
package player.overlay;

public abstract class CounterState {

    public int primaryIndex;
    public int secondaryIndex;

    public CounterState() {
        primaryIndex = 2;
        secondaryIndex = 0;
    }
}
