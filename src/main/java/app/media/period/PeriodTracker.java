package app.media.period;

import androidx.media3.common.Timeline;

import app.dispatch4.ApiConstants;

import java.util.HashMap;
import java.util.Random;

import mediaperiod.BasePeriodId;
import mediasource.PlaybackSource;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/** Tracks the entries for the periods of a timeline. */
public final class PeriodTracker {

	public static final UuidUtil idGenerator = new UuidUtil();
	public static final Random random = new Random();

	public final Timeline.Window window;
	public final Timeline.Period period;
	public final HashMap<String, Entry> entries;
	public SectionFooter listener;
	public Timeline timeline;
	public String currentPeriodId;

	/** Creates the period tracker. */
	public PeriodTracker() {
		window = new Timeline.Window();
		period = new Timeline.Period();
		entries = new HashMap<>();
		timeline = Timeline.EMPTY;
	}

	/**
	 * Returns the matching entry with the lowest known sequence number, or creates and registers
	 * one under a new id when nothing matches. A matching entry whose sequence number is still -1
	 * always replaces the current best.
	 */
	public Entry getOrCreateEntry(int windowIndex, PlaybackSource.PeriodId periodId) {
		Entry bestEntry = null;
		long bestStartTimeMs = Long.MAX_VALUE;

		for (Entry entry : entries.values()) {
			// An entry created without a period id takes the sequence number of the first period
			// id seen for its window, so later lookups can match it by sequence number.
			if (entry.eventTime == -1 && windowIndex == entry.windowIndex && periodId != null) {
				entry.eventTime = periodId.sequenceNumber;
			}

			BasePeriodId entryPeriodId = entry.mediaPeriodId;
			boolean matchesPeriod;
			if (periodId == null) {
				matchesPeriod = windowIndex == entry.windowIndex;
			} else if (entryPeriodId == null) {
				// No ad period stored. Match non-ad periods by sequence number.
				matchesPeriod = !periodId.isAd() && periodId.sequenceNumber == entry.eventTime;
			} else {
				// Ad period stored. Match the sequence number and the ad indices.
				matchesPeriod = periodId.sequenceNumber == entryPeriodId.sequenceNumber
						&& periodId.adGroupIndex == entryPeriodId.adGroupIndex
						&& periodId.adIndex == entryPeriodId.adIndex;
			}

			if (matchesPeriod) {
				long startTimeMs = entry.eventTime;
				// Among matches with known sequence numbers the lowest wins; later ones with the
				// same or higher value are skipped.
				if (startTimeMs != -1 && startTimeMs >= bestStartTimeMs) {
					if (startTimeMs == bestStartTimeMs) {
						int sdkInt = ApiConstants.SDK_INT;
						// On a tie, take the later entry if both have an ad period.
						if (bestEntry.mediaPeriodId != null && entryPeriodId != null) {
							bestEntry = entry;
						}
					}
					continue;
				}
				bestEntry = entry;
				bestStartTimeMs = startTimeMs;
			}
		}
		// Nothing matched, so the new entry is stored under a fresh generated id.
		if (bestEntry == null) {
			String periodUid = (String) idGenerator.get();
			bestEntry = new Entry(periodUid, windowIndex, periodId);
			entries.put(periodUid, bestEntry);
		}
		return bestEntry;
	}

	/**
	 * The listener must be set before this is called.
	 */
	@RequiresNonNull("listener")
	public void onMediaPeriodEvent(
			PlaybackAnalytics.EventTime eventTime) {
		if (eventTime.timeline.isEmpty()) {
			// The timeline is empty. Clear the current period id.
			currentPeriodId = null;
			return;
		}

		// Get or create an entry for the event.
		Entry currentEntry = entries.get(currentPeriodId);
		// The previous current entry is read before currentPeriodId is overwritten, so the ad
		// check below compares against it.
		Entry eventEntry = getOrCreateEntry(eventTime.windowIndex, eventTime.mediaPeriodId);
		currentPeriodId = eventEntry.periodId;
		// This runs with currentPeriodId already pointing at the event's entry.
		updateAndReport(eventTime);
		PlaybackSource.PeriodId eventMediaPeriodId = eventTime.mediaPeriodId;
		if (eventMediaPeriodId != null && eventMediaPeriodId.isAd()) {
			// Stop if the previous entry already tracks this ad.
			final long previousEventTime = eventMediaPeriodId.sequenceNumber;
			// The previous entry already tracked this exact ad, so no content entry is needed.
			if (currentEntry != null
					&& currentEntry.eventTime == previousEventTime
					&& currentEntry.mediaPeriodId != null
					&& currentEntry.mediaPeriodId.adGroupIndex == eventMediaPeriodId.adGroupIndex
					&& currentEntry.mediaPeriodId.adIndex == eventMediaPeriodId.adIndex) {
				return;
			}
			// Ensure an entry exists for the content period of the same sequence number.
			getOrCreateEntry(eventTime.windowIndex,
					new PlaybackSource.PeriodId(eventMediaPeriodId.uid, previousEventTime));
			listener.getClass();
		}
	}

	public synchronized void updateAndReport(
			PlaybackAnalytics.EventTime eventTime) {
		// Throws NullPointerException when no listener is set, before any state changes.
		listener.getClass();

		if (eventTime.timeline.isEmpty()) {
			// The timeline is empty. Do nothing.
			return;
		}

		// Skip events that refer to a period before the current entry.
		Entry currentEntry = entries.get(currentPeriodId);
		PlaybackSource.PeriodId eventMediaPeriodId = eventTime.mediaPeriodId;
		// When true, the event is in a different window (current sequence unknown) or has an
		// earlier sequence number than the current entry, and is ignored.
		boolean shouldAddEntry =
				eventMediaPeriodId != null
						&& currentEntry != null
						&& (currentEntry.eventTime == -1
						? currentEntry.windowIndex != eventTime.windowIndex
						: eventMediaPeriodId.sequenceNumber < currentEntry.eventTime);
		if (shouldAddEntry) {
			return;
		}
		Entry entry = getOrCreateEntry(eventTime.windowIndex, eventTime.mediaPeriodId);
		// The first entry seen becomes current when none is set yet.
		if (currentPeriodId == null) {
			currentPeriodId = entry.periodId;
		}

		// Report the creation of the entry for the ad period.
		if (eventTime.mediaPeriodId != null && eventTime.mediaPeriodId.isAd()) {
			Object periodUid = eventTime.mediaPeriodId.uid;
			// Built from the ad group index, sequence number and uid of the event's ad period.
			PlaybackSource.PeriodId eventPeriodId =
					new PlaybackSource.PeriodId(eventTime.mediaPeriodId.adGroupIndex,
							eventTime.mediaPeriodId.sequenceNumber, periodUid);
			Entry mediaPeriodEntry = getOrCreateEntry(eventTime.windowIndex, eventPeriodId);
			// isPrepared makes each entry report its creation only once.
			if (!mediaPeriodEntry.isPrepared) {
				mediaPeriodEntry.isPrepared = true;
				// Fills the shared period object, which every call overwrites.
				eventTime.timeline.getPeriodByUid(eventTime.mediaPeriodId.uid, period);
				long startTimeMs = period.d(eventTime.mediaPeriodId.adGroupIndex);
				long endTimeMs = app.dispatch4.ApiConstants.toMillis(startTimeMs)
						+ app.dispatch4.ApiConstants.toMillis(period.m);
				// Negative sums are clamped to zero.
				long startTimeUs = Math.max(0, endTimeMs);
				listener.getClass();
			}
		}
		if (!entry.isPrepared) {
			entry.isPrepared = true;
			listener.getClass();
		}

		// Report the entry the first time it becomes the current one.
		if (entry.periodId.equals(currentPeriodId) && !entry.isReported) {
			// The flag is set before the callback, so onSessionActive fires at most once per
			// entry.
			entry.isReported = true;
			((AnalyticsListener) listener).onSessionActive(eventTime, entry.periodId);
		}
	}

	/** Holds information about a period. */
	public final class Entry {

		/** The id of the period. */
		public final String periodId;
		public int windowIndex;
		public boolean isPrepared;
		public boolean isReported;
		public long eventTime;
		public PlaybackSource.PeriodId mediaPeriodId;

		public Entry(String periodId, int windowIndex, PlaybackSource.PeriodId mediaPeriodId) {
			this.periodId = periodId;
			this.windowIndex = windowIndex;
			// eventTime holds the sequence number, or -1 when unknown. mediaPeriodId is kept only
			// for ad periods, so non-null means the entry tracks an ad.
			this.eventTime = mediaPeriodId == null ? -1L : mediaPeriodId.sequenceNumber;
			if (mediaPeriodId != null && mediaPeriodId.isAd()) {
				this.mediaPeriodId = mediaPeriodId;
			}
		}

		/**
		 * Returns true if {@code eventTime} refers to a period that comes after this entry.
		 */
		public boolean isOutdated(PlaybackAnalytics.EventTime eventTime) {
			// An entry with an unknown sequence number is never outdated.
			if (this.eventTime == -1) {
				return false;
			}
			BasePeriodId eventPeriodId = eventTime.mediaPeriodId;
			if (eventPeriodId == null) {
				// Without a period id, only a change of window counts.
				return windowIndex != eventTime.windowIndex;
			}
			if (eventPeriodId.sequenceNumber > this.eventTime) {
				return true;
			}

			if (mediaPeriodId == null) {
				// This entry has no ad period to compare with.
				return false;
			}

			// Timeline.getIndexOfPeriod gives -1 for a uid that is not in the timeline.
			int eventNextAdGroupIndex = eventTime.timeline.getIndexOfPeriod(eventPeriodId.uid);
			int lastNextAdGroupIndex = eventTime.timeline.getIndexOfPeriod(mediaPeriodId.uid);

			// An earlier sequence number or period index is never after this entry.
			if (eventPeriodId.sequenceNumber < mediaPeriodId.sequenceNumber
					|| eventNextAdGroupIndex < lastNextAdGroupIndex) {
				return false;
			} else if (eventNextAdGroupIndex > lastNextAdGroupIndex) {
				return true;
			}

			// Same period index. Decide by ad indices.
			if (eventPeriodId.isAd()) {
				if (eventPeriodId.adGroupIndex > mediaPeriodId.adGroupIndex) {
					return true;
				} else if (eventPeriodId.adGroupIndex < mediaPeriodId.adGroupIndex) {
					return false;
				}
				// Within the same ad group, a later ad index comes after.
				return eventPeriodId.adIndex > mediaPeriodId.adIndex;
			} else {
				// Content after the ad group of this entry.
				return eventPeriodId.nextAdGroupIndex == -1
						|| eventPeriodId.nextAdGroupIndex > mediaPeriodId.adGroupIndex;
			}
		}

		/**
		 * Updates entry period fields for the new timeline. Returns false if this entry references a
		 * period that was removed.
		 *
		 * @param oldTimeline The previous timeline.
		 * @param newTimeline The new timeline.
		 * @return False if this period was removed from the timeline.
		 */
		public boolean updateWindowIndex(Timeline oldTimeline, Timeline newTimeline) {
			// When the index is not below oldTimeline.o(), it is kept only if it is also below
			// newTimeline.o(); otherwise it becomes -1.
			int newWindowIndex = this.windowIndex;
			if (newWindowIndex >= oldTimeline.o()) {
				// The window is not in the old timeline; keep it only if the new timeline has it.
				if (newWindowIndex >= newTimeline.o()) {
					newWindowIndex = -1;
				}
			} else {
				// Find the window of the first period that is still in the new timeline.
				oldTimeline.getWindow(newWindowIndex, window);
				int updatedWindowIndex = -1;
				// The first period of the old window, from w to x inclusive, that is still in the
				// new timeline decides the new window; the index stays -1 if none survive.
				for (int i = window.w; i <= window.x; i++) {
					int updatedPeriodIndex = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(i));
					if (updatedPeriodIndex != -1) {
						updatedWindowIndex = newTimeline.getPeriod(updatedPeriodIndex, period, false).k;
						break;
					}
				}
				newWindowIndex = updatedWindowIndex;
			}
			this.windowIndex = newWindowIndex;
			// An index of -1 marks the window as removed.
			if (newWindowIndex == -1) {
				return false;
			}
			// Ad entries also need their ad period uid to be in the new timeline.
			return mediaPeriodId == null || newTimeline.getIndexOfPeriod(mediaPeriodId.uid) != -1;
		}
	}
}
