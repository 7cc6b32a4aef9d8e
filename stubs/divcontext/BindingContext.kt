// Stand-in for DivKit's BindingContext (SDK internals, not served): the view being bound.
package divcontext

import divview.DivViewGroup

class BindingContext(val divView: DivViewGroup)
