package engine;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Generates a series of data fetchers.
 */
public interface DataFetcherGenerator {

    /**
     * Receives the results of the generator's loads.
     */
    interface FetcherReadyCallback {

        /**
         * Requests that startNext() be called again.
         */
        void reschedule();

        /**
         * Notifies the callback that the load is complete.
         *
         * @param sourceKey      The id of the loaded data.
         * @param retrieved      The data that was retrieved.
         * @param fetcher        The data fetcher we attempted to load from.
         * @param dataSource     The data source we were loading from.
         * @param attemptedKey   The key we were loading data from.
         */
        void onDataFetcherReady(
                mh.f_2 sourceKey,
                Object retrieved,
                DataFetcher<?> fetcher,
                mh.a_2 dataSource,
                mh.f_2 attemptedKey);

        /**
         * Notifies the callback when the load fails.
         *
         * @param attemptedKey The key we were using to load.
         * @param e            The exception causing the load to fail.
         * @param fetcher      The fetcher we were loading from.
         * @param dataSource   The data source we were loading from.
         */
        void onDataFetcherFailed(
                mh.f_2 attemptedKey,
                Exception e,
                DataFetcher<?> fetcher,
                mh.a_2 dataSource);
    }

    /**
     * Attempts to start a single new fetcher and returns true if one was started and false
     * otherwise.
     */
    boolean startNext();

    /**
     * Attempts to cancel the currently running fetcher.
     */
    void cancel();
}
