/*
 * Builds one page of a tabbed picker. It inflates a layout that holds a RecyclerView and wraps the
 * root in a GalleryViewController. It then gives that RecyclerView a seven-column grid whose
 * StickerAdapter reads TabbedFragment's static tabItems list and the activity-scoped
 * AddDiaryViewModel. The static list is read at the moment the view is created, so it shows
 * whatever list TabbedFragment.onCreateView assigned most recently.
 */
package app.diary.calendar;

import app.diary.adapters.StickerAdapter;
import app.gallery.GalleryViewController;
import viewmodel.AddDiaryViewModel;

import com.cc.diary.diarywithlock.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

public class GridListFragment extends Fragment {

    public GalleryViewController holder;
    public AddDiaryViewModel viewModel;


    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.grid_list, container, false);

        int i = R.id.rev;
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, i);
        // A missing RecyclerView fails here, naming the resource R.id.rev, rather than later at
        // the cast or at setLayoutManager.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        }
        holder = new GalleryViewController((ConstraintLayout) root, recyclerView);

        requireContext();
        // Scoping the provider to the activity gives this page the same AddDiaryViewModel instance
        // as the other fragments of that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(AddDiaryViewModel.class);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 7);
        ((RecyclerView) holder.target).setLayoutManager(manager);
        StickerAdapter adapter = new StickerAdapter(TabbedFragment.tabItems, getContext(), viewModel);
        ((RecyclerView) holder.target).setAdapter(adapter);
        return root;
    }


}
