/*
 * Records microphone audio into a timestamped .3gp file in the app's private files directory, with
 * buttons to start, pause, resume, stop and save. onCreateView builds the view binding, gets the
 * activity-scoped AddDiaryViewModel, resets the state flags and routes clicks from six views to
 * onClick. The first record press builds the output path, posts a RecordingTimerTask on a
 * main-thread Handler and starts a fresh MediaRecorder. Later presses pause or resume it, which
 * MediaRecorder supports only from API 24. Stop and save pause first, then open non-cancelable
 * dialogs whose click areas get their own listener classes. The start and play images only post
 * "start_rec" to the view model.
 */
package app.diary.calendar;

import helpers.EmojiListBuilder;

import android.annotation.SuppressLint;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import databinding.RecordBinding;
import viewmodel.AddDiaryViewModel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordFragment extends Fragment implements View.OnClickListener {
    /**
     * Absolute path of the latest recording file. It is static, so all instances share it and it
     * outlives this fragment. It is assigned before the recorder is prepared, so even a start that
     * then fails overwrites it.
     */
    public static String recordingPath;
    /**
     * Static flag that every onCreateView sets back to true.
     */
    public static boolean firstRun = true;
    public RecordBinding binding;
    public MediaRecorder recorder;
    /**
     * Task posted to handler when a recording starts; it is kept so the failure path can remove
     * its pending post.
     */
    public RecordingTimerTask timerRunnable;
    public Handler handler;
    public AddDiaryViewModel viewModel;
    /**
     * True while recording and false while paused. Once isIdle is false, the record button toggles
     * on it. It starts true, so the first press after a start pauses.
     */
    public boolean isRecording = true;
    public int position = 0;
    /**
     * Set true on start and resume; set false on every pause, stop, save and failed start.
     */
    public boolean isRunning = false;
    /**
     * Stays true until a recording has actually started; in the record case it chooses the start
     * path over the pause/resume toggle.
     */
    public boolean isIdle = true;

    /**
     * Pauses the current recorder so it can be resumed later. Below API 24 MediaRecorder has no
     * pause, so nothing is called there and a started recorder keeps running.
     */
    public final void pauseRecording() {
        // requireContext throws IllegalStateException when the fragment is detached, so the call
        // works only as an attached check; its result is discarded.
        requireContext();
        try {
            // Null after a failed start. The recorder built in onCreateView is non-null but never
            // started, and pause on it throws the IllegalStateException caught below.
            if (recorder != null) {
                Log.i("@@pause", "recorder_bot-null");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    recorder.pause();
                }
            }
        } catch (IllegalStateException e) {
            requireContext();
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public final void onClick(View view) {
        // Cases compare raw resource ids that match those onCreateView looks up for stopButton,
        // startImage, playImage, recordButton and saveButton. labelText also sends its clicks
        // here, but its id has no case, so it falls to default.
        switch (view.getId()) {
            // Stop button: pause and ask whether to stop the recording
            case 2131362064: {
                requireContext();
                // With isRecording false, the next record press after a start takes the resume
                // branch.
                isRecording = false;
                pauseRecording();
                isRunning = false;
                binding.recordIcon.setImageResource(2131231283);
                View inflate = LayoutInflater.from(getContext()).inflate(2131558514, (ViewGroup) null);
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setView(inflate);
                RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(2131362689);
                RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(2131363218);
                TextView textView = (TextView) inflate.findViewById(2131363108);
                TextView textView2 = (TextView) inflate.findViewById(2131363151);
                TextView textView3 = (TextView) inflate.findViewById(2131363125);
                ((ImageView) inflate.findViewById(2131362422)).setImageResource(2131231201);
                textView.setText(2131952261);
                textView3.setText(2131951896);
                textView2.setText(2131951825);
                // Back presses and touches outside do not dismiss this dialog.
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                // getWindow is non-null once create has run; the transparent background lets the
                // inflated layout's own shape show.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                relativeLayout2.setOnClickListener(new DismissClickListener(dialog, 0));
                // The confirm area's listener receives this fragment as well as the dialog; the
                // cancel area's listener gets only the dialog.
                relativeLayout.setOnClickListener(new StopRecordingClickListener(this, dialog));
                dialog.show();
                break;
            }

            // The view model is scoped to the activity, so this reaches whatever observes
            // clickEvent there. Returning here skips the isRunning reset at the end.
            case 2131362353:
            case 2131362358:
                viewModel.clickEvent.setValue("start_rec");
                return;

            // Record button: start, pause or resume
            case 2131362777: {
                requireContext();
                // Hidden on every record press, including pause and resume presses, and shown
                // again only if starting fails.
                binding.startImage.setVisibility(View.GONE);
                binding.playImage.setVisibility(View.GONE);
                if (isIdle) {
                    requireContext();
                    isRunning = true;
                    binding.stopButton.setVisibility(View.VISIBLE);
                    binding.saveButton.setVisibility(View.VISIBLE);
                    requireContext();
                    requireContext();
                    try {
                        // Handler() with no argument binds to the calling thread's looper, here
                        // the main thread, so the task first runs after this click returns.
                        handler = new Handler();
                        timerRunnable = new RecordingTimerTask(this);
                        handler.post(timerRunnable);
                    } catch (Exception e) {
                        requireContext();
                    }
                    // The file name is the start time to the second, giving 14 digits plus ".3gp";
                    // two starts within the same second produce the same path.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                    String format = simpleDateFormat.format(new Date());
                    // mkdirs's result is not checked; a missing directory shows up only when
                    // prepare cannot open the file and ends in the catch below.
                    File file = new File(requireActivity().getApplicationContext().getFilesDir(), "My_diary/Audio/");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File file2 = new File(file, EmojiListBuilder.concat(format, ".3gp"));
                    recordingPath = file2.getAbsolutePath();
                    try {
                        // This replaces (and releases) the recorder created in onCreateView.
                        // MediaRecorder requires this order: source, format, encoder and file,
                        // then prepare before start; any other order throws IllegalStateException.
                        if (recorder != null) {
                            recorder.release();
                        }
                        recorder = new MediaRecorder();
                        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                        recorder.setOutputFile(recordingPath);
                        recorder.prepare();
                        recorder.start();
                    } catch (IOException | RuntimeException e) {
                        // No microphone or no permission: the recorder is released and the panel
                        // stays idle, so the next press tries again.
                        Log.e("start_recording", e.getClass().getSimpleName() + ": " + e.getMessage());
                        if (recorder != null) {
                            recorder.release();
                        }
                        recorder = null;
                        // The timer was posted before the recorder was built, so its pending post
                        // is removed to undo the start.
                        handler.removeCallbacks(timerRunnable);
                        isRunning = false;
                        binding.stopButton.setVisibility(View.GONE);
                        binding.saveButton.setVisibility(View.GONE);
                        binding.startImage.setVisibility(View.VISIBLE);
                        binding.playImage.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Reached only once the recording has started; later presses then toggle
                    // pause and resume.
                    isIdle = false;
                    binding.recordIcon.setImageResource(2131231268);
                    return;
                }
                // For example, after a start isRecording is true, so the next press pauses and
                // clears it. The press after that resumes and sets it again.
                boolean recording = isRecording;
                requireContext();
                if (recording) {
                    pauseRecording();
                    isRunning = false;
                    binding.recordIcon.setImageResource(2131231283);
                    isRecording = false;
                    return;
                }
                isRunning = true;
                requireContext();
                try {
                    MediaRecorder mediaRecorder = recorder;
                    // Like pause, resume exists only from API 24. Below that, the flag and icon
                    // still flip, but the recorder is not touched.
                    if (mediaRecorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mediaRecorder.resume();
                    }
                } catch (IllegalStateException e3) {
                    requireContext();
                }
                binding.recordIcon.setImageResource(2131231268);
                isRecording = true;
                return;
            }

            // Save button: pause and ask for a note before saving
            case 2131362860: {
                // Pausing before the note dialog opens stops the file from growing while the user
                // types, on API 24 and up.
                pauseRecording();
                requireContext();
                isRecording = false;
                isRunning = false;
                binding.recordIcon.setImageResource(2131231283);
                View inflate = LayoutInflater.from(getContext()).inflate(2131558694, (ViewGroup) null);
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setView(inflate);
                EditText editText = (EditText) inflate.findViewById(2131362223);
                RelativeLayout relativeLayout3 = (RelativeLayout) inflate.findViewById(2131362077);
                RelativeLayout relativeLayout4 = (RelativeLayout) inflate.findViewById(2131362704);
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                relativeLayout3.setOnClickListener(new DialogDismissListener(dialog, 0));
                // The save listener receives the note field together with this fragment and the
                // dialog.
                relativeLayout4.setOnClickListener(new SaveRecordingClickListener(this, editText, dialog));
                dialog.show();
                requireContext();
                isRecording = false;
                break;
            }

            default:
                return;
        }
        // Reached only from the stop and save cases, which break instead of returning.
        isRunning = false;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false; the returned root is attached by the fragment
        // framework.
        View view = layoutInflater.inflate(2131558534, viewGroup, false);
        // id always holds the view being looked up, so a failed lookup leaves the exception at the
        // end naming that resource. For example, a missing record icon leaves id at 2131362368.
        int id = 2131362064;
        RelativeLayout stopButton = ViewBindings.findChildViewById(view, 2131362064);
        if (stopButton != null) {
            id = 2131362353;
            ImageView startImage = ViewBindings.findChildViewById(view, 2131362353);
            if (startImage != null) {
                id = 2131362358;
                ImageView playImage = ViewBindings.findChildViewById(view, 2131362358);
                if (playImage != null) {
                    id = 2131362368;
                    ImageView recordIcon = ViewBindings.findChildViewById(view, 2131362368);
                    if (recordIcon != null) {
                        id = 2131362650;
                        // Three children must exist but are not kept in the binding.
                        if (ViewBindings.findChildViewById(view, 2131362650) != null) {
                            id = 2131362777;
                            RelativeLayout recordButton = ViewBindings.findChildViewById(view, 2131362777);
                            if (recordButton != null) {
                                id = 2131362815;
                                if (ViewBindings.findChildViewById(view, 2131362815) != null) {
                                    id = 2131362860;
                                    RelativeLayout saveButton = ViewBindings.findChildViewById(view, 2131362860);
                                    if (saveButton != null) {
                                        id = 2131363046;
                                        if (ViewBindings.findChildViewById(view, 2131363046) != null) {
                                            id = 2131363147;
                                            TextView labelText = ViewBindings.findChildViewById(view, 2131363147);
                                            if (labelText != null) {
                                                // The layout's root is cast to RelativeLayout; it
                                                // becomes the binding root and the view returned to
                                                // the framework.
                                                RelativeLayout root = (RelativeLayout) view;
                                                this.binding = new RecordBinding(root, stopButton, startImage, playImage,
                                                        recordIcon, recordButton, saveButton, labelText);
                                                requireContext();
                                                // Scoped to the activity, so all fragments of that
                                                // activity share this instance and its clickEvent.
                                                viewModel = new ViewModelProvider(requireActivity()).get(AddDiaryViewModel.class);
                                                // This recorder is never configured or started; the
                                                // first real start releases it and builds a new one.
                                                this.recorder = new MediaRecorder();
                                                // State is reset on every view creation, so a
                                                // recreated view begins idle.
                                                this.isRecording = true;
                                                this.position = 0;
                                                this.isRunning = false;
                                                firstRun = true;
                                                this.isIdle = true;
                                                // All six views share this listener, and onClick
                                                // tells them apart by id.
                                                binding.recordButton.setOnClickListener(this);
                                                binding.saveButton.setOnClickListener(this);
                                                binding.stopButton.setOnClickListener(this);
                                                binding.labelText.setOnClickListener(this);
                                                binding.startImage.setOnClickListener(this);
                                                binding.playImage.setOnClickListener(this);
                                                requireContext();
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the missing view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
