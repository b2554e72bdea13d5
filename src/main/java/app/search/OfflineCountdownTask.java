package app.search;

import android.view.View;

import com.beldatra.jsonplayer.activities.Offline;

public class OfflineCountdownTask implements Runnable {

    public final Offline offline;

    public OfflineCountdownTask(Offline offline) {
        this.offline = offline;
    }

    // Adds 5 to the time label every half second until the seek bar passes 99, then wires play/pause
    @Override
    public void run() {
        // Uses <= 99 while OfflineCountdownTick uses < 99, so a progress of exactly 99 gets one
        // more tick here before play/pause is set up.
        if (offline.progressSeekBar.getProgress() <= 99) {
            String label = null;
            if (offline.timeText == null) {
                offline.timeSeconds = 5;
                StringBuilder builder = new StringBuilder();
                builder.append("00:").append(offline.timeSeconds);
                label = String.valueOf(builder);
                offline.timeText.setText(String.valueOf(builder));
            } else {
                // The label shows the count as zero-padded minutes:seconds ("00:05", ...,
                // "01:00").
                offline.timeSeconds += 5;
                offline.timeMinutes = offline.timeSeconds / 60;
                label = String.format("%02d:%02d", offline.timeMinutes, offline.timeSeconds % 60);
                offline.timeText.setText(label);
            }
            // Each tick hands off to OfflineCountdownTick after 500 ms, so the two classes
            // alternate.
            offline.handler.postDelayed(offline.countdown = new OfflineCountdownTick(offline), 500);
        } else {
            // At the end the saved position and the counter go back to 0, so the next play starts
            // from the beginning.
            offline.savedProgress = 0f;
            offline.timeSeconds = 0;
            offline.playButton.setVisibility(View.VISIBLE);
            offline.pauseButton.setVisibility(View.INVISIBLE);
            offline.playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Play restores the saved position and restarts the half-second ticks.
                    offline.animationView.playAnimation();
                    offline.animationView.setProgress(offline.savedProgress);
                    offline.playButton.setVisibility(View.INVISIBLE);
                    offline.pauseButton.setVisibility(View.VISIBLE);
                    offline.handler.postDelayed(offline.countdown = new OfflineCountdownTick(offline), 500);
                }
            });
            offline.pauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pause keeps the current progress and stops the ticks, so the next play resumes
                    // there.
                    offline.savedProgress = offline.animationView.getProgress();
                    offline.animationView.pauseAnimation();
                    offline.handler.removeCallbacks(offline.countdown);
                    offline.playButton.setVisibility(View.VISIBLE);
                    offline.pauseButton.setVisibility(View.INVISIBLE);
                }
            });
        }
    }
}
