/*
 * Tries to load data from the disk cache for each source key in turn. startNext walks the keys
 * until one has a cached file, then tries that file's model loaders in order and starts the first
 * fetcher that has a load path. The generator itself receives the fetch result and forwards it to
 * the callback, tagged as disk-cache data. Key and loader positions persist across calls, so a
 * later call resumes where the last one stopped.
 */
package engine;

import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.util.List;

/**
 * Loads data from the disk cache for the given cache keys.
 * 加载缓存中的数据
 */
public final class DataCacheGenerator implements DataFetcherGenerator,
        DataFetcher.DataCallback<Object> {

    public final List<mh.f_2> cacheKeys;
    public final DecodeHelper<?> helper;
    public final DataFetcherGenerator.FetcherReadyCallback callback;

    /**
     * Starts at -1 so that the first increment in startNext selects key 0.
     */
    public int sourceIdIndex = -1;
    public mh.f_2 sourceKey;

    public File cacheFile;
    public List<sh.o_2<File, ?>> modelLoaders;
    public int modelLoaderIndex;

    public volatile sh.o_2.a_2<?> loadData;

    /**
     * A generator that produces one request for each key in keys in order, starting with the first
     * key in keys that has a cached model for that key.
     *
     * @param cacheKeys The cache keys to try, in order.
     */
    public DataCacheGenerator(List<mh.f_2> cacheKeys, DecodeHelper<?> helper,
                       DataFetcherGenerator.FetcherReadyCallback callback) {
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.callback = callback;
    }

    /**
     * 从本地缓存中 加载资源
     */
    @Override
    public boolean startNext() {
        // Example: with keys [k0, k1] where only k1 has a file with two loaders, the index goes to
        // 0 (no file, so the loop repeats), then to 1 (file found, loaders set), and the loaders
        // are tried from 0. The method returns false once the index reaches the key count.
        while (modelLoaders == null || !hasNextModelLoader()) {
            sourceIdIndex++;
            if (sourceIdIndex >= cacheKeys.size()) {
                return false;
            }

            mh.f_2 sourceId = cacheKeys.get(sourceIdIndex);
            DataCacheKey originalKey = new DataCacheKey(sourceId, helper.signature);
            cacheFile = ((Engine.DiskCacheProvider) helper.diskCacheProvider).getDiskCache().e(originalKey);
            // With no file, modelLoaders keeps its earlier value, so the loop condition still
            // holds and the next key is tried.
            if (cacheFile != null) {
                this.sourceKey = sourceId;
                modelLoaders = helper.glideContext.a().e(cacheFile);
                modelLoaderIndex = 0;
            }
        }

        loadData = null;
        boolean started = false;
        while (!started && hasNextModelLoader()) {
            sh.o_2<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
            loadData =
                    modelLoader.b(
                            cacheFile, helper.width, helper.height, helper.options);
            // A loader counts only if it yields load data and the helper has a load path for
            // loadData.c.a(); otherwise the next loader is tried.
            if (loadData != null
                    && helper.getLoadPath(loadData.c.a()) != null) {
                started = true;
                loadData.c.loadData(helper.priority, this);
            }
        }
        return started;
    }

    private boolean hasNextModelLoader() {
        return modelLoaderIndex < modelLoaders.size();
    }

    @Override
    public void cancel() {
        sh.o_2.a_2<?> local = loadData;
        if (local != null) {
            local.c.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        callback.onDataFetcherReady(sourceKey, data, loadData.c, mh.a_2.DATA_DISK_CACHE, sourceKey);
    }

    @Override
    public void onLoadFailed(Exception e) {
        callback.onDataFetcherFailed(sourceKey, e, loadData.c, mh.a_2.DATA_DISK_CACHE);
    }
}
