package mapper

import app.panel3.FlagStatus
import com.caldeto.tc2.home.data.model.response.PanelStatusResponse
import com.caldeto.tc2.home.data.model.response.ZoneInfo
import com.caldeto.tc2.home.data.model.response.ZonesResponse
import com.caldeto.tc2.core.data.model.BaseResponseModel
import zonedata.Zone

/**
 * Turns SignalR security messages (zone and panel-flag changes) into the home screen's models.
 */
object SecurityResponseMapper {

    /** Each zone's id and new status, as a zones response. */
    @JvmStatic
    fun mapZoneStatus(zones: List<Zone>?): BaseResponseModel {
        val response = ZonesResponse()
        response.zones = ArrayList()
        zones?.forEach { zone ->
            response.zones.add(ZoneInfo(zone.zoneID ?: 0, zone.zoneStatus ?: 0))
        }
        return response
    }

    /** The panel flags (AC loss) and events of a "FlagStatus" message, as a panel status. */
    @JvmStatic
    fun mapFlagStatus(flagStatus: FlagStatus): BaseResponseModel {
        val response = PanelStatusResponse()
        val value = flagStatus.objectValue
        response.isInACLoss = if (value?.panelFlags?.inACLoss == true) 1 else 0
        response.statusItems = value?.events
        return response
    }
}
