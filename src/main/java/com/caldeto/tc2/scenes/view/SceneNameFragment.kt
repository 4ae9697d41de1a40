package com.caldeto.tc2.scenes.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.scenes.data.model.Scene
import com.northstar.connect.R
import listeners.ConnectionListener
import app.scene.SceneModelHolder

/**
 * Acts as its own TextWatcher and InputFilter for the name field.
 */
class SceneNameFragment : BaseFragment(), TextWatcher, InputFilter {


    // Scene object
    private var scene: Scene? = null
    private var nameEditText: EditText? = null
    private lateinit var callback: ConnectionListener
    private val model = SceneModelHolder()

    // Button to proceed to next screen
    var nextButton: Button? = null

    // Tracks selected scene name
    private var sceneName: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = activity as ConnectionListener
        } catch (cce: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement ISceneFragmentCallback")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_scene_name, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Retrieve the scene object passed in the arguments
        scene = arguments?.getParcelable("scene")

        // Initialize scene name
        sceneName = scene?.name

        // Restore scene name from saved state if available
        if (savedInstanceState != null) {
            // Saved state replaces the scene's name, even with null when the key is absent.
            sceneName = savedInstanceState.getString("scene_name")
        }

        // Get and configure Next button
        nextButton = view.findViewById<Button>(R.id.scene_next_button)
        sceneName?.let {
            // Without a name, Next keeps its layout default.
            nextButton?.isEnabled = it.matches(SCENE_NAME_PATTERN.toRegex())
        }
        nextButton?.setOnClickListener { v ->
            onNextClick()
        }

        // Configure EditText for scene name input
        nameEditText = view.findViewById<android.widget.EditText>(R.id.scene_name_edit_text)?.apply {
            sceneName?.let {
                setText(it)
            }
            // This filter runs before the 15-character cap, which covers the whole field, so two
            // parts together cannot exceed 15; "Good Night" (10) fits.
            filters = arrayOf<InputFilter>(this@SceneNameFragment, InputFilter.LengthFilter(15))
            // Added after setText, so restoring the name does not fire onChangeSceneName.
            addTextChangedListener(this@SceneNameFragment)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored before super, alongside the view state.
        outState.putString("scene_name", sceneName)
        super.onSaveInstanceState(outState)
    }

    // Navigate to the next fragment when Next is clicked
    private fun onNextClick() {
        scene?.name = sceneName
        callback.replaceFragmentOnClick()
    }

    /**
     * Update button state based on input scene name.
     */
    private fun onChangeSceneName(text: String) {
        sceneName = text
        nextButton?.let {
            // Validity is checked on the trimmed text, while sceneName keeps the raw text.
            it.isEnabled = text.trim().matches(SCENE_NAME_PATTERN.toRegex())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onChangeSceneName(s.toString())
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        return when {
            // Input is dropped only while the field is empty and the source is blank;
            // otherwise it passes through unchanged.
            nameEditText!!.text.isEmpty() && source.toString().isBlank() -> {
                ""
            }
            else -> {
                source!!
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }

    companion object {
        private const val DEFAULT_FLAG = 0

        // Allowed scene name: up to two space-separated parts of 1 to 15 allowed characters
        private const val SCENE_NAME_PATTERN =
            "^[-a-zA-Z0-9?!@#$%^*=+_]{1,15}+(\\s[-a-zA-Z0-9?!@#$%^*=+_ ]{1,15}+)?$"
    }
}
