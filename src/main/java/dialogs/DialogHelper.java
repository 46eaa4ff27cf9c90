/*
 * Shows a one-button dialog. Tapping the button stores key3 in the app's private preferences,
 * raises CalibrationFragment's static settingsFlag and closes the dialog. onCreateDialog builds a
 * titleless, fullscreen window with a transparent background and wires the button to onClick, so
 * clicks are handled only once the dialog has been created.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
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

/**
 * Follow-up dialog that FixFinishDialog opens while CalibrationFragment.settingsFlag is false.
 * Its button stores "key3", so it opens once.
 */
public final class DialogHelper extends DialogFragment implements View.OnClickListener {
    private Dialog dialog = null;
    private Button okButton;

    @Override
    public final void onClick(View view) {
        // Only the helper button is handled; a click from any other view falls to default and
        // leaves the dialog open.
        switch (view.getId()) {
            case R.id.btnhelper:
                getActivity().getSharedPreferences("com.dalrivio.repair", Context.MODE_PRIVATE)
                        .edit().putBoolean("key3", true).apply();
                CalibrationFragment.settingsFlag = true;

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
        // requestFeature has to come before setContentView, since a window that already has
        // content rejects new features.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_helper);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        okButton = (Button) dialog.findViewById(R.id.btnhelper);
        okButton.setOnClickListener(this);

        return dialog;
    }
}
