package player.overlay.state;

/** The time-shift overlay's player state. */
public class PlayerState {
}
