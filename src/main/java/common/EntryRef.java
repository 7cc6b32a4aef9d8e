package common;

/** A photo in the gallery: its path and the index of its diary in AppState.allDiaries. */
public class EntryRef {
    public String path;
    public int diaryIndex;

    public EntryRef() {
    }
}
