/*
 * Binds a list of file names to rows of a RecyclerView and starts the Offline activity when a row
 * is tapped. Each row is a TextView inflated from item_file. The adapter stores the caller's list
 * itself rather than a copy, so after changing that list the caller calls prepare() to rebind
 * every row. A click passes the file's full path under external storage in the "Lottie" extra.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldatra.jsonplayer.R;
import com.beldatra.jsonplayer.activities.Offline;

import java.util.ArrayList;

/**
 * Shows the names of the files in the "Json Player" folder; tapping one plays it in Offline.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.Holder> {

    public final Activity activity;
    public ArrayList<String> files;

    public FileListAdapter(Activity activity, ArrayList<String> files) {
        this.activity = activity;
        this.files = files;
    }

    /**
     * Tells the list that its files are ready to be shown.
     */
    public void prepare() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String fileName = files.get(position);
        holder.name.setText(fileName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, Offline.class);
                // The path is rebuilt from the storage root and the fixed folder name, so "a.json"
                // becomes <root>/Json Player/a.json. The name is captured on each bind, so a
                // recycled row opens the file it currently shows.
                intent.putExtra("Lottie", Environment.getExternalStorageDirectory() + "/Json Player/" + fileName);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
