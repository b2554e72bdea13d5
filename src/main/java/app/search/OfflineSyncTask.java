package app.search;

import com.beldatra.jsonplayer.activities.Offline;

public class OfflineSyncTask implements Runnable {

    public final Offline offline;

    public OfflineSyncTask(Offline offline) {
        this.offline = offline;
    }

    // Mirrors the animation progress on the seek bar, alternating with OfflineSyncLoop
    @Override
    public void run() {
        // Progress is scaled by 100 and truncated; 0.456 becomes 45. Each run posts its partner 1
        // ms later, with no end condition.
        offline.progressSeekBar.setProgress((int) (offline.animationView.getProgress() * 100));
        offline.handler.postDelayed(new OfflineSyncLoop(offline), 1);
    }
}
