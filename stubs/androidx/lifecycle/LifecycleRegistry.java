/* Stand-in for androidx LifecycleRegistry (not served as a jar): a Lifecycle whose state the host sets. */
package androidx.lifecycle;

public class LifecycleRegistry extends Lifecycle {

    private State state = State.INITIALIZED;

    @Override
    public State getCurrentState() {
        return state;
    }

    public void setCurrentState(State state) {
        this.state = state;
    }
}
