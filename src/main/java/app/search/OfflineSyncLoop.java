/*
 * Copies the animation progress, times 100 and truncated (0.537 gives 53), to the seek bar, then
 * hands off to OfflineSyncTask after 1 ms.
 */
package app.search;

import com.beldatra.jsonplayer.activities.Offline;

public class OfflineSyncLoop implements Runnable {

    public final Offline offline;

    public OfflineSyncLoop(Offline offline) {
        this.offline = offline;
    }

    @Override
    public void run() {
        offline.progressSeekBar.setProgress((int) (offline.animationView.getProgress() * 100));
        offline.handler.postDelayed(new OfflineSyncTask(offline), 1);
    }
}
