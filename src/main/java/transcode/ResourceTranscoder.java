package transcode;

import options.Options;
import resource.Resource;

/** Converts a loaded resource into another type. */
public interface ResourceTranscoder {
    Resource transcode(Resource resource, Options options);
}
