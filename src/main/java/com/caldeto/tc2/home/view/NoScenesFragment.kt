/*
 * Shows the screen for when there are no scenes. It inflates no_scenes_fragment, routes the create
 * scene button to a PageClickListener with code 7, and holds a SceneListPresenter for the lifetime
 * of the view.
 */
package com.caldeto.tc2.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.media3.ui.PageClickListener
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.northstar.connect.R
import app.scene.SceneListPresenter

class NoScenesFragment : BaseFragment() {

    private var scenesPresenter: SceneListPresenter? = null
    private var confirmationDialog: ConfirmationDialogFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val createSceneBtn = view.findViewById<Button>(R.id.create_scene_button)
        createSceneBtn.setOnClickListener(PageClickListener(7, this))

        // The presenter is created at most once per view, because onDestroyView unregisters and
        // clears it so the next view gets a new one.
        if (scenesPresenter == null) {
            scenesPresenter = SceneListPresenter()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.no_scenes_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scenesPresenter?.unregister()
        scenesPresenter = null
    }
}
