/*
 * Finishes the summary fragment's activity with RESULT_OK on any dialog button click, ignoring
 * which one.
 */
package com.caldeto.tc2.scenes.view

import android.app.Activity
import android.content.DialogInterface

class SceneFinishClickListener(private val fragment: SceneSummaryFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.activity?.setResult(Activity.RESULT_OK)
        fragment.activity?.finish()
    }
}
