package live.player.audio;

/** One audio track of the playing stream: its name and number. */
public class AudioItem {

    public String name;
    public int number;

    public AudioItem(String name, int number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }
}
