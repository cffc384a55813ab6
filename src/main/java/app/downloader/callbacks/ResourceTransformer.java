package app.downloader.callbacks;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

/**
 * Converts one resource into another, using the given options.
 */
public interface ResourceTransformer {
    /**
     * Returns the converted handle; a new handle, not the input changed.
     */
    Resource applyResources(Resource client, Options request);
}
