/*
 * Reads a WebRTC stats report to find which kinds of ICE candidates the active connection uses,
 * and reacts when a relay candidate is involved. A single pass over the report records three
 * things: the transport's selected pair id, the local and remote candidate ids of each candidate
 * pair, and the type of each candidate. These maps are then used to resolve the selected pair and
 * classify it. Nothing is kept between calls, so each report is judged on its own.
 */
package app.unicorn.presenter

import logging.Logger2
import org.webrtc.RTCStats
import org.webrtc.RTCStatsCollectorCallback
import org.webrtc.RTCStatsReport

/**
 * The presenter is only read at the end, and only when a relay candidate is found.
 */
class StatsReportHandler(@JvmField val connection: WebRtcViewerPresenter): RTCStatsCollectorCallback {

    override fun onStatsDelivered(statsReport: RTCStatsReport) {
        val statsMap = statsReport.statsMap
        if (statsMap.isEmpty()) {
            Logger2.log("j", "No stats reports available")
            return
        }

        // If the report holds several transport stats, the last one visited decides this value.
        var selectedCandidatePairId: String? = null
        val candidatePairs = mutableMapOf<String, Pair<String?, String?>>()
        // Despite the name, this map holds the types of both local and remote candidates, keyed by
        // candidate id.
        val localCandidates = mutableMapOf<String, String>()
        var isTurnServerDetected = false

        // Collect relevant stats
        for (stat: RTCStats in statsMap.values) {
            Logger2.log("j", "Stat type: ${stat.type}, Stat members: ${stat.members}")
            when (stat.type) {
                "transport" -> {
                    // Each transport stat overwrites the earlier value, and a transport without
                    // this member resets it to null.
                    selectedCandidatePairId = stat.members["selectedCandidatePairId"] as? String
                }
                "candidate-pair" -> {
                    val pairId = stat.id
                    val localCandidateId = stat.members["localCandidateId"] as? String
                    val remoteCandidateId = stat.members["remoteCandidateId"] as? String
                    candidatePairs[pairId] = Pair(localCandidateId, remoteCandidateId)
                }
                "local-candidate", "remote-candidate" -> {
                    val candidateId = stat.id
                    // A missing or non-string type is stored as "unknown", so later lookups never
                    // see null here.
                    val candidateType = stat.members["candidateType"] as? String ?: "unknown"
                    localCandidates[candidateId] = candidateType
                }
            }
        }

        // Check selected candidate pair
        if (selectedCandidatePairId != null) {
            Logger2.log("j", "CandidatesPairmap:  $candidatePairs")
            val candidates = candidatePairs[selectedCandidatePairId]
            Logger2.log("j", "Candidates:  $candidates")
            if (candidates != null) {
                val (localCandidateId, remoteCandidateId) = candidates
                Logger2.log("j", "Selected Candidate Pair ID: $selectedCandidatePairId")
                Logger2.log("j", "Local Candidate ID: $localCandidateId, Remote Candidate ID: $remoteCandidateId")

                // A null id, or an id with no candidate stat, falls back to "unknown".
                val localType = if (localCandidateId != null) localCandidates[localCandidateId] ?: "unknown" else "unknown"
                val remoteType = if (remoteCandidateId != null) localCandidates[remoteCandidateId] ?: "unknown" else "unknown"

                // Branch order sets the priority relay, then srflx, then host. For example, local
                // "host" with remote "relay" takes the relay branch.
                when {
                    localType == "relay" || remoteType == "relay" -> {
                        Logger2.log("j", "TURN server is being used for selected candidate pair $selectedCandidatePairId (Local: $localType, Remote: $remoteType)")
                        isTurnServerDetected = true
                    }
                    localType == "srflx" || remoteType == "srflx" -> {
                        Logger2.log("j", "STUN server is being used for selected candidate pair $selectedCandidatePairId (Local: $localType, Remote: $remoteType)")
                    }
                    localType == "host" || remoteType == "host" -> {
                        Logger2.log("j", "Direct connection is being used for selected candidate pair $selectedCandidatePairId (Local: $localType, Remote: $remoteType)")
                    }
                    else -> {
                        Logger2.log("j", "Unknown connection type for selected candidate pair $selectedCandidatePairId (Local: $localType, Remote: $remoteType)")
                    }
                }
            } else {
                Logger2.log("j", "Selected candidate pair $selectedCandidatePairId not found in candidate pairs map.")
            }
        } else {
            Logger2.log("j", "No selected candidate pair found in transport stats.")
        }

        // Log the result
        val statusMessage = if (isTurnServerDetected) {
            // This is the only effect besides logging, and it is skipped when the view is null.
            connection.view?.seekTo(connection.timeoutMillis)
            "TURN server detected in current ICE candidates."
        } else {
            "TURN server not detected in current ICE candidates."
        }
        Logger2.log("j", statusMessage)
    }

}
