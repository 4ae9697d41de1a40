// The timeout helpers below use kotlinx.coroutines internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.alarm

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.LongSparseArray
import android.util.SparseArray
import android.util.SparseIntArray
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.DateTimeUtils
import com.caldeto.tc2.home.data.model.response.ZoneInfo
import com.caldeto.tc2.network.partition.Partitions
import com.caldeto.tc2.partition.home.model.PartitionsDisplayData
import com.northstar.connect.R
import factory.ListFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger
import product.Product
import productimpl.DefaultProduct
import session.SessionManager

/**
 * Builds alarm alert texts and alarm priorities for partitions and zones.
 */
object AlarmTextHelper : ListFactory {

    /** Builds the alarm text with the partition source, zone and time in bold. */
    @JvmStatic
    fun buildAlarmText(
        context: Context,
        partitionAlarmSource: String?,
        faultedZoneName: String?,
        alarmTimeDiff: String?,
        faultedZonesCount: String?
    ): SpannableStringBuilder {
        // The text is assembled in a plain StringBuilder first, because the bold ranges below are
        // found by searching this exact string, and the spannable is then built from it so the two
        // share the same character positions.
        val alertForTextRelatedToPartition =
            StringBuilder(context.getString(R.string.alarms_by))
        alertForTextRelatedToPartition.append(" ")
            .append(partitionAlarmSource).append(" : ").append(faultedZoneName)
            .append(" - ").append(alarmTimeDiff).append(" ")
        // Parses the zone count, treating null as 0, and subtracts one so that only the other
        // zones are reported; a count of "3" gives 2 and null gives -1, while a non-numeric string
        // makes parseInt throw NumberFormatException.
        val other: Int =
            (if (faultedZonesCount != null) Integer.parseInt(faultedZonesCount) else 0) - 1
        // The plural suffix is only appended when at least one other zone remains, so counts of
        // "0", "1" or null add nothing after the time.
        if (other > 0) {
            alertForTextRelatedToPartition.append(
                context.resources.getQuantityString(
                    R.plurals.faulted_sensors,
                    other,
                    other
                )
            )
        }
        // The spannable holds the same characters as the builder, so offsets from indexOf on the
        // builder's string are valid span positions here.
        val alarmTextSpannable =
            SpannableStringBuilder(alertForTextRelatedToPartition.toString())
        // Each span gets its own StyleSpan instance, since one span object can only be attached to
        // a spannable at a single range.
        val bold1 = StyleSpan(Typeface.BOLD)
        val bold2 = StyleSpan(Typeface.BOLD)
        val bold3 = StyleSpan(Typeface.BOLD)

        // PartitionName
        if (partitionAlarmSource != null) {
            // indexOf returns the first occurrence, so if the same text also appears earlier (for
            // example inside the alarms_by prefix), the bold range lands on that earlier copy.
            val start2: Int = alertForTextRelatedToPartition.toString().indexOf(partitionAlarmSource)
            // An empty source is found at index 0 with length 0, giving start 0 and end 0, so the
            // end check below keeps an empty range from being styled.
            val end2 =
                start2 + if (TextUtils.isEmpty(partitionAlarmSource)) 0 else partitionAlarmSource.length
            if (start2 >= 0 && end2 > 0) {
                alarmTextSpannable.setSpan(
                    bold1,
                    start2,
                    end2,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        // Time of Alarm Diff
        if (alarmTimeDiff != null) {
            // For the time and zone name the start must be strictly greater than 0, unlike the
            // partition source check above, which also accepts a match at index 0.
            val start3: Int = alertForTextRelatedToPartition.toString().indexOf(alarmTimeDiff)
            val end3 =
                start3 + if (TextUtils.isEmpty(alarmTimeDiff)) 0 else alarmTimeDiff.length
            if (start3 > 0 && end3 > 0) {
                alarmTextSpannable.setSpan(
                    bold2,
                    start3,
                    end3,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        // Faulted Zone
        if (faultedZoneName != null) {
            // Same first-occurrence lookup as above; a zone name that equals or is contained in
            // the partition source resolves to the source's position.
            val start4: Int = alertForTextRelatedToPartition.toString().indexOf(faultedZoneName)
            val end4 = start4 + if (TextUtils.isEmpty(faultedZoneName)) 0
            else faultedZoneName.length
            if (start4 > 0 && end4 > 0) {
                alarmTextSpannable.setSpan(
                    bold3,
                    start4,
                    end4,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        return alarmTextSpannable
    }

    /*** This method returns true if the installed device supports multi partitions **/
    @JvmStatic
    fun supportsMultiPartition(): Boolean {
        // Stays false when the session has no location map, no location has a device of class 1
        // with flags, or none of those flags report multi-partition support.
        var canSupportMultiPartition = false
        val locationCurrentMap: LongSparseArray<com.caldeto.tc2.core.data.model.Location>? = SessionManager.getLocationMap()
        if (locationCurrentMap != null) {
            // Scans the LongSparseArray by index with valueAt, visiting every stored location
            // regardless of its key.
            for (i in 0 until locationCurrentMap.size()) {
                val location: com.caldeto.tc2.core.data.model.Location? = locationCurrentMap.valueAt(i)
                if ((location != null) && (location.getDeviceFromDeviceClass(1) != null) && (location.getDeviceFromDeviceClass(1).deviceFlags != null)
                ) {
                    val partitionManager = location.getDeviceFromDeviceClass(1).deviceFlags
                    // Breaking on the first true result means the method returns true as soon as
                    // any location supports multi-partition; a false result from one location
                    // never hides a true result from another.
                    canSupportMultiPartition = partitionManager.canSupportMultiPartition()
                    if (canSupportMultiPartition) {
                        break
                    }
                }
            }
        }
        return canSupportMultiPartition
    }

    /**
     * This method returns true if the user is eligible for onboarding
     */
    @JvmStatic
    fun isOnboardingEligible(): Boolean {
        val locationCurrentValue: com.caldeto.tc2.core.data.model.Location? = SessionManager.getCurrentLocation()

        //ONBOARDING IS ELIGIBLE
        val onBoardingLocation: com.caldeto.tc2.core.data.model.Location? = SessionManager.getCurrentLocation()
        // Missing location, missing class-1 device or null flags all fall back to -1, which fails
        // the == 1 check below.
        val onBoardingSupport: Int =
            if ((onBoardingLocation != null) && (onBoardingLocation
                    .getDeviceFromDeviceClass(1) != null)
            ) onBoardingLocation
                .getDeviceFromDeviceClass(1).deviceFlags?.onBoardingSupport ?: -1 else -1
        //DUPLICATE USER SYNC IS ALLOWED
        val duplicateSyncLocation: com.caldeto.tc2.core.data.model.Location? = SessionManager.getCurrentLocation()
        // Reads the duplicate-user-sync status from the same class-1 device, again falling back to
        // -1 so that a missing value fails the == 0 check.
        val duplicateSync: Int =
            if (duplicateSyncLocation != null && duplicateSyncLocation.getDeviceFromDeviceClass(
                    1
                ) != null
            ) duplicateSyncLocation
                .getDeviceFromDeviceClass(1).deviceFlags?.duplicateUserSyncStatus ?: -1 else -1
        // Eligible only when onboarding support is exactly 1, duplicate sync is exactly 0, and the
        // user is either a master user or the current location reports isPartitionManager.
        return (((onBoardingSupport == 1) && (duplicateSync == 0))
                && ((AppUtils.isMasterUser()) || ((locationCurrentValue != null) && locationCurrentValue.isPartitionManager)))
    }

    /** Returns the texts of the faulted sensor alarm with the highest priority; index 3 holds the
     * number of zones in alarm. Returns null when no zone qualifies.
     */
    @JvmStatic
    fun getFaultedSensorAlarms(context: Context, zoneArray: ArrayList<ZoneInfo?>): Array<String?>? {
        Logger.log(
            "a",
            "zoneInfo.getAlarmTriggerTime() in getFaultedSensorAlarmText"
        )
        // The arm-state map here and faultedAlarmPartitionMap below are both read from the current
        // location's partitionArmMap; SparseIntArray.get returns 0 for a partition id that is not
        // present, which matches none of the codes tested.
        val currentLocation: com.caldeto.tc2.core.data.model.Location? = SessionManager.getCurrentLocation()
        val partitionNameMap: SparseArray<String>? = currentLocation?.partitionNameMap
        val partitionArmStateMap: SparseIntArray? = currentLocation?.partitionArmMap
        // Starts at the current timestamp and is lowered to each earlier trigger time found, using
        // String comparison, so the timestamps must sort correctly as text.
        var timeStamp: String = DateTimeUtils.getCurrentTimestamp()
        var isCoAlarm = false
        var isAlarm = false
        var values: Array<String?>? = null
        // Zones are bucketed first and then processed in bucket order, so the selection loop below
        // sees higher-priority zones before lower ones.
        val sortedZoneInfoList: MutableList<ZoneInfo?> = ArrayList()
        val fireAlarmList: MutableList<ZoneInfo?> = ArrayList()
        val coAlarmList: MutableList<ZoneInfo?> = ArrayList()
        val alarmList: MutableList<ZoneInfo?> = ArrayList()
        val inActiveList: MutableList<ZoneInfo?> = ArrayList()
        var faultedAlarmPartitionMap: SparseIntArray? = null
        if (SessionManager.getCurrentLocation() != null) {
            faultedAlarmPartitionMap = SessionManager.getCurrentLocation().partitionArmMap
        }
        // Null zones are skipped, and when the location has no arm map no zone is bucketed at all,
        // which leaves the result null.
        for (zoneInfo in zoneArray) {
            if (zoneInfo != null && faultedAlarmPartitionMap != null) {
                // A zone with status flag 256 whose partition is in state 10212 and whose zone
                // type is 9 or 16 goes to the front of the first bucket.
                if (faultedAlarmPartitionMap.get(zoneInfo.partitionId) == 10212 && zoneInfo.statusFlags.contains(256)) {
                    //Fire related alarm
                    val sensorType: Int = zoneInfo.zoneTypeId
                    val listOfTypesAsInt: IntArray = intArrayOf(9, 16)
                    if (sensorType == listOfTypesAsInt[0] || sensorType == listOfTypesAsInt[1]) {
                        // Inserting at index 0 reverses their input order, and continue keeps the
                        // zone out of the checks below, so it is added only once.
                        fireAlarmList.add(0, zoneInfo)
                        continue
                    }
                }
                // A 10212 zone of any other type does not match 10125 or 10215, so it falls
                // through to the general alarm bucket when flag 256 is set.
                if (faultedAlarmPartitionMap.get(zoneInfo.partitionId) == 10125
                    && zoneInfo.statusFlags.contains(256)
                ) {
                    fireAlarmList.add(zoneInfo)
                } else if (faultedAlarmPartitionMap.get(zoneInfo.partitionId) == 10215
                    && zoneInfo.statusFlags.contains(256)
                ) {
                    // Zones in state 10215 with flag 256 form the second bucket, placed after
                    // every zone from the first bucket.
                    coAlarmList.add(zoneInfo)
                } else {
                    // Any remaining zone is split only by flag 256: with it the zone goes to the
                    // third bucket, without it to the last one.
                    if (zoneInfo.statusFlags.contains(256)) {
                        //Other alarm related
                        alarmList.add(zoneInfo)
                    } else {
                        //Otherwise inactive
                        inActiveList.add(zoneInfo)
                    }
                }
            }
        }
        // The final order is first bucket, 10215 bucket, other flagged zones, then zones without
        // flag 256, each keeping its internal order.
        sortedZoneInfoList.addAll(fireAlarmList)
        sortedZoneInfoList.addAll(coAlarmList)
        sortedZoneInfoList.addAll(alarmList)
        sortedZoneInfoList.addAll(inActiveList)

        // Counts every flagged zone in the sorted list, whichever branch it went through, and is
        // stored in index 3 of the result.
        var count = 0
        for (zoneInfo in sortedZoneInfoList) {
            if ((zoneInfo != null) && (partitionArmStateMap != null)) {
                // The run block below lets return@run leave the first two checks early while still
                // reaching the 10215 check, the general check and the count for this zone.
                val armState: Int = partitionArmStateMap.get(zoneInfo.partitionId)
                run {
                    // Zones of type 9 or 16 in state 10212 compete by trigger time: only a zone
                    // whose time sorts at or before the lowest one seen so far replaces the
                    // values.
                    if (armState == 10212 && zoneInfo.statusFlags.contains(256)) {
                        // Fire alarm from a smoke sensor
                        val typeSensor: Int = zoneInfo.zoneTypeId
                        val types: IntArray = intArrayOf(9, 16)
                        if (typeSensor == types[0] || typeSensor == types[1]) {
                            Logger.log(
                                "a",
                                "getFaultedSensorAlarmText FIRE_ALARM_STATUS_CODE" + zoneInfo.zoneId
                            )
                            if ((zoneInfo.alarmTriggerTime != null) && !zoneInfo.alarmTriggerTime.isEmpty()) {
                                // With >= a later zone whose trigger time equals the current
                                // minimum also wins, so among equal times the last one in sorted
                                // order is kept.
                                if ((timeStamp.compareTo(zoneInfo.alarmTriggerTime) >= 0)) {
                                    Logger.log(
                                        "a",
                                        "timeStamp >= than zoneInfo.getAlarmTriggerTime() ::" + timeStamp + " > " + zoneInfo.alarmTriggerTime + " zone ID :" + zoneInfo.zoneId
                                    )
                                    // Lowering timeStamp makes later zones need an equal or
                                    // earlier trigger time to replace this one; for example times
                                    // "10:05" then "10:02" pick the second zone, and "10:07" after
                                    // that is ignored.
                                    timeStamp = zoneInfo.alarmTriggerTime
                                    // A fresh four-slot array is made for each selection; slot 3
                                    // stays null until the count is written after the loop.
                                    values = arrayOfNulls(4)
                                    values[0] = SessionManager.getAlarmSourceName(
                                        zoneInfo.partitionId, context
                                    )
                                    Logger.log(
                                        "a",
                                        "zoneInfo.getAlarmTriggerTime() values[0]" + values[0]
                                    )
                                    values[1] = "" + zoneInfo.resolveZoneDescription(context)
                                    Logger.log(
                                        "a",
                                        "zoneInfo.getAlarmTriggerTime() values[1]" + values[1]
                                    )
                                    // Falls back to an empty string when the location has no
                                    // partition name map or the name for this partition is empty.
                                    values[2] =
                                        (if (partitionNameMap != null && !TextUtils.isEmpty(
                                                partitionNameMap.get(zoneInfo.partitionId)
                                            )
                                        ) partitionNameMap.get(
                                            zoneInfo.partitionId
                                        ) else "") + ""
                                    Logger.log(
                                        "a",
                                        "zoneInfo.getAlarmTriggerTime() values[2]" + values[2]
                                    )
                                } else {
                                    Logger.log(
                                        "a",
                                        "zoneInfo.getAlarmTriggerTime() > than timeStamp ::" + zoneInfo.alarmTriggerTime + " > " + timeStamp + " zone ID :" + zoneInfo.zoneId
                                    )
                                }
                            }
                            // isAlarm is set even when the trigger time is null or empty and no
                            // values were taken, which still blocks the 10215 and general branches
                            // for this and every later zone.
                            isAlarm = true
                            // Leaves the run block so the 10125 check below is skipped for this
                            // zone.
                            return@run
                        }
                    }
                    // Flagged zones in state 10125 always replace the values, while a flagged
                    // 10212 zone only does so when nothing has been picked yet, so a 10212 zone of
                    // another type fills values only as the first pick.
                    if ((zoneInfo.statusFlags.contains(256) && ((partitionArmStateMap.get(zoneInfo.partitionId) == 10125)
                                || ((partitionArmStateMap.get(zoneInfo.partitionId) == 10212)
                                && (values == null))))
                    ) {
                        // Panic fire alarm, or fire alarm when nothing was picked yet
                        isAlarm = true
                        Logger.log(
                            "a",
                            "getFaultedSensorAlarmText PANIC_FIRE_ALARM_STATUS_CODE"
                        )
                        // Each matching 10125 zone overwrites the values, so among several such
                        // zones the last one in sorted order is kept unless a later branch
                        // replaces it.
                        values = arrayOfNulls(4)
                        values[0] = SessionManager.getAlarmSourceName(
                            zoneInfo.partitionId, context
                        )
                        values[1] = "" + zoneInfo.resolveZoneDescription(context)
                        values[2] =
                            (if (TextUtils.isEmpty(
                                    partitionNameMap!!.get(
                                        zoneInfo.partitionId
                                    )
                                )
                            ) "" else partitionNameMap.get(
                                zoneInfo.partitionId
                            )) + ""
                    }
                }
                // A flagged zone in state 10215 is only used while no zone has set isAlarm, and
                // each such zone overwrites the previous pick.
                if ((partitionArmStateMap.get(zoneInfo.partitionId) == 10215)
                    && zoneInfo.statusFlags.contains(256) && !isAlarm
                ) {
                    Logger.log(
                        "a",
                        "getFaultedSensorAlarmText CO_ALARM_STATUS_CODE" + zoneInfo.zoneId
                    )
                    // Once set, isCoAlarm keeps the general branch below from replacing the 10215
                    // selection.
                    isCoAlarm = true
                    values = arrayOfNulls(4)
                    values[0] = SessionManager.getAlarmSourceName(
                        zoneInfo.partitionId, context
                    )
                    values[1] = "" + zoneInfo.resolveZoneDescription(context)
                    values[2] = (if (partitionNameMap != null && !TextUtils.isEmpty(
                            partitionNameMap.get(zoneInfo.partitionId)
                        )
                    ) partitionNameMap.get(zoneInfo.partitionId) else "") + ""
                }
                // The states 10207, 10216 and 10104 are used only when no other branch has run and
                // values are still null, so the first such zone in sorted order wins.
                if (((partitionArmStateMap.get(zoneInfo.partitionId) == 10207)
                            || (partitionArmStateMap.get(zoneInfo.partitionId) == 10216)
                            || (partitionArmStateMap.get(zoneInfo.partitionId) == 10104))
                    && zoneInfo.statusFlags.contains(256) && !isAlarm && !isCoAlarm && (values == null)
                ) {
                    Logger.log(
                        "a",
                        "getFaultedSensorAlarmText ALARM_STATUS_CODE"
                    )
                    values = arrayOfNulls(4)
                    values[0] = SessionManager.getAlarmSourceName(
                        zoneInfo.partitionId, context
                    )
                    values[1] = "" + zoneInfo.resolveZoneDescription(context)
                    values[2] =
                        ((if (TextUtils.isEmpty(partitionNameMap!!.get(zoneInfo.partitionId))) "" else partitionNameMap.get(
                            zoneInfo.partitionId
                        )) + "")
                }

                // Count every zone in alarm
                if (((zoneInfo.statusFlags != null)
                            && zoneInfo.statusFlags.contains(256))
                ) {
                    // The count is independent of which zone was picked; for example, three
                    // flagged zones give "3" in slot 3 even if only the first one was chosen.
                    count++
                }
            }
        }
        // The count is written only when a zone was selected; with no selection the whole method
        // returns null.
        values?.set(3, count.toString()) ?: Unit
        return values
    }

    /** This method returns the appropriate text message based on Partition Arm State **/
    @JvmStatic
    fun getEvacuationMessage(context: Context, faultedAlarmPartitionMap: SparseIntArray): String {
        var msg: Int
        // The map is the per-code count from countPartitionAlarms; the first matching group wins,
        // so 10212 or 10215 outrank 10125, 10124 and 10123, which in turn outrank 10207, 10216 and
        // 10104.
        if ((faultedAlarmPartitionMap[10212] > 0)
            || (faultedAlarmPartitionMap[10215] > 0)
        ) {
            msg = R.string.msg_evacuate_the_premises
        } else if ((faultedAlarmPartitionMap[10125]
                    > 0) || (faultedAlarmPartitionMap[10124] > 0)
            || (faultedAlarmPartitionMap[10123] > 0)
        ) {
            msg = R.string.central_station_notified
        } else if ((faultedAlarmPartitionMap[10207] > 0)
            || (faultedAlarmPartitionMap[10216] > 0)
            || (faultedAlarmPartitionMap[10104] > 0)
        ) {
            msg = R.string.msg_please_ensure_peoples
        } else {
            // -1 marks that no alarm code has a positive count.
            msg = -1
        }
        // Any resource id is positive, so only the -1 case gives an empty string.
        return if (msg > 0) {
            context.getString(msg)
        } else {
            ""
        }
    }

    /** Method which returns Alarm types for all armed partitions which are in Alarm **/
    @JvmStatic
    fun getAlarmTypesText(
        context: Context,
        faultedAlarmPartitionMap: SparseIntArray
    ): String {
        // Entries are added in a fixed order, so the sentence always lists types in this order
        // regardless of how the partitions were ordered.
        val list: MutableList<String?> = ArrayList()
        //Panic Fire
        if (faultedAlarmPartitionMap[10125] > 0) {
            list.add(context.getString(R.string.panic_fire))
        }
        //Fire
        if (faultedAlarmPartitionMap[10212] > 0) {
            list.add(context.getString(R.string.fire))
        }
        //GAS
        if (faultedAlarmPartitionMap[10215] > 0) {
            list.add(context.getString(R.string.co))
        }
        //POLICE
        if (faultedAlarmPartitionMap[10123] > 0) {
            list.add(context.getString(R.string.police))
        }
        //MEDICAL
        if (faultedAlarmPartitionMap[10124] > 0) {
            list.add(context.getString(R.string.medical))
        }

        //Others
        if ((faultedAlarmPartitionMap[10207] > 0)
            || (faultedAlarmPartitionMap[10216] > 0)
            || (faultedAlarmPartitionMap[10104] > 0)
        ) {
            // The three codes 10207, 10216 and 10104 share a single sensor entry, so several of
            // them still add only one word to the list.
            list.add(context.getString(R.string.sensor))
        }
        val text: StringBuilder = StringBuilder()
        // Text is only built for two or more types; a single type or none returns an empty string
        // without the alarms suffix.
        if (list.size > 1) {
            if (list.size == 2) {
                text.append(TextUtils.join(" and ", list))
            } else {
                // With three or more entries the last one is removed and joined with " and ", so
                // fire, CO and police read as "Fire, CO and Police" before the alarms suffix.
                val lastElement = list.removeAt(list.size - 1)
                text.append(TextUtils.join(", ", list)).append(" and ").append(lastElement)
            }
        } else {
            return ""
        }
        // The localized alarms word is appended after a space, giving a result such as "Fire and
        // CO Alarms" depending on the resources.
        return text.append(" ").append(context.getString(R.string.alarms)).toString()
    }

    /** Method which returns highest priority alarm type **/
    @JvmStatic
    fun getHighestPriorityAlarmCode(faultedAlarmPartitionMap: SparseIntArray): Int {
        // Checks follow a fixed priority: 10125 first, then 10212, 10215, 10123, 10124 and finally
        // the group of 10207, 10216 and 10104.
        if (faultedAlarmPartitionMap[10125] > 0) {
            return 10125
        } else if (faultedAlarmPartitionMap[10212] > 0) {
            // For 10212 and 10215 the method returns 1 and 2 rather than the status code itself,
            // so callers must compare against these small numbers for those two cases.
            return 1
        } else if (faultedAlarmPartitionMap[10215] > 0) {
            return 2
        } else if (faultedAlarmPartitionMap[10123] > 0) {
            return 10123
        } else if (faultedAlarmPartitionMap[10124] > 0) {
            return 10124
        } else if ((faultedAlarmPartitionMap[10207] > 0) || (faultedAlarmPartitionMap[10216] > 0)
            || (faultedAlarmPartitionMap[10104] > 0)
        ) {
            // 0 stands for the shared group of 10207, 10216 and 10104, and -1 means no tracked
            // code has a positive count.
            return 0
        }
        return -1
    }

    /** Method which counts partition mapped to partiton status code and returns the instance**/
    @JvmStatic
    fun countPartitionAlarms(partitionsDisplayDataArrayList: ArrayList<PartitionsDisplayData>): SparseIntArray {
        var countPanicFire = 0
        var countFire = 0
        var countCo = 0
        var countPolice = 0
        var countMedical = 0
        var countFault = 0
        // Every tracked code is seeded with 0 so readers see an explicit zero, and status codes
        // outside these eight are ignored.
        val faultedAlarmPartitionMap: SparseIntArray = SparseIntArray()
        faultedAlarmPartitionMap.put(10125, 0)
        faultedAlarmPartitionMap.put(10212, 0)
        faultedAlarmPartitionMap.put(10215, 0)
        faultedAlarmPartitionMap.put(10123, 0)
        faultedAlarmPartitionMap.put(10124, 0)
        faultedAlarmPartitionMap.put(10207, 0)
        faultedAlarmPartitionMap.put(10216, 0)
        faultedAlarmPartitionMap.put(10104, 0)
        // Each partition's statusCode increments the counter for its code, so two partitions with
        // 10212 leave 10212 mapped to 2.
        for (data in partitionsDisplayDataArrayList) {
            val faultId: Int = data.statusCode
            if (faultId == 10125) {
                countPanicFire++
                faultedAlarmPartitionMap.put(10125, countPanicFire)
            } else if (faultId == 10212) {
                countFire++
                faultedAlarmPartitionMap.put(10212, countFire)
            } else if (faultId == 10215) {
                countCo++
                faultedAlarmPartitionMap.put(10215, countCo)
            } else if (faultId == 10123) {
                countPolice++
                faultedAlarmPartitionMap.put(10123, countPolice)
            } else if (faultId == 10124) {
                countMedical++
                faultedAlarmPartitionMap.put(10124, countMedical)
            } else if (faultId == 10207) {
                // 10207, 10216 and 10104 share one counter, so each of these keys holds the
                // running group total at the time it was last seen; partitions with 10207 then
                // 10216 leave 10207 at 1 and 10216 at 2.
                countFault++
                faultedAlarmPartitionMap.put(10207, countFault)
            } else if (faultId == 10216) {
                countFault++
                faultedAlarmPartitionMap.put(10216, countFault)
            } else if (faultId == 10104) {
                countFault++
                faultedAlarmPartitionMap.put(10104, countFault)
            }
        }
        return faultedAlarmPartitionMap
    }

    /*** This method converts Model Class from Partitions to PartitionsDisplayData **/
    @JvmStatic
    fun toPartitionDisplayData(partitions: ArrayList<Partitions>): ArrayList<PartitionsDisplayData> {
        // Each Partitions entry becomes one PartitionsDisplayData in the same order, keeping the
        // partition id, arming state and status detail.
        var partitionNumber: Int?
        var partitionArmState: Int?
        var partitionName: String?
        val armedPartitionDataArrayList = ArrayList<PartitionsDisplayData>()
        val partitionStatusCodeMap = SparseIntArray()
        val partitionNameMap = SparseArray<String>()
        for (partition in partitions) {
            partitionNameMap.put(partition.partitionId, partition.partitionName)
            partitionStatusCodeMap.put(partition.partitionId, partition.armingState)
            partitionNumber = partition.partitionId
            partitionArmState = partition.armingState
            partitionName = partition.partitionName
            // The id joins the partition number and name with a space, so partition 3 named "Home"
            // gives "3 Home", and a null name becomes "3 null".
            val id = partitionNumber.toString() + " " + partitionName
            armedPartitionDataArrayList.add(
                PartitionsDisplayData(
                    id, partitionNumber,
                    partitionArmState, partition.statusDetail
                )
            )
        }
        return armedPartitionDataArrayList
    }

    /** Builds the alarm summary with the partition source in bold and the number of other
     * faulted sensors.
     */
    @JvmStatic
    fun buildAlarmSummary(
        context: Context,
        partitionAlarmSource: String,
        faultedZonesCount: String
    ): String {
        // Unlike buildAlarmText, this text puts two spaces after the alarms_by prefix and has no
        // zone name or time.
        val builder = StringBuilder()
        builder.append(context.getString(R.string.alarms_by))
        builder.append("  ")
        builder.append(partitionAlarmSource)
        builder.append(" ")
        // toInt throws NumberFormatException for non-numeric input; a count of "1" gives 0, so no
        // plural suffix is added.
        val other: Int = faultedZonesCount.toInt() - 1
        Logger.log(
            "a",
            "getFaultedSensorAlarmText other:$other"
        )
        if (other > 0) {
            builder.append(
                context.resources
                    .getQuantityString(R.plurals.faulted_sensors, other, other)
            )
        }
        val resultText = builder.toString()
        val faultedWithPartitionAndTimeAlarmSpannable = SpannableStringBuilder(resultText)
        // set style for partition name
        val styleBoldWithZoneAlarmDes: StyleSpan = StyleSpan(Typeface.BOLD)
        // Because of the prefix and two spaces the source normally starts after index 0, which is
        // why the check below requires a positive start.
        val start2: Int = resultText.indexOf(partitionAlarmSource)
        val end2: Int = start2 + partitionAlarmSource.length
        Logger.log(
            "a",
            ("start2 :: " + start2) + " end2 :: " + end2
        )
        // A source that is not found gives -1, and with a length of 1 or less that leaves end at 0
        // or below, so no span is set.
        if (start2 > 0 && end2 > 0) {
            faultedWithPartitionAndTimeAlarmSpannable.setSpan(
                styleBoldWithZoneAlarmDes,
                start2,
                end2,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return faultedWithPartitionAndTimeAlarmSpannable.toString()
    }

    /**
     * Returns the alarm icon for the given partition status; the white icons when multiple alarms occurred
     */
    @JvmStatic
    fun getAlarmIconRes(status: Int?, isMultipleAlarmOccurred: Boolean): Int {
        // Only 10125 and 10124 have their own icons; every other status, including null, gets the
        // police icon in both the white and the default set.
        return if (isMultipleAlarmOccurred) {
            when (status) {
                10125 -> R.drawable.ic_fire_white_30x30
                10124 -> R.drawable.ic_medical_white_30x30
                else -> R.drawable.ic_police_white_30x30
            }
        } else {
            when (status) {
                10125 -> R.drawable.ic_fire
                10124 -> R.drawable.ic_medical
                else -> R.drawable.ic_police
            }
        }
    }

    /** Returns the highest priority status code found in the given partitions. */
    @JvmStatic
    fun getPartitionPriorityCode(partitions: ArrayList<Partitions>): Int {
        // 999 is returned when the list is empty or no partition is in alarm or armed.
        var acceptablePartitionCode: Int = 999
        for (partition in partitions) {
            // The first partition that SessionManager reports as in alarm ends the scan with 1000,
            // so alarm outranks armed regardless of list order.
            if (SessionManager.isAlarmStatus(partition.armingState)) {
                acceptablePartitionCode = 1000
                return acceptablePartitionCode
            } else if (SessionManager.isArmedStatus(partition.armingState)) {
                // 1001 is set when a partition is armed, and later unarmed partitions do not reset
                // it, so 1001 means at least one partition is armed and none seen so far is in
                // alarm.
                acceptablePartitionCode = 1001
            } else if (acceptablePartitionCode == 1001) {
                acceptablePartitionCode = 1001
            }
        }
        // Yields 1001 if any partition was armed, otherwise 999, since the alarm case already
        // returned.
        return acceptablePartitionCode
    }

    /** The partitions' overall state as the alarm presenter reads it (getPartitionPriorityCode). */
    @JvmStatic
    fun getOverallArmingState(partitions: ArrayList<Partitions>): Int = getPartitionPriorityCode(partitions)

    /** The same code, under the name the partitions tab presenter reads it. */
    @JvmStatic
    fun getPartitionsStatus(partitions: ArrayList<Partitions>): Int = getPartitionPriorityCode(partitions)

    /** Runs [block] with a timeout; returns null if [timeMillis] is not positive or the time runs out. **/
    @JvmStatic
    suspend fun <T> withOptionalTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
        // A zero or negative timeout skips the block entirely and returns null without running it.
        if (timeMillis <= 0L) {
            return null
        }
        // withTimeoutOrNull cancels the block and returns null when the time runs out, so a null
        // result can mean either a timeout or a block that itself returned null.
        return withTimeoutOrNull(timeMillis, block)
    }

    /**
     * Returns an empty ArrayList with the requested initial capacity; the capacity only sizes the
     * backing array and the list starts with no elements.
     */
    override fun newList(capacity: Int): ArrayList<Any?> {
        return ArrayList<Any?>(capacity)
    }

    /**
     * Each call returns a new DefaultProduct instance.
     */
    override fun create(): Product {
        return DefaultProduct()
    }
}
