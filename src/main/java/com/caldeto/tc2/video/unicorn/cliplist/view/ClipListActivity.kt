/*
 * Shows a vertical list of camera clips under a toolbar with a back arrow, plus a thumbnail image
 * loaded by Glide. onCreate inflates the data-bound layout, creates the view model by reflection
 * and fills its LiveData with a fixed list of eight clips. It then attaches the adapter and
 * registers a ClipListObserver on that LiveData. The adapter wraps the activity's own clips list,
 * which onCreate never fills directly, so the LiveData list reaches the screen only through the
 * observer. The toolbar's up arrow and the system back button both end in the default back
 * handling.
 */
package com.caldeto.tc2.video.unicorn.cliplist.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alarm.client.databinding.ActivityClipListBinding
import app.alarm.client.ui.listener.ClipListListener
import app.alarm.client.video.unicorn.cliplist.adapter.ClipListAdapter
import app.alarm.client.video.unicorn.cliplist.adapter.ClipListObserver
import app.alarm.client.video.unicorn.cliplist.data.item.ClipListItem
import app.alarm.client.video.unicorn.cliplist.viewmodel.ClipListViewModel
import com.caldeto.tc2.core.view.BaseActivity
import com.bumptech.glide.Glide
import com.northstar.connect.R

/**
 * Activity showing a list of camera clips
 */
class ClipListActivity : BaseActivity() {
    var clipListener: ClipListListener? = null
    var clips: MutableList<ClipListItem> = ArrayList()
    /**
     * Built during construction, before onCreate runs, over the same list object held in clips;
     * the adapter gets the activity before any of its views exist.
     */
    val adapter = ClipListAdapter(clips, this)
    var clipListViewModel: ClipListViewModel? = null
    lateinit var activityClipListBinding: ActivityClipListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first: every later step reaches views through activityClipListBinding, and this
        // lateinit property throws if it is read before assignment.
        activityClipListBinding = DataBindingUtil.setContentView(this, R.layout.activity_clip_list)

        try {
            // Calls the public no-argument constructor through reflection instead of a
            // ViewModelProvider, so every onCreate makes a new instance, including after rotation.
            clipListViewModel = ClipListViewModel::class.java.newInstance()
        } catch (e: InstantiationException) {
            // Both reflection failures are rethrown unchecked with the class named, so a missing
            // or inaccessible constructor crashes the activity at start.
            throw RuntimeException("Cannot create an instance of " + ClipListViewModel::class.java,
                    e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of " + ClipListViewModel::class.java,
                    e)
        }

        //set the title of toolbar
        activityClipListBinding.toolbarShadowLayout.findViewById<Toolbar>(R.id.toolbar)!!.setTitle(R.string.camera_name)
        //set back button
        activityClipListBinding.toolbarShadowLayout.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationIcon(R.drawable.leftarrow)
        setSupportActionBar(activityClipListBinding.toolbarShadowLayout.findViewById(R.id.toolbar))
        // Combined with setSupportActionBar above, this makes a tap on the toolbar's navigation
        // icon arrive in onOptionsItemSelected as android.R.id.home.
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        //load the thumbnail
        Glide.with(this).load("https://picsum.photos/200/300").placeholder(R.drawable.ic_default_weather).into(activityClipListBinding!!.thumbnail)

        // Vertical and not reversed, so the first clip added sits at the top.
        activityClipListBinding.clipListRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val clipList = ArrayList<ClipListItem>()
        clipList.add(ClipListItem("Front Door", "Bell Pressed", "29/08/2021 11:16:12 AM",
                "https://picsum.photos/200/300"))
        clipList.add(ClipListItem("Living Room", "Window opened", "29/08/2021 10:16:12 AM",
                "https://sample-videos.com/video123/mp4/720/big_buck_bunny_720p_1mb.mp4"))
        clipList.add(ClipListItem("Back Gate", "gate opened", "07/03/2021 10:16:12 AM",
                "https://picsum.photos/200/300"))
        clipList.add(ClipListItem("Front Gate", "gate opened", "07/03/2021 10:16:12 AM",
                "https://picsum.photos/200/300"))
        clipList.add(ClipListItem("Front Door", "Bell Pressed", "07/03/2021 10:16:12 AM",
                "https://picsum.photos/200/300"))
        clipList.add(ClipListItem("Living Room", "Window opened", "07/03/2021 10:17:12 AM",
                "https://picsum.photos/200/300"))
        clipList.add(ClipListItem("Back Gate", "gate opened", "07/03/2021 10:16:12 AM",
                "https://picsum.photos/200/300"))
        clipList.add(ClipListItem("Front Gate", "gate opened", "07/03/2021 10:16:12 AM",
                "https://picsum.photos/200/300"))
        // Set before any observer is attached; LiveData still hands this latest value to the new
        // observer once the activity is at least started.
        clipListViewModel!!.liveClipList.value = clipList
        activityClipListBinding.clipListRv.adapter = adapter
        // Bound to this activity's lifecycle, so the observer stops receiving updates once the
        // activity is destroyed.
        clipListViewModel?.liveClipList?.observe(this, ClipListObserver(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId==android.R.id.home){
           // The up arrow runs the same default back handling as the system back button;
           // afterwards the item still goes on to super.onOptionsItemSelected.
           super.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
