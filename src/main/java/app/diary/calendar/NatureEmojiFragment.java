/*
 * Builds an emoji grid with the same sequence of steps as GestureEmojiFragment, but with its own
 * layout, binding class and integers. It inflates the layout and requires its recycler view, then
 * fetches the activity-scoped AddDiaryViewModel and attaches an EmojiAdapter to a fresh list. It
 * then fills that list through a chain of addAndCreate calls and refreshes the adapter once.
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
import views.NatureEmojiListBinding;
import viewmodel.AddDiaryViewModel;

public class NatureEmojiFragment extends Fragment {
    public EmojiAdapter adapter;
    public NatureEmojiListBinding binding;
    /**
     * Reset in onCreateView before the adapter is built, so each new view starts from an empty
     * list and does not repeat an earlier view's entries.
     */
    public ArrayList<EmojiItem> emojis = new ArrayList<>();
    public AddDiaryViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558524, viewGroup, false);
        // The recycler view is the only required child, and its ID stays in i just for the
        // exception message.
        int i = 2131362239;
        RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, 2131362239);
        if (recyclerView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            this.binding = new NatureEmojiListBinding(constraintLayout, recyclerView);
            requireContext();
            this.viewModel = new ViewModelProvider(requireActivity()).get(AddDiaryViewModel.class);
            this.emojis = new ArrayList<>();
            // Horizontal orientation (0) with 7 spans gives columns of seven that scroll sideways.
            // If the list ends with 24 entries, that is three full columns and a fourth holding
            // three.
            this.binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7, 0, false));
            this.adapter = new EmojiAdapter(this.emojis, getContext(), this.viewModel);
            this.binding.recyclerView.setAdapter(this.adapter);
            // Each later line passes the item from the line above, plus the next integer, to
            // addAndCreate. The lines must therefore stay in order and keep their variable links
            // when edited.
            EmojiItem emojiItem = new EmojiItem(128144);
            EmojiItem emojiItem2 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem, 127800);
            EmojiItem emojiItem3 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem2, 128174);
            EmojiItem emojiItem4 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem3, 129719);
            EmojiItem emojiItem5 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem4, 127989);
            EmojiItem emojiItem6 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem5, 127801);
            EmojiItem emojiItem7 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem6, 129344);
            EmojiItem emojiItem8 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem7, 127802);
            EmojiItem emojiItem9 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem8, 127803);
            EmojiItem emojiItem10 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem9, 127804);
            EmojiItem emojiItem11 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem10, 127799);
            EmojiItem emojiItem12 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem11, 127793);
            EmojiItem emojiItem13 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem12, 127794);
            EmojiItem emojiItem14 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem13, 127795);
            EmojiItem emojiItem15 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem14, 127796);
            EmojiItem emojiItem16 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem15, 127797);
            EmojiItem emojiItem17 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem16, 127806);
            EmojiItem emojiItem18 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem17, 127807);
            EmojiItem emojiItem19 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem18, 9752);
            EmojiItem emojiItem20 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem19, 127808);
            EmojiItem emojiItem21 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem20, 127809);
            EmojiItem emojiItem22 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem21, 127810);
            EmojiItem emojiItem23 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem22, 127811);
            EmojiItem emojiItem24 = EmojiListBuilder.addAndCreate(this.emojis, emojiItem23, 127812);
            // The last item returned by the chain is added directly here, closing the sequence.
            this.emojis.add(emojiItem24);
            // One full refresh is needed because the list was filled after setAdapter without
            // per-item notifications.
            this.adapter.notifyDataSetChanged();
            return constraintLayout;
        }
        // Reached only when the recycler view is absent from the inflated layout; the message
        // carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
