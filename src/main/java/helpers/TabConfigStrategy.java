package helpers;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Labels the six emoji panel tabs (faces, hearts, people, hands, plants, food) with an emoji of
 * each group.
 */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    private static final int[] TAB_EMOJIS = {0x1F600, 0x2764, 0x1F469, 0x1F44B, 0x1F338, 0x1F354};
    public final int kind;

    public TabConfigStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        if (position >= 0 && position < TAB_EMOJIS.length) {
            tab.setText(new String(Character.toChars(TAB_EMOJIS[position])));
        }
    }
}
