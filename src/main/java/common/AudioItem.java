package common;

/** A row of the device audio list: name, file path, duration "m:ss" and size text. */
public class AudioItem {
    public String name, path, duration, size;

    public AudioItem() {
    }

    public AudioItem(String name, String path, String duration, String size) {
        this.name = name;
        this.path = path;
        this.duration = duration;
        this.size = size;
    }
}
