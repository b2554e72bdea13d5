package app.search;

import android.view.View;

import com.beldatra.jsonplayer.activities.Online;

public class OnlineCountdownTick implements Runnable {

    public final Online online;

    public OnlineCountdownTick(Online online) {
        this.online = online;
    }

    @Override
    public void run() {
        // Uses < 99 while OnlineCountdownTask uses <= 99, so this class is the one that stops
        // first at exactly 99.
        if (online.progressSeekBar.getProgress() < 99) {
            String label = null;
            if (online.timeText == null) {
                online.timeSeconds = 5;
                StringBuilder builder = new StringBuilder();
                builder.append("00:").append(online.timeSeconds);
                label = String.valueOf(builder);
                online.timeText.setText(String.valueOf(builder));
            } else {
                // The label shows the count as zero-padded minutes:seconds ("00:05", ...,
                // "01:00").
                online.timeSeconds += 5;
                online.timeMinutes = online.timeSeconds / 60;
                label = String.format("%02d:%02d", online.timeMinutes, online.timeSeconds % 60);
                online.timeText.setText(label);
            }
            // Each tick hands off to OnlineCountdownTask after 500 ms, so the two classes
            // alternate.
            online.handler.postDelayed(online.countdown = new OnlineCountdownTask(online), 500);
        } else {
            // At the end the saved position and the counter go back to 0, so the next play starts
            // from the beginning.
            online.savedProgress = 0f;
            online.timeSeconds = 0;
            online.playButton.setVisibility(View.VISIBLE);
            online.pauseButton.setVisibility(View.INVISIBLE);
            online.playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Play restores the saved position and restarts the half-second ticks.
                    online.animationView.playAnimation();
                    online.animationView.setProgress(online.savedProgress);
                    online.playButton.setVisibility(View.INVISIBLE);
                    online.pauseButton.setVisibility(View.VISIBLE);
                    online.handler.postDelayed(online.countdown = new OnlineCountdownTask(online), 500);
                }
            });
            online.pauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pause keeps the current progress and stops the ticks, so the next play resumes
                    // there.
                    online.savedProgress = online.animationView.getProgress();
                    online.animationView.pauseAnimation();
                    online.handler.removeCallbacks(online.countdown);
                    online.playButton.setVisibility(View.VISIBLE);
                    online.pauseButton.setVisibility(View.INVISIBLE);
                }
            });
        }
    }
}
