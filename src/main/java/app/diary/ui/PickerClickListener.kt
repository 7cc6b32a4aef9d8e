/*
 * Routes a click to one of four actions chosen by kind and casts target to the type that kind
 * expects. Kind 0 shows an error panel, 1 toggles selection of the image shown in a detail pager,
 * 2 records an analytics event, and any other kind picks an audio file attachment behind a storage
 * permission check.
 */
package app.diary.ui

import android.os.Build
import android.view.View
import app.diary.actions.PendingAction
import app.diary.calendar.CalendarFragment
import app.diary.calendar.RecordingOptionsFragment
import utils.AnalyticsHelper
import app.diary.utils.PermissionHelper
import app.gallery.GalleryViewController
import app.image.DetailView
import com.cc.diary.diarywithlock.activities.AddDiaryActivity
import com.sangcomz.fishbun.ui.detail.ui.DetailImageActivity

class PickerClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val handler = target as ErrorPanel
                // Going through setState means every reporter observer receives the visible state.
                handler.reporter.setState(handler.reporter.state.copy(visible = true))
            }
            1 -> {
                val activity = target as DetailImageActivity
                // Nothing happens when the current position or the URI at that position is
                // missing.
                val position = activity.g?.currentItem ?: return
                val presenter = activity.presenter
                val controller = presenter.state as GalleryViewController
                val uri = controller.getUriAt(position) ?: return

                // A selected image is unselected. An unselected one is refused with a message
                // while isAllSelected is true; otherwise it is added, and if that makes
                // isAllSelected true the selection finishes at once.
                if (controller.containsUri(uri)) {
                    controller.removeUri(uri)
                } else {
                    val target = presenter.target as DetailView
                    if (controller.isAllSelected) {
                        target.showLimitReached(controller.caption)
                    } else {
                        controller.addUri(uri)
                        if (controller.isAllSelected) {
                            target.finishSelection()
                        }
                    }
                }
                // Runs after every branch, including the refused one.
                presenter.updateDetailPosition(uri)
            }
            2 -> AnalyticsHelper.track((target as CalendarFragment).requireActivity(), "Toolbar cta")
            else -> {
                val fragment = target as RecordingOptionsFragment
                val currentTimeMillis = System.currentTimeMillis()
                // Ignore taps that come within a second of the previous one
                if (currentTimeMillis - fragment.lastClickTime >= 1000L) {
                    // Stored before the permission check, so a tap that opens a request still
                    // starts the one-second window.
                    fragment.lastClickTime = currentTimeMillis
                    val requester = (fragment.activity as AddDiaryActivity).storagePermission
                    val context = fragment.context
                    // From API 33 on, the audio media permission replaces the general storage one;
                    // on API 34 the check uses READ_MEDIA_AUDIO and the first resource of each
                    // pair below.
                    val sdkInt = Build.VERSION.SDK_INT
                    val permissions = arrayOf(
                        if (sdkInt >= 33) "android.permission.READ_MEDIA_AUDIO" else "android.permission.READ_EXTERNAL_STORAGE"
                    )
                    // Unlike the recording path, this one has no check for attachment or hardware:
                    // the request is made whenever permission is missing.
                    if (PermissionHelper.hasPermissions(context, permissions)) {
                        fragment.viewModel.attachmentSource.setValue("file")
                    } else {
                        val titleRes = if (sdkInt >= 33) 2131952282 else 2131952284
                        val messageRes = if (sdkInt >= 33) 2131951769 else 2131952222
                        val positiveRes = if (sdkInt >= 33) 2131952252 else 2131952251
                        // Choosing the file source is left to PendingAction kind 1.
                        PermissionHelper.requestPermissions(
                            fragment.context, requester, titleRes, messageRes, positiveRes,
                            PendingAction(fragment, 1)
                        )
                    }
                }
            }
        }
    }
}
