/*
 * Full-screen, untitled dialog with one close button that shows an interstitial ad and then
 * dismisses. The ad is created and its load started in onCreateDialog, so it loads while the
 * dialog is on screen.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dalrivio.repair.tool.R;

public final class NoErrorsDialog extends DialogFragment implements View.OnClickListener {
    private Dialog dialog = null;
    private Button closeButton;
    private InterstitialAd adInterstitial;

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnclosefinal:
                adInterstitial.show();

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
        // requestFeature has to come before setContentView on the window.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_no_errors);
        // A transparent background lets the layout define the visible shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        closeButton = (Button) dialog.findViewById(R.id.btnclosefinal);
        closeButton.setOnClickListener(this);

        // Each dialog creation makes a new InterstitialAd with the fragment's context; loadAd
        // returns at once and the ad loads in the background.
        adInterstitial = new InterstitialAd(this.getContext());
        adInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        adInterstitial.loadAd(adRequest);

        return dialog;
    }
}
