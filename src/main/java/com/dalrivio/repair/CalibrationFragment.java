/*
 * Runs a button-started sequence of bounce animations over a grid of 120 image views. It loads an
 * interstitial ad at the start and shows a non-cancelable finish dialog once that ad has been
 * closed. onCreateView collects the images into counterImages in view order, draws 13 random
 * indices, restores flags from a private SharedPreferences file and picks which of two layouts is
 * visible. onClick starts the run once per fragment instance and stores that it is active.
 * animateCurrentImage and showFixingProblems pass the fragment to animation listeners that can
 * drive its public fields, and onResume consumes adCompleted to show the dialog and reset every
 * image.
 */
package com.dalrivio.repair;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dalrivio.repair.tool.R;

import dialogs.FixFinishDialog;
import dialogs.DialogHelper;
import dialogs.NoErrorsDialog;
import dialogs.ResultDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Registers itself as the calibrate button's click listener in onCreateView; onClick acts only on
 * that button's id.
 */
public final class CalibrationFragment extends Fragment implements View.OnClickListener {
    /**
     * Static, so one value is shared by every instance of this fragment; it is overwritten from
     * preference key3 each time a view is created.
     */
    public static boolean settingsFlag = false;
    /**
     * Filled from ids i1 to i120 in onCreateView and copied into counterImages in the same order,
     * so counterImage n sits at list index n - 1.
     */
    private ImageView counterImage1, counterImage2, counterImage3, counterImage4, counterImage5, counterImage6, counterImage7,
            counterImage8, counterImage9, counterImage10, counterImage11, counterImage12, counterImage13,
            counterImage14, counterImage15, counterImage16, counterImage17, counterImage18, counterImage19, counterImage20,
            counterImage21, counterImage22, counterImage23, counterImage24, counterImage25, counterImage26, counterImage27,
            counterImage28, counterImage29, counterImage30, counterImage31, counterImage32, counterImage33, counterImage34,
            counterImage35, counterImage36, counterImage37, counterImage38, counterImage39, counterImage40, counterImage41,
            counterImage42, counterImage43, counterImage44, counterImage45, counterImage46, counterImage47, counterImage48,
            counterImage49, counterImage50, counterImage51, counterImage52, counterImage53, counterImage54, counterImage55,
            counterImage56, counterImage57, counterImage58, counterImage59, counterImage60, counterImage61, counterImage62,
            counterImage63, counterImage64, counterImage65, counterImage66, counterImage67, counterImage68, counterImage69,
            counterImage70, counterImage71, counterImage72, counterImage73, counterImage74, counterImage75, counterImage76,
            counterImage77, counterImage78, counterImage79, counterImage80, counterImage81, counterImage82, counterImage83,
            counterImage84, counterImage85, counterImage86, counterImage87, counterImage88, counterImage89, counterImage90,
            counterImage91, counterImage92, counterImage93, counterImage94, counterImage95, counterImage96, counterImage97,
            counterImage98, counterImage99, counterImage100, counterImage101, counterImage102, counterImage103, counterImage104,
            counterImage105, counterImage106, counterImage107, counterImage108, counterImage109, counterImage110, counterImage111,
            counterImage112, counterImage113, counterImage114, counterImage115, counterImage116, counterImage117, counterImage118,
            counterImage119, counterImage120;
    Button calibrateButton;
    private LinearLayout counterLayout, firstLayout;
    private boolean initialized = false;
    private int counter = 0;
    ResultDialog resultDialog = null;
    private FixFinishDialog dialog = null;
    private DialogHelper dialogHelper = null;
    NoErrorsDialog noErrorsDialog = null;
    /**
     * Raw list of the 120 ImageViews where position matters, since currentIndex and the values in
     * randomSteps are read as indices into it.
     */
    public List counterImages = new ArrayList();
    /**
     * Index into counterImages of the image animateCurrentImage plays on; onClick resets it to 0,
     * and it must stay within 0 to 119.
     */
    public int currentIndex = 0;
    public double progress = 0.0;
    /**
     * All thirteen are replaced by randomNumber in onCreateView before being copied into
     * randomSteps, so the initial values of 2 and 27 never reach that list.
     */
    int randomStep1 = 2;
    int randomStep2 = 2;
    int randomStep3 = 2;
    int randomStep4 = 2;
    int randomStep5 = 2;
    int randomStep6 = 27;
    int randomStep7 = 27;
    int randomStep8 = 27;
    int randomStep9 = 27;
    int randomStep10 = 27;
    int randomStep11 = 27;
    int randomStep12 = 27;
    int randomStep13 = 27;
    /**
     * Position in randomSteps read by showFixingProblems; valid values are 0 to 12, as the list
     * holds thirteen entries.
     */
    int listIndex = 0;
    /**
     * Thirteen boxed Integers, each from 1 to 118, used as indices into counterImages; duplicates
     * are possible because each is drawn independently.
     */
    List randomSteps = new ArrayList();
    /**
     * Loaded from preference key1 in onCreateView.
     */
    boolean hasSavedProgress = false;
    /**
     * Mirrors preference key2: onClick writes it true, and onCreateView reads it back to choose
     * which layout shows first.
     */
    private boolean calibrationActive = false;
    /**
     * Returns 1 + nextInt(118), a value from 1 to 118 inclusive; for example, nextInt giving 0
     * yields 1 and giving 117 yields 118. Both ends fall inside the 120-entry image list, but the
     * first and last images (indices 0 and 119) can never be chosen. A new Random is built on
     * every call.
     */
    private static int randomNumber()
    {
        return 1 + new Random().nextInt(118);
    }

    /**
     * Public, so animation listeners holding this fragment can read or set it; onClick clears it
     * just before the first animation starts.
     */
    public boolean pending;
    public boolean active;

    /**
     * Plays an 800 ms BounceIn on the image at currentIndex and must run after onCreateView has
     * filled counterImages; an index outside 0 to 119 throws IndexOutOfBoundsException. The
     * CounterAnimationListener receives this fragment, so it can read and change currentIndex and
     * the other public fields between animations.
     */
    final void animateCurrentImage()
    {

        YoYo.with(Techniques.BounceIn).withListener(new CounterAnimationListener(CalibrationFragment.this))
                .duration(800)
                .playOn((View)counterImages.get(currentIndex));
    }

    /**
     * Relabels the calibrate button, then plays a 1000 ms BounceIn on the image whose index is
     * randomSteps[listIndex]; for example, with listIndex 0 and a first drawn value of 57, image
     * i58 bounces. Requires onCreateView to have run, since calibrateButton and randomSteps are
     * set up there, and listIndex must be 0 to 12.
     */
    public void showFixingProblems()
    {
        calibrateButton.setText(R.string.fixing_problems);
        YoYo.with(Techniques.BounceIn).withListener(new FixAnimationListener(CalibrationFragment.this))
                .duration(1000)
                .playOn((View)counterImages.get((int)randomSteps.get(listIndex)));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onClick(View view)
    {
        // Only buttonCalibrate is handled; clicks from any other view reach break and do nothing.
        switch(view.getId()) {

            case R.id.buttonCalibrate : {
               // calibrationRequested makes the run start once per fragment instance: a second
               // tap, even before the ad has loaded, skips the whole block, so only one
               // InterstitialAd is created and loaded.
               if(!calibrationRequested) {
                  calibrationRequested = true;
                  // loadAd starts an asynchronous request; nothing in this method shows the ad,
                  // and AdCompletionListener only reacts when it is closed.
                  interstitialAd = new InterstitialAd(getContext());
                  interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                  interstitialAd.setAdListener(new AdCompletionListener(this));
                  AdRequest adRequest = new AdRequest.Builder().build();
                  interstitialAd.loadAd(adRequest);


                  // apply writes key2 asynchronously; a later onCreateView reads it back and opens
                  // straight on the counter layout instead of the first layout.
                  calibrationActive = true;
                  prefs.edit().putBoolean("key2", calibrationActive).apply();
                  // INVISIBLE hides the first layout but keeps its space in the parent, unlike
                  // GONE.
                  firstLayout.setVisibility(View.INVISIBLE);

                  counterLayout.setVisibility(View.VISIBLE);

                  // Reset before animating, so the sequence always begins at image i1, index 0.
                  currentIndex = 0;


                  pending = false;
                  animateCurrentImage();


          }
            }
            break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
    super .onCreate(savedInstanceState);
}
    /**
     * Private preferences file holding key1, key2 and key3; it is assigned in onCreateView, so
     * onClick relies on the view having been created, which a click on its button ensures.
     */
    SharedPreferences prefs;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.save_layout, container, false);

        calibrateButton = (Button) view.findViewById(R.id.buttonCalibrate);
        calibrateButton.setOnClickListener(this);
        counterLayout = (LinearLayout) view.findViewById(R.id.counterlayout);
        firstLayout = (LinearLayout) view.findViewById(R.id.firstlayout);
        // Each cast assumes the layout declares i1 to i120 as ImageViews; a missing id leaves the
        // field null, and that null is still added to counterImages.
        counterImage1 = (ImageView) view.findViewById(R.id.i1);

        counterImage2 = (ImageView) view.findViewById(R.id.i2);
        counterImage3 = (ImageView) view.findViewById(R.id.i3);

        counterImage4 = (ImageView) view.findViewById(R.id.i4);
        counterImage5 = (ImageView) view.findViewById(R.id.i5);

        counterImage6 = (ImageView) view.findViewById(R.id.i6);
        counterImage7 = (ImageView) view.findViewById(R.id.i7);

        counterImage8 = (ImageView) view.findViewById(R.id.i8);
        counterImage9 = (ImageView) view.findViewById(R.id.i9);

        counterImage10 = (ImageView) view.findViewById(R.id.i10);
        counterImage11 = (ImageView) view.findViewById(R.id.i11);

        counterImage12 = (ImageView) view.findViewById(R.id.i12);
        counterImage13 = (ImageView) view.findViewById(R.id.i13);

        counterImage14 = (ImageView) view.findViewById(R.id.i14);
        counterImage15 = (ImageView) view.findViewById(R.id.i15);

        counterImage16 = (ImageView) view.findViewById(R.id.i16);
        counterImage17 = (ImageView) view.findViewById(R.id.i17);

        counterImage18 = (ImageView) view.findViewById(R.id.i18);
        counterImage19 = (ImageView) view.findViewById(R.id.i19);

        counterImage20 = (ImageView) view.findViewById(R.id.i20);
        counterImage21 = (ImageView) view.findViewById(R.id.i21);

        counterImage22 = (ImageView) view.findViewById(R.id.i22);
        counterImage23 = (ImageView) view.findViewById(R.id.i23);

        counterImage24 = (ImageView) view.findViewById(R.id.i24);
        counterImage25 = (ImageView) view.findViewById(R.id.i25);

        counterImage26 = (ImageView) view.findViewById(R.id.i26);
        counterImage27 = (ImageView) view.findViewById(R.id.i27);

        counterImage28 = (ImageView) view.findViewById(R.id.i28);
        counterImage29 = (ImageView) view.findViewById(R.id.i29);

        counterImage30 = (ImageView) view.findViewById(R.id.i30);
        counterImage31 = (ImageView) view.findViewById(R.id.i31);

        counterImage32 = (ImageView) view.findViewById(R.id.i32);
        counterImage33 = (ImageView) view.findViewById(R.id.i33);

        counterImage34 = (ImageView) view.findViewById(R.id.i34);
        counterImage35 = (ImageView) view.findViewById(R.id.i35);

        counterImage36 = (ImageView) view.findViewById(R.id.i36);
        counterImage37 = (ImageView) view.findViewById(R.id.i37);

        counterImage38 = (ImageView) view.findViewById(R.id.i38);
        counterImage39 = (ImageView) view.findViewById(R.id.i39);

        counterImage40 = (ImageView) view.findViewById(R.id.i40);
        counterImage41 = (ImageView) view.findViewById(R.id.i41);

        counterImage42 = (ImageView) view.findViewById(R.id.i42);
        counterImage43 = (ImageView) view.findViewById(R.id.i43);

        counterImage44 = (ImageView) view.findViewById(R.id.i44);
        counterImage45 = (ImageView) view.findViewById(R.id.i45);

        counterImage46 = (ImageView) view.findViewById(R.id.i46);
        counterImage47 = (ImageView) view.findViewById(R.id.i47);

        counterImage48 = (ImageView) view.findViewById(R.id.i48);
        counterImage49 = (ImageView) view.findViewById(R.id.i49);

        counterImage50 = (ImageView) view.findViewById(R.id.i50);
        counterImage51 = (ImageView) view.findViewById(R.id.i51);

        counterImage52 = (ImageView) view.findViewById(R.id.i52);
        counterImage53 = (ImageView) view.findViewById(R.id.i53);

        counterImage54 = (ImageView) view.findViewById(R.id.i54);
        counterImage55 = (ImageView) view.findViewById(R.id.i55);

        counterImage56 = (ImageView) view.findViewById(R.id.i56);
        counterImage57 = (ImageView) view.findViewById(R.id.i57);

        counterImage58 = (ImageView) view.findViewById(R.id.i58);
        counterImage59 = (ImageView) view.findViewById(R.id.i59);

        counterImage60 = (ImageView) view.findViewById(R.id.i60);
        counterImage61 = (ImageView) view.findViewById(R.id.i61);

        counterImage62 = (ImageView) view.findViewById(R.id.i62);
        counterImage63 = (ImageView) view.findViewById(R.id.i63);

        counterImage64 = (ImageView) view.findViewById(R.id.i64);
        counterImage65 = (ImageView) view.findViewById(R.id.i65);

        counterImage66 = (ImageView) view.findViewById(R.id.i66);
        counterImage67 = (ImageView) view.findViewById(R.id.i67);

        counterImage68 = (ImageView) view.findViewById(R.id.i68);
        counterImage69 = (ImageView) view.findViewById(R.id.i69);

        counterImage70 = (ImageView) view.findViewById(R.id.i70);
        counterImage71 = (ImageView) view.findViewById(R.id.i71);

        counterImage72 = (ImageView) view.findViewById(R.id.i72);
        counterImage73 = (ImageView) view.findViewById(R.id.i73);

        counterImage74 = (ImageView) view.findViewById(R.id.i74);
        counterImage75 = (ImageView) view.findViewById(R.id.i75);

        counterImage76 = (ImageView) view.findViewById(R.id.i76);
        counterImage77 = (ImageView) view.findViewById(R.id.i77);

        counterImage78 = (ImageView) view.findViewById(R.id.i78);
        counterImage79 = (ImageView) view.findViewById(R.id.i79);

        counterImage80 = (ImageView) view.findViewById(R.id.i80);
        counterImage81 = (ImageView) view.findViewById(R.id.i81);

        counterImage82 = (ImageView) view.findViewById(R.id.i82);
        counterImage83 = (ImageView) view.findViewById(R.id.i83);

        counterImage84 = (ImageView) view.findViewById(R.id.i84);
        counterImage85 = (ImageView) view.findViewById(R.id.i85);

        counterImage86 = (ImageView) view.findViewById(R.id.i86);
        counterImage87 = (ImageView) view.findViewById(R.id.i87);

        counterImage88 = (ImageView) view.findViewById(R.id.i88);
        counterImage89 = (ImageView) view.findViewById(R.id.i89);

        counterImage90 = (ImageView) view.findViewById(R.id.i90);
        counterImage91 = (ImageView) view.findViewById(R.id.i91);

        counterImage92 = (ImageView) view.findViewById(R.id.i92);
        counterImage93 = (ImageView) view.findViewById(R.id.i93);

        counterImage94 = (ImageView) view.findViewById(R.id.i94);
        counterImage95 = (ImageView) view.findViewById(R.id.i95);

        counterImage96 = (ImageView) view.findViewById(R.id.i96);
        counterImage97 = (ImageView) view.findViewById(R.id.i97);

        counterImage98 = (ImageView) view.findViewById(R.id.i98);
        counterImage99 = (ImageView) view.findViewById(R.id.i99);

        counterImage100 = (ImageView) view.findViewById(R.id.i100);
        counterImage101 = (ImageView) view.findViewById(R.id.i101);

        counterImage102 = (ImageView) view.findViewById(R.id.i102);
        counterImage103 = (ImageView) view.findViewById(R.id.i103);

        counterImage104 = (ImageView) view.findViewById(R.id.i104);
        counterImage105 = (ImageView) view.findViewById(R.id.i105);

        counterImage106 = (ImageView) view.findViewById(R.id.i106);
        counterImage107 = (ImageView) view.findViewById(R.id.i107);

        counterImage108 = (ImageView) view.findViewById(R.id.i108);
        counterImage109 = (ImageView) view.findViewById(R.id.i109);

        counterImage110 = (ImageView) view.findViewById(R.id.i110);
        counterImage111 = (ImageView) view.findViewById(R.id.i111);

        counterImage112 = (ImageView) view.findViewById(R.id.i112);
        counterImage113 = (ImageView) view.findViewById(R.id.i113);

        counterImage114 = (ImageView) view.findViewById(R.id.i114);
        counterImage115 = (ImageView) view.findViewById(R.id.i115);

        counterImage116 = (ImageView) view.findViewById(R.id.i116);
        counterImage117 = (ImageView) view.findViewById(R.id.i117);

        counterImage118 = (ImageView) view.findViewById(R.id.i118);
        counterImage119 = (ImageView) view.findViewById(R.id.i119);

        counterImage120 = (ImageView) view.findViewById(R.id.i120);

        // Clearing first keeps the list at exactly 120 entries when the view is recreated for the
        // same fragment instance.
        counterImages.clear();
        counterImages.add(counterImage1);
        counterImages.add(counterImage2);
        counterImages.add(counterImage3);
        counterImages.add(counterImage4);
        counterImages.add(counterImage5);
        counterImages.add(counterImage6);
        counterImages.add(counterImage7);
        counterImages.add(counterImage8);
        counterImages.add(counterImage9);
        counterImages.add(counterImage10);
        counterImages.add(counterImage11);
        counterImages.add(counterImage12);
        counterImages.add(counterImage13);
        counterImages.add(counterImage14);
        counterImages.add(counterImage15);
        counterImages.add(counterImage16);
        counterImages.add(counterImage17);
        counterImages.add(counterImage18);
        counterImages.add(counterImage19);
        counterImages.add(counterImage20);
        counterImages.add(counterImage21);
        counterImages.add(counterImage22);
        counterImages.add(counterImage23);
        counterImages.add(counterImage24);
        counterImages.add(counterImage25);
        counterImages.add(counterImage26);
        counterImages.add(counterImage27);
        counterImages.add(counterImage28);
        counterImages.add(counterImage29);
        counterImages.add(counterImage30);
        counterImages.add(counterImage31);
        counterImages.add(counterImage32);
        counterImages.add(counterImage33);
        counterImages.add(counterImage34);
        counterImages.add(counterImage35);
        counterImages.add(counterImage36);
        counterImages.add(counterImage37);
        counterImages.add(counterImage38);
        counterImages.add(counterImage39);
        counterImages.add(counterImage40);
        counterImages.add(counterImage41);
        counterImages.add(counterImage42);
        counterImages.add(counterImage43);
        counterImages.add(counterImage44);
        counterImages.add(counterImage45);
        counterImages.add(counterImage46);
        counterImages.add(counterImage47);
        counterImages.add(counterImage48);
        counterImages.add(counterImage49);
        counterImages.add(counterImage50);
        counterImages.add(counterImage51);
        counterImages.add(counterImage52);
        counterImages.add(counterImage53);
        counterImages.add(counterImage54);
        counterImages.add(counterImage55);
        counterImages.add(counterImage56);
        counterImages.add(counterImage57);
        counterImages.add(counterImage58);
        counterImages.add(counterImage59);
        counterImages.add(counterImage60);
        counterImages.add(counterImage61);
        counterImages.add(counterImage62);
        counterImages.add(counterImage63);
        counterImages.add(counterImage64);
        counterImages.add(counterImage65);
        counterImages.add(counterImage66);
        counterImages.add(counterImage67);
        counterImages.add(counterImage68);
        counterImages.add(counterImage69);
        counterImages.add(counterImage70);
        counterImages.add(counterImage71);
        counterImages.add(counterImage72);
        counterImages.add(counterImage73);
        counterImages.add(counterImage74);
        counterImages.add(counterImage75);
        counterImages.add(counterImage76);
        counterImages.add(counterImage77);
        counterImages.add(counterImage78);
        counterImages.add(counterImage79);
        counterImages.add(counterImage80);
        counterImages.add(counterImage81);
        counterImages.add(counterImage82);
        counterImages.add(counterImage83);
        counterImages.add(counterImage84);
        counterImages.add(counterImage85);
        counterImages.add(counterImage86);
        counterImages.add(counterImage87);
        counterImages.add(counterImage88);
        counterImages.add(counterImage89);
        counterImages.add(counterImage90);
        counterImages.add(counterImage91);
        counterImages.add(counterImage92);
        counterImages.add(counterImage93);
        counterImages.add(counterImage94);
        counterImages.add(counterImage95);
        counterImages.add(counterImage96);
        counterImages.add(counterImage97);
        counterImages.add(counterImage98);
        counterImages.add(counterImage99);
        counterImages.add(counterImage100);
        counterImages.add(counterImage101);
        counterImages.add(counterImage102);
        counterImages.add(counterImage103);
        counterImages.add(counterImage104);
        counterImages.add(counterImage105);
        counterImages.add(counterImage106);
        counterImages.add(counterImage107);
        counterImages.add(counterImage108);
        counterImages.add(counterImage109);
        counterImages.add(counterImage110);
        counterImages.add(counterImage111);
        counterImages.add(counterImage112);
        counterImages.add(counterImage113);
        counterImages.add(counterImage114);
        counterImages.add(counterImage115);
        counterImages.add(counterImage116);
        counterImages.add(counterImage117);
        counterImages.add(counterImage118);
        counterImages.add(counterImage119);
        counterImages.add(counterImage120);
        // Read here rather than in onCreate, so prefs exists only once a view has been created.
        prefs = getContext().getSharedPreferences("com.dalrivio.repair", Context.MODE_PRIVATE);
        hasSavedProgress = prefs.getBoolean("key1", false);
        // Writes the static settingsFlag, so every instance sees the last stored key3 value.
        settingsFlag = prefs.getBoolean("key3", false);
        calibrationActive = prefs.getBoolean("key2", false);
        // Fresh draws on each view creation: the thirteen indices differ between recreations, and
        // two draws may coincide.
        randomStep1 = randomNumber();
        randomStep2 = randomNumber();
        randomStep3 = randomNumber();
        randomStep4 = randomNumber();
        randomStep5 = randomNumber();
        randomStep6 = randomNumber();
        randomStep7 = randomNumber();
        randomStep8 = randomNumber();
        randomStep9= randomNumber();
        randomStep10 = randomNumber();
        randomStep11 = randomNumber();
        randomStep12 = randomNumber();
        randomStep13 = randomNumber();
        // Cleared before adding, so the list holds exactly thirteen entries, matching the 0 to 12
        // range of listIndex.
        randomSteps.clear();
        randomSteps.add(randomStep1);
        randomSteps.add(randomStep2);
        randomSteps.add(randomStep3);
        randomSteps.add(randomStep4);
        randomSteps.add(randomStep5);
        randomSteps.add(randomStep6);
        randomSteps.add(randomStep7);
        randomSteps.add(randomStep8);
        randomSteps.add(randomStep9);
        randomSteps.add(randomStep10);
        randomSteps.add(randomStep11);
        randomSteps.add(randomStep12);
        randomSteps.add(randomStep13);
        // The stored key2 state decides the starting screen: false shows the first layout, and
        // true shows the counter layout directly without starting any animation here.
        if(!calibrationActive)
        {
            firstLayout.setVisibility(View.VISIBLE);
            counterLayout.setVisibility(View.INVISIBLE);

        }
        else
        {
            firstLayout.setVisibility(View.INVISIBLE);
            counterLayout.setVisibility(View.VISIBLE);

        }
        return view;
    }
    /**
     * Written by AdCompletionListener; onResume reads and clears it.
     */
    public boolean adCompleted = false;
    /**
     * Set true by the first calibrate click and never cleared in this class, so later taps on the
     * same instance do nothing.
     */
    public boolean calibrationRequested = false;
    /**
     * Kept as a field so the loaded ad stays reachable after onClick returns.
     */
    InterstitialAd interstitialAd;
    @Override
    public void onResume() {
        // adCompleted is checked only here, so a closed ad is acted on at the fragment's next
        // resume.
        if(adCompleted == true)
        {
            // Cleared before the dialog is shown, so a later resume does not show a second one.
            adCompleted = false;
            dialog = new FixFinishDialog();
            // Non-cancelable, so back presses and outside touches do not dismiss it.
            dialog.setCancelable(false);
            dialog.show(getFragmentManager(), "dialogue finale");
            // Unchecked cast of the raw list: each element must be an ImageView, and a null entry
            // would throw here. Every one of the images is reset to the neutral drawable, so the
            // grid no longer shows any animated state.
            for (ImageView image:(List<ImageView>)counterImages) {
                image.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.neutral));
            }

        }

        super.onResume();

    }

}
