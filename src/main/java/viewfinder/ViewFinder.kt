package viewfinder

import androidx.appcompat.widget.FlowNode
import androidx.fragment.app.FragmentManager
import app.menu.MenuGroup
import app.menu.MenuNode
import app.symeza.UnicornEnrollmentFragmentFactory
import app.symeza.UnicornVx3FragmentFactory
import com.caldeto.tc2.core.utils.KeyedArrayList
import com.caldeto.tc2.video.garmetra.enrollment.view.GarmetraFlowFragmentFactory

/**
 * Screen registries of the camera set-up flows. A flow adapter hands over its screen map, itself
 * and the fragment manager, then adds each screen by name; the screen's fragment is made by the
 * factory of that flow when the flow reaches it.
 *
 * - flowMap / addFlow: the outdoor (VX3) camera set-up screens.
 * - symeZaMap / addSymeZa: the partner (Garmetra) camera enrollment screens.
 * - enrollmentFlowMap / addEnrollmentFlow: the indoor camera enrollment screens.
 */
object ViewFinder {

    @JvmField
    var flowMap: KeyedArrayList<MenuNode>? = null

    @JvmField
    var adapter: MenuGroup? = null

    @JvmField
    var fragmentManager: FragmentManager? = null

    @JvmField
    var symeZaMap: KeyedArrayList<MenuNode>? = null

    @JvmField
    var cameraAdapter: MenuGroup? = null

    @JvmField
    var cameraFragmentManager: FragmentManager? = null

    @JvmField
    var enrollmentFlowMap: KeyedArrayList<MenuNode>? = null

    @JvmField
    var enrollmentAdapter: MenuGroup? = null

    @JvmField
    var enrollmentFragmentManager: FragmentManager? = null

    private fun host(name: String, parent: MenuGroup?): FlowNode {
        val host = FlowNode(4)
        host.name = name
        host.owner = parent
        return host
    }

    @JvmStatic
    fun addFlow(name: String) {
        val map = flowMap ?: return
        map.addKeyed(UnicornVx3FragmentFactory(host(name, adapter), fragmentManager), name)
    }

    @JvmStatic
    fun addSymeZa(name: String) {
        val map = symeZaMap ?: return
        map.addKeyed(GarmetraFlowFragmentFactory(host(name, cameraAdapter), cameraFragmentManager), name)
    }

    @JvmStatic
    fun addEnrollmentFlow(name: String) {
        val map = enrollmentFlowMap ?: return
        map.addKeyed(UnicornEnrollmentFragmentFactory(host(name, enrollmentAdapter), enrollmentFragmentManager), name)
    }

    /** Width and height of a partner camera's frame (see CameraFrameUtils.getFrameSize). */
    @JvmStatic
    fun getFrameSize(setting: com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting?): IntArray =
        camera.CameraFrameUtils.getFrameSize(setting)

    /**
     * The camera's motion areas as zones in view pixels (see CameraFrameUtils.getScaledZones), as
     * the settings list and the area editor draw them: enabled = shown (sensitivity above 0),
     * visible = the selected area, mode = the area's index, zoom / rotation = stroke / fill colour.
     */
    @JvmStatic
    fun getScaledZones(
        setting: com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting?,
        ratioX: Float,
        ratioY: Float
    ): android.util.SparseArray<app.viewstate.ViewState> {
        val zones = camera.CameraFrameUtils.getScaledZones(setting, ratioX, ratioY)
        val states = android.util.SparseArray<app.viewstate.ViewState>()
        for (i in 0 until zones.size()) {
            val zone = zones.valueAt(i)
            val state = app.viewstate.ViewState()
            state.bounds = zone.bounds
            state.enabled = zone.visible
            state.visible = zone.active
            state.mode = zone.key
            state.zoom = zone.strokeColorId
            state.rotation = zone.colorId
            states.put(zones.keyAt(i), state)
        }
        return states
    }
}
