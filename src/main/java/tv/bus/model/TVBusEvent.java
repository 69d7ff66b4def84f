package tv.bus.model;

/** One event of the streaming engine, posted on the EventBus: its name and JSON result. */
public class TVBusEvent {
    public final String event;
    public final String result;

    public TVBusEvent(String event, String result) {
        this.event = event;
        this.result = result;
    }
}
