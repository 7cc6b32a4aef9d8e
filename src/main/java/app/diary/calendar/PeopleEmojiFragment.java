/*
 * Builds a second emoji picker page the same way as FaceEmojiFragment, but from layout emoji_list,
 * keeping its views in an EmojiListBinding rather than NotificationParams. onCreateView inflates
 * the layout, checks for emojiRecyclerview, and wraps the root and the recycler view in the
 * binding. It then gives the recycler view a seven-row horizontal grid and an EmojiAdapter over
 * emojiList and the activity-owned AddDiaryViewModel. The list is rebuilt from a fixed integer
 * sequence each time the view is created, and the adapter is refreshed once, after the last item.
 */
package app.diary.calendar;

import helpers.EmojiListBuilder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cc.diary.diarywithlock.R;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import common.EmojiItem;
import databinding.EmojiListBinding;
import viewmodel.AddDiaryViewModel;
import app.diary.adapters.EmojiAdapter;

import java.util.ArrayList;

/**
 * Unlike FaceEmojiFragment it does not override onResume; all setup happens in onCreateView, and
 * the fields hold their initial values until it runs.
 */
public class PeopleEmojiFragment extends Fragment {
    public ArrayList<EmojiItem> emojiList = new ArrayList<>();
    public EmojiAdapter adapter;
    /**
     * Set in onCreateView; the rest of the method reaches the recycler view only through its
     * recyclerView field.
     */
    public EmojiListBinding binding;
    public AddDiaryViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses emoji_list, not the emoji_list1 layout of FaceEmojiFragment; attachToRoot is false
        // because the fragment framework adds the returned view itself.
        View inflate = inflater.inflate(R.layout.emoji_list, container, false);
        int i = R.id.emojiRecyclerview;
        RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, i);
        // Fails with the missing view's resource name before a binding can be built with a null
        // recycler view.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        // The root must be a ConstraintLayout or this cast throws ClassCastException; the same
        // object is passed to the binding and returned at the end.
        ConstraintLayout constraintLayout = (ConstraintLayout)inflate;
                binding = new EmojiListBinding(constraintLayout, recyclerView);


        // The result is unused: the call throws IllegalStateException when the fragment has no
        // context, so the getContext() calls below are not null.
        requireContext();
        // Same activity-scoped lookup as in FaceEmojiFragment, so when both pages live in one
        // activity their adapters get the same AddDiaryViewModel instance.
        viewModel = new ViewModelProvider(requireActivity()).get(AddDiaryViewModel.class);
        // A new list per view creation, so a recreated view does not append every item on top of
        // the previous run's items.
        emojiList = new ArrayList<>();
        // Seven rows, scrolling sideways (orientation 0 is RecyclerView.HORIZONTAL). The 87 items
        // added below fill 12 full columns and a thirteenth column holding 3 (87 = 12 * 7 + 3).
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7, 0, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Attached while the list is still empty; the items are added afterwards and announced
        // once with notifyDataSetChanged.
        adapter = new EmojiAdapter(emojiList,getContext(),viewModel);
        binding.recyclerView.setAdapter(adapter);
        // Each call adds the current item to the list and returns the item for the next code point.
        EmojiItem item = new EmojiItem(128118);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129490);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128102);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128103);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129489);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128113);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128104);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129492);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128105);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129491);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128116);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128117);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128589);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128590);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128581);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128582);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128129);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128587);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129487);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128583);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129318);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129335);
        // This value was already passed earlier in the sequence, so the list ends up holding it
        // twice.
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129489);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128110);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128373);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128130);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128119);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129332);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128120);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128115);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128114);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129493);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129333);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128112);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129328);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129329);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128124);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 127877);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129334);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129464);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129465);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129497);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129498);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129499);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129500);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129501);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129502);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129503);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128134);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128135);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128694);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129485);
        // The same value as the call above; both become separate entries and separate cells.
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129485);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129486);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 127939);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128131);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128378);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128372);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128111);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129494);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129495);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129338);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 127943);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 9975);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 127938);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 127948);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 127940);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128675);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 127946);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 9977);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 127947);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128692);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 127925);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129336);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129340);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129341);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129342);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129337);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129496);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128704);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128716);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128109);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128107);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128108);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128143);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128145);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128106);
        // Appends the item returned by the last call, which no call has added yet; 86 calls plus
        // this add give 87 items.
        emojiList.add(item);
        // Makes the RecyclerView re-query the adapter, which was attached before any item was
        // added.
        adapter.notifyDataSetChanged();

        // Returns the same root object that the binding was built with.
        return  constraintLayout;

    }
}
