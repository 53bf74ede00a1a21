/*
 * Shows AppCacheInfoEntity rows with icon, name, formatted cache size and a checkbox, and reports
 * the checked rows and their total size. A checkbox tap does not change the entity itself: it
 * publishes the row position on RxBus key 5. The flag flips only when changeCheckboxItem is called
 * with that position.
 */
package sercurity.app.android.org.baseproject.view.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sercurity.app.android.org.baseproject.R;
import sercurity.app.android.org.baseproject.app.rx_java.RxBus;
import sercurity.app.android.org.baseproject.data.model.entity.AppCacheInfoEntity;

/**
 * One row per app with cache. A tap on a checkbox publishes the row's position on RxBus key 5.
 */
public class JunkAppAdapter extends RecyclerView.Adapter<JunkAppAdapter.ViewHolder> {
    /**
     * Empty at first, so the list can lay out before refreshData supplies rows.
     */
    private ArrayList<AppCacheInfoEntity> list = new ArrayList<>();
    private Context context;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Taken from the RecyclerView, so it is null until the adapter is attached; both size
        // formatters use it.
        context = recyclerView.getContext();
    }

    public void refreshData(ArrayList<AppCacheInfoEntity> listEntity) {
        // Keeps the caller's list itself, so its entities are the ones whose flags change.
        list = listEntity;
        notifyDataSetChanged();
    }

    public String getTotalCache() {
        long total = 0;
        // Only checked rows count; with none checked the total is 0.
        for (AppCacheInfoEntity entity : getListAppCacheChecked()) total += entity.getCacheSize();
        return Formatter.formatFileSize(context, total);
    }

    public ArrayList<AppCacheInfoEntity> getListAppCacheChecked() {
        ArrayList<AppCacheInfoEntity> checked = new ArrayList<>();
        for (AppCacheInfoEntity entity : list) {
            if (entity.isChecked()) checked.add(entity);
        }
        return checked;
    }

    public void changeCheckboxItem(int position) {
        AppCacheInfoEntity entity = list.get(position);
        // Flips rather than sets, so each published tap must reach this exactly once.
        entity.setChecked(!entity.isChecked());
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_junk_app, parent, false));
        // Set once per holder, and the position is read at tap time, so a reused holder reports
        // its current row. The value is -1 (NO_POSITION) while the holder has none.
        holder.checkBox.setOnClickListener(v -> RxBus.publish(5, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppCacheInfoEntity entity = list.get(position);
        holder.icon.setImageDrawable(entity.getIcon());
        holder.name.setText(entity.getAppName());
        holder.size.setText(Formatter.formatFileSize(context, entity.getCacheSize()));
        // Set from the entity on every bind so a reused holder doesn't show another row's tick.
        holder.checkBox.setChecked(entity.isChecked());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView size;
        CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            size = itemView.findViewById(R.id.size);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
