package progress

import app.lormelor.SceneRowItem
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.scenes.data.model.SceneWidgetModel

/**
 * A mapping function shared by several call sites; kind selects what it does and owner is the
 * object it works for. Kind 6 (the widget screen's scenes, owner its WidgetViewModel): turns the
 * scenes result into one scene widget per scene, in list order, named after the scene; while the
 * result is loading or failed it gives null, so observers keep waiting.
 */
class DisableProgressHandler(val kind: Int, val owner: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        val result = input as Result<*>?
        if (result !is Result.Success<*>) return null
        val rows = result.data as List<SceneRowItem>? ?: return ArrayList<SceneWidgetModel>()
        val widgets = ArrayList<SceneWidgetModel>()
        rows.forEachIndexed { index, row ->
            val widget = SceneWidgetModel(row, row.id, row.id, index)
            widget.name = row.name
            widgets.add(widget)
        }
        return widgets
    }
}
