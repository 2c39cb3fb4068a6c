package listener;

/**
 * NormalBottomSelectDialog's listener: onSelect gets the tapped item's position (-1 for the delete
 * action) with the dialog's selectedTag; cancel is the cancel action.
 */
public interface OnSelectListener {

    void onSelect(int position, Object tag);

    void cancel();
}
