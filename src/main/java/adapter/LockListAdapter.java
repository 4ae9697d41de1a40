/*
 * Binds a list of locks to radio rows and keeps the chosen lock's id in lockId, which the tap
 * handler rewrites. Binding checks the row whose lock id equals lockId, so no row is checked if
 * none matches.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.data.model.AutomationLockInfo;
import com.northstar.connect.R;

import java.util.ArrayList;

/**
 * The locks a doorbell can be linked to, one radio row each; the row of lockId is checked. A tap
 * selects that lock and tells the listener.
 */
public class LockListAdapter extends RecyclerView.Adapter<LockListAdapter.LockHolder> {

    /** Told which lock the user picked. */
    public interface OnLockSelectedListener {
        /**
         * The default does nothing, so a listener overrides it only if it wants the pick.
         */
        default void onLockSelected(long lockId) {
        }
    }

    public final ArrayList<AutomationLockInfo> locks;
    public long lockId;
    public final OnLockSelectedListener listener;

    public LockListAdapter(ArrayList<AutomationLockInfo> locks, long lockId, OnLockSelectedListener listener) {
        // A null list becomes an empty one, so getItemCount and binding never see null.
        this.locks = locks != null ? locks : new ArrayList<>();
        this.lockId = lockId;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LockHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_lock_item, parent, false);
        return new LockHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LockHolder holder, int position) {
        AutomationLockInfo lock = locks.get(position);
        holder.title.setText(lock.getLockName());
        holder.radio.setChecked(lock.getLockID() == lockId);
        View.OnClickListener select = v -> {
            // The position is read at tap time, not captured at binding, because rows can move
            // after they are bound; a row being removed gives NO_POSITION and the tap is ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            lockId = locks.get(pos).getLockID();
            // Rebinds every row so the old lock's radio clears and the new one is checked.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onLockSelected(lockId);
            }
        };
        // The row and its radio share one handler, so a tap on either selects the lock.
        holder.itemView.setOnClickListener(select);
        holder.radio.setOnClickListener(select);
    }

    @Override
    public int getItemCount() {
        return locks.size();
    }

    public static final class LockHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final RadioButton radio;

        public LockHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_radio_title);
            radio = itemView.findViewById(R.id.radio_selection);
        }
    }
}
