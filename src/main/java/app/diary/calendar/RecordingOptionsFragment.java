/*
 * Inflates the recording options panel, checks that its required views exist, and attaches its
 * click listeners. lo gets a PickerClickListener built with kind 3, and recOl gets an
 * ActionClickListener built with kind 1. The two image views go to onClick, which posts to the
 * AddDiaryViewModel scoped to the activity. DeferredAction reads this fragment's viewModel field,
 * so onCreateView must have run before such an action is invoked.
 */
package app.diary.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.diary.ui.ActionClickListener;
import app.diary.ui.PickerClickListener;

import common.AppState;

import com.cc.diary.diarywithlock.R;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import datastore.FragmentRecordingOptionsBinding;

import viewmodel.AddDiaryViewModel;

/**
 * Recording options panel; both close icons post "rec" to the shared clickEvent value.
 */
public class RecordingOptionsFragment extends Fragment implements View.OnClickListener {

    public FragmentRecordingOptionsBinding binding;
    public AddDiaryViewModel viewModel;
    public long lastClickTime = 0;

         @NonNull
         @Override
         public View onCreateView(@NonNull LayoutInflater inflater,
                                  ViewGroup container,
                                  Bundle savedInstanceState) {
             View view = inflater.inflate(2131558532, container, false);
             // Every required view must be present; the first missing one is reported by its id
             int missingId;
             LinearLayout lo;
             ImageView imageViewRec;
             ImageView imageView4Rec;
             LinearLayout recOl;
             // Eight ids are checked but only four views are kept. The other four must still
             // exist, or opening the panel fails with a NullPointerException that names the first
             // missing id.
             if ((lo = ViewBindings.findChildViewById(view, missingId = 2131362275)) == null
                     || (imageViewRec = ViewBindings.findChildViewById(view, missingId = 2131362352)) == null
                     || (imageView4Rec = ViewBindings.findChildViewById(view, missingId = 2131362357)) == null
                     || ViewBindings.findChildViewById(view, missingId = 2131362650) == null
                     || (recOl = ViewBindings.findChildViewById(view, missingId = 2131362814)) == null
                     || ViewBindings.findChildViewById(view, missingId = 2131362815) == null
                     || ViewBindings.findChildViewById(view, missingId = 2131363118) == null
                     || ViewBindings.findChildViewById(view, missingId = 2131363131) == null) {
                 throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
             }
             RelativeLayout root = (RelativeLayout) view;
             binding = new FragmentRecordingOptionsBinding(root, lo, imageViewRec, imageView4Rec, recOl);

             // Same instance scoped to the activity as the other editor fragments use, so values
             // posted here reach any observer of that shared view model.
             viewModel =   new ViewModelProvider(requireActivity()).get(AddDiaryViewModel.class);


             requireContext();
             DiaryModelClass diaryModelClass = AppState.currentDiaryStore;
             SharedPreferences preferences = requireContext().getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
             getContext();
             // Any exception while attaching this listener is rethrown wrapped in a
             // RuntimeException, so view creation fails.
             try {
                 binding.lo.setOnClickListener(new PickerClickListener(this,3));
             } catch (Exception e) {
                 throw new RuntimeException(e);
             }

             // Unlike the block above, a failure here is caught: recOl is left without a listener
             // and view creation continues.
             try {
                 binding.recOl.setOnClickListener(new ActionClickListener(this,1));
             } catch (Exception e) {
                 requireContext();
                 diaryModelClass = AppState.currentDiaryStore;
             }

             // Both image views share this fragment as their listener, and onClick tells them
             // apart by view id.
             binding.imageViewRec.setOnClickListener(this);

             binding.imageView4Rec.setOnClickListener(this);

             return root;
         }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(@NonNull View view) {
             // Any id other than these two falls through without effect.
             switch (view.getId()) {
                 case R.id.imageViewRec -> {
                     viewModel.clickEvent.setValue("rec");
                 }
                 case R.id.imageView4Rec -> {
                     viewModel.clickEvent.setValue("rec");
                 }
             }
         }





}
