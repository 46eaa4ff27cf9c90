/*
 * Full-screen, untitled dialog with a close button. Closing it can open a DialogHelper before this
 * dialog goes away, depending on CalibrationFragment.settingsFlag.
 */
package dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.dalrivio.repair.CalibrationFragment;
import com.dalrivio.repair.tool.R;

public final class FixFinishDialog extends DialogFragment implements View.OnClickListener {
    private Dialog dialog = null;
    private Button closeButton;
    private DialogHelper nextDialog = null;

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnclose:
                // The follow-up dialog is shown only when settingsFlag is false;
                // setCancelable(false) means back presses and outside taps don't close it.
                if (!CalibrationFragment.settingsFlag) {
                    nextDialog = new DialogHelper();
                    nextDialog.setCancelable(false);
                    // Shown before dismiss, while this fragment still has its fragment manager.
                    nextDialog.show(getFragmentManager(), "dialogue");
                }

                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstance) {
        dialog = new Dialog(getActivity());
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // requestFeature must run before setContentView, or the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_fix_finish);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        closeButton = (Button) dialog.findViewById(R.id.btnclose);

        closeButton.setOnClickListener(this);

        return dialog;
    }
}
