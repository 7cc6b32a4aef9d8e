package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cc.diary.diarywithlock.model_classes.SelectUserAudioFileHelpeerClass;

import common.AudioItem;
import common.ThemeChangeEvent;

/**
 * The editor's, canvas's and audio picker's event channels, shared by an activity and its panels
 * (obtained with ViewModelProvider on the activity).
 */
public class AddDiaryViewModel extends ViewModel {
    /** Page background picked (ThemeChangeEvent). */
    public final MutableLiveData<ThemeChangeEvent> pageBackgroundEvent = new MutableLiveData<>();
    /** "file" or "recording": where the next audio comes from. */
    public final MutableLiveData<String> attachmentSource = new MutableLiveData<>();
    /** A recorded or picked audio file for the editor. */
    public final MutableLiveData<SelectUserAudioFileHelpeerClass> audioFileEvent = new MutableLiveData<>();
    /** Text colour key. */
    public final MutableLiveData<String> textColorEvent = new MutableLiveData<>();
    /** Font name. */
    public final MutableLiveData<String> fontEvent = new MutableLiveData<>();
    /** left / center / end. */
    public final MutableLiveData<String> alignmentEvent = new MutableLiveData<>();
    /** Heading size h1 / h2 / h3. */
    public final MutableLiveData<String> headingSizeEvent = new MutableLiveData<>();
    /** "" / "start_rec" / any other value closes the open panel. */
    public final MutableLiveData<String> clickEvent = new MutableLiveData<>();
    /** Tool key from the tool strip. */
    public final MutableLiveData<String> actionEvent = new MutableLiveData<>();
    /** Emoji or sticker code point to insert. */
    public final MutableLiveData<Integer> inputEvent = new MutableLiveData<>();
    /** Canvas option. */
    public final MutableLiveData<String> canvasOptionEvent = new MutableLiveData<>();
    /** Pen colour. */
    public final MutableLiveData<String> penColorEvent = new MutableLiveData<>();
    /** Row chosen on the audio picker. */
    public final MutableLiveData<AudioItem> selectedAudio = new MutableLiveData<>();

    public void onOptionSelected(String key) {
        canvasOptionEvent.setValue(key);
    }
}
