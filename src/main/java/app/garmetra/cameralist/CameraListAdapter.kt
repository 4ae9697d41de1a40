package app.garmetra.cameralist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.login.view.ViewClickDispatcher
import com.caldeto.tc2.video.model.camera.GarmeTraCamera
import com.northstar.connect.R

/**
 * The GarmeTra cameras to pick from (FTUIGarmeTraCameraListFragment): one row a camera with its
 * name; a tap on a row tells [listener] its position (through ViewClickDispatcher, kind 2).
 */
class CameraListAdapter(
    private val cameras: ArrayList<GarmeTraCamera>,
    @JvmField var listener: OnCameraSelectedListener?
) : RecyclerView.Adapter<CameraListAdapter.CameraViewHolder>() {

    /** Told the position of the camera row the user picked. */
    interface OnCameraSelectedListener {
        fun setOnItemSelected(i: Int)
    }

    class CameraViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.garmetra_camera_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.garmetra_camera_list_item, parent, false)
        return CameraViewHolder(view)
    }

    override fun onBindViewHolder(holder: CameraViewHolder, position: Int) {
        holder.name.text = cameras[position].deviceName
        holder.itemView.setOnClickListener(ViewClickDispatcher(this, position, 2))
    }

    override fun getItemCount(): Int = cameras.size
}
