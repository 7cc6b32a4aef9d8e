/*
 * Exercises the data layer without any screen. A DiaryViewModel over the test application supplies
 * the repository's DAO, and the repository's insert, update and delete callables run on a single
 * executor thread that the test waits on. Results are read back through the view model's diaryList
 * LiveData: it is observed forever and polled by idling the main looper until a list of the
 * expected size arrives. The tests check newest-first order by date, that the nested lists come
 * back intact, and that update and delete change only the target row.
 */
package com.cc.diary.diarywithlock.room_database

import android.app.Application
import android.os.Looper
import com.cc.diary.diarywithlock.model_classes.AddImagesUriHeleperClasss
import com.cc.diary.diarywithlock.model_classes.SelectUserAudioFileHelpeerClass
import com.cc.diary.diarywithlock.model_classes.ViewsDetailHelperClass
import com.cc.diary.diarywithlock.resetAppState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Save, list, update and delete through DiaryViewModel -> DiaryRepository -> DiaryDaoImpl, as the screens do. */
@RunWith(RobolectricTestRunner::class)
class DiaryDataTest {
    private lateinit var viewModel: DiaryViewModel
    private val executor = Executors.newSingleThreadExecutor()

    @Before
    fun open() {
        resetAppState()
        // A fresh view model is built after each reset, over the application Robolectric set up
        // for this test.
        viewModel = DiaryViewModel(RuntimeEnvironment.getApplication() as Application)
    }

    @After
    fun close() {
        DiaryDatabase.INSTANCE?.close()
        DiaryDatabase.INSTANCE = null
        executor.shutdown()
    }

    /** The screens submit the repository's callables to an executor (Room refuses the main thread). */
    private fun run(task: Callable<Any?>) {
        executor.submit(task).get()
    }

    /**
     * Each call adds another observer, which records every emission. It polls up to 100 times at
     * 20 ms, then returns the last list even if its size never matched, and throws if nothing was
     * ever emitted.
     */
    private fun listed(expectedSize: Int): List<DiaryModelClass> {
        val seen = ArrayList<List<DiaryModelClass>>()
        viewModel.diaryList.observeForever { seen.add(it) }
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (seen.lastOrNull()?.size == expectedSize) break
            Thread.sleep(20)
        }
        return seen.last()
    }

    /**
     * Only the title and date differ between entries; the date alone decides the list order.
     */
    private fun entry(title: String, date: Long) = DiaryModelClass(
        "3", "happy", title, "text of $title", "17", "Thursday,", "Dec", "2026", "black", "Poppins",
        "left", "h2", arrayListOf("/files/canvas1.png"),
        arrayListOf(SelectUserAudioFileHelpeerClass("/files/My_diary/Audio/a.mp3", "a.mp3")),
        arrayListOf(AddImagesUriHeleperClasss(0, 640, 480, "/files/imageDir/1.jpg")),
        arrayListOf("block text"), arrayListOf(ViewsDetailHelperClass("images", "1")), "12", date,
    )

    @Test
    fun savedEntriesComeBackNewestFirstWithTheirLists() {
        run(DiaryRepository.InsertCallable(viewModel.repository.dao, entry("first", 1000)))
        run(DiaryRepository.InsertCallable(viewModel.repository.dao, entry("second", 2000)))

        val list = listed(2)
        // The entry dated 2000 comes before the one dated 1000.
        assertEquals(listOf("second", "first"), list.map { it.txtTitle })
        val row = list[1]
        assertEquals("/files/My_diary/Audio/a.mp3", row.audioList[0].filePath)
        assertEquals("a.mp3", row.audioList[0].fileName)
        val image = row.imageList[0]
        assertEquals(listOf(0, 640, 480), listOf(image.position, image.width, image.height))
        assertEquals("/files/imageDir/1.jpg", image.path)
        assertEquals(listOf("/files/canvas1.png"), row.canvaceList)
        assertEquals(listOf("block text"), row.viewsTxt)
        assertEquals("images", row.viewsDetail[0].title)
        assertEquals(listOf("3", "happy", "12", 1000L), listOf(row.background, row.emoji, row.txtDigitDate, row.date))
    }

    @Test
    fun updateChangesThatRowAndDeleteRemovesIt() {
        run(DiaryRepository.InsertCallable(viewModel.repository.dao, entry("kept", 1000)))
        run(DiaryRepository.InsertCallable(viewModel.repository.dao, entry("draft", 2000)))
        // Reading the draft back gives it the id that was generated on insert, so the update can
        // target that row.
        val draft = listed(2).first { it.txtTitle == "draft" }

        draft.txtTitle = "edited"
        draft.canvaceList = arrayListOf()
        run(DiaryRepository.UpdateCallable(viewModel.repository.dao, draft))
        var list = listed(2)
        // The size stays 2 after the update, so listed(2) may return the list from before the
        // update; the loop polls again until the edited title shows up.
        while (list.none { it.txtTitle == "edited" }) list = listed(2)
        // Matching by id, with two rows in total, shows the update replaced the row instead of
        // adding one.
        val edited = list.first { it.id == draft.id }
        assertEquals("edited", edited.txtTitle)
        assertTrue(edited.canvaceList.isEmpty())
        assertEquals(2, list.size)

        run(DiaryRepository.DeleteCallable(viewModel.repository.dao, edited))
        // After the delete, only "kept" is left.
        assertEquals(listOf("kept"), listed(1).map { it.txtTitle })
    }
}
