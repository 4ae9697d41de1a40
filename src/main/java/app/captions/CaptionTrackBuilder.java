/*
 * Creates one text track per closed-caption format in formats and stores each at the same index in
 * outputs. For each format, createOutputs opens a track of type 3 under a freshly generated id and
 * rejects any mime type other than CEA-608 or CEA-708. It then gives the track a new Format that
 * copies the mime type and several source fields.
 */
package app.captions;

import androidx.media3.common.Format;

import app.dispatch4.Assertions;
import app.extractor.ExtractorOutput;
import app.extractor.TrackOutput;

import java.util.List;

public final class CaptionTrackBuilder {

    public final TrackOutput[] outputs;
    public final List<Format> formats;

    public CaptionTrackBuilder(List<Format> formats) {

        this.formats = formats;
        // Slots stay null until createOutputs runs.
        outputs = new TrackOutput[formats.size()];
    }

    public final void createOutputs(ExtractorOutput output, PayloadReader.TrackIdGenerator idGenerator) {
        for (int i = 0; i < outputs.length; i++) {
            idGenerator.generateNewId();
            idGenerator.checkInitialized();
            // 3: text track
            TrackOutput output2 = output.track(idGenerator.trackId, 3);
            Format format = formats.get(i);
            String mimeType = format.t;
            boolean isClosedCaption = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            Assertions.checkArgument(("Invalid closed caption mime type provided: " + mimeType),
                    isClosedCaption);

            // A format without its own id takes the generator's formatId for this track.
            String id = format.i;
            if (id == null) {
                idGenerator.checkInitialized();
                id = idGenerator.formatId;
            }

            Format.Builder builder = new Format.Builder();
            builder.a = id;
            builder.k = mimeType;
            builder.d = format.l;
            builder.c = format.k;
            builder.C = format.L;
            builder.m = format.v;

            output2.format(new Format(builder));
            outputs[i] = output2;
        }
    }

}
