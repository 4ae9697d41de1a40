package viewfinder

import androidx.appcompat.widget.i_2
import androidx.fragment.app.FragmentManager
import app.menu.MenuGroup
import app.menu.MenuItem2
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
    var flowMap: KeyedArrayList<MenuItem2>? = null

    @JvmField
    var adapter: MenuGroup? = null

    @JvmField
    var fragmentManager: FragmentManager? = null

    @JvmField
    var symeZaMap: KeyedArrayList<MenuItem2>? = null

    @JvmField
    var cameraAdapter: MenuGroup? = null

    @JvmField
    var cameraFragmentManager: FragmentManager? = null

    @JvmField
    var enrollmentFlowMap: KeyedArrayList<MenuItem2>? = null

    @JvmField
    var enrollmentAdapter: MenuGroup? = null

    @JvmField
    var enrollmentFragmentManager: FragmentManager? = null

    private fun host(name: String, parent: MenuGroup?): i_2 {
        val host = i_2(4)
        host.c_4 = name
        host.b = parent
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
}
