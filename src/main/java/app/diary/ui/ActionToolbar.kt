/*
 * Builds a toolbar in code: a horizontal row with a 32 dp wide vertical column, holding a close
 * icon above a save icon, and then a white, left-aligned title. Tapping the icons calls the
 * onClose and onSave lambdas given to the constructor; ActionClickListener kind 0 and
 * ViewClickListener kind 0 call the same lambdas from other views.
 */
package app.diary.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.diary.extensions.dpToPx
import com.cc.diary.diarywithlock.R

/**
 * The suppression covers the missing (Context, AttributeSet) constructor, so this view can only be
 * built in code and cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class ActionToolbar(context: Context, val onClose: () -> Unit, val onSave: () -> Unit) : LinearLayout(context) {
    /**
     * No text is set here, so the title starts empty.
     */
    val titleView: AppCompatTextView

    init {
        titleView = AppCompatTextView(context, null).apply {
            setTextColor(android.graphics.Color.WHITE)
            gravity = Gravity.LEFT
        }
        // One padding value serves both the toolbar edges and the gap to the right of the icon
        // column.
        val padding = dpToPx(8, resources.displayMetrics)
        // Set toolbar padding
        setPadding(padding, padding, padding, padding)
        // Create container for buttons
        val buttonContainer = LinearLayout(context).apply {
            orientation = VERTICAL
            setPadding(0, 0, padding, 0)
        }
        // Create close button
        val closeButton = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener { onClose() }
        }
        // Create save button
        val saveButton = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_save)
            setOnClickListener { onSave() }
        }
        // Configure toolbar appearance
        orientation = HORIZONTAL
        // An alpha of 186 out of 255 makes the background about 73% opaque.
        setBackgroundColor(android.graphics.Color.argb(186, 0, 0, 0)) // Semi - transparent black
        elevation = context.resources.getDimension(R.dimen.toolbar_elevation)
        // Add buttons to container
        buttonContainer.addView(closeButton, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        buttonContainer.addView(saveButton, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Add button container to toolbar
        addView(buttonContainer, LinearLayout.LayoutParams(dpToPx(32, resources.displayMetrics), LayoutParams.WRAP_CONTENT))
        // Add title to toolbar
        addView(titleView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
