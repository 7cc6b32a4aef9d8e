package app.diary.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import java.util.ArrayList;
import java.util.List;

import common.AppState;
import common.DateEntry;
import common.EntryRef;

/**
 * One row per DateEntry. Each row holds a two-column grid of the attachments whose diary falls on
 * that row's date.
 */
public final class DateGroupAdapter extends RecyclerView.Adapter {

    public final List<DateEntry> items;
    public final Activity activity;
    public DateGroupAdapter(ArrayList<DateEntry> items, FragmentActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final DateGroupViewHolder viewHolder = (DateGroupViewHolder) holder;
        final Activity context = this.activity;
        DateEntry item = this.items.get(i);
        viewHolder.title.setText(item.date);

        List diaries = AppState.allDiaries;
        ArrayList entryList = new ArrayList();

        int spanCount = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        viewHolder.entriesList.setLayoutManager(layoutManager);
        // Scans every diary in AppState.allDiaries. The grid keeps that list's order, then each
        // diary's own attachment order.
        int k = 0;
        int diaryCount = diaries.size();
        while (k < diaryCount) {

            // The key is month + " " + year, compared case-insensitively with item.date. For
            // example, month "Mar" and year "2024" match "mar 2024". If item.date uses any other
            // format, nothing matches and the row's grid stays empty.
            String title = (((DiaryModelClass) diaries.get(k)).txtMonth + " " + ((DiaryModelClass) diaries.get(k)).txtYear);

            DiaryModelClass diaryModelClass = (DiaryModelClass) diaries.get(k);
            // Collect the attachments of every diary that belongs to this date group
            if ((title).equalsIgnoreCase(item.date) && diaryModelClass.imageList.size() != 0) {

                for (int index = 0; index < diaryModelClass.imageList.size(); index++) {

                    String path = diaryModelClass.imageList.get(index).path;

                    EntryRef entryRef = new EntryRef();
                    entryRef.path = path;
                    // diaryIndex is the position in AppState.allDiaries at bind time, so it only
                    // holds while that list is unchanged.
                    entryRef.diaryIndex = k;
                    entryList.add(entryRef);
                }
            }
            k++;
        }


        // A new inner adapter is built on every bind, so a recycled row never shows another date's
        // attachments.
        ImagePreviewAdapter adapter = new ImagePreviewAdapter(entryList, (FragmentActivity) context);

        viewHolder.entriesList.setAdapter(adapter);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.activity);

        View view = inflater.inflate(2131558537, parent, false);
        return new DateGroupViewHolder(view);
    }

    public static final class DateGroupViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final RecyclerView entriesList;

        public DateGroupViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(2131362322);
            this.entriesList = itemView.findViewById(2131362320);
        }
    }
}
