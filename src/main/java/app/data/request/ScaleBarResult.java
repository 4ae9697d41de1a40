/*
 * Pairs the metric and imperial scale bar labels with their sizes; either may be null.
 */
package app.data.request;

public final class ScaleBarResult {

    public final TextWithSize metric;

    public final TextWithSize imperial;

    public ScaleBarResult(TextWithSize metric, TextWithSize imperial) {
        this.metric = metric;
        this.imperial = imperial;
    }
}
