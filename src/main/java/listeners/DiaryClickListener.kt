/*
 * Turns a view click into one of several actions picked by caseId. target and ut are cast to that
 * case's types only when the click happens, so a mismatched pair throws ClassCastException at
 * click time. One case passes a list row's position to its adapter listener. Others open a gallery
 * photo in ViewDiaryActivity, confirm AddDiaryActivity's dialog, enable the fingerprint setting on
 * the lock screen, or share the shown bitmap as a cached JPEG. Any other id reads an sku from
 * StartLikeProActivity's adapter and launches a coroutine in the activity's lifecycle scope.
 */
package listeners

import app.diary.adapters.ImagePreviewAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cc.diary.diarywithlock.R
import com.cc.diary.diarywithlock.activities.AddDiaryActivity
import com.cc.diary.diarywithlock.activities.DiaryLockActivity
import com.cc.diary.diarywithlock.activities.ViewDiaryActivity
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity
import common.AppState
import common.EntryRef
import compat.ColorCompat
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import utils.ActivityUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects

class DiaryClickListener(
    val caseId: Int,
    val target: Any?,
    val ut: Any?
    ):View.OnClickListener {

    override fun onClick(v: View?) {
        when(caseId) {
            0 -> {
                // adapterPosition is read at click time, so the listener gets the row's current
                // position after inserts or moves; it can be RecyclerView.NO_POSITION (-1) while
                // the item is being removed.
                val mAction = target as ItemAdapter
                val holder: RecyclerView.ViewHolder = ut as ItemAdapter.ItemViewHolder
                mAction.listener.onItemClick(
                    holder.adapterPosition
                )
            }
            1 -> {
                val adapter = target as ImagePreviewAdapter
                val gallery = ut as EntryRef
                // The photo's diaryIndex, not its adapter position, is sent as "id_click_gallery".
                val position = gallery.diaryIndex
                Log.i("@@view", "" + position)
                val activity = adapter.activity
                val intent = Intent(activity, ViewDiaryActivity::class.java)
                intent.putExtra("id_click_gallery", position)
                // The shared AppState is updated before startActivity, so anything that reads
                // openedFrom and currentScreen once the new activity runs sees the gallery values.
                AppState.openedFrom = "gallery"
                AppState.currentScreen = "photo_view"
                ActivityUtils.prepare(activity)
                activity.startActivity(intent)
            }
            2 -> {
                val addDiaryActivity = target as AddDiaryActivity
                val dialog = ut as AlertDialog
                // The dialog is dismissed first, so onDialogConfirmed runs with it already closed.
                dialog.dismiss()
                addDiaryActivity.onDialogConfirmed()
            }
            3 -> {
                val lockActivity = target as DiaryLockActivity
                // The enabled flag is saved before the thumb is tinted. The theme key comparison
                // ignores case, and any key other than "2" to "6" (including "1") gets
                // encrypted_gray.
                lockActivity.prefs.putBoolean("finger_enable", true)
                if (AppState.themeKey.equals("1", true)) {
                    lockActivity.fingerSwitch.thumbTintList =
                        ColorCompat.getColorStateList(lockActivity, R.color.encrypted_gray);
                } else if (AppState.themeKey.equals("2", true)) {
                    lockActivity.fingerSwitch.thumbTintList =
                        ColorCompat.getColorStateList(lockActivity, R.color.viewColorAccentLight);
                } else if (AppState.themeKey.equals("3", true)) {
                    lockActivity.fingerSwitch.thumbTintList =
                        ColorCompat.getColorStateList(lockActivity, R.color.encrypted_cyan);
                } else if (AppState.themeKey.equals("4", true)) {
                    lockActivity.fingerSwitch.thumbTintList =
                        ColorCompat.getColorStateList(lockActivity, R.color.encrypted_orange);
                } else if (AppState.themeKey.equals("5", true)) {
                    lockActivity.fingerSwitch.thumbTintList =
                        ColorCompat.getColorStateList(lockActivity, R.color.encrypted_green);
                } else if (AppState.themeKey.equals("6", true)) {
                    lockActivity.fingerSwitch.thumbTintList =
                        ColorCompat.getColorStateList(lockActivity, R.color.encrypted_red);
                } else {
                    lockActivity.fingerSwitch.thumbTintList =
                        ColorCompat.getColorStateList(lockActivity, R.color.encrypted_gray);
                }
                // The dialog closes only after the preference and the tint are applied.
                val dialog = ut as AlertDialog
                dialog.dismiss()
            }
            4 -> {
                val currentBitmap = ut as Bitmap
                val mActivity = target as ViewDiaryActivity
                val nowS = System.currentTimeMillis()
                // Ignores clicks that come within 500 ms of the previous one.
                if (nowS - mActivity.lastClickTime >= 500) {
                    mActivity.lastClickTime = nowS
                    // The file is named after the current epoch millisecond and placed under the
                    // external cache's images folder.
                    val id = System.currentTimeMillis()
                    // externalCacheDir is null when external storage is unavailable; the !! then
                    // throws NullPointerException.
                    val tempFileImage = File(mActivity.externalCacheDir!!.absolutePath)
                    var cacheDir = File(tempFileImage, "/images/")
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs()
                    }
                    cacheDir = File(cacheDir, "$id.jpg")
                    // The bitmap is written only when no file with that name exists; otherwise
                    // nothing is shared for this click.
                    if (!cacheDir.exists()) {
                        try {
                            FileOutputStream(cacheDir).use { fos ->
                                Objects.requireNonNull(currentBitmap)
                                // 100 is the highest JPEG quality. use closes the stream even if
                                // compress throws, and shareImage runs only after the stream is
                                // closed.
                                currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                                fos.flush()
                            }
                            mActivity.shareImage(cacheDir)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            else -> {
                val activity = target as StartLikeProActivity
                val premiumHelper = ut as com.zipoapps.premiumhelper.d_2
                val onboardingOffersAdapter = activity.c
                // With no adapter set, the click does nothing.
                if (onboardingOffersAdapter != null) {
                    // When isDebugMode is set and the sku is empty, Z is called and the method
                    // returns before the sku is passed on or anything is launched.
                    if (premiumHelper.i.b.isDebugMode && onboardingOffersAdapter.sku().isEmpty()) {
                        activity.Z()
                        return
                    }

                    val sku = onboardingOffersAdapter.sku()
                    premiumHelper.j.m("onboarding", sku)

                    // Because the block runs in the activity's lifecycleScope, it is cancelled
                    // when the activity is destroyed.
                    activity.lifecycleScope.launch(
                        block = StartLikeProActivity.a(premiumHelper, activity, onboardingOffersAdapter, null)
                    )
                }
            }
        }
    }

}
