package app.downloader.callbacks;

import resource.ResourceHandle;

import options.TransformOptions;

/**
 * Converts one resource into another, using the given options.
 */
public interface ResourceTransformer {
    /**
     * Returns the converted handle; a new handle, not the input changed.
     */
    ResourceHandle applyResources(ResourceHandle client, TransformOptions request);
}
