package app.search;

import com.beldatra.jsonplayer.activities.Online;

public class OnlineSyncTask implements Runnable {

    public final Online online;

    public OnlineSyncTask(Online online) {
        this.online = online;
    }

    // Mirrors the animation progress on the seek bar, alternating with OnlineSyncLoop
    @Override
    public void run() {
        // Progress is scaled by 100 and truncated; 0.456 becomes 45. Each run posts its partner 1
        // ms later, with no end condition.
        online.progressSeekBar.setProgress((int) (online.animationView.getProgress() * 100));
        online.handler.postDelayed(new OnlineSyncLoop(online), 1);
    }
}
