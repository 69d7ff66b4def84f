/* Stand-in for ExoPlayer's MappingTrackSelector (minified name; library not served as a jar); l.a_2 is its MappedTrackInfo. */
package d.i.a.b.m;

import d.i.a.b.k.da;

public abstract class l {
    public static class a_2 {
        private final da[] rendererTrackGroups;

        public a_2(da... rendererTrackGroups) {
            this.rendererTrackGroups = rendererTrackGroups;
        }

        /** getRendererCount. */
        public int nR() {
            return rendererTrackGroups.length;
        }

        /** getTrackGroups. */
        public da Dk(int rendererIndex) {
            return rendererTrackGroups[rendererIndex];
        }
    }
}
