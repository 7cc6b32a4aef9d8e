/*
 * One class serves several unrelated roles, and each constructor decides what the untyped state
 * and owner fields hold. The roles are a cross-process file lock (channel and lock), stack trace
 * trimmers with a fallback, a class-keyed serializer cache, a task completion listener and an
 * album picker launcher. Each method casts the fields to the types it expects, so calling a method
 * on an instance built for another role throws ClassCastException. acquire creates the lock role,
 * and releaseAndClose ends it.
 */
package app.util

import album.AlbumConfig
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import caching.CacheEntry
import caching.CachedReference
import caching.ClassCache
import caching.ComputeSerializer
import caching.SerializerCache
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.sangcomz.fishbun.ui.album.ui.AlbumActivity
import functions.ComputeFunction
import picker.PickerHost
import kotlinx.serialization.KSerializer
import tasks.TaskTracker
import kotlin.reflect.KClass
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException

class CrossProcessLock(private var state: Any?, private val owner: Any?):
    StackTraceTrimmer,
    SerializerCache,
    OnCompleteListener<Any?> {

    /**
     * For mode 4, compute becomes state and a new ClassCache becomes owner, which is the layout
     * fetch needs; any other mode stores 0 as state and compute as owner.
     */
    constructor(mode: Int, compute: ComputeFunction):this(if (mode == 4) compute else 0 , when {
        mode != 4 -> compute
        else -> ClassCache<Any, Any>()
    })

    /**
     * Stores the picker host as state and the AlbumConfig object as owner, as openAlbum expects.
     */
    constructor(host: PickerHost): this(host, AlbumConfig)

    constructor(layout: RelativeLayout, firstText: TextView, secondText: TextView): this(firstText, secondText)

    /**
     * The trimmers array becomes state and a new FallbackStackTraceTrimmer becomes owner, as
     * trimStackTrace expects.
     */
    constructor(vararg trimmers: StackTraceTrimmer): this(trimmers, FallbackStackTraceTrimmer())

    override fun trimStackTrace(input: Array<StackTraceElement>): Array<StackTraceElement> {
        // A trace of 1024 elements or fewer is returned unchanged.
        if (input.size <= 1024) {
            return input
        }

        var elements = input
        // Trimmers run in order until one result fits; for a 3000-element trace where the first
        // returns 2000 and the second 900, the loop stops before a third and 900 elements are
        // returned.
        for (trimmer in (state as Array<StackTraceTrimmer>)) {
            if (elements.size <= 1024) {
                break
            }
            // Each trimmer works on the full original trace
            elements = trimmer.trimStackTrace(input)
        }

        // If no trimmer got the trace down to 1024, or the array was empty, the fallback trims the
        // last result.
        return if (elements.size > 1024) (owner as FallbackStackTraceTrimmer).trimStackTrace(elements) else elements
    }

    override fun fetch(key: KClass<*>): KSerializer<*> {
        val prefix = key.java
        // The cache is keyed by the Java class, and the entry found there is taken to be a
        // CachedReference.
        val entry = (owner as ClassCache<Any, Any>)[prefix] as CachedReference
        // When the reference holds nothing, getOrSet is given a ComputeSerializer for this key,
        // and the serializer is read from the resulting entry.
        return ((entry.ref.get() ?: entry.getOrSet(ComputeSerializer(this, key))) as CacheEntry).serializer
    }

    override fun onComplete(task: Task<Any?>) {
        val tracker = state as TaskTracker
        val completion = owner as TaskCompletionSource<*>
        // Removal happens under the tracker's lock so it cannot interleave with other changes to
        // completionSources; the finished task itself is not read.
        synchronized(tracker.lock) {
            tracker.completionSources.remove(completion)
        }
    }

    /**
     * Releases the lock before closing its channel; an IOException is only logged, so this never
     * throws on I/O failure.
     */
    fun releaseAndClose() {
        try {
            (owner as FileLock).release()
            (state as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    fun openAlbum() {
        val activity: Activity? = (state as PickerHost).activityRef.get()
        val fragment: Fragment? = (state as PickerHost).fragmentRef.get()
        val context: Context?
        context = activity ?: fragment?.context ?: throw NullPointerException("Activity or Fragment Null")

        with (owner as AlbumConfig) {
            // Reading the lateinit engine throws when none has been set
            imageEngine
            if (optionEnabled) {
                optionTarget.javaClass
                optionEnabled = true
            }
            if (messageNothingSelected.isEmpty()) {
                // R.string.msg_no_selected
                messageNothingSelected = context.getString(2131952000)
            }
            if (messageFullImage.isEmpty()) {
                // R.string.msg_full_image
                messageFullImage = context.getString(2131951996)
            }
            if (titleAllView.isEmpty()) {
                // R.string.str_all_view
                titleAllView = context.getString(2131952223)
            }
            if (titleAlbum.isEmpty()) {
                // R.string.album
                titleAlbum = context.getString(2131951727)
            }
            // Int.MAX_VALUE marks an unset thumbnail size; the dimension resource is read in
            // pixels and truncated to an Int.
            if (albumThumbnailSize == Int.MAX_VALUE) {
                albumThumbnailSize = context.resources.getDimension(2131165301).toInt()
            }
        }
        val intent = Intent(context, AlbumActivity::class.java)
        when {
            // The album screen is started for result with request code 1002, from the activity
            // when present and otherwise from the fragment.
            activity != null -> activity.startActivityForResult(intent, 1002)
            fragment != null -> fragment.startActivityForResult(intent, 1002)
            else -> throw NullPointerException("Activity or Fragment Null")
        }
    }

    companion object {
        @JvmStatic
        fun acquire(context: Context): CrossProcessLock? {
            var channel: FileChannel? = null
            var `in`: FileLock? = null
            return try {
                // Every process that calls acquire locks the same file in the app's files
                // directory, so they exclude one another.
                channel = RandomAccessFile(File(context.filesDir, "generatefid.lock"), "rw").channel
                // lock() blocks until no other process holds the lock on this file.
                `in` = channel.lock()
                // The channel becomes state and the lock becomes owner, in the order
                // releaseAndClose reads them.
                CrossProcessLock(channel, `in`)
            } catch (e: Throwable) {
                // Only I/O failures, errors and overlapping locks are ignored
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                // Partly acquired resources are freed lock first, then channel, and IOExceptions
                // during this cleanup are swallowed.
                if (`in` != null) {
                    try {
                        `in`.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ignored: IOException) {
                    }
                }
                // Null tells the caller that no lock is held.
                null
            }
        }
    }
}
