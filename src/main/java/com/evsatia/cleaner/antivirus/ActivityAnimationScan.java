/*
 * Plays a five-ring spiral animation on a DecoView, then opens Main with a fade and finishes
 * itself. onCreate inflates the layout, starts loading an interstitial ad and checks once whether
 * it can be shown. onStart builds the rings and queues one draw event per ring. The ringsAdded
 * flag stops a second onStart from adding the rings again. The listener on the last ring's event
 * does the hand-off to Main.
 */
package com.evsatia.cleaner.antivirus;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.DecoDrawEffect;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

public class ActivityAnimationScan extends AppCompatActivity {
    DecoView animationView;
    InterstitialAd mInterstitialAd;
    /**
     * False until the first onStart builds the rings. After that it stays true, so later onStart
     * calls add no duplicate series or events.
     */
    boolean ringsAdded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animation_scan);

        animationView = (DecoView) findViewById(R.id.dynamicArcView);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // The ad appears only if isLoaded is already true when onCreate reaches this call. Nothing
        // in this class checks again later.
        showInterstitial();
    }

    private void showInterstitial() {
        // Show the ad if it's ready
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The rings are set up once; coming back to the splash lets them run on.
        if (ringsAdded) {
            return;
        }
        ringsAdded = true;

        // Each ring spans a full 360 degree circle, and its start point is not rotated.
        animationView.configureAngles(360, 0);

        // The outermost ring: range 0 to 100 starting at 0, hidden until its event draws it, line
        // width 64 and no inset.
        final SeriesItem seriesItem1 = new SeriesItem.Builder(ContextCompat.getColor(this, R.color.windowBackground))
                .setRange(0, 100, 0)
                .setInitialVisibility(false)
                .setLineWidth(64f)
                .build();

        // addSeries returns the index that the matching DecoEvent uses to target this ring.
        int series1Index = animationView.addSeries(seriesItem1);

        // Each later ring gets a larger inset so it sits inside the earlier ones. The insets are
        // 64, 128, 172 and 236.
        SeriesItem seriesItem2 = new SeriesItem.Builder(ContextCompat.getColor(this, R.color.brown))
                .setRange(0, 100, 0)
                .setInitialVisibility(false)
                .setLineWidth(64f)
                .setInset(new PointF(64f, 64f))
                .build();

        int series2Index = animationView.addSeries(seriesItem2);

        SeriesItem seriesItem3 = new SeriesItem.Builder(ContextCompat.getColor(this, R.color.purple))
                .setRange(0, 100, 0)
                .setInitialVisibility(false)
                .setLineWidth(64f)
                .setInset(new PointF(128f, 128f))
                .build();

        int series3Index = animationView.addSeries(seriesItem3);

        SeriesItem seriesItem4 = new SeriesItem.Builder(ContextCompat.getColor(this, R.color.teal))
                .setRange(0, 100, 0)
                .setInitialVisibility(false)
                .setLineWidth(64f)
                .setInset(new PointF(172f, 172f))
                .build();

        int series4Index = animationView.addSeries(seriesItem4);

        SeriesItem seriesItem5 = new SeriesItem.Builder(ContextCompat.getColor(this, R.color.purple_light))
                .setRange(0, 100, 0)
                .setInitialVisibility(false)
                .setLineWidth(64f)
                .setInset(new PointF(236f, 236f))
                .build();

        int series5Index = animationView.addSeries(seriesItem5);

        // Delay plus duration is the same for every ring: 0+6000, 500+5500, 1000+5000, 1000+5000
        // and 2000+4000 all give 6000 ms. The rings start staggered but finish together. Their
        // rotation counts are 2, 4, 6, 1 and 3.
        animationView.addEvent(new DecoEvent.Builder(DecoDrawEffect.EffectType.EFFECT_SPIRAL_OUT).setIndex(series1Index).setDuration(6000).setEffectRotations(2).setDelay(0)
                .build());

        animationView.addEvent(new DecoEvent.Builder(DecoDrawEffect.EffectType.EFFECT_SPIRAL_OUT).setIndex(series2Index).setDuration(5500).setEffectRotations(4).setDelay(
                500).build());

        animationView.addEvent(new DecoEvent.Builder(DecoDrawEffect.EffectType.EFFECT_SPIRAL_OUT).setIndex(series3Index).setDuration(5000).setEffectRotations(6).setDelay(
                1000).build());

        animationView.addEvent(new DecoEvent.Builder(DecoDrawEffect.EffectType.EFFECT_SPIRAL_OUT).setIndex(series4Index).setDuration(5000).setEffectRotations(1).setDelay(
                1000).build());

        // Only this fifth event has a listener. It ends at the same 6000 ms mark as the others, so
        // its onEventEnd stands for the end of the whole animation.
        animationView.addEvent(new DecoEvent.Builder(DecoDrawEffect.EffectType.EFFECT_SPIRAL_OUT).setIndex(series5Index).setDuration(4000).setEffectRotations(3).setDelay(
                2000).setListener(new DecoEvent.ExecuteEventListener() {
            @Override
            public void onEventStart(DecoEvent decoEvent) {

            }

            @Override
            public void onEventEnd(DecoEvent decoEvent) {

                // Resets the view and deletes every series before leaving.
                animationView.executeReset();
                animationView.deleteAll();
                Intent intent = new Intent(ActivityAnimationScan.this, Main.class);
                startActivity(intent);
                // Android applies overridePendingTransition only when it is called right after
                // startActivity or finish, so it must stay in this position.
                overridePendingTransition(R.anim.anim_circles_fade_in, R.anim.anim_circles_fade_out);
                // Finishing removes this screen from the back stack, so Back from Main does not
                // return here.
                finish();

            }
        }).build());
    }
}
