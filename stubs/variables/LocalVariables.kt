// Stand-in for DivKit's local variables (SDK internals, not served): variables by name and a hook run on each lookup.
package variables

import model.Variable

class LocalVariables(val variables: Map<String, Variable>, val onRequest: (String) -> Unit)
