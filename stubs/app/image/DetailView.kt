// Stand-in for FishBun's detail screen contract (library not served): the limit message and the end of picking.
package app.image

interface DetailView {
    fun showLimitReached(caption: String)
    fun finishSelection()
}
