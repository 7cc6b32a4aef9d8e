/*
 * Builds a seven-column grid page of emoji items. It inflates the grid layout, wraps the root and
 * its RecyclerView in a GridBinding, and attaches an EmojiAdapter built on the items field and the
 * activity-scoped AddDiaryViewModel. It then fills items through a long chain of
 * EmojiListBuilder.addAndCreateNext calls. The adapter is attached while items is still empty and
 * is notified once after the chain finishes. Each onCreateView replaces items with a new list, so
 * every view creation starts from an empty list.
 */
package app.diary.calendar;

import binding.GridBinding;
import helpers.EmojiListBuilder;
import app.diary.adapters.EmojiAdapter;
import common.EmojiItem;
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

import java.util.ArrayList;

public class IconGridFragment extends Fragment {


    /**
     * Holds the root and the RecyclerView found in onCreateView; it stays null until the first
     * view creation.
     */
    public GridBinding binding;

    /**
     * Backing list for the adapter. The initializer is replaced in onCreateView, so the list in
     * use is always the one created with the current view.
     */
    public ArrayList<EmojiItem>items = new ArrayList<>();
    public EmojiAdapter adapter;

    /**
     * Activity-scoped instance shared with the other picker pages and handed to the adapter.
     */
    public AddDiaryViewModel viewModel;


    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.grid, container, false);

        // findChildViewById returns null when the layout lacks R.id.rev. The explicit throw then
        // reports the resource name instead of a bare null dereference further down.
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.rev);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.rev)));
        }
        // The cast assumes the grid layout's root element is a ConstraintLayout; any other root
        // type makes this line throw ClassCastException.
        binding = new GridBinding((ConstraintLayout) root, recyclerView);

        // requireContext throws IllegalStateException when the fragment is not attached. Its
        // result is unused, so it acts only as that check before the activity lookup below.
        requireContext();

        viewModel = new ViewModelProvider(requireActivity()).get(AddDiaryViewModel.class);

        // A fresh list for every view creation, so the chain below starts from empty even when the
        // fragment's view is rebuilt.
        items = new ArrayList<>();

        // With seven columns, item index i lands in row i / 7 and column i % 7. For example, index
        // 15 sits in row 2, column 1, both counted from 0.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 7);
        binding.recyclerView.setLayoutManager(manager);
        // The adapter is created while items is still empty; its rows come from the chain below
        // and appear after the notify at the end of the method.
        adapter = new EmojiAdapter(items, getContext(), viewModel);
        binding.recyclerView.setAdapter(adapter);

        // Seed of the chain. It is created but not added to items on this line; the next call
        // receives it.
        EmojiItem grapes = new EmojiItem(0x1F347);

        // Each addAndCreateNext call takes the list, the item returned by the line above, and a
        // new int value, and returns an EmojiItem that the following line passes on. These lines
        // must therefore stay in sequence, each naming the variable from the line before it.
        EmojiItem melon = EmojiListBuilder.addAndCreateNext(items, grapes, 0x1F348);
        EmojiItem watermelon = EmojiListBuilder.addAndCreateNext(items, melon, 0x1F349);
        EmojiItem tangerine = EmojiListBuilder.addAndCreateNext(items, watermelon, 0x1F34A);
        EmojiItem lemon = EmojiListBuilder.addAndCreateNext(items, tangerine, 0x1F34B);
        EmojiItem banana = EmojiListBuilder.addAndCreateNext(items, lemon, 0x1F34C);
        EmojiItem pineapple = EmojiListBuilder.addAndCreateNext(items, banana, 0x1F34D);
        EmojiItem mango = EmojiListBuilder.addAndCreateNext(items, pineapple, 0x1F96D);
        EmojiItem redApple = EmojiListBuilder.addAndCreateNext(items, mango, 0x1F34E);
        EmojiItem greenApple = EmojiListBuilder.addAndCreateNext(items, redApple, 0x1F34F);
        EmojiItem pear = EmojiListBuilder.addAndCreateNext(items, greenApple, 0x1F350);
        EmojiItem peach = EmojiListBuilder.addAndCreateNext(items, pear, 0x1F351);
        EmojiItem cherries = EmojiListBuilder.addAndCreateNext(items, peach, 0x1F352);
        EmojiItem strawberry = EmojiListBuilder.addAndCreateNext(items, cherries, 0x1F353);
        EmojiItem blueberries = EmojiListBuilder.addAndCreateNext(items, strawberry, 0x1FAD0);
        EmojiItem kiwi = EmojiListBuilder.addAndCreateNext(items, blueberries, 0x1F95D);
        EmojiItem tomato = EmojiListBuilder.addAndCreateNext(items, kiwi, 0x1F345);
        EmojiItem olive = EmojiListBuilder.addAndCreateNext(items, tomato, 0x1FAD2);
        EmojiItem coconut = EmojiListBuilder.addAndCreateNext(items, olive, 0x1F965);
        EmojiItem avocado = EmojiListBuilder.addAndCreateNext(items, coconut, 0x1F951);
        EmojiItem eggplant = EmojiListBuilder.addAndCreateNext(items, avocado, 0x1F346);
        EmojiItem potato = EmojiListBuilder.addAndCreateNext(items, eggplant, 0x1F954);
        EmojiItem carrot = EmojiListBuilder.addAndCreateNext(items, potato, 0x1F955);
        EmojiItem corn = EmojiListBuilder.addAndCreateNext(items, carrot, 0x1F33D);
        EmojiItem hotPepper = EmojiListBuilder.addAndCreateNext(items, corn, 0x1F336);
        EmojiItem bellPepper = EmojiListBuilder.addAndCreateNext(items, hotPepper, 0x1FAD1);
        EmojiItem cucumber = EmojiListBuilder.addAndCreateNext(items, bellPepper, 0x1F952);
        EmojiItem leafyGreen = EmojiListBuilder.addAndCreateNext(items, cucumber, 0x1F96C);
        EmojiItem broccoli = EmojiListBuilder.addAndCreateNext(items, leafyGreen, 0x1F966);
        EmojiItem garlic = EmojiListBuilder.addAndCreateNext(items, broccoli, 0x1F9C4);
        EmojiItem onion = EmojiListBuilder.addAndCreateNext(items, garlic, 0x1F9C5);
        EmojiItem peanuts = EmojiListBuilder.addAndCreateNext(items, onion, 0x1F95C);
        EmojiItem chestnut = EmojiListBuilder.addAndCreateNext(items, peanuts, 0x1F330);
        // To insert an entry anywhere in the chain, pass the previous line's variable as the
        // second argument and give the following line the new variable in place of the old one.
        EmojiItem bread = EmojiListBuilder.addAndCreateNext(items, chestnut, 0x1F35E);
        EmojiItem croissant = EmojiListBuilder.addAndCreateNext(items, bread, 0x1F950);
        EmojiItem baguette = EmojiListBuilder.addAndCreateNext(items, croissant, 0x1F956);
        EmojiItem pretzel = EmojiListBuilder.addAndCreateNext(items, baguette, 0x1F968);
        EmojiItem bagel = EmojiListBuilder.addAndCreateNext(items, pretzel, 0x1F96F);
        EmojiItem pancakes = EmojiListBuilder.addAndCreateNext(items, bagel, 0x1F95E);
        EmojiItem waffle = EmojiListBuilder.addAndCreateNext(items, pancakes, 0x1F9C7);
        EmojiItem cheese = EmojiListBuilder.addAndCreateNext(items, waffle, 0x1F9C0);
        EmojiItem meatOnBone = EmojiListBuilder.addAndCreateNext(items, cheese, 0x1F356);
        EmojiItem poultryLeg = EmojiListBuilder.addAndCreateNext(items, meatOnBone, 0x1F357);
        EmojiItem cutOfMeat = EmojiListBuilder.addAndCreateNext(items, poultryLeg, 0x1F969);
        EmojiItem bacon = EmojiListBuilder.addAndCreateNext(items, cutOfMeat, 0x1F953);
        EmojiItem hamburger = EmojiListBuilder.addAndCreateNext(items, bacon, 0x1F354);
        EmojiItem fries = EmojiListBuilder.addAndCreateNext(items, hamburger, 0x1F35F);
        EmojiItem pizza = EmojiListBuilder.addAndCreateNext(items, fries, 0x1F355);
        EmojiItem hotDog = EmojiListBuilder.addAndCreateNext(items, pizza, 0x1F32D);
        EmojiItem sandwich = EmojiListBuilder.addAndCreateNext(items, hotDog, 0x1F96A);
        EmojiItem taco = EmojiListBuilder.addAndCreateNext(items, sandwich, 0x1F32E);
        EmojiItem burrito = EmojiListBuilder.addAndCreateNext(items, taco, 0x1F32F);
        EmojiItem flatbread = EmojiListBuilder.addAndCreateNext(items, burrito, 0x1F959);
        EmojiItem falafel = EmojiListBuilder.addAndCreateNext(items, flatbread, 0x1F9C6);
        EmojiItem egg = EmojiListBuilder.addAndCreateNext(items, falafel, 0x1F95A);
        EmojiItem cooking = EmojiListBuilder.addAndCreateNext(items, egg, 0x1F373);
        EmojiItem shallowPan = EmojiListBuilder.addAndCreateNext(items, cooking, 0x1F958);
        EmojiItem potOfFood = EmojiListBuilder.addAndCreateNext(items, shallowPan, 0x1F372);
        EmojiItem fondue = EmojiListBuilder.addAndCreateNext(items, potOfFood, 0x1FAD5);
        EmojiItem bowlWithSpoon = EmojiListBuilder.addAndCreateNext(items, fondue, 0x1F963);
        EmojiItem greenSalad = EmojiListBuilder.addAndCreateNext(items, bowlWithSpoon, 0x1F957);
        EmojiItem popcorn = EmojiListBuilder.addAndCreateNext(items, greenSalad, 0x1F37F);
        EmojiItem salt = EmojiListBuilder.addAndCreateNext(items, popcorn, 0x1F9C2);
        EmojiItem butter = EmojiListBuilder.addAndCreateNext(items, salt, 0x1F9C8);
        EmojiItem cannedFood = EmojiListBuilder.addAndCreateNext(items, butter, 0x1F96B);
        EmojiItem bentoBox = EmojiListBuilder.addAndCreateNext(items, cannedFood, 0x1F371);
        EmojiItem riceCracker = EmojiListBuilder.addAndCreateNext(items, bentoBox, 0x1F358);
        EmojiItem riceBall = EmojiListBuilder.addAndCreateNext(items, riceCracker, 0x1F359);
        EmojiItem cookedRice = EmojiListBuilder.addAndCreateNext(items, riceBall, 0x1F35A);
        EmojiItem curryRice = EmojiListBuilder.addAndCreateNext(items, cookedRice, 0x1F35B);
        EmojiItem steamingBowl = EmojiListBuilder.addAndCreateNext(items, curryRice, 0x1F35C);
        EmojiItem spaghetti = EmojiListBuilder.addAndCreateNext(items, steamingBowl, 0x1F35D);
        // The int values here are not in ascending order (0x1F96D follows 0x1F34D near the top),
        // and nothing in this method sorts them.
        EmojiItem teacup = EmojiListBuilder.addAndCreateNext(items, spaghetti, 0x1F375);
        EmojiItem sake = EmojiListBuilder.addAndCreateNext(items, teacup, 0x1F376);
        EmojiItem champagne = EmojiListBuilder.addAndCreateNext(items, sake, 0x1F37E);
        EmojiItem wineGlass = EmojiListBuilder.addAndCreateNext(items, champagne, 0x1F377);
        EmojiItem cocktail = EmojiListBuilder.addAndCreateNext(items, wineGlass, 0x1F378);
        EmojiItem tropicalDrink = EmojiListBuilder.addAndCreateNext(items, cocktail, 0x1F379);
        EmojiItem beer = EmojiListBuilder.addAndCreateNext(items, tropicalDrink, 0x1F37A);
        EmojiItem beerMugs = EmojiListBuilder.addAndCreateNext(items, beer, 0x1F37B);
        EmojiItem clinkingGlasses = EmojiListBuilder.addAndCreateNext(items, beerMugs, 0x1F942);
        EmojiItem tumblerGlass = EmojiListBuilder.addAndCreateNext(items, clinkingGlasses, 0x1F943);
        EmojiItem pouringLiquid = EmojiListBuilder.addAndCreateNext(items, tumblerGlass, 0x1FAD7);
        EmojiItem cupWithStraw = EmojiListBuilder.addAndCreateNext(items, pouringLiquid, 0x1F964);
        EmojiItem bubbleTea = EmojiListBuilder.addAndCreateNext(items, cupWithStraw, 0x1F9CB);
        EmojiItem beverageBox = EmojiListBuilder.addAndCreateNext(items, bubbleTea, 0x1F9C3);
        EmojiItem ice = EmojiListBuilder.addAndCreateNext(items, beverageBox, 0x1F9CA);
        EmojiItem mate = EmojiListBuilder.addAndCreateNext(items, ice, 0x1F9C9);
        EmojiItem chopsticks = EmojiListBuilder.addAndCreateNext(items, mate, 0x1F962);
        EmojiItem plateWithCutlery = EmojiListBuilder.addAndCreateNext(items, chopsticks, 0x1F37D);
        EmojiItem forkAndKnife = EmojiListBuilder.addAndCreateNext(items, plateWithCutlery, 0x1F374);
        EmojiItem spoon = EmojiListBuilder.addAndCreateNext(items, forkAndKnife, 0x1F944);
        EmojiItem crab = EmojiListBuilder.addAndCreateNext(items, spoon, 0x1F980);
        EmojiItem lobster = EmojiListBuilder.addAndCreateNext(items, crab, 0x1F99E);
        EmojiItem shrimp = EmojiListBuilder.addAndCreateNext(items, lobster, 0x1F990);
        EmojiItem squid = EmojiListBuilder.addAndCreateNext(items, shrimp, 0x1F991);
        EmojiItem oyster = EmojiListBuilder.addAndCreateNext(items, squid, 0x1F9AA);
        EmojiItem softIceCream = EmojiListBuilder.addAndCreateNext(items, oyster, 0x1F366);
        EmojiItem shavedIce = EmojiListBuilder.addAndCreateNext(items, softIceCream, 0x1F367);
        EmojiItem iceCream = EmojiListBuilder.addAndCreateNext(items, shavedIce, 0x1F368);
        EmojiItem doughnut = EmojiListBuilder.addAndCreateNext(items, iceCream, 0x1F369);
        EmojiItem cookie = EmojiListBuilder.addAndCreateNext(items, doughnut, 0x1F36A);
        EmojiItem birthdayCake = EmojiListBuilder.addAndCreateNext(items, cookie, 0x1F382);
        EmojiItem shortcake = EmojiListBuilder.addAndCreateNext(items, birthdayCake, 0x1F370);
        EmojiItem cupcake = EmojiListBuilder.addAndCreateNext(items, shortcake, 0x1F9C1);
        EmojiItem pie = EmojiListBuilder.addAndCreateNext(items, cupcake, 0x1F967);
        EmojiItem chocolateBar = EmojiListBuilder.addAndCreateNext(items, pie, 0x1F36B);
        EmojiItem candy = EmojiListBuilder.addAndCreateNext(items, chocolateBar, 0x1F36C);
        EmojiItem lollipop = EmojiListBuilder.addAndCreateNext(items, candy, 0x1F36D);
        EmojiItem custard = EmojiListBuilder.addAndCreateNext(items, lollipop, 0x1F36E);
        EmojiItem honeyPot = EmojiListBuilder.addAndCreateNext(items, custard, 0x1F36F);
        EmojiItem babyBottle = EmojiListBuilder.addAndCreateNext(items, honeyPot, 0x1F37C);
        EmojiItem glassOfMilk = EmojiListBuilder.addAndCreateNext(items, babyBottle, 0x1F95B);
        // Last of 113 chained calls counted from the melon line. Its value, 0x2615, is the only
        // four-digit hex value in the chain, and its result is passed to no further call.
        EmojiItem hotBeverage = EmojiListBuilder.addAndCreateNext(items, glassOfMilk, 0x2615);

        // No later call receives hotBeverage, so this line appends it to items directly.
        items.add(hotBeverage);

        // Tells the RecyclerView that the whole data set changed, since items was filled after the
        // adapter was attached and no per-item notifications were sent.
        adapter.notifyDataSetChanged();

        // The returned view is the same ConstraintLayout held in binding.
        return root;
    }
}
