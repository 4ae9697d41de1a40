/*
 * Each scene row is a new SceneWidgetView built from the adapter's context rather than inflated
 * from a layout. Binding passes it only the scene id, false and the shared baseView, so the view
 * itself works out what to show from that id.
 */
package app.scene.devicesettings

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lormelor.SceneRowItem
import app.view3.MvpView
import com.caldeto.tc2.scenes.view.SceneWidgetView

/**
 * The list of the scenes tab: one scene row view per scene.
 */
class SceneWidgetAdapter(
    val context: Context,
    var items: MutableList<SceneRowItem>,
    val baseView: MvpView
) : RecyclerView.Adapter<SceneWidgetAdapter.SceneRowViewHolder>() {

    class SceneRowViewHolder(val sceneView: SceneWidgetView) : RecyclerView.ViewHolder(sceneView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneRowViewHolder =
        SceneRowViewHolder(SceneWidgetView(context))

    override fun onBindViewHolder(holder: SceneRowViewHolder, position: Int) {
        holder.sceneView.bind(items[position].id, false, baseView)
    }

    override fun getItemCount(): Int = items.size
}
