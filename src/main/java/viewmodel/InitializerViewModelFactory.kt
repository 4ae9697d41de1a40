/*
 * Builds view models by finding an initializer whose class exactly equals the requested class, and
 * throws IllegalArgumentException when none yields a model.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class InitializerViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // use last matching initializer based on given modelClass
        var viewModel: T? = null
        // Every initializer is scanned, so the last match wins; a null result or one that is not a
        // T leaves null, which requireNotNull rejects.
        initializers.forEach { initializer ->
            if (initializer.clazz == modelClass) {
                @Suppress("UNCHECKED_CAST")
                viewModel = initializer.initializer(extras) as? T
            }
        }
        // or throw an exception
        return requireNotNull(viewModel) {
            "No initializer set for given class ${modelClass.name}"
        }
    }
}
