package adapter;

import com.cyratro.ui.activity.usercenter.FeedbackActivity;

import listener.OnSelectListener;

/**
 * The feedback screen's photo dialog: 0 takes a photo, 1 picks from the gallery, -1 (delete)
 * removes the picture at the position given as the dialog's tag.
 */
public class SelectDialogListener implements OnSelectListener {

    public final FeedbackActivity activity;

    public SelectDialogListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int position, Object tag) {
        switch (position) {
            case 0:
                activity.takePhoto();
                break;
            case 1:
                activity.pickImages();
                break;
            case -1:
                int index = (Integer) tag;
                if (index >= 0 && index < activity.imagePaths.size() - 1) {
                    activity.imagePaths.remove(index);
                    activity.bindImageTags(activity.imagePaths);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void cancel() {
    }
}
