/*
 * One cell per GameBoosterEntity showing the app's icon and label, starting the app when tapped.
 * The icon is looked up by package at bind time rather than stored, and an entity without a
 * package renders as an empty cell. The given list is kept as is, so the caller must notify the
 * adapter after changing it.
 */
package sercurity.app.android.org.baseproject.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sercurity.app.android.org.baseproject.R;
import sercurity.app.android.org.baseproject.app.utils.AndroidUtils;
import sercurity.app.android.org.baseproject.data.model.entity.GameBoosterEntity;

public class GameBoosterAdapter extends RecyclerView.Adapter<GameBoosterAdapter.ViewHolder> {
    private List<GameBoosterEntity> list;
    private Context context;

    public GameBoosterAdapter(List<GameBoosterEntity> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_booster, parent, false));
    }

    /**
     * The entity without a package is the trailing empty cell: no icon, no name, no action.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GameBoosterEntity entity = list.get(position);
        String packageName = entity.getPackageName();
        if (packageName == null) {
            // Every part is reset because holders are reused; otherwise the empty cell would keep
            // the icon, name and tap action of the app last bound to it.
            holder.icon.setImageDrawable(null);
            holder.name.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        // Null when the app has gone since the list was read, which leaves the icon blank.
        holder.icon.setImageDrawable(AndroidUtils.getDrawableFromPackage(context, packageName));
        holder.name.setText(entity.getAppName());
        holder.itemView.setOnClickListener(v -> {
            // Resolved at tap time; a package without a launch activity gives null, and the tap
            // does nothing.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }
    }
}
