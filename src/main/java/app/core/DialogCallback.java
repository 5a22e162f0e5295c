package app.core;

import android.view.View;

/**
 * A dialog's button callback: which is 1 for confirm, 0 for cancel, or the dialog's own flag.
 */
public interface DialogCallback<D> {
    void onClick(View view, int which, D dialog);
}
