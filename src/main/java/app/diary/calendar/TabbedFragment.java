/*
 * Hosts the picker as a ViewPager2 of six fragment pages linked to a TabLayout, plus two close
 * icons. onCreateView first checks that every required view exists and fills the static tabItems
 * list that GridListFragment reads. It then sets up the pager adapter and the tab mediator, and
 * mirrors the pager when a stored locale flag is set. A click on either close icon sets the shared
 * AddDiaryViewModel's clickEvent to "bg".
 */
package app.diary.calendar;

import helpers.MessageHelper;
import helpers.TabConfigStrategy;
import layouts.MainTabsBinding;
import app.diary.adapters.PagerFragmentAdapter;
import common.StickerItem;
import viewmodel.AddDiaryViewModel;

import com.cc.diary.diarywithlock.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public class TabbedFragment extends Fragment implements View.OnClickListener
{

    public MainTabsBinding binding;


    public ViewPager2 viewPager;
    public TabLayout tabLayout;



    public AddDiaryViewModel viewModel;


    /**
     * Static so GridListFragment can read it. onCreateView replaces it with a new list each time,
     * so pages built afterwards see only the current list, while earlier lists are left as they
     * were.
     */
    public static  ArrayList<StickerItem> tabItems = new ArrayList<>();



    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.main_tabs, container, false);

        // missingId is moved forward before each lookup, so the final throw names the first view
        // that was absent. Only closeIcon, secondCloseIcon and the pager are kept; the other views
        // are checked for presence only.
        int missingId = R.id.ivClose;
        ImageView closeIcon = ViewBindings.findChildViewById(root, R.id.ivClose);
        if (closeIcon != null) {
            missingId = 2131362355;
            ImageView secondCloseIcon = ViewBindings.findChildViewById(root, 2131362355);
            if (secondCloseIcon != null) {
                missingId = 2131362650;
                if (ViewBindings.findChildViewById(root, 2131362650) != null) {
                    missingId = 2131362909;
                    if (ViewBindings.findChildViewById(root, 2131362909) != null) {
                        missingId = R.id.tablayout;
                        // On success, everything through the return runs inside these nested
                        // checks; any failed check falls through to the throw at the end of the
                        // method.
                        if (ViewBindings.findChildViewById(root, R.id.tablayout) != null) {
                            ViewPager2 pager = ViewBindings.findChildViewById(root, R.id.viewPager);
                            if (pager != null) {
                                // The root must be a RelativeLayout for this cast to succeed.
                                binding = new MainTabsBinding((RelativeLayout) root, closeIcon, secondCloseIcon, pager);


        // This is the same activity-scoped instance the child pages obtain, so the value onClick
        // sets is held in the object they also reference.
        viewModel = new ViewModelProvider(requireActivity()).get(AddDiaryViewModel.class);


        // A new list on every call keeps repeated view creation from appending to the previous
        // contents.
        tabItems = new ArrayList<>();
        // The list is new and empty here, so this item becomes element 0, ahead of anything the
        // chain below produces.
        tabItems.add(new StickerItem(0x1F48C));


            StickerItem heartWithArrow = new StickerItem(0x1F498);
            // The same chaining as in IconGridFragment, but through MessageHelper. Each call
            // receives the item the previous line returned, across 37 calls that end at zzz.
            StickerItem heartWithRibbon = MessageHelper.addAndCreateNext(tabItems, heartWithArrow, 0x1F49D);
            StickerItem sparklingHeart = MessageHelper.addAndCreateNext(tabItems, heartWithRibbon, 0x1F496);
            StickerItem growingHeart = MessageHelper.addAndCreateNext(tabItems, sparklingHeart, 0x1F497);
            StickerItem beatingHeart = MessageHelper.addAndCreateNext(tabItems, growingHeart, 0x1F493);
            StickerItem revolvingHearts = MessageHelper.addAndCreateNext(tabItems, beatingHeart, 0x1F49E);
            StickerItem twoHearts = MessageHelper.addAndCreateNext(tabItems, revolvingHearts, 0x1F495);
            StickerItem heartDecoration = MessageHelper.addAndCreateNext(tabItems, twoHearts, 0x1F49F);
            StickerItem heartExclamation = MessageHelper.addAndCreateNext(tabItems, heartDecoration, 0x2763);
            StickerItem brokenHeart = MessageHelper.addAndCreateNext(tabItems, heartExclamation, 0x1F494);
            StickerItem fire = MessageHelper.addAndCreateNext(tabItems, brokenHeart, 0x1F525);
            StickerItem bandage = MessageHelper.addAndCreateNext(tabItems, fire, 0x1FA79);
            StickerItem redHeart = MessageHelper.addAndCreateNext(tabItems, bandage, 0x2764);
            StickerItem pinkHeart = MessageHelper.addAndCreateNext(tabItems, redHeart, 0x1FA77);
            StickerItem orangeHeart = MessageHelper.addAndCreateNext(tabItems, pinkHeart, 0x1F9E1);
            StickerItem yellowHeart = MessageHelper.addAndCreateNext(tabItems, orangeHeart, 0x1F49B);
            StickerItem greenHeart = MessageHelper.addAndCreateNext(tabItems, yellowHeart, 0x1F49A);
            StickerItem blueHeart = MessageHelper.addAndCreateNext(tabItems, greenHeart, 0x1F499);
            StickerItem lightBlueHeart = MessageHelper.addAndCreateNext(tabItems, blueHeart, 0x1FA75);
            StickerItem purpleHeart = MessageHelper.addAndCreateNext(tabItems, lightBlueHeart, 0x1F49C);
            StickerItem brownHeart = MessageHelper.addAndCreateNext(tabItems, purpleHeart, 0x1F90E);
            StickerItem blackHeart = MessageHelper.addAndCreateNext(tabItems, brownHeart, 0x1F5A4);
            StickerItem greyHeart = MessageHelper.addAndCreateNext(tabItems, blackHeart, 0x1FA76);
            StickerItem whiteHeart = MessageHelper.addAndCreateNext(tabItems, greyHeart, 0x1F90D);
            StickerItem kissMark = MessageHelper.addAndCreateNext(tabItems, whiteHeart, 0x1F48B);
            StickerItem hundredPoints = MessageHelper.addAndCreateNext(tabItems, kissMark, 0x1F4AF);
            StickerItem angerSymbol = MessageHelper.addAndCreateNext(tabItems, hundredPoints, 0x1F4A2);
            StickerItem collision = MessageHelper.addAndCreateNext(tabItems, angerSymbol, 0x1F4A5);
            StickerItem dizzy = MessageHelper.addAndCreateNext(tabItems, collision, 0x1F4AB);
            StickerItem sweatDroplets = MessageHelper.addAndCreateNext(tabItems, dizzy, 0x1F4A6);
            StickerItem dashingAway = MessageHelper.addAndCreateNext(tabItems, sweatDroplets, 0x1F4A8);
            StickerItem hole = MessageHelper.addAndCreateNext(tabItems, dashingAway, 0x1F573);
            StickerItem speechBalloon = MessageHelper.addAndCreateNext(tabItems, hole, 0x1F4AC);
            StickerItem eye = MessageHelper.addAndCreateNext(tabItems, speechBalloon, 0x1F441);
            StickerItem leftSpeechBubble = MessageHelper.addAndCreateNext(tabItems, eye, 0x1F5E8);
            StickerItem rightAngerBubble = MessageHelper.addAndCreateNext(tabItems, leftSpeechBubble, 0x1F5EF);
            StickerItem thoughtBalloon = MessageHelper.addAndCreateNext(tabItems, rightAngerBubble, 0x1F4AD);
            StickerItem zzz = MessageHelper.addAndCreateNext(tabItems, thoughtBalloon, 0x1F4A4);



            // zzz is returned by the last call and passed to no later one, so this line appends it
            // directly.
            tabItems.add(zzz);


        // Throws IllegalStateException if the fragment is not attached; the result is otherwise
        // unused.
        requireContext();

        // tablayout is looked up again here because the presence check above did not keep a
        // reference to it.
        viewPager = root.findViewById(R.id.viewPager);
        tabLayout = root.findViewById(R.id.tablayout);
        // Page order fixes tab order. For example, index 1 is GridListFragment and index 5 is
        // IconGridFragment.
        ArrayList<Fragment> fragments = new ArrayList<>();

        fragments.add(new FaceEmojiFragment());
        fragments.add(new GridListFragment());
        fragments.add(new PeopleEmojiFragment());
        fragments.add(new GestureEmojiFragment());
        fragments.add(new NatureEmojiFragment());
        fragments.add(new IconGridFragment());

        PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(getActivity());
        // The fragments list is assigned before setAdapter, so it is already in place when the
        // pager receives the adapter.
        pagerAdapter.fragments = fragments;
        viewPager.setAdapter(pagerAdapter);

        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, new TabConfigStrategy(10));
        // attach() throws before anything is registered, so a failed attach leaves the pager and
        // tabs untouched. The pager must already have its adapter; moving setAdapter below this
        // call makes attach() throw.
        mediator.attach();
        // This fragment is the listener for both icons; onClick tells them apart by view id.
        binding.closeIcon.setOnClickListener(this);
        binding.secondCloseIcon.setOnClickListener(this);

        // A true "locale" flag in the "SharedPref" file flips the pager horizontally with scaleX
        // set to -1. When the flag is false or absent, the pager keeps its normal orientation.
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
        if(sharedPreferences.getBoolean("locale", false)){
            binding.viewPager.setScaleX(-1);
        }



        return root;
                            }
                            // Reached only when the pager lookup returned null.
                            missingId = R.id.viewPager;
                        }
                    }
                }
            }
        }
        // Thrown with the resource name of missingId, which is the first required view that was
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Both close icons set clickEvent to "bg" on the shared view model; any other view id leaves
     * it unchanged. The annotation silences the lint warning about switching on resource ids.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onClick(View v) {

        // Throws IllegalStateException if a click arrives after the fragment has detached; the
        // returned context is otherwise unused.
        requireContext();

        switch (v.getId()) {
            case R.id.ivClose:
            case 2131362355:
                viewModel.clickEvent.setValue("bg");

        }
    }
}
