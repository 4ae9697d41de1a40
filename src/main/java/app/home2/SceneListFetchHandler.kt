/*
 * Rebuilds the home widgets once the scene list arrives; a null result changes nothing.
 */
package app.home2

import com.caldeto.tc2.core.data.model.Result
import logging.Logger2

class SceneListFetchHandler(val viewModel: HomeCardOrderViewModel) : Function1<Result<*>?, Unit> {
    override fun invoke(result: Result<*>?) {
        if (result == null) return

        Logger2.log("b", "scene list fetched")

        viewModel.fetchHomeCards()
    }
}
