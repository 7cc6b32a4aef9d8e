/*
 * Builds the face-emoji picker page: onCreateView inflates emoji_list1, finds its
 * emojiRecyclerview, and sets it up as a horizontal grid of seven rows over emojiList through an
 * EmojiAdapter. The adapter also gets the AddDiaryViewModel owned by the host activity, so this
 * page shares one view model instance with any other fragment in that activity that looks it up
 * the same way. The list is rebuilt from a fixed sequence of integers on every onCreateView, and
 * the adapter is refreshed once, after the last item is in. onResume only logs.
 */
package app.diary.calendar;

import helpers.EmojiListBuilder;

import android.os.Bundle;
import android.util.Log;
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
import viewmodel.AddDiaryViewModel;
import app.diary.adapters.EmojiAdapter;
import notification.NotificationParams;

import java.util.ArrayList;

/**
 * Fragment whose whole view is built in onCreateView; its public fields keep their initial values
 * (an empty list and nulls) until that method has run.
 */
public class FaceEmojiFragment extends Fragment {
    /**
     * Replaced by a new list in each onCreateView and then filled in order; the adapter is given
     * this list before it is filled, so grid order is append order.
     */
    public ArrayList<EmojiItem> emojiList = new ArrayList<>();
    public EmojiAdapter adapter;
    /**
     * After onCreateView, its params field holds the recycler view found in emoji_list1.
     */
    public NotificationParams holder;
    /**
     * Owned by the host activity, not by this fragment, so it outlives this fragment's view and is
     * the instance other activity-scoped lookups receive.
     */
    public AddDiaryViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.emoji_list1, container, false);
        // Kept in a local because the same id serves both the lookup and, on failure, the resource
        // name in the exception message.
        int i = R.id.emojiRecyclerview;
        RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, i);
        // A layout without emojiRecyclerview fails here with that id's resource name, instead of
        // failing later with a bare null dereference when the grid is set up.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        // The layout root must be a ConstraintLayout or this cast throws ClassCastException; the
        // root, not the recycler view, is what this method returns.
        ConstraintLayout constraintLayout = (ConstraintLayout)inflate;
        // Here NotificationParams only carries the recycler view in params. The casts below read it
        // back as a RecyclerView, so params must hold nothing else.
        NotificationParams e = new NotificationParams();
        e.params = recyclerView;
        holder = e;

        Log.i("@@tab", "Emojiface Oncreate");
        // The result is unused: the call throws IllegalStateException when the fragment is not
        // attached to a context, so the getContext() calls below do not return null.
        requireContext();
        // With the activity as owner, this returns the AddDiaryViewModel already created for that
        // activity if there is one, for example by PeopleEmojiFragment.
        viewModel = new ViewModelProvider(requireActivity()).get(AddDiaryViewModel.class);
        // A fresh list on each view creation: onCreateView can run again on the same fragment
        // instance after its view is destroyed, and reusing the old list would append every item a
        // second time.
        emojiList = new ArrayList<>();
        // Span count 7, orientation 0 (RecyclerView.HORIZONTAL), not reversed: positions 0 to 6
        // fill the first column top to bottom, 7 to 13 the next column, and the grid scrolls
        // sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7, 0, false);
        ((RecyclerView) holder.params).setLayoutManager(layoutManager);
        // The adapter is created and attached while the list is still empty; the items are added
        // afterwards and announced in one notifyDataSetChanged call.
        adapter = new EmojiAdapter(emojiList,getContext(),viewModel);
        ((RecyclerView) holder.params).setAdapter(adapter);
        // Each call adds the current item to the list and returns the item for the next code point.
        EmojiItem item = new EmojiItem(128512);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128515);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128516);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128513);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128518);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128517);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129315);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128514);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128578);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128579);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128521);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128522);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128519);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129392);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128525);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129321);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128536);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128535);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 9786);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128538);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128537);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129394);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128523);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128539);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128540);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129322);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128541);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129297);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129303);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129325);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129762);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129763);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129323);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129300);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129761);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129296);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129320);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128528);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128529);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128566);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128527);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128530);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128580);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128556);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129317);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128524);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128532);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128554);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129316);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128564);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128567);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129298);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129301);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129314);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129326);
        // The same value as the call above, so the list gets two equal entries and the grid shows
        // two identical cells; nothing in this method removes repeats.
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129326);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129319);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129397);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129398);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129396);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128565);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129327);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129312);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129395);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129400);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128526);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129299);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129488);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128533);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128543);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128577);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128558);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128559);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128562);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128563);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129402);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129401);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128550);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128551);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128552);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128560);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128549);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128546);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128557);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128561);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128534);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128547);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128542);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128531);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128553);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128555);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128548);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128545);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128544);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129324);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128520);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128127);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128128);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 9760);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128169);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129313);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128121);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128122);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128123);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128125);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128126);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 129302);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128570);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128568);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128569);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128571);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128572);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128573);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128576);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128575);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128574);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128584);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128585);
        item = EmojiListBuilder.appendAndCreate(emojiList, item, 128586);
        // The last call returned an item that no call has added yet, so it is appended here. Under
        // that rule, 118 calls plus this add give 119 items, which fill exactly 17 columns of
        // seven rows (119 / 7 = 17).
        emojiList.add(item);
        // Makes the RecyclerView re-query the adapter now that the list is full; it was attached
        // while the list was empty, so without this a grid already laid out could keep showing no
        // cells.
        adapter.notifyDataSetChanged();
        // The inflated root becomes the fragment's view; the recycler view inside it stays
        // reachable through holder.params.
        return constraintLayout;
    }

    @Override
    public final void onResume() {
        Log.i("@@tab", "EmojiFacr OnFace");
        super.onResume();
    }
}
