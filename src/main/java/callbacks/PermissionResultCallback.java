package callbacks;

import com.cc.diary.diarywithlock.activities.AddDiaryActivity;

import kotlin.jvm.functions.Function0;

/**
 * A deferred action chosen by kind: 2 opens the photo picker once the permission is granted.
 */
public class PermissionResultCallback implements Function0<Object> {
    public final Object target;
    public final int kind;

    public PermissionResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                ((AddDiaryActivity) target).openPhotoPicker();
                return null;
            default:
                return null;
        }
    }
}
