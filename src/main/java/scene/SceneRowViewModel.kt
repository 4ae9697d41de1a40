package scene

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.lormelor.SceneAction
import app.lormelor.SceneRowItem
import app.scene.command.ScenesManager
import com.caldeto.tc2.core.data.model.Result
import progress.ProgressDialogFragment

/**
 * The state of one scene row (on the home screen or a device screen): the row's item, taken from
 * the scene list, and the outcome of the last action run from the row.
 */
class SceneRowViewModel : ViewModel() {
    @JvmField
    val TAG = "SceneViewModel"

    var tag: String = TAG

    /** The id of the scene of this row. */
    var sceneId: Long = -1L

    /** The id whose action results this row takes. */
    val processRowItems: Long
        get() = sceneId

    /** The scene list rows of the manager. */
    @JvmField
    val rowItemsResult: LiveData<Result<List<SceneRowItem>>> = ScenesManager.sceneItemsLiveData

    /** This row's item. */
    @JvmField
    val rowItemResult = MutableLiveData<Result<SceneRowItem>>()

    /** The same data as [rowItemResult], as the menus read it. */
    val sceneRowItemLiveData: MutableLiveData<Result<SceneRowItem>>
        get() = rowItemResult

    /** The outcome of the last run, hold or resume of the scene. */
    @JvmField
    val sceneResult = MutableLiveData<Result<SceneAction>>()

    var sceneSettings: ProgressDialogFragment? = null

    var dialog: ProgressDialogFragment?
        get() = sceneSettings
        set(value) {
            sceneSettings = value
        }

    /** Takes this row's item from every new scene list. */
    @JvmField
    val rowItemsObserver = Observer<Result<List<SceneRowItem>>?> { result ->
        when (result) {
            is Result.Success -> findSceneRowItem(sceneId, result.data)?.let { rowItemResult.value = Result.Success(it) }
            is Result.Error -> rowItemResult.value = result
            else -> Unit
        }
    }

    /** Takes the outcome of the manager's deletes of this row's scene. */
    private val actionObserver = Observer<Result<SceneAction?>> { processResult(it) }

    init {
        rowItemsResult.observeForever(rowItemsObserver)
        ScenesManager.sceneActionResult.observeForever(actionObserver)
    }

    /** Publishes the outcome of an action on this row's scene. */
    fun processResult(result: Result<SceneAction?>) {
        if (result is Result.Success) {
            val action = result.data ?: return
            if (action.sceneId == sceneId) {
                sceneResult.value = Result.Success(action)
            }
        } else if (result is Result.Error) {
            sceneResult.value = result
        }
    }

    override fun onCleared() {
        rowItemsResult.removeObserver(rowItemsObserver)
        ScenesManager.sceneActionResult.removeObserver(actionObserver)
        super.onCleared()
    }

    companion object {
        @JvmStatic
        fun findSceneRowItem(sceneId: Long, items: List<SceneRowItem>?): SceneRowItem? =
            items?.firstOrNull { it.id == sceneId }
    }
}
