/*
 * Stand-in for ExoPlayer's DefaultTrackSelector (minified name; library not served as a jar): keeps
 * the parameters it is given. Of its two renderers, video has no track groups (the stand-in player
 * decodes nothing) and audio has the groups that the player last reported.
 */
package d.i.a.b.m;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import d.i.a.b.k.da;

public class g_2 extends l {
    private d_2 parameters = new d_2();
    private da audioTrackGroups = new da();

    public g_2(Context context) {
    }

    /** getCurrentMappedTrackInfo. */
    public l.a_2 rR() {
        return new l.a_2(new da(), audioTrackGroups);
    }

    /** The player's report of the audio track groups of what it prepared. */
    public void setAudioTrackGroups(da groups) {
        audioTrackGroups = groups;
    }

    /** buildUponParameters. */
    public d_2 sR() {
        return parameters.copy();
    }

    /** setParameters. */
    public void a(d_2 parameters) {
        this.parameters = parameters.copy();
    }

    /** ParametersBuilder: selection overrides by renderer. */
    public static class d_2 {
        private final Map<Integer, e_2> overrides = new HashMap<>();
        private final Map<Integer, da> overrideGroups = new HashMap<>();

        /** setSelectionOverride. */
        public d_2 a(int rendererIndex, da groups, e_2 override) {
            overrides.put(rendererIndex, override);
            overrideGroups.put(rendererIndex, groups);
            return this;
        }

        private d_2 copy() {
            d_2 copy = new d_2();
            copy.overrides.putAll(overrides);
            copy.overrideGroups.putAll(overrideGroups);
            return copy;
        }
    }

    /** SelectionOverride: a group and the tracks chosen in it. */
    public static class e_2 {
        public final int groupIndex;
        public final int[] tracks;

        public e_2(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            this.tracks = tracks;
        }
    }
}
