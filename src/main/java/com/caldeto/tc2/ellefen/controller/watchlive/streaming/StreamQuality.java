/*
 * Tracks cumulative audio and video packet counters for a live stream and turns them into
 * per-report deltas, loss percentages and loss levels. It tells a listener when a media stream
 * stops or resumes and, for video, which loss level holds and for how long. Each setter moves the
 * current cumulative value into its "last" field before storing the new one, so each delta spans
 * the two most recent calls. Only the received setters run a calculation, so a report's lost count
 * must be set before its received count or the previous lost delta is used. The stop timestamps
 * and per-level timestamps carry state from one report to the next.
 */
package com.caldeto.tc2.ellefen.controller.watchlive.streaming;

import logging.Logger2;

import androidx.activity.SoapRequests;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class StreamQuality {

    private static final String TAG = "StreamQuality";
    /**
     * May be null; every notify method checks it before calling.
     */
    private StreamQualityListener mStreamQualityListener;
    /**
     * The cumulative fields hold the newest totals and the "last" fields hold the totals from the
     * call before, so each delta is the count for the latest report.
     */
    private long mCumulativeAudioPacketsLost;
    private long mCumulativeVideoPacketsLost;
    private long mCumulativeAudioPacketsReceived;
    private long mCumulativeVideoPacketsReceived;
    private long mLastCumulativeAudioPacketsReceived;
    private long mLastCumulativeVideoPacketsReceived;
    private long mLastCumulativeAudioPacketsLost;
    private long mLastCumulativeVideoPacketsLost;
    /**
     * Zero means no stop is in progress. It is set on the first report with no packets and cleared
     * only when a resume is notified.
     */
    private long mStreamDidStopReceivingAudioPacketsInMillis;
    private long mStreamDidStopReceivingVideoPacketsInMillis;
    /**
     * Set when the video level moves into Low, Medium or High from another level, and never
     * cleared. Because mPacketLossLevel starts at Low, the Low timestamp stays zero until the
     * level has left Low and come back.
     */
    private long mStreamPacketLossLowInMillis;
    private long mStreamPacketLossMediumInMillis;
    private long mStreamPacketLossHighInMillis;
    /**
     * Video level from the most recent report that had packets, 0 to 2. It starts at Low.
     */
    private int mPacketLossLevel;


    /**
     * The int argument widens to long. The older total is kept as the baseline for the lost delta.
     */
    public void setCumulativeAudioPacketsLost(int cumulativeAudioPacketsLost) {
        Logger2.verbose(TAG, "setCumulativeAudioPacketsLost");
        mLastCumulativeAudioPacketsLost =  mCumulativeAudioPacketsLost;
        mCumulativeAudioPacketsLost = cumulativeAudioPacketsLost;
    }

    public void setCumulativeVideoPacketsLost(int cumulativeVideoPacketsLost) {
        Logger2.verbose(TAG, "setCumulativeVideoPacketsLost");
        mLastCumulativeVideoPacketsLost = mCumulativeVideoPacketsLost;
        mCumulativeVideoPacketsLost = cumulativeVideoPacketsLost;
    }

    /**
     * The audio calculation runs here. With an old total of 100 and a new total of 180, the report
     * counts 80 received.
     */
    public void setCumulativeAudioPacketsReceived(long cumulativeAudioPacketsReceived) {
        Logger2.verbose(TAG, "setCumulativeAudioPacketsReceived");
        mLastCumulativeAudioPacketsReceived = mCumulativeAudioPacketsReceived;
        mCumulativeAudioPacketsReceived = cumulativeAudioPacketsReceived;
        calculateAudioStreamQuality();
    }

    public void setCumulativeVideoPacketsReceived(long cumulativeVideoPacketsReceived) {
        Logger2.verbose(TAG, "setCumulativeVideoPacketsReceived");
        mLastCumulativeVideoPacketsReceived = mCumulativeVideoPacketsReceived;
        mCumulativeVideoPacketsReceived = cumulativeVideoPacketsReceived;
        calculateVideoStreamQuality();
    }

    public void setStreamQualityListener(StreamQualityListener streamQualityListener) {
        mStreamQualityListener = streamQualityListener;
    }

    public StreamQualityListener getStreamQualityListener() {
        return mStreamQualityListener;
    }

    private void calculateAudioStreamQuality() {
        // A report counts as stopped when both lost and received deltas are zero. That includes a
        // first call with zero totals.
        if (didStopReceivingAudioPackets()) {
            notifyStreamDidStopReceivingAudioPackets();
        }
        else {
            // Resume needs at least 1000 ms since the stop timestamp. A gap shorter than that
            // gives 0 seconds, so no resume is sent and the stop timestamp stays set.
            if (secondsElapsedSinceStreamDidStopReceivingAudioPackets() > 0) {
                notifyStreamDidResumeReceivingAudioPackets();
            }
            Logger2.debug(TAG, "audio packets lost since last report: " + getAudioPacketsLostOnLastCycle());
            Logger2.debug(TAG, "audio packets received since last report: " + getAudioPacketsReceivedOnLastCycle());
            Logger2.debug(TAG, "audio packet lost percentage since last report: " + getAudioPacketLostPercentageOnLastCycle());
            // The audio level is only logged; it is not stored or sent to the listener.
            Logger2.debug(TAG, "audio packet lost level since last report: " + getAudioPacketLossLevelOnLastCycle());
        }
    }

    private void calculateVideoStreamQuality() {
        if (didStopReceivingVideoPackets()) {
            notifyStreamDidStopReceivingVideoPackets();
        }
        else {
            if (secondsElapsedSinceStreamDidStopReceivingVideoPackets() > 0) {
                notifyStreamDidResumeReceivingVideoPackets();
            }
            Logger2.debug(TAG, "video packets lost since last report: " + getVideoPacketsLostOnLastCycle());
            Logger2.debug(TAG, "video packets received since last report: " + getVideoPacketsReceivedOnLastCycle());
            Logger2.debug(TAG, "video packet lost percentage since last report: " + getVideoPacketLostPercentageOnLastCycle());
            // This must run before mPacketLossLevel is overwritten, because it compares the new
            // level with the previous one to decide whether to stamp a level timestamp.
            int quality = getVideoPacketLossLevelOnLastCycle();
            SoapRequests.logNumber("video packet lost level since last report: ", quality, TAG);
            mPacketLossLevel = quality;

            // Runs on every video report that has packets, not only when the level changes.
            notifyStreamDidTransition();
        }
    }

    private boolean didStopReceivingAudioPackets() {
        return getTotalAudioPacketsOnLastCycle()==0;
    }

    private boolean didStopReceivingVideoPackets() {
        return getTotalVideoPacketsOnLastCycle()==0;
    }

    private int getAudioPacketLossLevelOnLastCycle() {
        int lost = getAudioPacketLostPercentageOnLastCycle();

        // Example: 10 lost of 100 total is 10%, which gives level 1. A negative percentage matches
        // neither range and gives 2.
        return (lost >= 0 && lost <= 5) ? 0
                : ((lost > 5 && lost <= 15) ? 1
                : 2);
    }

    private int getAudioPacketLostPercentageOnLastCycle() {
            double packetsLost = getAudioPacketsLostOnLastCycle();
            double packetsTotal = getTotalAudioPacketsOnLastCycle();

            // A zero total gives 0% instead of dividing by zero. The result is truncated, so 1
            // lost of 7 total gives 14.
            double result = packetsTotal > 0
                ? packetsLost/packetsTotal
                : 0;

        return (int)(result*100);
    }

    private long getAudioPacketsLostOnLastCycle() {
        // Becomes negative if the new cumulative value is lower than the previous one.
        return mCumulativeAudioPacketsLost - mLastCumulativeAudioPacketsLost;
    }

    private long getAudioPacketsReceivedOnLastCycle() {
        return mCumulativeAudioPacketsReceived - mLastCumulativeAudioPacketsReceived;
    }

    private long getStreamDidStopReceivingAudioPacketsInMillis() {
        return mStreamDidStopReceivingAudioPacketsInMillis;
    }

    private long getStreamDidStopReceivingVideoPacketsInMillis() {
        return mStreamDidStopReceivingVideoPacketsInMillis;
    }

    private long getTotalAudioPacketsOnLastCycle() {
        return getAudioPacketsLostOnLastCycle()+getAudioPacketsReceivedOnLastCycle();
    }

    private long getTotalVideoPacketsOnLastCycle() {
        return getVideoPacketsLostOnLastCycle()+getVideoPacketsReceivedOnLastCycle();
    }

    private int getVideoPacketLossLevelOnLastCycle() {
        int packetLostPercentage = getVideoPacketLostPercentageOnLastCycle();
        int countLevel = 0;
        // Video uses wider bands than audio. Example: 30 lost of 100 is 30%, which gives level 1
        // and stamps the Medium time if the previous level was not 1.
        if (packetLostPercentage >= 0 && packetLostPercentage <= 20) {
            countLevel = 0;
            if(mPacketLossLevel != countLevel) {
                mStreamPacketLossLowInMillis = System.currentTimeMillis();
            }
        } else if (packetLostPercentage > 20 && packetLostPercentage <= 50) {
            countLevel = 1;
            if(mPacketLossLevel != countLevel) {
                mStreamPacketLossMediumInMillis = System.currentTimeMillis();
            }
        } else {
            countLevel = 2;
            if(mPacketLossLevel != countLevel) {
                mStreamPacketLossHighInMillis = System.currentTimeMillis();
            }
        }
        return countLevel;
    }

    private int getVideoPacketLostPercentageOnLastCycle() {
        double packetsLost = getVideoPacketsLostOnLastCycle();
        double packetsTotal = getTotalVideoPacketsOnLastCycle();

        double result = packetsTotal > 0
                ? packetsLost/packetsTotal
                : 0;

        return (int)(result*100);
    }

    private long getVideoPacketsLostOnLastCycle() {
        return mCumulativeVideoPacketsLost - mLastCumulativeVideoPacketsLost;
    }

    private long getVideoPacketsReceivedOnLastCycle() {
        return mCumulativeVideoPacketsReceived - mLastCumulativeVideoPacketsReceived;
    }

    private void notifyStreamDidResumeReceivingAudioPackets() {
        mStreamDidStopReceivingAudioPacketsInMillis = 0;
        Logger2.debug(TAG, "notifyStreamDidResumeReceivingAudioPackets");
        if (mStreamQualityListener != null) {
            mStreamQualityListener.streamDidResumeReceivingAudioPackets();
        }
    }

    private void notifyStreamDidResumeReceivingVideoPackets() {
        mStreamDidStopReceivingVideoPacketsInMillis = 0;
        Logger2.debug(TAG, "notifyStreamDidResumeReceivingVideoPackets");
        if (mStreamQualityListener != null) {
            mStreamQualityListener.streamDidResumeReceivingVideoPackets();
        }
    }

    private void notifyStreamDidStopReceivingAudioPackets() {
        // Only the first stopped report stamps the time. Later stopped reports keep it, so the
        // seconds passed to the listener grow until packets return.
        if (mStreamDidStopReceivingAudioPacketsInMillis == 0) {
            mStreamDidStopReceivingAudioPacketsInMillis = new Date().getTime();
        }
        int secondsElapsed = secondsElapsedSinceStreamDidStopReceivingAudioPackets();
        SoapRequests.logNumber("secondsElapsedSinceStreamDidStopReceivingAudioPackets: ", secondsElapsed, TAG);
        if (mStreamQualityListener != null) {
            mStreamQualityListener.streamDidStopReceivingAudioPackets(secondsElapsed);
        }
    }

    private void notifyStreamDidStopReceivingVideoPackets() {
        if (mStreamDidStopReceivingVideoPacketsInMillis == 0) {
            mStreamDidStopReceivingVideoPacketsInMillis = new Date().getTime();
        }
        int secondsElapsed = secondsElapsedSinceStreamDidStopReceivingVideoPackets();
        SoapRequests.logNumber("secondsElapsedSinceStreamDidStopReceivingVideoPackets: ", secondsElapsed, TAG);
        if (mStreamQualityListener != null) {
            mStreamQualityListener.streamDidStopReceivingVideoPackets(secondsElapsed);
        }
    }

    private void notifyStreamDidTransition() {
        Logger2.debug(TAG, "notifyStreamDidTransition");

        if (mStreamQualityListener != null) {
            long streamPacketLossMillis = 0;
            // mPacketLossLevel only ever holds 0 to 2 here, so NonValid never reaches this switch.
            switch (mPacketLossLevel) {
                case PacketLossLevel.Low:
                    streamPacketLossMillis = mStreamPacketLossLowInMillis;
                    break;
                case PacketLossLevel.Medium:
                    streamPacketLossMillis = mStreamPacketLossMediumInMillis;
                    break;
                case PacketLossLevel.High:
                    streamPacketLossMillis = mStreamPacketLossHighInMillis;
                    break;
                default:
                    break;
            }

            // A zero timestamp means the current level was never entered through a change, and
            // nothing is sent.
            if (streamPacketLossMillis != 0) {
                long millisDif = (new Date().getTime() - streamPacketLossMillis);
                // Integer division truncates, so 2500 ms since the level began is reported as 2
                // seconds.
                int currentPacketLossTimeInSecs = (int)(millisDif/1000);
                mStreamQualityListener.streamDidTransition(mPacketLossLevel, currentPacketLossTimeInSecs);
            }
        }
    }

    private int secondsElapsedSinceStreamDidStopReceivingAudioPackets() {
        // Returns 0 when no stop is recorded. That 0 is what keeps the calculate methods from
        // sending a resume.
        return getStreamDidStopReceivingAudioPacketsInMillis()> 0
                ? (int)((new Date().getTime() - getStreamDidStopReceivingAudioPacketsInMillis())/1000)
                : 0;
    }

    private int secondsElapsedSinceStreamDidStopReceivingVideoPackets() {
        return getStreamDidStopReceivingVideoPacketsInMillis()> 0
                ? (int)((new Date().getTime() - getStreamDidStopReceivingVideoPacketsInMillis())/1000)
                : 0;
    }

    /**
     * Called on the thread that calls the received setters. The seconds arguments are whole
     * seconds since the stop began or since the current video level began.
     */
    public interface StreamQualityListener {
        void streamDidStopReceivingAudioPackets(int seconds);

        void streamDidResumeReceivingAudioPackets();

        void streamDidStopReceivingVideoPackets(int seconds);

        void streamDidResumeReceivingVideoPackets();

        void streamDidTransition(int state, int seconds);

    }

    /**
     * Kept only in source. Its int constants serve as the switch cases and as the state argument
     * of streamDidTransition.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PacketLossLevel {
        int Low = 0;
        int Medium = 1;
        int High = 2;
        int NonValid = 3;
    }
}
