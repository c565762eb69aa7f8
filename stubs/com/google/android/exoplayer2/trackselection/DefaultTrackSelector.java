// Stand-in for ExoPlayer 2.x's DefaultTrackSelector (library not served): holds the selection parameters (max video size, mixed-MIME flag).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    private Parameters parameters = new Parameters(Integer.MAX_VALUE, Integer.MAX_VALUE, false);

    /**
     * The selection factory is ignored, and the parameters are only stored, never used to pick
     * tracks.
     */
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    /**
     * Only three of the library's selection settings are kept.
     */
    public static final class Parameters {
        public final int maxVideoWidth, maxVideoHeight;
        public final boolean allowMixedMimeAdaptiveness;

        Parameters(int maxVideoWidth, int maxVideoHeight, boolean allowMixedMimeAdaptiveness) {
            this.maxVideoWidth = maxVideoWidth;
            this.maxVideoHeight = maxVideoHeight;
            this.allowMixedMimeAdaptiveness = allowMixedMimeAdaptiveness;
        }

        public ParametersBuilder buildUpon() {
            ParametersBuilder b = new ParametersBuilder();
            return b.setMaxVideoSize(maxVideoWidth, maxVideoHeight).setAllowMixedMimeAdaptiveness(allowMixedMimeAdaptiveness);
        }
    }

    public static final class ParametersBuilder {
        private int maxVideoWidth, maxVideoHeight;
        private boolean allowMixedMimeAdaptiveness;

        public ParametersBuilder setMaxVideoSize(int width, int height) {
            maxVideoWidth = width;
            maxVideoHeight = height;
            return this;
        }

        public ParametersBuilder setAllowMixedMimeAdaptiveness(boolean allow) {
            allowMixedMimeAdaptiveness = allow;
            return this;
        }

        public Parameters build() {
            return new Parameters(maxVideoWidth, maxVideoHeight, allowMixedMimeAdaptiveness);
        }
    }
}
