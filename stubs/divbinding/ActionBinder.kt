// Stand-in for DivKit's DivActionBinder (SDK internals, not served): the app has no Div actions to run.
package divbinding

import android.view.View
import divcontext.BindingContext

class ActionBinder {
    fun handleActions(context: BindingContext, target: View, actions: List<*>, trigger: String) {
    }
}
