// Stand-in for DivKit's DivDataTag (SDK internals, not served): a layout's id.
package app.diary.tags

class Tag(val id: String)
