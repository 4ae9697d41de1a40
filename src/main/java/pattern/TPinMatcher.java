package pattern;

import androidx.media3.common.Format;

import java.util.regex.Pattern;

/** Matches a format's sample MIME type against a pattern. */
public class TPinMatcher {
    public final Pattern pattern;

    public TPinMatcher(Pattern pattern) {
        this.pattern = pattern;
    }

    /** True when the format's MIME type matches; throws when the format has no MIME type. */
    public boolean matchesTPin(Format format) throws PatternSupport.PatternException {
        if (format == null || format.sampleMimeType == null) {
            throw new PatternSupport.PatternException("format has no MIME type");
        }
        return pattern.matcher(format.sampleMimeType).matches();
    }
}
