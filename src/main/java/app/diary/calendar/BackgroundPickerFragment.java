/*
 * Shows a horizontal grid of page backgrounds for the diary editor and passes taps on its two
 * icons to an AddDiaryViewModel scoped to the activity. onCreateView inflates and checks the
 * layout, gives the adapter the list before it is filled, adds one theme-dependent entry and 19
 * fixed entries, then refreshes the adapter. onResume copies AppState.pageStyleIndex into the
 * adapter as its selected position, so the highlight follows the stored value each time the
 * fragment returns.
 */
package app.diary.calendar;

import holders.FragmentBackgroundPickerBinding;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.diary.adapters.BackgroundAdapter;

import common.AppState;
import data.BackgroundItem;

import com.cc.diary.diarywithlock.R;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import viewmodel.AddDiaryViewModel;

import java.util.ArrayList;

public class BackgroundPickerFragment extends Fragment implements View.OnClickListener{
    public FragmentBackgroundPickerBinding binding;
    /**
     * Replaced with a new list in every onCreateView, so creating the view again never stacks a
     * second set of entries onto the first.
     */
    public ArrayList<BackgroundItem> backgroundItems = new ArrayList<>();
public BackgroundAdapter adapter;
    public BackgroundPickerFragment() {
        // Required empty public constructor
    }
    public AddDiaryViewModel viewModel;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(2131558533, container, false);
        // Every required view must be present; the first missing one is reported by its id
        int missingId;
        ImageView imgLock;
        ImageView imgVideo;
        RecyclerView recyclerView;
        // Three of the five ids are only checked for presence and are not kept in the binding.
        // Because each lookup assigns missingId inside the condition, missingId holds the id of
        // the first lookup that returned null.
        if ((imgLock = ViewBindings.findChildViewById(view, missingId = 2131362350)) == null
                || (imgVideo = ViewBindings.findChildViewById(view, missingId = 2131362355)) == null
                || ViewBindings.findChildViewById(view, missingId = 2131362650) == null
                || (recyclerView = ViewBindings.findChildViewById(view, missingId = 2131362908)) == null
                || ViewBindings.findChildViewById(view, missingId = 2131362909) == null) {
            // getResourceName turns the numeric id into its resource name, so the exception
            // message names the missing view rather than a bare number.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        RelativeLayout root = (RelativeLayout) view;
        binding = new FragmentBackgroundPickerBinding(root, imgLock, imgVideo, recyclerView);
        // Scoped to the host activity, so every fragment that asks requireActivity() for
        // AddDiaryViewModel gets this same instance and sees the same clickEvent.
        viewModel =   new ViewModelProvider(requireActivity()).get(AddDiaryViewModel.class);


        requireContext();
        backgroundItems = new ArrayList<>();
        requireContext();
        // With HORIZONTAL orientation the span count of 5 is the number of rows. Items fill a
        // column top to bottom before moving sideways, so the 20 entries added below make four
        // full columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5, RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter is built while the list is still empty. The notifyDataSetChanged call after
        // the last add is what makes the grid draw the entries.
        adapter = new BackgroundAdapter(backgroundItems, getContext(), viewModel);
        binding.recyclerView.setAdapter(adapter);

        binding.imgLock.setOnClickListener(this);
        binding.imgVideo.setOnClickListener(this);

        requireContext();
        // Theme key "1" and any key that is not recognised get the "default" entry, and keys "2"
        // to "6" get the entries named "21" to "25". AppState.themeKey must not be null here,
        // because equalsIgnoreCase is called on it.
        if (AppState.themeKey.equalsIgnoreCase("1")){
            backgroundItems.add(new BackgroundItem(2131231584,"default","t"));
        }else if (AppState.themeKey.equalsIgnoreCase("2")){
            backgroundItems.add(new BackgroundItem(2131231567, "21" ,"t"));
        }else if (AppState.themeKey.equalsIgnoreCase("3")) {
            backgroundItems.add(new BackgroundItem(2131231568, "22" ,"t"));
        }else if (AppState.themeKey.equalsIgnoreCase("4")){
            backgroundItems.add(new BackgroundItem(2131231569, "23" ,"t"));
        }else if (AppState.themeKey.equalsIgnoreCase("5")) {
            backgroundItems.add(new BackgroundItem(2131231570, "24" ,"t"));
        }else if (AppState.themeKey.equalsIgnoreCase("6")) {
            backgroundItems.add(new BackgroundItem(2131231571, "25" ,"t"));
        }else{
            backgroundItems.add(new BackgroundItem(2131231584,"default","t"));
        }
        // These 19 entries are the same for every theme, and their order here is the display
        // order, column by column.
        backgroundItems.add(new BackgroundItem(2131231572, "26" ,"w"));
        backgroundItems.add(new BackgroundItem(2131231573, "27" ,"w"));
        backgroundItems.add(new BackgroundItem(2131231574, "28" ,"w"));
        backgroundItems.add(new BackgroundItem(2131231560, "1" ,"b"));
        backgroundItems.add(new BackgroundItem(2131231575, "29" ,"w"));
        backgroundItems.add(new BackgroundItem(2131231577, "30" ,"w"));
        backgroundItems.add(new BackgroundItem(2131231565, "13" ,"b"));
        backgroundItems.add(new BackgroundItem(2131231576, "3" ,"b"));
        backgroundItems.add(new BackgroundItem(2131231578, "4" ,"b"));
        backgroundItems.add(new BackgroundItem(2131231579, "5" ,"w"));
        backgroundItems.add(new BackgroundItem(2131231580, "6" ,"t"));
        backgroundItems.add(new BackgroundItem(2131231581, "7" ,"w"));
        backgroundItems.add(new BackgroundItem(2131231582, "8" ,"w"));
        backgroundItems.add(new BackgroundItem(2131231583, "9" ,"b"));
        backgroundItems.add(new BackgroundItem(2131231561, "10" ,"w"));
        backgroundItems.add(new BackgroundItem(2131231562, "11" ,"t"));
        backgroundItems.add(new BackgroundItem(2131231563, "12" ,"w"));
        backgroundItems.add(new BackgroundItem(2131231564, "16" ,"b"));
        backgroundItems.add(new BackgroundItem(2131231566, "2" ,"w"));
        adapter.notifyDataSetChanged();

        return root;

    }
    @Override
    public void onResume(){
        // Runs on every resume, and the full refresh redraws every cell, so the previously
        // highlighted cell and the new one both update.
        adapter.selectedPosition = AppState.pageStyleIndex;
        adapter.notifyDataSetChanged();
        super.onResume();
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(@NonNull View view) {
        requireContext();
        // Both icons post the same "bg" value, so an observer cannot tell which one was tapped.
        // Any other view id does nothing.
        switch (view.getId()) {
            case R.id.imgLock -> {
                viewModel.clickEvent.setValue("bg");
            }
            case R.id.imgVideo -> {
                viewModel.clickEvent.setValue("bg");
            }
        }
    }


}
