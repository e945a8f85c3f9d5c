package pt.edp.redy.view.alerts

import io.reactivex.functions.Function

class ManageAlertIndexMapper(private val list: MutableList<Pair<Int, Any?>>) :
    Function<Array<Any?>, List<Unit>> {
    // Records every Boolean result together with its position in the array
    override fun apply(t: Array<Any?>): List<Unit> {
        // The returned Units carry nothing; the pairs added to the shared list are the real
        // output.
        return t.mapIndexed { index, obj ->
            if (obj != null && obj is Boolean) {
                list.add(Pair(index, obj))
            }
        }
    }
}
