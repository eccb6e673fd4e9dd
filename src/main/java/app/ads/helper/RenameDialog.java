/*
 * Builds and shows a dialog holding a single EditText as soon as it is constructed, registering
 * itself for both buttons. Either click hides the soft keyboard, and only the positive button
 * passes the text to onNameEntered. Subclasses supply onNameEntered.
 */
package app.ads.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.IBinder;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * As an abstract class, it leaves OnDismissListener's onDismiss to subclasses.
 */
public abstract class RenameDialog implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    public AlertDialog dialog;
    public EditText input;
    public Context context;

    public RenameDialog(Context context, String hint) {
        this.context = context;
        input = new EditText(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        input.setLayoutParams(layoutParams);
        input.setHint(hint);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(input);
        dialog = builder.setMessage("Type new name:").setPositiveButton("OK", this).setNegativeButton("CANCEL", this).create();
        // Shown from the constructor, so creating an instance is enough to display the dialog.
        dialog.show();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int btnId) {
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        Activity activity = (Activity) context;
        IBinder binder = input.getWindowToken();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The checks cover a missing input service and an input that is not attached to a window.
        if (manager != null && binder != null)
            manager.hideSoftInputFromWindow(binder, 0);
        // The negative button has no case, so cancelling only hides the keyboard.
        switch (btnId) {
            case DialogInterface.BUTTON_POSITIVE:
                // The text is passed exactly as typed, including an empty string.
                onNameEntered(input.getText().toString());
                break;
        }
    }

    public abstract void onNameEntered(String newName);
}
