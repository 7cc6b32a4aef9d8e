/*
 * Builds a horizontally scrolling grid of emoji items, shows it through an EmojiAdapter that is
 * also handed the AddDiaryViewModel shared with the host activity, and returns the layout root.
 * The list object is created first and handed to the adapter and the grid. Only then is it filled
 * through a chain of EmojiListBuilder.addAndCreate calls, each taking the previous item and the
 * next integer. A single notifyDataSetChanged at the end makes the adapter pick up the filled
 * list. If the recycler view is absent, an exception is thrown before binding or any other field
 * is set.
 */
package app.diary.calendar;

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

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import java.util.ArrayList;

import app.diary.adapters.EmojiAdapter;
import common.EmojiItem;
import helpers.EmojiListBuilder;
import databinding.EmojiListBinding;
import viewmodel.AddDiaryViewModel;

public class GestureEmojiFragment extends Fragment {
    /**
     * Created anew in each onCreateView around the current emojis list, so it is replaced together
     * with that list whenever the view is rebuilt.
     */
    public EmojiAdapter adapter;
    public EmojiListBinding binding;
    /**
     * Replaced by a fresh list in each onCreateView. A fragment's view can be created more than
     * once, so without the reset a rebuilt view would append the same items again after the old
     * entries.
     */
    public ArrayList<EmojiItem> emojis = new ArrayList<>();
    public AddDiaryViewModel viewModel;

    /**
     * The order of steps matters: the adapter is built around the list before the chain below
     * fills it, and the grid only shows the items after the final refresh.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558523, viewGroup, false);
        // i only ever holds the recycler view's ID, the one child this layout must have, and it is
        // used solely for the exception message.
        int i = 2131362239;
        RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, 2131362239);
        if (recyclerView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            this.binding = new EmojiListBinding(constraintLayout, recyclerView);
            requireContext();
            // Keyed to the activity, so the adapter is handed the same AddDiaryViewModel instance
            // that other fragments of that activity obtain.
            this.viewModel = new ViewModelProvider(requireActivity()).get(AddDiaryViewModel.class);
            this.emojis = new ArrayList<>();
            // Orientation 0 is horizontal, so the 7 spans are rows. Items fill a column of seven
            // from top to bottom, then move one column right, and the grid scrolls sideways.
            this.binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7, 0, false));
            this.adapter = new EmojiAdapter(this.emojis, getContext(), this.viewModel);
            this.binding.recyclerView.setAdapter(this.adapter);
            // The first item is built directly. Each later step passes the item returned by the
            // step before, plus the next integer, to addAndCreate and keeps the result, so these
            // lines form one ordered chain.
            EmojiItem emojiItem = new EmojiItem(128075);
            EmojiItem emojiItem2 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem, 129306);
            EmojiItem emojiItem3 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem2, 128400);
            EmojiItem emojiItem4 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem3, 9995);
            EmojiItem emojiItem5 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem4, 128406);
            EmojiItem emojiItem6 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem5, 129777);
            EmojiItem emojiItem7 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem6, 129778);
            EmojiItem emojiItem8 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem7, 129779);
            EmojiItem emojiItem9 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem8, 129780);
            EmojiItem emojiItem10 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem9, 129783);
            EmojiItem emojiItem11 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem10, 129784);
            EmojiItem emojiItem12 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem11, 128076);
            EmojiItem emojiItem13 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem12, 129292);
            EmojiItem emojiItem14 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem13, 129295);
            EmojiItem emojiItem15 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem14, 9996);
            EmojiItem emojiItem16 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem15, 129310);
            EmojiItem emojiItem17 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem16, 129776);
            EmojiItem emojiItem18 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem17, 129311);
            EmojiItem emojiItem19 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem18, 129304);
            EmojiItem emojiItem20 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem19, 129305);
            EmojiItem emojiItem21 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem20, 128072);
            EmojiItem emojiItem22 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem21, 128073);
            EmojiItem emojiItem23 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem22, 128070);
            EmojiItem emojiItem24 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem23, 128405);
            EmojiItem emojiItem25 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem24, 128071);
            EmojiItem emojiItem26 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem25, 9757);
            EmojiItem emojiItem27 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem26, 129781);
            EmojiItem emojiItem28 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem27, 128077);
            EmojiItem emojiItem29 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem28, 128078);
            // Inserting or removing a step means relinking the variables after it, because each
            // call takes the variable produced by the line above.
            EmojiItem emojiItem30 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem29, 9994);
            EmojiItem emojiItem31 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem30, 128074);
            EmojiItem emojiItem32 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem31, 129307);
            EmojiItem emojiItem33 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem32, 129308);
            EmojiItem emojiItem34 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem33, 128079);
            EmojiItem emojiItem35 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem34, 128588);
            EmojiItem emojiItem36 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem35, 129782);
            EmojiItem emojiItem37 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem36, 128080);
            EmojiItem emojiItem38 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem37, 129330);
            EmojiItem emojiItem39 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem38, 129309);
            EmojiItem emojiItem40 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem39, 128591);
            EmojiItem emojiItem41 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem40, 9997);
            EmojiItem emojiItem42 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem41, 128133);
            EmojiItem emojiItem43 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem42, 129331);
            EmojiItem emojiItem44 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem43, 128170);
            EmojiItem emojiItem45 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem44, 129470);
            EmojiItem emojiItem46 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem45, 129471);
            EmojiItem emojiItem47 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem46, 129461);
            EmojiItem emojiItem48 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem47, 128554);
            EmojiItem emojiItem49 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem48, 129462);
            EmojiItem emojiItem50 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem49, 128066);
            EmojiItem emojiItem51 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem50, 129467);
            EmojiItem emojiItem52 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem51, 128067);
            EmojiItem emojiItem53 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem52, 129504);
            EmojiItem emojiItem54 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem53, 129463);
            EmojiItem emojiItem55 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem54, 129460);
            EmojiItem emojiItem56 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem55, 128064);
            EmojiItem emojiItem57 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem56, 128065);
            EmojiItem emojiItem58 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem57, 128069);
            EmojiItem emojiItem59 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem58, 128068);
            // The item returned by the last chained call is added here directly instead of being
            // passed on. If each earlier item also ends up in the list, it holds 59 entries, which
            // fill eight full columns of seven and a ninth column of three.
            this.emojis.add(emojiItem59);
            // No per-item notifications were sent while the list was filled after setAdapter, so
            // this one full refresh is what makes the grid show the items.
            this.adapter.notifyDataSetChanged();
            return constraintLayout;
        }
        // Reached only when the recycler view lookup returned null; the message carries that
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
