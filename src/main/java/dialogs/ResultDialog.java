/*
 * Full-screen, untitled dialog offering cancel and fix buttons. Callers set the public fixListener
 * and cancelListener before the buttons are tapped. A tap calls the matching listener, if any, and
 * then dismisses.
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

import com.dalrivio.repair.CancelListener;
import com.dalrivio.repair.FixListener;
import com.dalrivio.repair.tool.R;

public final class ResultDialog extends DialogFragment implements View.OnClickListener {
    private Dialog dialog = null;
    private Button cancelButton;
    private Button fixButton;
    /**
     * Null by default; a null listener makes its button only dismiss the dialog.
     */
    public FixListener fixListener = null;
    public CancelListener cancelListener = null;

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttoncanceldialog:
                // The listener runs before dismiss, while the dialog is still attached and
                // showing.
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }

                dismiss();
                break;
            case R.id.buttonfixdialog:
                if (fixListener != null) {
                    fixListener.onFix();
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
        // requestFeature comes before setContentView, as the window requires.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_result_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Both buttons use this fragment as their click handler, and onClick tells them apart by
        // view ID.
        cancelButton = (Button) dialog.findViewById(R.id.buttoncanceldialog);
        fixButton = (Button) dialog.findViewById(R.id.buttonfixdialog);

        cancelButton.setOnClickListener(this);
        fixButton.setOnClickListener(this);

        return dialog;
    }
}
