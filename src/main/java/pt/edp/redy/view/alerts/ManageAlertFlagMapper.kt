package pt.edp.redy.view.alerts

import io.reactivex.functions.Function

/**
 * The caller owns the list; pairs build up across calls because it is never cleared.
 */
class ManageAlertFlagMapper(private val list: MutableList<Pair<Int, Any?>>) :
    Function<Array<Any?>, List<Unit>> {
    // Records every Boolean result together with its position in the array
    override fun apply(t: Array<Any?>): List<Unit> {
        return t.mapIndexed { index, obj ->
            if (obj != null && obj is Boolean) {
                list.add(Pair(index, obj))
            }
        }
    }

}
